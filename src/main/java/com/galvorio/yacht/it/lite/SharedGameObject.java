package com.galvorio.yacht.it.lite;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;

import com.revmob.RevMob;

/*
 * This class handle all the data and the methods which is
 * used to perform any action by GAME-MVC. It holds all the game data including
 * all game during game play, it currentValue of dice, selection count of game,
 * current roll no, game running state, total score for player etc.,
 */

public class SharedGameObject {
	
	public static final int NO_OF_DICE = 5;       // No of Dice used in game play i.e., only 5
	public static final int GAME_THREAD_DELAY = 3000; // simply its 3 sec
	protected String PREFS_NAME = "GS_YACHT_IT"; // name of the shared preferences store.
	
	private static SharedGameObject _instance = null; // its singalton object instance.
	
	// basic score fields shared across the game.
	private String player1Name;
	private String player2Name;
	private int totalScore;
	private int groupAScore;
	private int groupBScore;
	private int bonusScore;
	private int total2Score;
	private int groupA2Score;
	private int groupB2Score;
	private int bonus2Score;
	private int extraScore;
	private int lastButtonIndex;
	private boolean diceFrozen[];
	private int currentDiceValue[];
	boolean gameCircleOn = false;
	
	private YachtItDBAdapter mDbHelper;
	private RevMob revmob;
	private int rollState[] = new int[40];
	private int currentRoll;
	private int currentPlayer;
	private int gameMode;
	private int buttonScore[] = new int[30];
	private boolean buttonScoreFreeze[] = new boolean[30];
	private boolean gameRunning;
	// true if sound is set to On.
	private boolean soundOnOff;
	
	private static SoundPool sounds;
	private static int gameSound;
	private static int scoreSound;
	private static int yourTurnSound;
	private static int tapSound;
	private static int diceRollSound;
	private static int playNoRollSound;
	private static int gameOverSound;
	private static int freezeDiceSound;

	private boolean isChallengeComplete;

	/*
	 * Don't let anyone instantiate this class, init values in constructor.
	 */
	private SharedGameObject() {
		currentDiceValue = new int[NO_OF_DICE];   // get current value of dice
		// Before startGame runs, the dice hold stored values 0..4, that is faces 1 to 5.
		currentDiceValue[0] = 0;
		currentDiceValue[1] = 1;
		currentDiceValue[2] = 2;
		currentDiceValue[3] = 3;
		currentDiceValue[4] = 4;
		
		diceFrozen = new boolean[NO_OF_DICE]; //total no of freeze dice in game.
		diceFrozen[0] = false;
		diceFrozen[1] = false;
		diceFrozen[2] = false;
		diceFrozen[3] = false;
		diceFrozen[4] = false;
		gameMode    = GameBoxConstants.GAME_MODE_FULL;   // default mode
		soundOnOff  = true;      // set the sound on/off
		gameRunning = false;
		isChallengeComplete = false;
	}
	
	/**
	 * Get the global instance
	 * @return Singleton global instance
	 */
	public static SharedGameObject getInstance() {
		
		// The instance is created lazily on first use. Every caller then shares one game state
		// until the process ends.
		if (_instance == null) {
			_instance = new SharedGameObject();
		}
		
		return _instance;
	}
	
	/**
	 * This method is used to start the RevMob session, the database helper and load the sounds
	 * @param act
	 */
	public void initActivity(Activity act) {
		// This must run before getRevMob, getDBHelper or playAudio are used, since each depends on
		// what is created here. Each call closes the database helper of an earlier call, opens a
		// new one and replaces the sound pool.
		revmob =  RevMob.start(act, GameBoxConstants.REV_APPLICATION_ID);
		if (mDbHelper != null) {
			mDbHelper.close();
		}
		mDbHelper = new YachtItDBAdapter(act);
		mDbHelper.open();
		loadSound(act);
	}
	
	// This method is return current up and running revmob instance.
	public RevMob getRevMob() {
		return revmob;
	}
	
	// This method returns current running database helper. 
	public YachtItDBAdapter getDBHelper() {
		return mDbHelper;
	}
	
