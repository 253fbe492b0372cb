/*
 * Builds the end-of-game screen from the SharedGameObject singleton. It shows the final score and
 * a mode label, asks the database helper how that score ranks, and then sets up the controls in
 * one of two ways. In take-turn mode, both players' totals and the winner are shown and the home
 * button is usable at once. In every other mode, a name must be saved first; saving writes the
 * score to the database and then reveals the home button. Home and restart both finish with an OK
 * result carrying GAME_OVER_RETURN_VALUE.
 */
package com.galvorio.yacht.it.lite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.appnext.appnextsdk.Appnext;

import java.text.DateFormat;
import java.util.Date;

public class GameOverActivity extends BaseActivity{
	
	private Button highScoreSaveButton;
	private EditText highScoreEditText;
	private Button homeButton, restartButton;
	Appnext appnext;
	
	public GameOverActivity() {
	}
	public void onCreate(Bundle savedInstanceState) {
		// Passing the same layout for both ids gives this screen one layout on every screen size
		// and density.
		super.onCreate(savedInstanceState, R.layout.gameoverhigh, R.layout.gameoverhigh);
	    
	    // The Appnext object is created here because onResume calls showBubble on it, and onCreate
	    // always runs before onResume.
	    appnext = new Appnext(this);
	    appnext.setAppID("YOUR_APPNEXT_APP_ID");
		
	    final SharedGameObject gObject = SharedGameObject.getInstance();
	    highScoreEditText = (EditText) findViewById(R.id.mGOHighNameEditText);
		highScoreSaveButton = (Button) findViewById(R.id.mGOSaveButton);
		
		highScoreSaveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveNameAction();
			}
		});
		TextView congratsText = (TextView) findViewById(R.id.mGOCongratText);
		TextView congratsSubText = (TextView) findViewById(R.id.mGOCongratSubText);
		TextView highNameText = (TextView) findViewById(R.id.mGOHighNameText);
		TextView totalScoreText = (TextView) findViewById(R.id.mGOScoreText);
		TextView player1Text = (TextView) findViewById(R.id.mGOWPlayer1Text);
		player1Text.setText("");
		TextView modeText = (TextView) findViewById(R.id.mGOWPlayModeText);
		// The sequence mode matches no branch, so modeText keeps whatever text the layout gives it.
		if (gObject.getGameMode() == GameBoxConstants.GAME_MODE_FULL) {
			modeText.setText("Full");
		} else if (gObject.getGameMode() == GameBoxConstants.GAME_MODE_DOUBLE) {
			modeText.setText("Double");
		} else if (gObject.getGameMode() == GameBoxConstants.GAME_MODE_PAIR) {
			modeText.setText("Pairs");
		}else if (gObject.getGameMode() == GameBoxConstants.GAME_MODE_ORIGINAL) {
			modeText.setText("Original");
		} else if (gObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN) {
			modeText.setText("Take Turn");
		}
		
		
		
		Button fullVerBut = (Button) findViewById(R.id.mGOFullVersionButton);
		fullVerBut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
		        intent.setData(Uri.parse("market://details?id=com.galvorio.yacht.it"));
		        startActivity(intent);
			}
		});

		homeButton = (Button) findViewById(R.id.mGOHomeButton);
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				homeAction();
			}
		});

		restartButton = (Button) findViewById(R.id.mGORestartButton);
		restartButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				restartAction();
			}
		});
		// The restart button stays hidden in both branches below, so home is the only exit shown
		// on screen.
		restartButton.setVisibility(View.INVISIBLE);

		int totalScore = gObject.getTotalScore();
		int gameMode = gObject.getGameMode();
		
		totalScoreText.setText(String.valueOf(totalScore));
		// The returned count picks the message. A count of 0 gives the highest-score text, 1 to 9
		// (for example 3) gives the top-10 text, and 10 or more clears both lines. Take-turn mode
		// overwrites these lines below.
		int maxScoreCount = gObject.getDBHelper().fetchTopScores(totalScore, gameMode);
		if (maxScoreCount == 0) {
			congratsText.setText("Congratulations");
			congratsSubText.setText("You have a highest Score.");
		} else if (maxScoreCount < 10) {
			congratsText.setText("Congratulations");
			congratsSubText.setText("You are in the top 10.");
		} else {
			congratsText.setText("");
			congratsSubText.setText("");
		}
		TextView totalScore2Text = (TextView) findViewById(R.id.mGOScore2Text);
		TextView player2Text = (TextView) findViewById(R.id.mGOWPlayer2Text);
		// Take-turn mode skips name entry entirely and shows home at once, so its scores are never
		// saved to the database from this screen.
		if(gObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN) {
		    highNameText.setVisibility(View.INVISIBLE);
		    highScoreEditText.setVisibility(View.INVISIBLE);
		    highScoreSaveButton.setVisibility(View.INVISIBLE);
		    homeButton.setVisibility(View.VISIBLE);
		    totalScore2Text.setVisibility(View.VISIBLE);
	        player2Text.setVisibility(View.VISIBLE);
	        player1Text.setText(gObject.getPlayer1Name());
	        player2Text.setText(gObject.getPlayer2Name());
		    int total2Score = gObject.getTotal2Score();
		    totalScore2Text.setText(String.valueOf(total2Score));
		    // Equal totals, such as 150 against 150, are reported as a tie.
		    if (totalScore > total2Score) {
		        congratsText.setText(gObject.getPlayer1Name() + " Wins!!!");
		        congratsSubText.setText("");		        
		    } else if (totalScore == total2Score) {
		        congratsText.setText("Tie Game!!!");
		        congratsSubText.setText("");
		    } else {
		        congratsText.setText(gObject.getPlayer2Name() + " Wins!!!");
		        congratsSubText.setText("");		        
		    }
			
		} else {
    		// In single-player modes, home stays hidden until saveNameAction runs, so leaving
    		// through the screen requires saving a name first.
    		totalScore2Text.setVisibility(View.INVISIBLE);
    		player2Text.setVisibility(View.INVISIBLE);
    		highNameText.setText("Your Name:");
			highNameText.setVisibility(View.VISIBLE);
			highScoreEditText.setVisibility(View.VISIBLE);
			highScoreSaveButton.setVisibility(View.VISIBLE);

			homeButton.setVisibility(View.INVISIBLE);
		}
		
		}
	@Override
	protected void onResume() {
	    super.onResume();
	    appnext.showBubble();
	}
	/**
	 * Only an exactly empty field becomes "NoName"; a field of spaces is stored as typed. The date
	 * is saved as a medium-style string in the device locale. Hiding the save button afterwards
	 * stops a second save of the same score.
	 */
	protected void saveNameAction() {
	    
		String name = highScoreEditText.getText().toString();
		if ("".equals(name)) {
			name = "NoName";
		} 
		
		SharedGameObject gObject = SharedGameObject.getInstance();
		int totalScore = gObject.getTotalScore();
		int gameMode = gObject.getGameMode();
		Date newDate = new Date();
		DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);

		String date = df.format(newDate);
		gObject.getDBHelper().createNewScore(totalScore, name, gameMode, date);	
		
		TextView highNameText = (TextView) findViewById(R.id.mGOHighNameText);
		
		homeButton.setVisibility(View.VISIBLE);
		highScoreSaveButton.setVisibility(View.INVISIBLE);
		highNameText.setVisibility(View.INVISIBLE);
		highScoreEditText.setVisibility(View.INVISIBLE);
		
	}
	
	/**
	 * Only IllegalArgumentException from the superclass is swallowed; any other exception still
	 * propagates.
	 */
	public void onDetachedFromWindow () {
	    try {
	        super.onDetachedFromWindow();
	    }
        catch (IllegalArgumentException e) {
         // ignored
      }

	}
	
	protected void restartAction() {
		Intent intent = new Intent();
		// The caller reads GAME_OVER_RETURN_VALUE.
		intent.putExtra(GameBoxConstants.GAME_OVER_RETURN_VALUE, GameBoxConstants.RESTART_GAME);
		setResult(RESULT_OK, intent);
		finish();
	}
	/**
	 * Reports GO_TO_MENU (4) under the same key that restartAction uses.
	 */
	protected void homeAction() {
		Intent intent = new Intent();
		intent.putExtra(GameBoxConstants.GAME_OVER_RETURN_VALUE, GameBoxConstants.GO_TO_MENU);
		setResult(RESULT_OK, intent);
		finish();
	}
}
