/*
 * Runs one dice game screen. The game's state lives in the SharedGameObject singleton, and the
 * activity's fields only hold the views and a per-button frozen flag. A roll-button press first
 * tries to commit the score picked this turn (performRollComplete). If nothing was committed, it
 * starts a 1200 ms dice animation, and a timer callback then rolls the unheld dice on the UI
 * thread. Tapping a score button places a tentative score; committing it freezes the button,
 * recomputes the group totals and refreshes every label. When the mode's turn count is reached,
 * the score may go to an Amazon Games leaderboard, the state is saved and a game-over activity is
 * started for its result.
 */
package com.galvorio.yacht.it.lite;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;

import java.util.Timer;
import java.util.TimerTask;

public class GamePlayActivity extends BaseActivity { 


	/**
	 * The five dice views map to die indexes 0-4 in the shared object and to tags 1-5 in
	 * handleDiceSingleTap.
	 */
	protected ImageView rollDiceImageView1;
	protected ImageView rollDiceImageView2;
	protected ImageView rollDiceImageView3;
	protected ImageView rollDiceImageView4;
	protected ImageView rollDiceImageView5;
	/**
	 * Shows the 1-based turn number followed by the roll-state word, both written by setLabels.
	 */
	protected TextView rollLabel;
	protected TextView scoreLabel;
	protected TextView modeLabel;
	protected TextView groupAScoreLabel;
	protected TextView groupBScoreLabel;
	protected TextView bonusLabel;
	protected TextView straight3xLabel;
	protected TextView straight4xLabel;
	protected TextView straight5xLabel;
	/**
	 * Its text is rewritten by setLabels on each refresh: "Roll Now", "Select" or "End Game".
	 */
	protected Button rollOnButton;
	/**
	 * Faces for held dice; index i is the image for stored die value i (0-5), so setDiceImages
	 * indexes it directly with getCurrentDiceValue.
	 */
	protected int[] redImages = new int[6];
    /**
     * Faces for unheld dice, indexed the same way as redImages.
     */
    protected int[] animationImages = new int[6];
    

    /**
     * Indexes 0-14 are the first column and 15-29 the second. initGameMode shows or hides them by
     * these ranges, and computeGroupAndTotals sums them by these ranges.
     */
    protected Button buttonList[] = new Button[30];
    /**
     * Frozen flag kept only in the activity; performButtonSelect ignores taps on a frozen button.
     * The persistent committed flag is the shared object's getButtonScoreFreeze, which
     * updateButtonScoreLabels copies back into this array.
     */
    protected boolean isFreeze[] = new boolean[30];
    /**
     * Entries start at 0. freezeScoreButton and unSelectScoreButton compare them with
     * BUTTON_NO_IMG to choose a text color.
     */
    protected int myColor[] = new int[30];
    


    
	public void onCreate(Bundle savedInstanceState) {  
        // initializeControl binds every view before viewDidLoad fills the image tables. Both must
        // finish before onResume, which Android calls after onCreate and which uses buttonList and
        // the tables.
        super.onCreate(savedInstanceState, R.layout.gameplay, R.layout.gameplay);
        initializeControl();
	    viewDidLoad();
    }

    /**
     * Fills the two face tables, then calls the initButtons hook, which has no body in this class.
     */
    protected void viewDidLoad() {

        // initialize image IDs
    	redImages[0] = R.drawable.red1;
    	redImages[1] = R.drawable.red2;
    	redImages[2] = R.drawable.red3;
    	redImages[3] = R.drawable.red4;
    	redImages[4] = R.drawable.red5;
    	redImages[5] = R.drawable.red6;
    	
    	animationImages[0] = R.drawable.green1;
    	animationImages[1] = R.drawable.green2;
    	animationImages[2] = R.drawable.green3;
    	animationImages[3] = R.drawable.green4;
    	animationImages[4] = R.drawable.green5;
    	animationImages[5] = R.drawable.green6;
     	
     	initButtons();
    
    }

  @Override
  protected void onResume() {
    super.onResume();

    SharedGameObject shGameObject = SharedGameObject.getInstance();
     
     if(shGameObject.isGameRunning()) {
     	startGameFromPause();
     } else {
     	startGame();
     }
    
  }
  @Override
  protected void onPause() {
    super.onPause();
    // Leaving a running game pauses it and closes this activity. An ended game stays open
    // under the game-over screen, so that its result comes back here.
    if(SharedGameObject.getInstance().isGameRunning()) {
    	pausePressed();
    }
  }

	
	/**
	 * Take-turn games are ended instead of kept, and the state is saved before the activity finishes.
	 */
	protected void pausePressed() {
		
		SharedGameObject shGameObject = SharedGameObject.getInstance();
		
    	if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN) {
    		shGameObject.finishGame();
    	}
    	
    	shGameObject.saveData(this);
    	