	// This method is used to start data for new game.
	public void startGame() {
		// set the score to default
		// set the value to default
		currentRoll   = 0;
		// Player 1 always starts a new game.
		currentPlayer = GameBoxConstants.PLAYER1_IN_PLAY;
		int i;
		for (i=0; i<40; i++) {
			// All 40 roll slots start untouched, so incCurrentRoll and canDoSubRoll see a fresh
			// roll at any index.
			rollState[i] = GameBoxConstants.ROLL_NONE;
		}
		for (i=0; i<30; i++) {
			buttonScore[i] = 0;
			buttonScoreFreeze[i] = false;
		}
		
		// here no value is shown.
		currentDiceValue[0] = 0;
		currentDiceValue[1] = 0;
		currentDiceValue[2] = 0;
		currentDiceValue[3] = 0;
		currentDiceValue[4] = 0;
		
		// set all dice frozen flag to off.
		diceFrozen[0] = false;
		diceFrozen[1] = false;
		diceFrozen[2] = false;
		diceFrozen[3] = false;
		diceFrozen[4] = false;
		
		// set all global scores to 0
		totalScore = 0;
		groupAScore = 0;
		groupBScore = 0;
		bonusScore = 0;
		total2Score = 0;
		groupA2Score = 0;
		groupB2Score = 0;
		bonus2Score = 0;
		extraScore = 0;
		// -1 means no button has been played yet. restoreData uses the same default.
		lastButtonIndex = -1;
		gameRunning = true;
		isChallengeComplete = false;
	}

	//set game running flag to off
	public void finishGame() {
		gameRunning = false;
	}

	//This method is save current game data.
	public void saveData(Activity act) {
		SharedPreferences settings = act.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putBoolean("GAME_RUNNING", gameRunning);
		editor.putBoolean("SOUND_ON_OFF", soundOnOff);
		editor.putBoolean("GAMECIRCLE_ON", gameCircleOn);
		editor.putInt("CURRENT_ROLL", currentRoll);
		editor.putInt("GAME_MODE", gameMode);
		editor.putInt("TOTAL_SCORE", totalScore);
		editor.putInt("GROUP_A_SCORE", groupAScore);
		editor.putInt("GROUP_B_SCORE", groupBScore);
		editor.putInt("BONUS_SCORE", bonusScore);
		editor.putInt("TOTAL2_SCORE", total2Score);
		editor.putInt("GROUP_A2_SCORE", groupA2Score);
		editor.putInt("GROUP_B2_SCORE", groupB2Score);
		editor.putInt("BONUS2_SCORE", bonus2Score);
		editor.putInt("EXTRA_SCORE", extraScore);
		editor.putInt("LAST_BUTTON_INDEX", lastButtonIndex);
		editor.putInt("CURRENT_PLAYER", currentPlayer);
		editor.putString("PLAYER_1_NAME", player1Name);
		editor.putString("PLAYER_2_NAME", player2Name);
		
		int i;
		for (i=0; i<NO_OF_DICE; i++) {
			// Keys are the array name plus the index, for example "buttonScore7". restoreData must
			// build identical keys or the saved values are lost silently.
			editor.putInt("currentDiceValue"+String.valueOf(i), currentDiceValue[i]);
			editor.putBoolean("diceFrozen"+String.valueOf(i), diceFrozen[i]);
		}
		for (i=0; i<30; i++) {
			editor.putInt("buttonScore"+String.valueOf(i), buttonScore[i]);
			editor.putBoolean("buttonScoreFreeze"+String.valueOf(i), buttonScoreFreeze[i]);
		}
		for (i=0; i<40; i++) {
			editor.putInt("rollState"+String.valueOf(i), rollState[i]);
		}
		
        // commit writes to storage before returning. Its boolean result is not checked here.
        editor.commit();
	}
	
