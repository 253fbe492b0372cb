/*
 * Runs the main menu of the lite build. It wires each menu button to an action and sets up the
 * Appnext ads and Amazon GameCircle. Games start through the SharedGameObject singleton in a fixed
 * order: finishGame, setGameMode, saveData, then launch the play activity. The GameCircle
 * callbacks save a flag in that singleton, and leaderBoardRelaxAction reads the flag later to
 * choose between the GameCircle overlay and the local ScoreListActivity. onResume and soundAction
 * read the same singleton to refresh the sound icon and to show or hide the resume button.
 */
package com.galvorio.yacht.it.lite;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.appnext.appnextsdk.Appnext;
import com.appnext.appnextsdk.NoAdsInterface;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Main menu of the lite build. The four mode buttons always open the full-version dialog, and only
 * "full" mode can be started from here.
 */
public class MainMenuActivity extends BaseActivity {

    Button soundButton;
    Button resumeButton;
	Button originalButton, doubleButton, pairButton, takeTurnButton;
	Appnext appnext;


	private String currentUser;
	public Map<String,String> requestIds;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.main, R.layout.main);
		
		// Typeface.createFromAsset throws if the asset cannot be read, so this font file must be
		// packaged in assets.
		Typeface font = Typeface.createFromAsset(getAssets(), "CREABBB_.TTF");  
		TextView mainHeadingText = (TextView)findViewById(R.id.mSingleMenutxt);
		mainHeadingText.setTypeface(font);
		TextView mainHeadingText1 = (TextView)findViewById(R.id.mTwoMenutxt);
		mainHeadingText1.setTypeface(font);
		
	    appnext = new Appnext(this);
        appnext.setAppID("YOUR_APPNEXT_APP_ID");
        // When Appnext reports it has no ads to show, noAppNextAd falls back to the fullscreen ad
        // from SharedGameObject.
        appnext.setNoAdsInterface(new NoAdsInterface(){
              @Override
              public void noAds(){
            		Log.v("appnext", "no ads");
					  noAppNextAd();
              }
        });


		// Only storeRequestId writes to this map.
		requestIds = new HashMap<String, String>();

		
		
		// These button fields must be assigned before update() and onResume() run, because both of
		// them dereference the fields.
		soundButton = (Button) findViewById(R.id.mMainSoundButton);
		soundButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				soundAction();
			}
		});
		

		resumeButton = (Button) findViewById(R.id.mMenuResumeBut);
		resumeButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				resumeAction();
			}
		});

		// Full mode is the only mode that this menu can start directly.
		Button fullBut = (Button) findViewById(R.id.mMenuFullBut);
		fullBut.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				startGameAction(GameBoxConstants.GAME_MODE_FULL);
			}
		});



		originalButton = (Button) findViewById(R.id.mMenuOrigBut);

		// Each of the four mode buttons opens the purchase dialog, whatever lock drawable update()
		// gives it.
		originalButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				showPurchaseDialog();
			}
		});

		doubleButton = (Button) findViewById(R.id.mMenuDoubleBut);
		doubleButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				showPurchaseDialog();
			}
		});
		pairButton = (Button) findViewById(R.id.mMenuPairBut);
		pairButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				showPurchaseDialog();
			}
		});
		takeTurnButton = (Button) findViewById(R.id.mMenuTakeTurnBut);
		takeTurnButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				showPurchaseDialog();
			}
		});


		Button moreFreeBut = (Button) findViewById(R.id.mMenuMoreFreeButton);
		moreFreeBut.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				showRevMobAction();
			}
		});

		Button lastLetBut = (Button) findViewById(R.id.mMenuLastLetterButton);
        // The text is set in code and replaces whatever label the layout defines.
        lastLetBut.setText("My \nWine List");
		lastLetBut.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The market scheme opens the store page of the named package in whichever app
				// handles that scheme.
				intent.setData(Uri.parse("market://details?id=com.galvorio.my.wine.list"));
				startActivity(intent);

			}
		});



		Button scoreBut = (Button) findViewById(R.id.mMenuScoreItButton);
		scoreBut.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("market://details?id=com.galvorio.word.scoreit"));
				startActivity(intent);

			}
		});




		Button helpBut = (Button) findViewById(R.id.mMainHelpButton);
		helpBut.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				helpAction();
			}
		});

		Button leadBut = (Button) findViewById(R.id.mMenuScoreBut);
		leadBut.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				leaderBoardRelaxAction();
			}
		});

		Button shareBut = (Button) findViewById(R.id.mMainShareButton);
		shareBut.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				shareAction();
			}
		});

		
	   // Initialize GameCircle with achievements and leaderboards
	   EnumSet<AmazonGamesFeature> myGameFeatures = EnumSet.of(AmazonGamesFeature.Achievements, AmazonGamesFeature.Leaderboards);
	   
	   // Initialization reports back asynchronously. Each callback saves its result through
	   // setGameCircle, so leaderBoardRelaxAction reads the latest outcome even after a restart.
	   AmazonGamesClient.initialize(getApplication(), new AmazonGamesCallback() {
	  
	        @Override
	        public void onServiceNotReady(AmazonGamesStatus reason) {
				// Any not-ready reason turns GameCircle off. The switch below only logs which
				// reason it was.
				setGameCircle(false);

	            switch (reason) {
	            case CANNOT_BIND:
	     	    	   
	            	Log.d("GameCircleLog", "Cannot Bind");
	                break;
	            case CANNOT_AUTHORIZE:
	     	    	   
	            	Log.d("GameCircleLog", "Cannot Authorize");
	                break;
	            case NOT_AUTHORIZED:
	     	    	   
	            	Log.d("GameCircleLog", "Not Authorize");
	                break;
	            case NOT_AUTHENTICATED:
	     	    	   
	            	Log.d("GameCircleLog", "Not authenticated");
	                break;
	            default:
	                break;
	            }	            
	        }
	  
	        @Override
	        public void onServiceReady() {

            Log.d("GameCircleLog", "Service Ready");
            // Ready to start using GameCircle.
            setGameCircle(true);

	        }
	    }, myGameFeatures);
	   


		// update() runs last because it uses the four mode buttons assigned above.
		update();
	}



	/**
	 * The ad link comes from the ad object held by the shared singleton, not from the Appnext
	 * instance of this activity.
	 */
	protected void showRevMobAction() {
		SharedGameObject gObj = SharedGameObject.getInstance();
		gObj.getRevMob().openAdLink(this);
	}


	/**
	 * The four purchase checks in this class return false, so every mode button gets the
	 * glossgrlock drawable. A subclass that overrides a check gets glossgr for that mode instead.
	 */
	public void update(){

        if(isOrigModePurchased()) {
			originalButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.glossgr));

		}
		else 
            originalButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.glossgrlock));


        if(isDoubleModePurchased())
        {
            doubleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.glossgr));

        }
		else
            doubleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.glossgrlock));


        if(isPairModePurchased()) {
            pairButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.glossgr));

        }
		else
            pairButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.glossgrlock));


        if(isMultModePurchased()){
            takeTurnButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.glossgr));

        }
		else
            takeTurnButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.glossgrlock));
	}
	
	/**
	 * Each purchase check is protected and returns a constant false here, which keeps every mode
	 * locked unless a subclass overrides it.
	 */
	protected boolean isOrigModePurchased()
	{
		return false;
	}
	
	protected boolean isDoubleModePurchased()
	{
		return false;
	}
	protected boolean isPairModePurchased()
	{
		return false;
	}
	protected boolean isMultModePurchased()
	{
		return false;
	}
	
	
	/**
	 * The flag is saved at once, so later launches read the last GameCircle result without waiting
	 * for a new callback.
	 */
	protected void setGameCircle(boolean b)
	{
		SharedGameObject gObj = SharedGameObject.getInstance();
		gObj.setGameCircleOn(b);
		gObj.saveData(this);
	}

	/**
	 * Request code PROMPT_PLAYER_ACTIVITY must match the case in onActivityResult, which starts the take-turn game.
	 */
	protected void showPlayerAction()
	{
		// isMultModePurchased returns false in this class, so this method shows the purchase
		// dialog unless a subclass overrides that check.
		if(isMultModePurchased())
		{
		    // Show Prompt dialog
		    Intent newIntent = new Intent(getApplicationContext(), PromptPlayerNameActivity.class);
          	startActivityForResult(newIntent, GameBoxConstants.PROMPT_PLAYER_ACTIVITY);
	          	
			
			
		}  else
		{
		   showPurchaseDialog();
		}
		
	}

	protected void showPurchaseDialog() {
		// The Runnable opens the store page of the full app. DialogCommandWrapper decides which of
		// the two buttons runs it.
		DialogCommandWrapper.createConfirmationDialog(this,
				"Download Full Version to play Original, Double, Pairs and Take Turn Mode. Ad-Free.",
				"Full Version", "No Thanks", new Runnable() {

					public void run() {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://details?id=com.galvorio.yacht.it"));
						startActivity(intent);
					}
				}).show();
	}


	  


	/**  onActivityResult() is triggered when a child activity terminates and returns some sort of result  **/
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		super.onActivityResult(requestCode, resultCode, intent);

		
		switch(requestCode){
			// Only the prompt request is handled. Other request codes, such as the 0 used for game
			// screens, fall through and do nothing.
			case GameBoxConstants.PROMPT_PLAYER_ACTIVITY:
				if(resultCode == RESULT_OK) {

					// CANCEL_GAME is both the default for a missing extra and the value that starts
					// nothing, so a result without PROMPT_RETURN_VALUE does not start a game.
					int returnValue = intent.getIntExtra(GameBoxConstants.PROMPT_RETURN_VALUE,
							GameBoxConstants.CANCEL_GAME);
					if(returnValue != GameBoxConstants.CANCEL_GAME)
					{
						startMultGameAction();
					}
				}
				break;
			
		}
	}




	
	/**
	 * finishGame runs first so the previous game cannot be resumed. The mode is saved before
	 * launch so the play screen reads the take-turn mode.
	 */
	protected void startMultGameAction()
	{
		SharedGameObject shGameObject = SharedGameObject.getInstance();
		
		shGameObject.finishGame();
		
		shGameObject.setGameMode(GameBoxConstants.GAME_MODE_MULT_TURN);
		shGameObject.saveData(this);
		
		Intent newIntent = new Intent(this.getApplicationContext(),MultGamePlayActivity.class);
		startActivityForResult(newIntent,0);
		
	}



		

	
	  //Called when no more ads from AppNext are available
	  protected void noAppNextAd() {
	       
			SharedGameObject gObj = SharedGameObject.getInstance();
			// This uses the same shared ad object as showRevMobAction.
			gObj.getRevMob().showFullscreenAd(this);

	  }

	  
	  
	@Override
	protected void onResume() {
		super.onResume();
	    appnext.showBubble();       // Call this method when the Activity's onResume() is called

		appnext.addMoreGamesLeft("YOUR_APPNEXT_APP_ID");    

        
		// The sound and resume controls are refreshed on every resume, because a game screen can
		// change the sound setting or end the game while this menu is hidden.
		SharedGameObject gObject = SharedGameObject.getInstance();
		if(gObject.isSoundOn()) {
			soundButton.setBackgroundResource(R.drawable.speakerbl);
		} else {
			soundButton.setBackgroundResource(R.drawable.speakeroffbl);
		}
		
		// The resume button stays visible only while SharedGameObject reports a running game, so
		// resumeAction is reachable only in that state.
		if( gObject.isGameRunning())
		{
			resumeButton.setVisibility(View.VISIBLE);
		}
		else
		{
			resumeButton.setVisibility(View.INVISIBLE);
		}

	}
	
	protected void shareAction()
	{
		String subject = "Check this game - Yacht IT by Example Games";
		String text = "Take a look at family game - Yacht It!!! http://yacht.example";

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		// The chooser makes the user pick a target app each time, with the fixed subject and text
		// set above.
		startActivity(Intent.createChooser(intent, "Select an action for sharing:"));

	}

	
	protected void leaderBoardRelaxAction()
	{
		// The overlay is used only when the saved GameCircle flag is on and the client status is
		// not SERVICE_NOT_OPTED_IN. For example, a flag of true with status SERVICE_NOT_OPTED_IN
		// still opens the local ScoreListActivity.
		boolean showGC = false;
		SharedGameObject gObject = SharedGameObject.getInstance();
		if(gObject.isGameCircleOn())
		{
		
			AmazonGamesClient agsClient = AmazonGamesClient.getInstance();
			if(agsClient.getStatus() == AmazonGamesStatus.SERVICE_NOT_OPTED_IN)
			{
				showGC = false;
			}
			else
			{
				showGC = true;
			}
		}
		if(showGC)
		{
			LeaderboardsClient lbClient = AmazonGamesClient.getInstance().getLeaderboardsClient();
			lbClient.showLeaderboardsOverlay();
		}
		else
		{

			Intent newIntent = new Intent(getApplicationContext(), ScoreListActivity.class);
        	startActivityForResult(newIntent, 0);
			
		}		
	}

	protected void helpAction()
	{
		//Display Help Activity

		Intent newIntent = new Intent(getApplicationContext(), HelpActivity.class);
		// Request code HELP_ACTIVITY has no case in onActivityResult, so returning from help does nothing.
		startActivityForResult(newIntent, GameBoxConstants.HELP_ACTIVITY);
		
	}

	

	
	
	/**
	 * This follows the same steps as startMultGameAction, but opens GamePlayActivity with the mode
	 * it is given. Here that is only GAME_MODE_FULL.
	 */
	protected void startGameAction(int gameMode)
	{
		SharedGameObject shGameObject = SharedGameObject.getInstance();
		
		shGameObject.finishGame();
		
		shGameObject.setGameMode(gameMode);
		shGameObject.saveData(this);
		
		Intent newIntent = new Intent(this.getApplicationContext(),GamePlayActivity.class);
		startActivityForResult(newIntent,0);
		
	}

	
	/**
	 * This skips finishGame and setGameMode, so GamePlayActivity picks up the saved game and mode
	 * unchanged.
	 */
	protected void resumeAction()
	{
		Intent newIntent = new Intent(this.getApplicationContext(),GamePlayActivity.class);
		startActivityForResult(newIntent,0);
		
	}
	
	/**
	 * The sound setting is flipped first, and the icon is then chosen from the value read back, so
	 * the icon always matches the stored state. For example, with sound on, the toggle turns it
	 * off and the button shows speakeroffbl. saveData then persists the change.
	 */
	protected void soundAction()
	{

		SharedGameObject shGameObject = SharedGameObject.getInstance();
		if(shGameObject.isSoundOn())
		{
			shGameObject.turnSoundOnOff(false);
		}
		else
		{
			shGameObject.turnSoundOnOff(true);
		}
		
		if(shGameObject.isSoundOn())
			soundButton.setBackgroundResource(R.drawable.speakerbl);
		else
			soundButton.setBackgroundResource(R.drawable.speakeroffbl);

		shGameObject.saveData(this);
		
	}
	
	String getCurrentUser() {
		return currentUser;
	}

	void setCurrentUser(String currentUser) {
		this.currentUser = currentUser;
	}

	 private void storeRequestId(String requestId, String key) {
		requestIds.put(requestId,key);
	}
	
	private SharedPreferences getSharedPreferencesForCurrentUser() {
		SharedPreferences settings = getSharedPreferences(currentUser,MODE_PRIVATE);
		return settings;
	}

	private SharedPreferences.Editor getSharedPreferencesEditor() {

		return getSharedPreferencesForCurrentUser().edit();
	}

}