		// Finishes this activity, so pausing always leaves the screen.
		performHomeAction();
		
    }

	/**
	 * Redraws a saved game without resetting it. All buttons are unfrozen first, then
	 * updateButtonScoreLabels refreezes every committed one, so this order matters.
	 */
	protected void startGameFromPause() {
        SharedGameObject shGameObject = SharedGameObject.getInstance();
    	shGameObject.playAudio(GameBoxConstants.START_GAME_SOUND);
		
		for(int loop = 0; loop < 30; loop++) {
	   		buttonList[loop].setVisibility(View.VISIBLE);
	   		this.unFreezeScoreButton(loop);
		}
		
		setLabels();
		updateButtonScoreLabels();
		updateScoreLabels();
		
		initGameMode();
		
		setDiceImages();
		
    }

	/**
	 * Starts a fresh game and redraws the board from the reset state.
	 */
	protected void startGame() {
        SharedGameObject shGameObject = SharedGameObject.getInstance();
    	shGameObject.playAudio(GameBoxConstants.START_GAME_SOUND);
		
		// Clears every button's frozen flag and text color so the previous game's committed boxes
		// accept taps again. Buttons hidden by the last mode are shown again here, and
		// initGameMode hides them later.
		for(int loop = 0; loop < 30; loop++) {
	   		buttonList[loop].setVisibility(View.VISIBLE);
	   		this.unFreezeScoreButton(loop);
		}
		
    	// The reset must come before the label updates, which read scores, roll count and roll
    	// state from the shared object.
    	shGameObject.startGame();
		setLabels();
		updateButtonScoreLabels();
		updateScoreLabels();
		
		initGameMode();
		
    }

	 /**
	  * The straight labels are made visible first so that a mode that hid them does not leave them
	  * hidden for the next game. Take-turn and unknown modes change nothing beyond that, keeping the
	  * visibility the caller set.
	  */
	 protected void initGameMode() {
	        
		 	SharedGameObject shGameObject = SharedGameObject.getInstance();

			straight3xLabel.setVisibility(View.VISIBLE);
			straight4xLabel.setVisibility(View.VISIBLE);
			straight5xLabel.setVisibility(View.VISIBLE);
			
	        if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_FULL) {
	        	
	        	modeLabel.setText("Full");
	        	// Full mode uses only the first column, buttons 0-14.
	        	for(int loop = 0; loop < 15; loop++) 
	        		 buttonList[loop].setVisibility(View.VISIBLE);
	        	for(int loop = 15; loop < 30; loop++)
	        		 buttonList[loop].setVisibility(View.INVISIBLE);

	        } else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_DOUBLE) {
	        	
	        	modeLabel.setText("Double");
	        	// Double mode uses both columns, all 30 buttons.
	        	for(int loop = 0; loop < 30; loop++)
	        		 buttonList[loop].setVisibility(View.VISIBLE);

	        } else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_PAIR) {
	        	
	        	modeLabel.setText("Pairs");
	        	for(int loop = 0; loop < 15; loop++) 
	        		 buttonList[loop].setVisibility(View.VISIBLE);
	        	for(int loop = 15; loop < 30; loop++) 
	        		 buttonList[loop].setVisibility(View.INVISIBLE);
	        	// The straights are not used in pairs mode, which leaves 12 turns; isGameFinished
	        	// counts on that.
	        	buttonList[GameBoxConstants.BUTTON_NAME_3_STRAIGHT_1].setVisibility(View.INVISIBLE);
	        	buttonList[GameBoxConstants.BUTTON_NAME_4_STRAIGHT_1].setVisibility(View.INVISIBLE);
	        	buttonList[GameBoxConstants.BUTTON_NAME_5_STRAIGHT_1].setVisibility(View.INVISIBLE);
	        	straight3xLabel.setVisibility(View.INVISIBLE);
				straight4xLabel.setVisibility(View.INVISIBLE);
				straight5xLabel.setVisibility(View.INVISIBLE);
			
	        } else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_ORIGINAL) {

	        	modeLabel.setText("Original");
	        	for(int loop = 0; loop < 15; loop++) 
	        		 buttonList[loop].setVisibility(View.VISIBLE);
	        	for(int loop = 15; loop < 30; loop++) 
	        		 buttonList[loop].setVisibility(View.INVISIBLE);
	        	// Only the 3 straight is hidden in original mode, which leaves 14 turns;
	        	// isGameFinished counts on that.
	        	buttonList[GameBoxConstants.BUTTON_NAME_3_STRAIGHT_1].setVisibility(View.INVISIBLE);
	        	straight3xLabel.setVisibility(View.INVISIBLE);

	        } 
   }

	 /**
	  * Copies the four totals that computeGroupAndTotals stored into their labels, so it shows
	  * stale numbers if called before a recompute.
	  */
	 protected void updateScoreLabels() {
		 
		 	SharedGameObject shGameObject = SharedGameObject.getInstance();
		 
	    	scoreLabel.setText(String.valueOf(shGameObject.getTotalScore()));
	    	groupAScoreLabel.setText(String.valueOf(shGameObject.getGroupAScore()));
	    	groupBScoreLabel.setText(String.valueOf(shGameObject.getGroupBScore()));
	    	bonusLabel.setText(String.valueOf(shGameObject.getBonusScore()));

	 }
		

	 /**
	  * A committed box, or a nonzero score, marks a button as used and freezes it, so a box
	  * committed at 0 stays frozen too. Any other button keeps its frozen flag as it was.
	  */
	 protected void updateButtonScoreLabels() {
	        
		 	SharedGameObject shGameObject = SharedGameObject.getInstance();
		 	
	        for(int loop = 0; loop < 30; loop++) {
	        	
	        	int buttonScore = shGameObject.getButtonScore(loop);
	        	
	        	buttonList[loop].setText(String.valueOf(buttonScore));
	        	
	        	if(buttonScore != 0 || shGameObject.getButtonScoreFreeze(loop)) {
	        		this.freezeScoreButton(loop);
	        	}
	        }
	        
	        // The tentative pick has a nonzero score, so the loop above froze it. It is unfrozen
	        // and highlighted yellow again so that it can still be changed. For example, a
	        // tentative 12 on button 3 is frozen by the loop and then released here. A committed
	        // button is not affected, because performRollComplete stores -1 first.
	        int which = shGameObject.getLastButtonIndex();
	        if(which != -1) {
	        	unFreezeScoreButton(which);
	        	selectScoreButton(which);
	        }
	    }

	 	/**
	 	 * Places a tentative score on a button. Frozen buttons, which are already committed, are
	 	 * ignored. In take-turn mode only the first column (0-14) responds.
	 	 */
	 	protected void performButtonSelect(int which) {

	        if(isFrozenButton(which)) {
	                //already used, do nothing
	                return;
	        }
	        
	        SharedGameObject shGameObject = SharedGameObject.getInstance();
	        
	        if((shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN)&&(which >= 15)) {
	        	return;	
	        }
	        
	        boolean ItsNowThePlayerTime = false;
	        
	        // Selection is allowed only in roll states ROLL_FIRST to ROLL_COMPLETE; any other state returns
	        // before any sound or score change.
	        int state = shGameObject.getRollState();
	        if(state == GameBoxConstants.ROLL_FIRST) {
	        	ItsNowThePlayerTime = true;
	        } else if(state == GameBoxConstants.ROLL_SECOND) {
	        	ItsNowThePlayerTime = true;
	        } else if(state == GameBoxConstants.ROLL_THIRD) {
	        	ItsNowThePlayerTime = true;
	        } else if(state == GameBoxConstants.ROLL_COMPLETE) {
	        	ItsNowThePlayerTime = true;
	        }
	        
	       if(ItsNowThePlayerTime == true) {		        

	    	   shGameObject.playAudio(GameBoxConstants.TAP_SOUND);
	        	
	    	   // Only one button holds a tentative score per turn. Picking button 8 (scoring 17)
	    	   // after button 2 (scoring 6) resets button 2 to 0 and restores its color, then
	    	   // shows 17 on button 8.
	    	   int lastButton = shGameObject.getLastButtonIndex();
	    	   if(lastButton != -1) {
	    	       shGameObject.setButtonScore(this.getPlayerIndex(lastButton), 0);
	    		   buttonList[lastButton].setText(String.valueOf(shGameObject.getButtonScore(this.getPlayerIndex(lastButton))));
	    		   this.unSelectScoreButton(lastButton);
	    	   }

		      // The score is calculated from the raw button index and stored under
		      // getPlayerIndex(which).
		      shGameObject.setButtonScore(this.getPlayerIndex(which), shGameObject.calcScoreForButton(which));
	       }
	       else {
	    	   return;
	       }

	    	buttonList[which].setText(String.valueOf(shGameObject.getButtonScore(this.getPlayerIndex(which))));
	       
	        
	        //highlight this button
	        selectScoreButton(which);
	        
	        //store which button last selected
	        shGameObject.setLastButtonIndex(which);
	        // Moving to ROLL_COMPLETE, even from the first roll, makes setLabels show "Select",
	        // and the next roll-button press commits this pick instead of rolling.
	        shGameObject.setRollStateToComplete();
	        
	        setLabels();
	        
	    }

	 	/**
	 	 * Returns the index unchanged. performButtonSelect and performRollComplete pass button
	 	 * indexes through it before reading or writing stored scores and freeze flags.
	 	 */
	 	public int getPlayerIndex(int which) {
	 		
	 		
	 			return(which);
	 		
	 	}
	 
		/**
		 * Tag is the 1-based die number from the touch listeners. When canFrozeDice is false
		 * nothing happens, not even the sound. A tag outside 1-5 still plays the sound and redraws
		 * but toggles no die.
		 */
		public void handleDiceSingleTap(int tag) {

	        SharedGameObject shGameObject = SharedGameObject.getInstance();
	        
	        if(shGameObject.canFrozeDice() == false) {
	        	return;
	        }

	        shGameObject.playAudio(GameBoxConstants.FREEZE_DICE_SOUND);
	    	
	        if(tag == 1) {
	        	shGameObject.toggleDiceFrozen(0);
	        } else if(tag == 2) {
	        	shGameObject.toggleDiceFrozen(1);
	        } else if(tag == 3) {
	        	shGameObject.toggleDiceFrozen(2);
	        } else if(tag == 4) {
	        	shGameObject.toggleDiceFrozen(3);
	        } else if(tag == 5) {
	        	shGameObject.toggleDiceFrozen(4);
	        }

       		setDiceImages();
		}

		
		/**
		 * Runs the commit before the finish check, so isGameFinished sees any change
		 * performRollComplete made to the current roll.
		 */
		public void rollButtonPressed() {
			
			SharedGameObject shGameObject = SharedGameObject.getInstance();
			
			boolean rollCompleted = performRollComplete();

			if(isGameFinished()) {
				performGameFinished();
			} else {
				// A press that committed a score never also rolls.
				if (!rollCompleted) {
					// When no further roll is allowed, only the no-roll sound plays and the state stays
					// unchanged.
					if (shGameObject.canDoSubRoll() == false) {
						shGameObject.playAudio(GameBoxConstants.NO_ADDITIONAL_ROLL_SOUND);
					} else {
						startTheAnimation();
					}
				}
			}
		}

		
		/**
		 * For the full, original, double and pairs modes these counts equal the number of buttons
		 * initGameMode leaves visible: 15, 14, 30 and 12. Changing which buttons a mode shows
		 * requires the matching count here and in setLabels.
		 */
		public boolean isGameFinished() {
			
			boolean returnVal = false;

			SharedGameObject shGameObject = SharedGameObject.getInstance(); 
			
	    	// An unknown mode never finishes, because returnVal stays false.
	    	int currentRoll = shGameObject.getCurrentRoll();

	    	if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_FULL) {
	    		if (currentRoll == 15) {
	    			returnVal = true;
	    		}
	    	} else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_DOUBLE) {
				if(currentRoll == 30) {
					returnVal = true;
				}
	    	} else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_PAIR) {
				if(currentRoll == 12) {
					returnVal = true;
				}
	    	} else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_ORIGINAL) {
				if(currentRoll == 14) {
					returnVal = true;
				}
	    	} else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN) {
	    		// Take-turn mode ends at 30, like double, even though only buttons 0-14 accept
	    		// taps in this mode.
	    		if(currentRoll == 30) { 
	    			returnVal = true;
	    		}
			}

			return(returnVal);
		}

	 	/**
	 	 * Take-turn mode skips the leaderboard and passes the second total as otherScore. The other modes
	 	 * submit totalScore to the board for their mode.
	 	 */
	 	protected void performGameFinished() {

			SharedGameObject shGameObject = SharedGameObject.getInstance();
			
	    	int totalScore = shGameObject.getTotalScore();
	    	int gameMode = shGameObject.getGameMode();
	    	int otherScore = 0;
	    	
	    	if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_MULT_TURN) {
	    		otherScore = shGameObject.getTotal2Score();
	    	} else {
	    	
	    		 String leaderBoardID = "";
	    		 
	    		 if (gameMode == GameBoxConstants.GAME_MODE_FULL) {
	     			leaderBoardID = GameBoxConstants.FULL_LEADER;
	     		} else     if (gameMode == GameBoxConstants.GAME_MODE_ORIGINAL) {
	     			leaderBoardID = GameBoxConstants.ORIGINAL_LEADER;
	     		} else     if (gameMode == GameBoxConstants.GAME_MODE_PAIR) {
	     			leaderBoardID = GameBoxConstants.PAIRS_LEADER;
	     		} else    if (gameMode == GameBoxConstants.GAME_MODE_DOUBLE) {
	     			leaderBoardID = GameBoxConstants.DOUBLE_LEADER;
	     		} 
	     		
	     		 // A score is submitted only when isGameCircleOn is true and the client status is
	     		 // anything other than SERVICE_NOT_OPTED_IN.
	     		 boolean showGC = false;
	    		 if(shGameObject.isGameCircleOn() == true) {
		     		 if(AmazonGamesClient.getInstance().getStatus() == AmazonGamesStatus.SERVICE_NOT_OPTED_IN) {
		     			 showGC = false;
		     		 } else {
		     			 showGC = true;
		     		 }
	    		 } 
	     		 if(showGC == true) {
		    		 LeaderboardsClient lbClient = AmazonGamesClient.getInstance().getLeaderboardsClient();
		    		 lbClient.submitScore(leaderBoardID, totalScore);
	     		 }
	    	}
	    	
			// finishGame runs before saveData, so the saved state includes what finishGame
			// changes.
			shGameObject.finishGame();
	    	
	    	shGameObject.saveData(this);
	    	
	    	shGameObject.playAudio(GameBoxConstants.GAME_OVER_SOUND);

     		boolean isHigh = false;
			
			showGameOver(totalScore, otherScore, gameMode, isHigh);

	    }

		/**
		 * Request code GAME_OVER_ACTIVITY must match the case handled in onActivityResult.
		 */
		protected void showGameOver(int myScore, int otherScore, int gameMode, boolean isHigh) {
	        
	        Intent newIntent = new Intent(getApplicationContext(), GameOverActivity.class); 
	        startActivityForResult(newIntent, GameBoxConstants.GAME_OVER_ACTIVITY); 

	    }

	    /**
	     * Request codes other than GAME_OVER_ACTIVITY are passed to the superclass only.
	     */
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {

	    	super.onActivityResult(requestCode, resultCode, data);  

	    	switch(requestCode) { 
	    	case (GameBoxConstants.GAME_OVER_ACTIVITY) :
	    		if (resultCode == RESULT_OK) {
	    			// A missing extra defaults to GO_TO_MENU, which closes this screen; any other value
	    			// starts a new game.
	    			int returnValue = data.getIntExtra(GameBoxConstants.GAME_OVER_RETURN_VALUE,
	    					GameBoxConstants.GO_TO_MENU);

	    			if (returnValue == GameBoxConstants.GO_TO_MENU) {
	    				finish();
	    			} else {
	    				// Starts a new game in this same activity; startGame resets the shared
	    				// state.
	    				startGame();
	    			}
	    		} else {
	    			// Back on the game-over screen closes this screen too.
	    			finish();
	    		}
	    		break; 

	    	} 
	    }

	 	/**
	 	 * Commits the tentative score chosen this turn. It acts only in roll state ROLL_COMPLETE and
	 	 * returns false otherwise, so the caller rolls instead.
	 	 */
	 	public boolean performRollComplete() {
			boolean rollCompleted = true;
			SharedGameObject shGameObject = SharedGameObject.getInstance();
			
			if (shGameObject.getRollState() != GameBoxConstants.ROLL_COMPLETE) {
				rollCompleted = false;
			} else {

				// In state ROLL_COMPLETE a button index is expected to be stored; -1 here would throw
				// ArrayIndexOutOfBoundsException.
				int button = shGameObject.getLastButtonIndex();
				Integer.parseInt((buttonList[button].getText().toString()));

				// The button is frozen in two places: the activity flag stops further taps, and
				// the shared flag makes updateButtonScoreLabels refreeze the button on any later
				// redraw or after a saved game is restored.
				this.freezeScoreButton(shGameObject.getLastButtonIndex());
				shGameObject.setButtonScoreFreeze(this.getPlayerIndex(shGameObject.getLastButtonIndex()), true);
				shGameObject.incCurrentRoll();
				// Clearing the last index keeps updateButtonScoreLabels, called just below, from
				// unfreezing the button that was just committed.
				shGameObject.setLastButtonIndex(-1);
				
		        shGameObject.playAudio(GameBoxConstants.SCORE_SOUND);
		        
		        // The totals must be recomputed before updateScoreLabels copies them into the
		        // labels.
		        computeGroupAndTotals();
		        
		        shGameObject.togglePlayer();
		        
		        updateButtonScoreLabels();
		        
		        updateScoreLabels();
		        
		        setLabels();
		        
	        
	        }
			return rollCompleted;
		}

		protected void performTogglePlayer(int button, int score) {
			
		}

		/**
		 * Recomputes all totals from the 30 stored button scores. groupA is each column's six
		 * upper boxes (0-5 and 15-20), plus 35 for each column whose upper sum reaches 63. groupB
		 * is every other box, and the total is groupA plus groupB. Example: upper sums of 65 and
		 * 40 give groupA 100 + 40 = 140 and a bonus of 35; two sums of 63 or more give a bonus of
		 * 70.
		 */
		protected void computeGroupAndTotals() {
			   
			SharedGameObject shGameObject = SharedGameObject.getInstance();
			
	        int total = 0;
	        int groupA = 0; 
	        int groupB = 0; 
	        int bonus = 0;
	    	
	        // The bonus is reset first, so recomputing after every commit never adds the same 35
	        // twice.
	        shGameObject.setBonusScore(0);
			
	          // upper section, first column
	          for(int loop = 0; loop < 6; loop++) {
	                groupA += shGameObject.getButtonScore(loop);
	          }

	          if(groupA >= 63) {
	                groupA += 35;
	                shGameObject.setBonusScore(35);
	          }

	          for(int loop = 6; loop < 15; loop++) {
	                groupB += shGameObject.getButtonScore(loop);
	          }

	          // upper section, second column
	          for(int loop = 15; loop < 21; loop++) {
	                total += shGameObject.getButtonScore(loop);
	          }
	          
	          if(total >= 63) {
	  	        total += 35;
	  	        // Reads back the first column's bonus (0 or 35) so that a second bonus gives 35 or
	  	        // 70.
	  	        bonus = shGameObject.getBonusScore();
	  	        bonus += 35;
	  	        shGameObject.setBonusScore(bonus);
	          }
	          
	          // total holds the second column's upper subtotal, with its bonus, until it is
	          // replaced by the grand total below.
	          groupA += total;

	          for(int loop = 21; loop < 30; loop++) {
	                groupB += shGameObject.getButtonScore(loop);
	          }

	          shGameObject.setGroupAScore(groupA);
	          shGameObject.setGroupBScore(groupB);
	          
	          total = groupA + groupB;
	          
	          shGameObject.setTotalScore(total);

		}

		/**
		 * Starts the frame animation on every die that is not held, then schedules
		 * diceAnimationDone once, after 1200 ms. Each roll creates its own Timer, and its thread
		 * is not a daemon; the task cancels it when it runs, which ends that thread.
		 */
		protected void startTheAnimation() {
			
			SharedGameObject shGameObject = SharedGameObject.getInstance();
			
	        shGameObject.playAudio(GameBoxConstants.DICE_ROLL_SOUND); 


	        // The task is created before the animations start and scheduled only after all five
	        // dice are checked.
	        MyAnimationRoutine task = new MyAnimationRoutine();

	        // animate every die that is not kept
            if(!shGameObject.isDiceFrozen(0)) {
		        // Replacing the background with diceanim swaps the still face for the frame
		        // animation; the cast expects that drawable to be an AnimationDrawable. Held dice
		        // keep their current face.
		        rollDiceImageView1.setBackgroundResource(R.drawable.diceanim);
		    	AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView1.getBackground();
		    	frameAnimation.start();
            }
            
            if(!shGameObject.isDiceFrozen(1)) {
        		rollDiceImageView2.setBackgroundResource(R.drawable.diceanim);
        		AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView2.getBackground();
        		frameAnimation.start();
            }         
            
            if(!shGameObject.isDiceFrozen(2)) {
            	rollDiceImageView3.setBackgroundResource(R.drawable.diceanim);
            	AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView3.getBackground();
            	frameAnimation.start();
            }

            if(!shGameObject.isDiceFrozen(3)) {
            	rollDiceImageView4.setBackgroundResource(R.drawable.diceanim);
            	AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView4.getBackground();
            	frameAnimation.start();
            }
            
            if(!shGameObject.isDiceFrozen(4)) {
            	rollDiceImageView5.setBackgroundResource(R.drawable.diceanim);
            	AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView5.getBackground();
            	frameAnimation.start();
            }
            
            task.timer = new Timer(false);
            task.timer.schedule(task, 1200); 
            

		}

		/**
		 * Runs on the Timer's background thread. It cancels its own timer and hands
		 * diceAnimationDone to the UI thread, because that method changes views.
		 */
		class MyAnimationRoutine extends TimerTask {

			/**
			 * startTheAnimation assigns this before scheduling the task, and run dereferences it.
			 */
			Timer timer;

	        public void run() {
	        	timer.cancel();
	        	
	        	runOnUiThread(new Runnable() {
	                public void run() {
	        			diceAnimationDone();
	                       }
	               });

	       	}

		}

		/**
		 * Stops the animation on each unheld die, advances the roll counter, draws new values for
		 * the unheld dice, then redraws the dice and labels. Held dice keep their stored values.
		 */
		protected void diceAnimationDone() {
			SharedGameObject shGameObject = SharedGameObject.getInstance();

            // Freeze state is read again here rather than remembered from startTheAnimation.
            if(!shGameObject.isDiceFrozen(0)) {
            	AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView1.getBackground();
            	if (frameAnimation.isRunning()) {
            		frameAnimation.stop();
            	}
            }

            if(!shGameObject.isDiceFrozen(1)) {
            	AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView2.getBackground();
            	if (frameAnimation.isRunning()) {
            		frameAnimation.stop();
            	}
            }            

            if(!shGameObject.isDiceFrozen(2)) {
            	AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView3.getBackground();
            	if (frameAnimation.isRunning()) {
            		frameAnimation.stop();
            	}
            }    
            
            if(!shGameObject.isDiceFrozen(3)) {
            	AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView4.getBackground();
            	if (frameAnimation.isRunning()) {
            		frameAnimation.stop();
            	}
            }            

            if(!shGameObject.isDiceFrozen(4)) {
            	AnimationDrawable frameAnimation = (AnimationDrawable) rollDiceImageView5.getBackground();
            	if (frameAnimation.isRunning()) {
            		frameAnimation.stop();
            	}
            }            
	        
	        // The counter is advanced before setLabels below reads the count and the roll state.
	        shGameObject.incCurrentRoll();
	        	        
	        double t;

            if(!shGameObject.isDiceFrozen(0)) {
	        
    	        // Math.random() * 100000000 lies in [0, 100000000). Taking it modulo 6 gives a
    	        // double in [0, 6), and the cast truncates that to 0-5. For example, t =
    	        // 12345678.9 leaves 0.9, which becomes 0.
    	        t = Math.random()*100000000;
    	        
    	        int val = (int) (	t % 6);
    	        
    	        shGameObject.setCurrentDiceValue(0, val);
            }
        	        
            if(!shGameObject.isDiceFrozen(1)) {
    	        
    	        t = Math.random()*100000000;
    	        
    	        int val = (int) (	t % 6);
    	        
    	        shGameObject.setCurrentDiceValue(1, val);
            }
        	        
            if(!shGameObject.isDiceFrozen(2)) {
	        
    	        t = Math.random()*100000000;
    	        
    	        int val = (int) (	t % 6);
    	        
    	        shGameObject.setCurrentDiceValue(2, val);
            }
        	        
            if(!shGameObject.isDiceFrozen(3)) {
	        
    	        t = Math.random()*100000000;
    	        
    	        int val = (int) (	t % 6);
    	        
    	        shGameObject.setCurrentDiceValue(3, val);
            }
	        
            if(!shGameObject.isDiceFrozen(4)) {
    	        t = Math.random()*100000000;
    	        
    	        int val = (int) (t % 6);
    	        
    	        shGameObject.setCurrentDiceValue(4, val);
            }
    	        
	        // Replaces the animation backgrounds with still faces for the new values.
	        setDiceImages();
	        
	        setLabels();
			
		}
		
		/**
		 * cur is the 1-based number of the turn in progress. "End Game" appears when cur equals
		 * the isGameFinished count for the mode, since the coming commit raises the current roll
		 * to that count. Take-turn mode has no such case.
		 */
		protected void setLabels() {

			SharedGameObject shGameObject = SharedGameObject.getInstance();

            String msg;
            int cur = shGameObject.getCurrentRoll() + 1;
            int state;
            
            msg = "";
            // "Roll Now" is the default text; only ROLL_COMPLETE replaces it.
            rollOnButton.setText("Roll Now");
            
            state = shGameObject.getRollState();
            if(state == GameBoxConstants.ROLL_FIRST) {
            	msg = "First";
            } else if(state == GameBoxConstants.ROLL_SECOND) {
               	msg = "Second";
            } else if(state == GameBoxConstants.ROLL_THIRD) {
               	msg = "Final";
            } else if(state == GameBoxConstants.ROLL_COMPLETE) {
               	msg = "Complete";
   	        	rollOnButton.setText("Select");

   	        	if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_FULL) {
           		if(cur == 15) {
       	        	rollOnButton.setText("End Game");
           		}
           	} else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_DOUBLE) {
        		if(cur == 30) {
    	        	rollOnButton.setText("End Game");
        		}
           	} else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_PAIR) {
           		if(cur == 12) {
       	        	rollOnButton.setText("End Game");
           		}
        	} else if(shGameObject.getGameMode() == GameBoxConstants.GAME_MODE_ORIGINAL) {
        		if(cur == 14) {
    	        	rollOnButton.setText("End Game");
        		}
            }
            }
            
            // Example: current roll 4 and state ROLL_SECOND give "5 Second".
            rollLabel.setText(String.valueOf(cur) + " " + msg);
			
		}
		
		/**
		 * Draws unheld dice from the green table and held dice from the red table. A stored value
		 * outside 0-5 would throw ArrayIndexOutOfBoundsException.
		 */
		protected void setDiceImages() {

 			SharedGameObject shGameObject = SharedGameObject.getInstance();

            if(!shGameObject.isDiceFrozen(0)) {
	 	        rollDiceImageView1.setBackgroundResource(this.animationImages[shGameObject.getCurrentDiceValue(0)]);
            } else {
            	rollDiceImageView1.setBackgroundResource(redImages[shGameObject.getCurrentDiceValue(0)]);
            }
	        
            if(!shGameObject.isDiceFrozen(1)) {
	
		        rollDiceImageView2.setBackgroundResource(this.animationImages[shGameObject.getCurrentDiceValue(1)]);
            } else {
            	rollDiceImageView2.setBackgroundResource(redImages[shGameObject.getCurrentDiceValue(1)]);
            }
	        
            if(!shGameObject.isDiceFrozen(2)) {
		        rollDiceImageView3.setBackgroundResource(this.animationImages[shGameObject.getCurrentDiceValue(2)]);
            } else {
            	rollDiceImageView3.setBackgroundResource(redImages[shGameObject.getCurrentDiceValue(2)]);
            }
	        
            if(!shGameObject.isDiceFrozen(3)) {
	
		        rollDiceImageView4.setBackgroundResource(this.animationImages[shGameObject.getCurrentDiceValue(3)]);
            } else {
            	rollDiceImageView4.setBackgroundResource(redImages[shGameObject.getCurrentDiceValue(3)]);
            }
	        
            if(!shGameObject.isDiceFrozen(4)) {
		        rollDiceImageView5.setBackgroundResource(this.animationImages[shGameObject.getCurrentDiceValue(4)]);
            } else {
            	rollDiceImageView5.setBackgroundResource(redImages[shGameObject.getCurrentDiceValue(4)]);
            }
	        
	        
		}

		/**
		 * Called from viewDidLoad after the image tables are filled; it does nothing in this
		 * class.
		 */
		protected void initButtons() {
			
		}
	
		protected void performHomeAction() {
	        finish(); // returns to the previous activity
			
		}

		/**
		 * Starts a new game directly, without the onResume check for a running game.
		 */
		protected void backToGame() {
			
	        startGame();
			
		}

		public void backToHome() {
			performHomeAction();
		}
		
		/**
 		 * @param index
		 */
		public void freezeScoreButton(int index) {

			// A myColor entry of BUTTON_NO_IMG gives red; any other value, including the default 0, gives
			// green. The flag set below is what isFrozenButton reads.
			if(this.myColor[index] == GameBoxConstants.BUTTON_NO_IMG) {
				buttonList[index].setTextColor(Color.RED);
			} else {
				buttonList[index].setTextColor(Color.GREEN);
			}
				
		 	this.isFreeze[index] = true;			
		}

		/**
 		 * @param index
		 */
		public void unFreezeScoreButton(int index) {

			if(this.myColor[index] == GameBoxConstants.BUTTON_NO_IMG) {
				buttonList[index].setTextColor(Color.WHITE);
			} else {
				buttonList[index].setTextColor(Color.WHITE);
			}
				
		 	this.isFreeze[index] = false;			
		}

		/**
 		 * @param index
		 */
		public void selectScoreButton(int index) {

			// Only the color changes; the frozen flag stays as it was.
			buttonList[index].setTextColor(Color.YELLOW);			
		}

		/**
 		 * @param index
		 */
		public void unSelectScoreButton(int index) {

			// Unselecting restores red for entries marked BUTTON_NO_IMG and white otherwise, not the green
			// of a frozen button.
			if(this.myColor[index] == GameBoxConstants.BUTTON_NO_IMG) {
				buttonList[index].setTextColor(Color.RED);
			} else {
				buttonList[index].setTextColor(Color.WHITE);
			}
				
		}

		/**
		 * @return boolean
		 * @param index
		 */
		public boolean isFrozenButton(int index) {
			
			// Reads only the activity's array. After a restore, it is correct only once
			// updateButtonScoreLabels has copied the shared freeze flags back.
			return(this.isFreeze[index]);
		}

		
		/**
		 * Binds every view and wires its listener. It must run before any method that touches
		 * these fields.
		 */
		protected void initializeControl() {
			

			 rollDiceImageView1 = (ImageView)findViewById(R.id.mGameDice1Img);
		
			 
			 rollDiceImageView1.setOnTouchListener(new View.OnTouchListener() {
				
				
			        @Override
			        public boolean onTouch(View v, MotionEvent event) {
			            // Holds are toggled on touch-down, not on release. Returning true consumes
			            // the gesture, so one touch toggles a die once.
			            switch (event.getActionMasked()) {
			                case MotionEvent.ACTION_DOWN:  // Grab only touch...

       			    		handleDiceSingleTap(1);
       			            
			                    break;
			                case MotionEvent.ACTION_UP:
			                    
			                    break;
			            }
			               
			            return true;
			        }
			    });
			 
			 
			 rollDiceImageView2 = (ImageView)findViewById(R.id.mGameDice2Img);
			 
			 rollDiceImageView2.setOnTouchListener(new View.OnTouchListener() {
					
			        @Override
			        public boolean onTouch(View v, MotionEvent event) {
			            switch (event.getActionMasked()) {
			                case MotionEvent.ACTION_DOWN:  // Grab only touch...

	   			    		handleDiceSingleTap(2);
	   			            
			                    break;
			                case MotionEvent.ACTION_UP:
			                    
			                    break;
			            }
			               
			            return true;
			        }
			    });

			 rollDiceImageView3 = (ImageView)findViewById(R.id.mGameDice3Img);

			 rollDiceImageView3.setOnTouchListener(new View.OnTouchListener() {
					
			        @Override
			        public boolean onTouch(View v, MotionEvent event) {
			            switch (event.getActionMasked()) {
			                case MotionEvent.ACTION_DOWN:  // Grab only touch...

	   			    		handleDiceSingleTap(3);
	   			            
			                    break;
			                case MotionEvent.ACTION_UP:
			                    
			                    break;
			            }
			               
			            return true;
			        }
			    });

				 rollDiceImageView4 = (ImageView)findViewById(R.id.mGameDice4Img);

				 rollDiceImageView4.setOnTouchListener(new View.OnTouchListener() {
						
				        @Override
				        public boolean onTouch(View v, MotionEvent event) {
				            switch (event.getActionMasked()) {
				                case MotionEvent.ACTION_DOWN:  // Grab only touch...

		   			    		handleDiceSingleTap(4);
		   			            
				                    break;
				                case MotionEvent.ACTION_UP:
				                    
				                    break;
				            }
				               
				            return true;
				        }
				    });

					 rollDiceImageView5 = (ImageView)findViewById(R.id.mGameDice5Img);
				 
		 
					 rollDiceImageView5.setOnTouchListener(new View.OnTouchListener() {
							
					        @Override
					        public boolean onTouch(View v, MotionEvent event) {
					            switch (event.getActionMasked()) {
					                case MotionEvent.ACTION_DOWN:  // Grab only touch...

		   			    				handleDiceSingleTap(5);
			   			            
					                    break;
					                case MotionEvent.ACTION_UP:
					                    
					                    break;
					            }
					               
					            return true;
					        }
					    });

			 rollLabel = (TextView)findViewById(R.id.mGameRollTxt);
			 scoreLabel = (TextView)findViewById(R.id.mGameScoreTxt);
			 modeLabel = (TextView)findViewById(R.id.mGameModeTxt);
			 groupAScoreLabel = (TextView)findViewById(R.id.mGameGroupATxt);
			 groupBScoreLabel = (TextView)findViewById(R.id.mGameGroupBTxt);
			 bonusLabel = (TextView)findViewById(R.id.mBonus1txtLabel);
			 straight3xLabel = (TextView)findViewById(R.id.m3xStxtLabel);
			 straight4xLabel = (TextView)findViewById(R.id.m4xStxtLabel);
			 straight5xLabel = (TextView)findViewById(R.id.m5xStxtLabel);

			 
			 Button pauseButton = (Button)findViewById(R.id.mGamePauseBut);

			 // A pause-button click takes the same path as leaving a running game in onPause.
			 pauseButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					pausePressed();

				}
			});

			 rollOnButton = (Button)findViewById(R.id.mGameRollBut);

			 rollOnButton.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					rollButtonPressed();

				}
			});
			 
			 
			  // The order below fixes each box's index. 0-5 and 15-20 are the upper boxes that
			  // computeGroupAndTotals sums for the bonus, and the straight constants used by
			  // initGameMode must match these positions.
			  buttonList[0] = (Button)findViewById(R.id.m1s1But);
			  buttonList[0].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(0);

				}
			});

			  buttonList[1] = (Button)findViewById(R.id.m2s1But);
			  buttonList[1].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(1);

				}
			});

			  buttonList[2] = (Button)findViewById(R.id.m3s1But);
			  buttonList[2].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(2);

				}
			});

			  buttonList[3] = (Button)findViewById(R.id.m4s1But);
			  buttonList[3].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(3);

				}
			});

			  buttonList[4] = (Button)findViewById(R.id.m5s1But);
			  buttonList[4].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(4);

				}
			});

			  buttonList[5] = (Button)findViewById(R.id.m6s1But);
			  buttonList[5].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(5);

				}
			});
			  
			  buttonList[6] = (Button)findViewById(R.id.mDP1But);
			  buttonList[6].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(6);

				}
			});
			  
			  buttonList[7] = (Button)findViewById(R.id.mFH1But);
			  buttonList[7].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(7);

				}
			});
			  
			  buttonList[8] = (Button)findViewById(R.id.m3K1But);
			  buttonList[8].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(8);

				}
			});
			  
			  buttonList[9] = (Button)findViewById(R.id.m4K1But);
			  buttonList[9].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(9);

				}
			});
			  
			  buttonList[10] = (Button)findViewById(R.id.mYacht1But);
			  buttonList[10].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(10);

				}
			});
			  
			  buttonList[11] = (Button)findViewById(R.id.m3xS1But);
			  buttonList[11].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(11);

				}
			});
			  
			  buttonList[12] = (Button)findViewById(R.id.m4xS1But);
			  buttonList[12].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(12);

				}
			});
			  
			  buttonList[13] = (Button)findViewById(R.id.m5xS1But);
			  buttonList[13].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(13);

				}
			});
			  
			  buttonList[14] = (Button)findViewById(R.id.mWC1But);
			  buttonList[14].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(14);

				}
			});
			  
			  // The second column starts here, in the same order as the first column's boxes 0-14.
			  buttonList[15] = (Button)findViewById(R.id.m1s2But);
			  buttonList[15].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(15);

				}
			});

			  buttonList[16] = (Button)findViewById(R.id.m2s2But);
			  buttonList[16].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(16);

				}
			});

			  buttonList[17] = (Button)findViewById(R.id.m3s2But);
			  buttonList[17].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(17);

				}
			});

			  buttonList[18] = (Button)findViewById(R.id.m4s2But);
			  buttonList[18].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(18);

				}
			});

			  buttonList[19] = (Button)findViewById(R.id.m5s2But);
			  buttonList[19].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(19);

				}
			});

			  buttonList[20] = (Button)findViewById(R.id.m6s2But);
			  buttonList[20].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(20);

				}
			});
			  
			  buttonList[21] = (Button)findViewById(R.id.mDP2But);
			  buttonList[21].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(21);

				}
			});
			  
			  buttonList[22] = (Button)findViewById(R.id.mFH2But);
			  buttonList[22].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(22);

				}
			});
			  
			  buttonList[23] = (Button)findViewById(R.id.m3K2But);
			  buttonList[23].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(23);

				}
			});
			  
			  buttonList[24] = (Button)findViewById(R.id.m4K2But);
			  buttonList[24].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(24);

				}
			});
			  
			  buttonList[25] = (Button)findViewById(R.id.mYacht2But);
			  buttonList[25].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(25);

				}
			});
			  
			  buttonList[26] = (Button)findViewById(R.id.m3xS2But);
			  buttonList[26].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(26);

				}
			});
			  
			  buttonList[27] = (Button)findViewById(R.id.m4xS2But);
			  buttonList[27].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(27);

				}
			});
			  
			  buttonList[28] = (Button)findViewById(R.id.m5xS2But);
			  buttonList[28].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(28);

				}
			});
			  
			  buttonList[29] = (Button)findViewById(R.id.mWC2But);
			  buttonList[29].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {


					performButtonSelect(29);

				}
			});
		}

}