	//This method restores the saved data.
	public void restoreData(Activity act) {
		SharedPreferences settings = act.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// Every default mirrors a startGame value, so a store that was never saved reads as a
		// fresh, not-running game.
		gameRunning = settings.getBoolean("GAME_RUNNING", false);
		soundOnOff  = settings.getBoolean("SOUND_ON_OFF", true);
		gameCircleOn  = settings.getBoolean("GAMECIRCLE_ON", false);
		currentRoll = settings.getInt("CURRENT_ROLL", 0);
		gameMode    = settings.getInt("GAME_MODE", GameBoxConstants.GAME_MODE_FULL);
		totalScore = settings.getInt("TOTAL_SCORE", 0);
		groupAScore = settings.getInt("GROUP_A_SCORE", 0);
		groupBScore = settings.getInt("GROUP_B_SCORE", 0);
		bonusScore = settings.getInt("BONUS_SCORE", 0);
		total2Score = settings.getInt("TOTAL2_SCORE", 0);
		groupA2Score = settings.getInt("GROUP_A2_SCORE", 0);
		groupB2Score = settings.getInt("GROUP_B2_SCORE", 0);
		bonus2Score = settings.getInt("BONUS2_SCORE", 0);
		extraScore = settings.getInt("EXTRA_SCORE", 0);
		lastButtonIndex = settings.getInt("LAST_BUTTON_INDEX", -1);
		currentPlayer = settings.getInt("CURRENT_PLAYER", GameBoxConstants.PLAYER1_IN_PLAY);
		player1Name = settings.getString("PLAYER_1_NAME", "NoName1");
		player2Name = settings.getString("PLAYER_2_NAME", "NoName2");
		
		int i;
		for (i=0; i<NO_OF_DICE; i++) {
			currentDiceValue[i] = settings.getInt("currentDiceValue"+String.valueOf(i), 0);
			diceFrozen[i] = settings.getBoolean("diceFrozen"+String.valueOf(i), false);
		}
		for (i=0; i<30; i++) {
			buttonScore[i] = settings.getInt("buttonScore"+String.valueOf(i), 0);
			buttonScoreFreeze[i] = settings.getBoolean("buttonScoreFreeze"+String.valueOf(i), false);
		}
		for (i=0; i<40; i++) {
			rollState[i] = settings.getInt("rollState"+String.valueOf(i), GameBoxConstants.ROLL_NONE);
		}
		
	}
	
	public void setGameCircleOn(boolean value) {
		gameCircleOn = value;
	}
	
	// This method is return current state of gamecircle service.
	public boolean isGameCircleOn() {
		return gameCircleOn;
	}

	// This method is return if current game is running now or not
	public boolean isGameRunning() {
		return gameRunning;
	}

	// This method sets the current game running flag .
	public void setGameRunning(boolean gameRunning) {
		this.gameRunning = gameRunning;
	}
	
	// This method is return sound is on now or not.
	public boolean isSoundOn() {
		return soundOnOff;
	}

	// This method sets the current sound on/off flag.
	public void turnSoundOnOff(boolean soundOnOff) {
		this.soundOnOff = soundOnOff;
	}
	
	// This method returns the current dice value on particular index.
	public int getCurrentDiceValue(int index) {
		return currentDiceValue[index];
	}
	
	//This method is used set the current dice value at the given index.
	public void setCurrentDiceValue(int index, int currentDiceValue) {
		this.currentDiceValue[index] = currentDiceValue;
	}
	
	// This method returns current on particular index dice is freeze or not.
	public boolean getDiceFrozen(int index) {
		return diceFrozen[index];
		
	}
	
	// This method sets the freeze flag on particular index dice.
	public void setDiceFrozen(int index, boolean value) {
		this.diceFrozen[index] = value;
	}
	
	// This method returns is current index dice is freeze or not.
	public boolean isDiceFrozen(int index) {
		return diceFrozen[index];
	}
	
	// This method sets on/off the freeze state of dice on particular index.
	public void toggleDiceFrozen(int index) {
		// Freezing is not checked against canFrozeDice here, so callers decide when toggling is
		// allowed.
		diceFrozen[index] = !diceFrozen[index];
	}

	// This method sets is all freeze dice to normal dice state.
	public void resetAllDiceFrozen() {
		diceFrozen[0] = false;
		diceFrozen[1] = false;
		diceFrozen[2] = false;
		diceFrozen[3] = false;
		diceFrozen[4] = false;
	}
	
	// This method iterates over on all the dice and check for any one freeze dice is there or not. returns on success value is true.
	public boolean anyDiceFrozen() {
		boolean returnVal = false;
		
		// The loop stops at the first frozen die found.
		for (int i=0; i<NO_OF_DICE; i++) {
			if (diceFrozen[i] == true) {
				returnVal = true;
				break;
			}
		}
		return returnVal;
	}
	
	// This method is return current roll index.
	public int getCurrentRoll() {
		return currentRoll;
	}
	
	// This method sets current roll index.
	public void setCurrentRoll(int currentRoll) {
		this.currentRoll = currentRoll;
	}
	
	// This method is return who is currently playing player 1 or 2, true for 1 and false for 2.
	public boolean isPlayer1() {
		// Any other currentPlayer reads as player 2.
		return (GameBoxConstants.PLAYER1_IN_PLAY == currentPlayer);
	}
	
