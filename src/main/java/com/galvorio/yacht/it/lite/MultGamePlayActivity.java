/*
 * Runs the two-player take-turn board on top of GamePlayActivity, using 30 score buttons.
 * Positions 0–14 hold player one's scores and 15–29 hold player two's, all kept in
 * SharedGameObject. While player two is up, updateButtonScoreLabels shifts every position by 15
 * and getPlayerIndex adds 15, so the active player's scores always sit in the first fifteen
 * buttons. computeGroupAndTotals totals each half separately, and updateScoreLabels swaps the
 * bonus labels to match the active player. onCreate finds the extra views between
 * initializeControl and viewDidLoad.
 */
package com.galvorio.yacht.it.lite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class MultGamePlayActivity extends GamePlayActivity {

	protected TextView score2Label;

	protected TextView bonus2Label;
	protected TextView player1Label, player2Label;
	protected ImageView player1SelectImg,player2SelectImg;
	
	@Override
	protected void initGameMode()
	{
			SharedGameObject shGameObject = SharedGameObject.getInstance();

			// The three straight labels are made visible in every mode, not only in take-turn
			// mode.
			straight3xLabel.setVisibility(View.VISIBLE);
			straight4xLabel.setVisibility(View.VISIBLE);
			straight5xLabel.setVisibility(View.VISIBLE);
			
			// Only take-turn mode sets up the second player. In other modes the second half of the buttons
			// keeps its layout defaults.
			if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN)
			{

				player1Label.setText(shGameObject.getPlayer1Name());
				player2Label.setText(shGameObject.getPlayer2Name());
				modeLabel.setText("Take Turn");
				
				
				int i;
				// The first fifteen buttons, the active player's scores, are always shown in
				// take-turn mode.
				for(i = 0; i< 15;i++)
				{
					buttonList[i].setVisibility(View.VISIBLE);
				}
			
			
				// Second player's score buttons
				for(i = 15; i< 30;i++)
				{
					buttonList[i].setVisibility(View.VISIBLE);
					// BUTTON_NO_IMG in myColor and a background resource of 0 clear any colour or
					// image that the layout gave these buttons.
					myColor[i] = GameBoxConstants.BUTTON_NO_IMG;
					buttonList[i].setBackgroundResource(0);
				}
			}
	}

	double randomHostNumber;
	boolean myTurn;
	
	@Override
	protected void performTogglePlayer(int score, int vScore)
	{
		// Parameters are ignored. The turn flips on every call, and myTurn starts false, so the
		// first call marks player 1. Both players roll on this one device, so the roll button
		// stays visible on either turn.
		myTurn = !myTurn;
			if(myTurn)
			{
				rollOnButton.setVisibility(View.VISIBLE);
				player1SelectImg.setVisibility(View.VISIBLE);
				player2SelectImg.setVisibility(View.INVISIBLE);
			}
			else
			{
				rollOnButton.setVisibility(View.VISIBLE);
				player1SelectImg.setVisibility(View.INVISIBLE);
				player2SelectImg.setVisibility(View.VISIBLE);
			}
	}

	
	@Override
	protected void updateScoreLabels()
	{
		// The base labels are set first, then the take-turn fields are written on top of them.
		super.updateScoreLabels();
		SharedGameObject shGameObject = SharedGameObject.getInstance();

		// Modes other than take-turn stop after the base labels.
		if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN)
			score2Label.setText(String.valueOf(shGameObject.getTotal2Score()));
		else 
			return;
		// bonusLabel always shows the active player's bonus and bonus2Label the other player's.
		// For player two, getBonus2Score goes into bonusLabel.
		if(shGameObject.isPlayer1())
		{
			bonusLabel.setText(String.valueOf(shGameObject.getBonusScore()));
			bonus2Label.setText(String.valueOf(shGameObject.getBonus2Score()));
			
		}
		else
		{
			bonusLabel.setText(String.valueOf(shGameObject.getBonus2Score()));
			bonus2Label.setText(String.valueOf(shGameObject.getBonusScore()));
			
		}
		if(shGameObject.isPlayer1())
		{
			player1SelectImg.setVisibility(View.VISIBLE);
			player2SelectImg.setVisibility(View.INVISIBLE);
		}
		else
		{
			player1SelectImg.setVisibility(View.INVISIBLE);
			player2SelectImg.setVisibility(View.VISIBLE);
		}

		// The turn sound plays on every refresh of these labels in take-turn mode, not only when
		// the turn changes.
		shGameObject.playAudio(GameBoxConstants.YOUR_TURN_SOUND);
		
	}
	
	@Override
	protected void updateButtonScoreLabels()
	{
			int i;
			int score;
			
			SharedGameObject shGameObject = SharedGameObject.getInstance();
			
			// Outside take-turn mode this override does nothing, and it never calls the base
			// version.
			if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN)
			{
				if(shGameObject.isPlayer1())
				{
					for(i = 0; i< 30;i++)
					{
						score = shGameObject.getButtonScore(i);
						buttonList[i].setText(String.valueOf(score));
						if(shGameObject.getButtonScoreFreeze(i))
							freezeScoreButton(i);
							else unFreezeScoreButton(i);

					}
					// The value -1 means no button is selected. lastIndex is used as a button
					// position directly, without the 15 shift.
					int lastIndex = shGameObject.getLastButtonIndex();
					if(lastIndex !=-1)
					{
						unFreezeScoreButton(lastIndex);
						selectScoreButton(lastIndex);
					}
				}
				else
				{
					// Show the second player's scores in the first half of the buttons
					for(i = 0; i< 30;i++)
					{
						// With player two up, button 3 shows stored score 18 and button 20 shows
						// stored score 5, so each half is swapped.
						score = shGameObject.getButtonScore((i +15) % 30);
						buttonList[i].setText(String.valueOf(score));
						if(shGameObject.getButtonScoreFreeze((i + 15) % 30))
							freezeScoreButton(i);
						else unFreezeScoreButton(i);
							
					}
					int lastIndex = shGameObject.getLastButtonIndex();
					if(lastIndex !=-1)
					{
						unFreezeScoreButton(lastIndex);
						selectScoreButton(lastIndex);
					}
				}
			}

	}

	@Override
	protected void computeGroupAndTotals()
	{
			int groupA, groupB;
			int groupA2, groupB2;
			int i;
			
			SharedGameObject shGameObject = SharedGameObject.getInstance();
			
			// Both bonuses are reset on every call, so a bonus disappears again if the upper sum
			// drops below 63.
			shGameObject.setBonusScore(0);
			shGameObject.setBonus2Score(0);
			
			groupA = 0;  
			for(i= 0; i< 6;i++)
			{
				groupA+= shGameObject.getButtonScore(i);
			
			}
			
						
			// The upper group is scores 0–5. For example, a sum of 65 reaches 63, so groupA
			// becomes 100 and the bonus is 35. The bonus is therefore included in the total.
			if(groupA >= 63)
			{
				groupA+= 35;
				shGameObject.setBonusScore(35);

			}
				
			groupB = 0;  
			for(i=6;i<15;i++)
				groupB+=shGameObject.getButtonScore(i);
			
			groupA2 = 0;  
			for(i=15;i<21;i++)
				groupA2+=shGameObject.getButtonScore(i);
			
			// Player two gets the same rule on stored scores 15–20, with the lower group on 21–29.
			if(groupA2 >= 63)
			{
				groupA2+= 35;
				shGameObject.setBonus2Score(35);
			}
			
			groupB2 = 0;  
			for(i=21;i<30;i++)
				groupB2+=shGameObject.getButtonScore(i);
			
			shGameObject.setGroupAScore(groupA);
			shGameObject.setGroupBScore(groupB);
			shGameObject.setTotalScore(groupA + groupB);
			
			shGameObject.setGroupA2Score(groupA2);
			shGameObject.setGroupB2Score(groupB2);
			shGameObject.setTotal2Score(groupA2 + groupB2);
	}
	
	@Override
	public int getPlayerIndex(int index)
	{
		SharedGameObject shGameObject = SharedGameObject.getInstance();
		// This maps a visible button position to a stored score position. For player two, position
		// 4 maps to 19, which matches the 15 shift used when the labels are drawn.
		if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN)
		{
			if(shGameObject.isPlayer1())
				return index;
			else
				return index + 15;
		}
		return index;
	}


	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		
		super.onCreate(savedInstanceState, R.layout.multgameplay, R.layout.multgameplay);
		
		// initializeControl runs before the lookups below, and viewDidLoad runs only after every
		// extra view of this layout has been assigned.
		initializeControl();
		
		score2Label = (TextView)findViewById(R.id.mGameScoreTxt2);
		// The group A and B labels are hidden on this layout. Only totals and bonuses are shown
		// for each player.
		groupAScoreLabel.setVisibility(View.INVISIBLE);
		groupBScoreLabel.setVisibility(View.INVISIBLE);

		bonus2Label= (TextView)findViewById(R.id.mBonus2txtLabel);

		player1Label= (TextView)findViewById(R.id.mGamePlayer1Txt);
		player2Label = (TextView)findViewById(R.id.mGamePlayer2Txt);


		player1SelectImg = (ImageView)findViewById(R.id.mGamePlayer1ImgView);
		player2SelectImg = (ImageView)findViewById(R.id.mGamePlayer2ImgView);
		
	    viewDidLoad();		
	}
		
}
