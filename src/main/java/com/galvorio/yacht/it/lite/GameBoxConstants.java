/*
 * Holds the shared numeric and string constants the game uses: activity request codes, leaderboard
 * names, game modes, roll stages, scoring-button indexes and states, result keys and values,
 * dialog results, sound ids and package-private flag keys. Values in different groups are separate
 * sets, so a number only has meaning together with its group.
 */
package com.galvorio.yacht.it.lite;

public class GameBoxConstants {
	/** Activity Request Codes */
	public static final int GAME_OVER_ACTIVITY = 100;
	public static final int HELP_ACTIVITY = 105;
	public static final int PROMPT_PLAYER_ACTIVITY = 110;
	
	/** Leaderboard names */
	public static final String FULL_LEADER = "GSYachtFullModeLiteLeaders";
	public static final String ORIGINAL_LEADER = "GSYachtOrigModeLiteLeaders";
	public static final String PAIRS_LEADER = "GSYachtPairsModeLiteLeaders";
	public static final String DOUBLE_LEADER = "GSYachtDoubleModeLiteLeaders";
	/**
	 * Unlike every other constant here, this field is not final, so any class can reassign it at
	 * runtime.
	 */
	public static String REV_APPLICATION_ID = "YOUR_REVMOB_APP_ID";
	
	
	/** Game Mode Values */
	public static final int GAME_MODE_ORIGINAL = 2;
	/**
	 * GameOverActivity turns 1, 2, 3, 4 and 6 into the mode labels it shows. The value 5 has no
	 * label there, so the layout's own text stays.
	 */
	public static final int GAME_MODE_FULL = 1;
	public static final int GAME_MODE_DOUBLE = 3;
	public static final int GAME_MODE_PAIR = 4;
	public static final int GAME_MODE_SEQUENCE = 5;
	public static final int GAME_MODE_MULT_TURN = 6;
	
	/** Roll Number Variables */	
	public static final int ROLL_NONE = 1000;
	public static final int ROLL_FIRST = 1001;
	public static final int ROLL_SECOND = 1002;
	public static final int ROLL_THIRD = 1003;
	public static final int ROLL_COMPLETE = 1004;

	/** Button Name Variables */
	public static final int BUTTON_NAME_1s_1 = 0;
	public static final int BUTTON_NAME_2s_1 = 1;
	public static final int BUTTON_NAME_3s_1 = 2;
	public static final int BUTTON_NAME_4s_1 = 3;
	public static final int BUTTON_NAME_5s_1 = 4;
	public static final int BUTTON_NAME_6s_1 = 5;
	public static final int BUTTON_NAME_DOUBLE_PAIR_1 = 6;
	public static final int BUTTON_NAME_FULL_HOUSE_1 = 7;
	public static final int BUTTON_NAME_3_OF_KIND_1 = 8;
	public static final int BUTTON_NAME_4_OF_KIND_1 = 9;
	public static final int BUTTON_NAME_YACHT_1 = 10;
	public static final int BUTTON_NAME_3_STRAIGHT_1 = 11;
	public static final int BUTTON_NAME_4_STRAIGHT_1 = 12;
	public static final int BUTTON_NAME_5_STRAIGHT_1 = 13;
	public static final int BUTTON_NAME_WILD_CARD_1 = 14;
	public static final int BUTTON_NAME_1s_2 = 15;
	public static final int BUTTON_NAME_2s_2 = 16;
	public static final int BUTTON_NAME_3s_2 = 17;
	public static final int BUTTON_NAME_4s_2 = 18;
	public static final int BUTTON_NAME_5s_2 = 19;
	public static final int BUTTON_NAME_6s_2 = 20;
	public static final int BUTTON_NAME_DOUBLE_PAIR_2 = 21;
	public static final int BUTTON_NAME_FULL_HOUSE_2 = 22;
	public static final int BUTTON_NAME_3_OF_KIND_2 = 23;
	public static final int BUTTON_NAME_4_OF_KIND_2 = 24;
	public static final int BUTTON_NAME_YACHT_2 = 25;
	public static final int BUTTON_NAME_3_STRAIGHT_2 = 26;
	public static final int BUTTON_NAME_4_STRAIGHT_2 = 27;
	public static final int BUTTON_NAME_5_STRAIGHT_2 = 28;
	public static final int BUTTON_NAME_WILD_CARD_2 = 29;


	/** Button State Variables */
	public static final int BUTTON_EMPTY = 2000;
	public static final int BUTTON_TEMP_DATA = 2001;
	public static final int BUTTON_DATA = 2002;
	public static final int BUTTON_FREEZE = 2003;
	public static final int BUTTON_NO_IMG = 2004;

	/** Control Variables */
	public static final int PLAYER1_IN_PLAY = 1;
	public static final int PLAYER2_IN_PLAY = 2; 

	/** Control Variables */
	public static final String GAME_OVER_RETURN_VALUE = "GO_RETURN_VALUE";
	public static final String PROMPT_RETURN_VALUE = "GO_PROMPT_VALUE";
	public static final int RESTART_GAME = 1;
	public static final int GO_TO_MENU = 4;
	public static final int START_GAME = 1;
	public static final int CANCEL_GAME = 4;
	

	/** Menu Constants */
	//Dialog Constants
	public static final int MULT_DIALOG_CANCEL = 1;
	public static final int MULT_DIALOG_SUBMIT = 2;
	public static final int CHALL_DIALOG_CANCEL = 1;
	public static final int CHALL_DIALOG_SUBMIT = 2;

	/** Sound Constants */
	public static final int START_GAME_SOUND = 100;
	public static final int SCORE_SOUND = 101;
	public static final int DICE_ROLL_SOUND = 102;
	public static final int NO_ADDITIONAL_ROLL_SOUND = 103;
	public static final int GAME_OVER_SOUND = 104;
	public static final int TAP_SOUND = 105;
	public static final int YOUR_TURN_SOUND = 106;
	public static final int FREEZE_DICE_SOUND = 107;
	
	/**
	 * These key names are package-private, unlike the public constants above, so only classes in
	 * this package can use them.
	 */
	static final String ORIG_ENABLED = "hasOrigEnabled";
    static final String FULL_PACK_ENABLED = "hasFullPackEnabled";
    static final String SINGLE_PACK_ENABLED = "hasSinglePackEnabled";
    static final String PAIR_ENABLED = "hasPairEnabled";
    static final String DOUBLE_ENABLED = "hasDoubleEnabled";
    static final String TAKETWO_ENABLED = "hasTakeTwoEnabled";

}