	// This method is change the current updating player of game.
	public void togglePlayer() {
		// Any value other than player 1, including an unexpected one, becomes player 1.
		if (GameBoxConstants.PLAYER1_IN_PLAY == currentPlayer) {
			currentPlayer = GameBoxConstants.PLAYER2_IN_PLAY;
		}
		else {
			currentPlayer = GameBoxConstants.PLAYER1_IN_PLAY;
		}
	}
	
	// This method is sets the new roll state on game play as per roll index state of game.
	public int incCurrentRoll() {
		// Roll states per roll index: ROLL_NONE is untouched, ROLL_FIRST to ROLL_THIRD count the
		// sub rolls made, and ROLL_COMPLETE is complete. A call at ROLL_THIRD changes nothing.
		// Only a completed roll moves to the next index, and that also unfreezes all dice.
		// currentRoll must stay below the length of rollState (40 after startGame).
		if (rollState[currentRoll] == GameBoxConstants.ROLL_NONE) {
			rollState[currentRoll] = GameBoxConstants.ROLL_FIRST;
		}
		else if (rollState[currentRoll] == GameBoxConstants.ROLL_FIRST) {
			rollState[currentRoll] = GameBoxConstants.ROLL_SECOND;
		}
		else if (rollState[currentRoll] == GameBoxConstants.ROLL_SECOND) {
			rollState[currentRoll] = GameBoxConstants.ROLL_THIRD;
		}
		else if (rollState[currentRoll] == GameBoxConstants.ROLL_COMPLETE) {
			currentRoll++;
			resetAllDiceFrozen();
		}
		return currentRoll;
	}
	
	// This method is return true if it is able to perform subroll in game.
	public boolean canDoSubRoll() {
		// From ROLL_NONE this allows exactly three sub rolls, from ROLL_NONE, ROLL_FIRST and
		// ROLL_SECOND. After the third, or after completion, it refuses.
		return (rollState[currentRoll] != GameBoxConstants.ROLL_THIRD &&
				rollState[currentRoll] != GameBoxConstants.ROLL_COMPLETE);
	}
	
	// This method is return true if it is able to can dice freeze in the game.
	public boolean canFrozeDice() {
		// Dice can be frozen only after the first or second sub roll. Before any roll, after the
		// third or once complete, they cannot.
		return (rollState[currentRoll] == GameBoxConstants.ROLL_FIRST ||
				rollState[currentRoll] == GameBoxConstants.ROLL_SECOND);
	}
	
	// This method return current roll state of the game.
	public int getRollState() {
		return rollState[currentRoll];
	}
	
	// This method sets the current roll sate to initial roll state.
	public void setRollStateToInit() {
		rollState[currentRoll] = GameBoxConstants.ROLL_NONE;
	}
	
	// This method sets the current state to complete.
	public void setRollStateToComplete() {
		rollState[currentRoll] = GameBoxConstants.ROLL_COMPLETE;
	}
	
	// This method store all the roll state of the game having detail roll state like init, first and second roll state.
	public void setRollState(int[] rollState) {
		// This keeps the caller's array itself, so later changes by either side are shared.
		// startGame and restoreData then write into that array and expect at least 40 entries.
		this.rollState = rollState;
	}
	
	// This method return current game mode.
	public int getGameMode() {
		return gameMode;
	}

	// This method set the current game mode. 
	public void setGameMode(int gameMode) {
		this.gameMode = gameMode;
	}
	
	// This method is returns particular index button score of game.
	public int getButtonScore(int index) {
		return buttonScore[index];
	}

	// This method is store particular button index score of game in buffer.
	public void setButtonScore(int index, int buttonScore) {
		this.buttonScore[index] = buttonScore;
	}

	// This method is reutrns current freeze state of the button of game.
	public boolean getButtonScoreFreeze(int index) {
		return buttonScoreFreeze[index];
	}

	// This method store the freeze state of the button at game.
	public void setButtonScoreFreeze(int index, boolean buttonScoreFreeze) {
		this.buttonScoreFreeze[index] = buttonScoreFreeze;
	}

	// This method is return the total score of current player till that update.
	public int getTotalScore() {
		return totalScore;
	}

	// This method sets the total score of current player till that update.
	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}

	// This method returns total score section A of total page on score board of game.
	public int getGroupAScore() {
		return groupAScore;
	}

	// This method is store current group A score of total page on score board of game.
	public void setGroupAScore(int groupAScore) {
		this.groupAScore = groupAScore;
	}

	// This method is returns current group  B score of total page on score board of game.
	public int getGroupBScore() {
		return groupBScore;
	}

	// This method is store current group  B score of total page on score board of game.
	public void setGroupBScore(int groupBScore) {
		this.groupBScore = groupBScore;
	}

	// This method returns the bonus score of total page of score board of game.
	public int getBonusScore() {
		return bonusScore;
	}

	// This method store the bonus score of the page of score board of game.
	public void setBonusScore(int bonusScore) {
		this.bonusScore = bonusScore;
	}

	// This method returns the extra score.
	public int getExtraScore() {
		return extraScore;
	}

	// This method stores the extra score.
	public void setExtraScore(int extraScore) {
		this.extraScore = extraScore;
	}
	
	// This method return the last button index which shows which button user played last time of game play.
	public int getLastButtonIndex() {
		return lastButtonIndex;
	}

	// This method store the last button index in global buffer.
	public void setLastButtonIndex(int lastButtonIndex) {
		this.lastButtonIndex = lastButtonIndex;
	}
	
	// This method is return the player On name of game.
	public String getPlayer1Name() {
		return player1Name;
	}

	// This method sets the new name of player one in the game.
	public void setPlayer1Name(String player1Name) {
		this.player1Name = player1Name;
	}

	// This method is return the name of player second in the game.
	public String getPlayer2Name() {
		return player2Name;
	}

	// This method sets the new name of player second in the game.
	public void setPlayer2Name(String player2Name) {
		this.player2Name = player2Name;
	}
	
	// This method returns the total score of the player two for now.
	public int getTotal2Score() {
		return total2Score;
	}

	// This method sets the new value of the total score for player two.
	public void setTotal2Score(int total2Score) {
		this.total2Score = total2Score;
	}

	// This method is return the new group A score of the player second.
	public int getGroupA2Score() {
		return groupA2Score;
	}

	// This method set the new group A score for player second on game.
	public void setGroupA2Score(int groupA2Score) {
		this.groupA2Score = groupA2Score;
	}

	// This method get the group B score for the player second in game.
	public int getGroupB2Score() {
		return groupB2Score;
	}

	// This method set new value of group B score for the player second in game.
	public void setGroupB2Score(int groupB2Score) {
		this.groupB2Score = groupB2Score;
	}

	// This method is return the value of bonus score of player two.
	public int getBonus2Score() {
		return bonus2Score;
	}
	
	// This method sets the bonus score for player two for now.
	public void setBonus2Score(int bonus2Score) {
		this.bonus2Score = bonus2Score;
	}

	// This method is return the current player of the game.
	public int getCurrentPlayer() {
		return currentPlayer;
	}
	
	// This method is used to set current playing player in the game.
	public void setCurrentPlayer(int currentPlayer) {
		this.currentPlayer = currentPlayer;
	}
		
	// This method returns the isChallengeComplete flag.
	public boolean isChallengeComplete() {
		return isChallengeComplete;
	}

	// This method store the isChallengeComplete flag.
	public void setChallengeComplete(boolean isChallengeComplete) {
		this.isChallengeComplete = isChallengeComplete;
	}

	// This method is calculate new score for particular button score index of the GUI.
	public int calcScoreForButton(int index) {
		
		int returnVal     = 0;
		int currentVal    = 0;

		// Index n and index n+15 score the same category, so 0..14 and 15..29 are two parallel
		// columns. Example: stored dice {2,2,2,4,4} are faces 3,3,3,5,5, so index 2 or 17 gives 9,
		// index 8 or 23 gives 19, index 7 or 22 gives 25 and index 14 or 29 gives 19. An index
		// outside 0..29 returns 0.
		if ((index == GameBoxConstants.BUTTON_NAME_1s_1) || (index == GameBoxConstants.BUTTON_NAME_1s_2)) {
			for (int i=0;i<NO_OF_DICE;i++) {
				// Each face category adds only the dice showing that face. Example: faces
				// 1,1,4,6,1 give 3 for index 0.
				currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
				if (currentVal == 1)
					returnVal += currentVal;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_2s_1) || (index == GameBoxConstants.BUTTON_NAME_2s_2)) {
			for (int i=0;i<NO_OF_DICE;i++) {
				currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
				if (currentVal == 2)
					returnVal += currentVal;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_3s_1) || (index == GameBoxConstants.BUTTON_NAME_3s_2)) {
			for (int i=0;i<NO_OF_DICE;i++) {
				currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
				if (currentVal == 3)
					returnVal += currentVal;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_4s_1) || (index == GameBoxConstants.BUTTON_NAME_4s_2)) {
			for (int i=0;i<NO_OF_DICE;i++) {
				currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
				if (currentVal == 4)
					returnVal += currentVal;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_5s_1) || (index == GameBoxConstants.BUTTON_NAME_5s_2)) {
			for (int i=0;i<NO_OF_DICE;i++) {
				currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
				if (currentVal == 5)
					returnVal += currentVal;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_6s_1) || (index == GameBoxConstants.BUTTON_NAME_6s_2)) {
			for (int i=0;i<NO_OF_DICE;i++) {
				currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
				if (currentVal == 6)
					returnVal += currentVal;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_DOUBLE_PAIR_1) || (index == GameBoxConstants.BUTTON_NAME_DOUBLE_PAIR_2)) {
			// This sums all five dice only when checkFor2Pair holds, so a full house also scores
			// here, while a four of a kind does not.
			if (checkFor2Pair()) {
				for (int i=0;i<NO_OF_DICE;i++) {
					currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
					returnVal += currentVal;
				}
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_3_OF_KIND_1) || (index == GameBoxConstants.BUTTON_NAME_3_OF_KIND_2)) {
			if (checkFor3ofKind()) {
				for (int i=0;i<NO_OF_DICE;i++) {
					currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
					returnVal += currentVal;
				}
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_4_OF_KIND_1) || (index == GameBoxConstants.BUTTON_NAME_4_OF_KIND_2)) {
			if (checkFor4ofKind()) {
				for (int i=0;i<NO_OF_DICE;i++) {
					currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
					returnVal += currentVal;
				}
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_FULL_HOUSE_1) || (index == GameBoxConstants.BUTTON_NAME_FULL_HOUSE_2)) {
			if (checkForFullHouse()) {
				// Full house and the straights score fixed amounts whatever faces make them up.
				// Any other combination scores 0.
				returnVal = 25;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_3_STRAIGHT_1) || (index == GameBoxConstants.BUTTON_NAME_3_STRAIGHT_2)) {
			if (checkFor3Straight()) {
				returnVal = 20;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_4_STRAIGHT_1) || (index == GameBoxConstants.BUTTON_NAME_4_STRAIGHT_2)) {
			if (checkFor4Straight()) {
				returnVal = 30;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_5_STRAIGHT_1) || (index == GameBoxConstants.BUTTON_NAME_5_STRAIGHT_2)) {
			if (checkFor5Straight()) {
				returnVal = 40;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_YACHT_1) || (index == GameBoxConstants.BUTTON_NAME_YACHT_2)) {
			if (checkForYacht()) {
				returnVal = 50;
			}
		}
		else if ((index == GameBoxConstants.BUTTON_NAME_WILD_CARD_1) || (index == GameBoxConstants.BUTTON_NAME_WILD_CARD_2)) {
			for (int i=0;i<NO_OF_DICE;i++) {
				currentVal = currentDiceValue[i] + 1;   // one is alwas added to get rea value
				returnVal += currentVal;
			}
		}
		
		return returnVal;
	}
	
	// This method checks if user have score for a 3 straight for givn five dice or not
	public boolean checkFor3Straight() {
		boolean returnVal = false;
		int valTable[] = new int[6];
		
		for (int i=0; i<6; i++) {
			valTable[i] = 0;
		}
		
		for (int i=0;i<NO_OF_DICE;i++) {
			// Stored dice values run 0 to 5, one below the face shown, and index the count table
			// directly. Any value outside 0..5 throws ArrayIndexOutOfBoundsException here and in
			// every other check method.
			valTable[currentDiceValue[i]]++;
		}
		
		boolean first3Found = false;
		for (int i=0; i<6; i++) {
			if (valTable[i] > 0) {
				int a = i + 1;
				int b = i + 2;
				// The bounds test stops a run from reading past the last face (stored 5, face 6).
				// The loop finds any run of three consecutive present values. Example: faces
				// 2,3,4,4,6 pass, and faces 1,2,4,5,1 do not.
				if ((a <= 5) && (b <= 5)) {
					if ((valTable[a] > 0) && (valTable[b] > 0)) {
						first3Found = true;
						break;
					}
				}
			}
		}

		if (first3Found) {
			returnVal = true;
		}
		
		return returnVal;
	}

	// This method checks if user have score for a 4 straight for givn five dice or not
	public boolean checkFor4Straight() {
		boolean returnVal = false;
		int valTable[] = new int[6];
		
		for (int i=0; i<6; i++) {
			valTable[i] = 0;
		}
		
		for (int i=0;i<NO_OF_DICE;i++) {
			valTable[currentDiceValue[i]]++;
		}
		
		boolean first4Found = false;
		for (int i=0; i<6; i++) {
			if (valTable[i] > 0) {
				int a = i + 1;
				int b = i + 2;
				int c = i + 3;
				if ((a <= 5) && (b <= 5) && (c <= 5)) {
					// Four consecutive values must each be present. Duplicates of one value do not
					// help. Example: faces 3,4,5,6,3 pass.
					if ((valTable[a] > 0) && (valTable[b] > 0) && (valTable[c] > 0)) {
						first4Found = true;
						break;
					}
				}
			}
		}

		if (first4Found) {
			returnVal = true;
		}
		
		return returnVal;
	}

	// This method checks if user have score for a 5 straight for givn five dice or not
	public boolean checkFor5Straight() {
		boolean returnVal = false;
		int valTable[] = new int[6];
		
		for (int i=0; i<6; i++) {
			valTable[i] = 0;
		}
		
		for (int i=0;i<NO_OF_DICE;i++) {
			valTable[currentDiceValue[i]]++;
		}
		
		boolean first5Found = false;
		for (int i=0; i<6; i++) {
			if (valTable[i] > 0) {
				int a = i + 1;
				int b = i + 2;
				int c = i + 3;
				int d = i + 4;
				// Only a start at stored 0 or 1 can fit five values, so only faces 1-5 or 2-6
				// pass.
				if ((a <= 5) && (b <= 5) && (c <= 5) && (d <= 5)) {
					if ((valTable[a] > 0) && (valTable[b] > 0) && (valTable[c] > 0) && (valTable[d] > 0)) {
						first5Found = true;
						break;
					}
				}
			}
		}

		if (first5Found) {
			returnVal = true;
		}
		
		return returnVal;
	}

	// This method checks if user have score for yacht (five of a kind) for givn five dice or not
	public boolean checkForYacht() {
		boolean returnVal = false;
		int valTable[] = new int[6];
		
		for (int i=0; i<6; i++) {
			valTable[i] = 0;
		}
		
		for (int i=0;i<NO_OF_DICE;i++) {
			valTable[currentDiceValue[i]]++;
		}
		
		boolean pairFound = false;
		for (int i=0; i<6; i++) {
			// The check passes only when all five dice share one value. A yacht is also a 3 and 4
			// of a kind and a full house, but not two pairs.
			if (valTable[i] == 5) {
				pairFound = true;
				break;
			}
		}

		if (pairFound) {
			returnVal = true;
		}
		
		return returnVal;
	}

	// This method checks if user have score for 3 kind of for givn five dice or not
	public boolean checkFor3ofKind() {
		boolean returnVal = false;
		int valTable[] = new int[6];
		
		for (int i=0; i<6; i++) {
			valTable[i] = 0;
		}
		
		for (int i=0;i<NO_OF_DICE;i++) {
			valTable[currentDiceValue[i]]++;
		}
		
		boolean pairFound = false;
		for (int i=0; i<6; i++) {
			// The test is at least 3, so four and five of a kind also pass.
			if (valTable[i] >= 3) {
				pairFound = true;
				break;
			}
		}

		if (pairFound) {
			returnVal = true;
		}
		
		return returnVal;
	}

	// This method checks if user have score for 4 on kind for givn five dice or not
	public boolean checkFor4ofKind() {
		boolean returnVal = false;
		int valTable[] = new int[6];
		
		for (int i=0; i<6; i++) {
			valTable[i] = 0;
		}
		
		for (int i=0;i<NO_OF_DICE;i++) {
			valTable[currentDiceValue[i]]++;
		}
		
		boolean pairFound = false;
		for (int i=0; i<6; i++) {
			if (valTable[i] >= 4) {
				pairFound = true;
				break;
			}
		}

		if (pairFound) {
			returnVal = true;
		}
		
		return returnVal;
	}

	// This method checks if user have score for full house for givn five dice or not
	public boolean checkForFullHouse() {
		boolean returnVal = false;
		int valTable[] = new int[6];
		
		for (int i=0; i<6; i++) {
			valTable[i] = 0;
		}
		
		for (int i=0;i<NO_OF_DICE;i++) {
			valTable[currentDiceValue[i]]++;
		}
		
		boolean first2Found = false;
		boolean second3Found = false;
		for (int i=0; i<6; i++) {
			// A count of 5 sets both flags, so five of a kind also counts as a full house.
			if (valTable[i] == 5) {
				first2Found = true;
				second3Found = true;
			}
			else if (valTable[i] == 2) {
				first2Found = true;
			}
			else if (valTable[i] == 3) {
				second3Found = true;
			}
		}

		if (first2Found && second3Found) {
			returnVal = true;
		}
		
		return returnVal;
	}

	// This method checks if user have score for 2 pairs for givn five dice or not
	public boolean checkFor2Pair() {
		boolean returnVal = true;
		int valTable[] = new int[6];
		
		for (int i=0; i<6; i++) {
			valTable[i] = 0;
		}
		
		for (int i=0;i<NO_OF_DICE;i++) {
			valTable[currentDiceValue[i]]++;
		}
		
		boolean firsPair = false;
		boolean secondPair = false;
		for (int i=0; i<6; i++) {
			// Each face value counts once however many dice show it. A four of a kind is therefore
			// one pair, not two, and a yacht is not two pairs. A full house, with counts 3 and 2,
			// passes.
			if (valTable[i] > 1) {
				if (firsPair == false) {
					firsPair = true;
				}
				else {
					secondPair = true;
				}
			}
		}

		if (firsPair == false || secondPair == false) {
			returnVal = false;
		}
		
		return returnVal;
	}

	public void performCompleteChallenge() {
		isChallengeComplete = true;
	}
	
	/**
	 * loadSound
	 * 
	 */
	public void loadSound(Context context) {
		
		// At most 5 sounds play at once. The pool and sound IDs are static, so a second loadSound
		// releases and replaces the pool that every reference shares.
		if (sounds != null) {
			sounds.release();
		}
		sounds = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		
		gameSound = sounds.load(context, R.raw.ngamestart, 1);
		scoreSound = sounds.load(context, R.raw.donesound, 1);
		diceRollSound = sounds.load(context, R.raw.diceroll, 1);
		playNoRollSound = sounds.load(context, R.raw.norollsound, 1);
		tapSound = sounds.load(context, R.raw.selectsound, 1);
		gameOverSound = sounds.load(context, R.raw.ngameover, 1);
		yourTurnSound = sounds.load(context, R.raw.matchhit, 1);
		freezeDiceSound = sounds.load(context, R.raw.beep, 1);
	}
	
	/**
	 * unloadSound
	 */
	public void unloadSound(Context context)
	{
		// This needs a prior loadSound. Afterwards the pool is released and null, so playAudio
		// with sound on requires loadSound to run again first.
		sounds.unload(gameSound);
		sounds.unload(scoreSound);
		sounds.unload(diceRollSound);
		sounds.unload(playNoRollSound);
		sounds.unload(tapSound);
		sounds.unload(gameOverSound);
		sounds.unload(yourTurnSound);
		sounds.unload(freezeDiceSound);
		sounds.release();
		sounds = null;
	}
	
	/**
	 * playAudio
	 * 
	 * @param audioType
	 */
	public void playAudio(int audioType) {
		// With sound off nothing plays. Codes other than the eight sound constants are ignored.
		if (soundOnOff) {
			switch (audioType) {
				case GameBoxConstants.START_GAME_SOUND:
					// Full volume on both channels, priority 1, no loop (0), normal rate (1).
					sounds.play(gameSound, 1, 1, 1, 0, 1);
					break;
				case GameBoxConstants.SCORE_SOUND:
					sounds.play(scoreSound, 1, 1, 1, 0, 1);
					break;
				case GameBoxConstants.DICE_ROLL_SOUND:
					sounds.play(diceRollSound, 1, 1, 1, 0, 1);
					break;
				case GameBoxConstants.NO_ADDITIONAL_ROLL_SOUND:
					sounds.play(playNoRollSound, 1, 1, 1, 0, 1);
					break;
				case GameBoxConstants.GAME_OVER_SOUND:
					sounds.play(gameOverSound, 1, 1, 1, 0, 1);
					break;
				case GameBoxConstants.TAP_SOUND:
					sounds.play(tapSound, 1, 1, 1, 0, 1);
					break;
				case GameBoxConstants.YOUR_TURN_SOUND:
					sounds.play(yourTurnSound, 1, 1, 1, 0, 1);
					break;
				case GameBoxConstants.FREEZE_DICE_SOUND:
					sounds.play(freezeDiceSound, 1, 1, 1, 0, 1);
					break;
			}
		}
	}
	
}
