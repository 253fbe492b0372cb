/*
 * Plays a one-player Full game through the real screens: Screens.launch goes from the splash to
 * the menu, the Full button opens the game, and each of the 15 boxes is filled with dice forced by
 * setFaces. The game and the test share the SharedGameObject singleton, so the test can read dice,
 * holds and totals straight from it. After the last box the game-over screen is built from the
 * intent the game started for a result, saves the name and score to the database, and hands its
 * result back so the game finishes.
 */
package com.galvorio.yacht.it.lite;

import static com.galvorio.yacht.it.lite.Screens.click;
import static com.galvorio.yacht.it.lite.Screens.roll;
import static com.galvorio.yacht.it.lite.Screens.setFaces;
import static com.galvorio.yacht.it.lite.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The one-player game, from the menu's Full button to the game-over screen. */
@RunWith(RobolectricTestRunner.class)
public class FullGameTest {

	/** The dice for each of the 15 boxes, in box order, and what the box then scores. */
	private static final int[][] FACES = {
		{ 1, 1, 1, 2, 2 }, { 2, 2, 2, 1, 1 }, { 3, 3, 3, 1, 1 }, { 4, 4, 4, 1, 1 }, { 5, 5, 5, 1, 1 },
		{ 6, 6, 6, 1, 1 }, { 2, 2, 3, 3, 5 }, { 3, 3, 3, 5, 5 }, { 4, 4, 4, 1, 2 }, { 6, 6, 6, 6, 1 },
		{ 6, 6, 6, 6, 6 }, { 1, 2, 3, 5, 5 }, { 2, 3, 4, 5, 5 }, { 1, 2, 3, 4, 5 }, { 6, 6, 5, 5, 4 } };
	/**
	 * Box 0 with faces 1,1,1,2,2 scores 3, the three ones. The six upper boxes add to
	 * 3+6+9+12+15+18 = 63, and all 15 add to 309; with the 35 bonus that gives the final 344.
	 */
	private static final int[] SCORES = { 3, 6, 9, 12, 15, 18, 15, 25, 15, 25, 50, 20, 30, 40, 26 };

	@Test
	public void fullGameFromTheMenuToASavedHighScore() throws Exception {
		MainMenuActivity menu = Screens.launch();
		click(menu, R.id.mMenuFullBut);
		ActivityController<GamePlayActivity> playing = Robolectric.buildActivity(
				GamePlayActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
		GamePlayActivity game = playing.get();
		SharedGameObject shared = SharedGameObject.getInstance();
		assertEquals("Full", text(game, R.id.mGameModeTxt));
		// Full plays only the first column, so a second-column box is hidden.
		assertEquals(View.INVISIBLE, game.findViewById(R.id.m1s2But).getVisibility());

		// A held die keeps its face, shown red, through the next roll.
		roll(game);
		Screens.touch(game, R.id.mGameDice1Img);
		int held = shared.getCurrentDiceValue(0);
		// redImages is indexed by the face as the game stores it, one less than the pips, the same
		// value getCurrentDiceValue returns.
		assertTrue(Screens.hasBackground(game.findViewById(R.id.mGameDice1Img), game.redImages[held]));
		roll(game);
		assertEquals(held, shared.getCurrentDiceValue(0));
		assertEquals("1 Second", text(game, R.id.mGameRollTxt));

		// A box chosen and then changed gives its score back; Select commits the new one.
		setFaces(FACES[0]);
		click(game, R.id.mWC1But);
		// The wild-card box shows the sum of all dice, 1+1+1+2+2 = 7, before the choice moves to
		// Ones, which scores 3.
		assertEquals("7", text(game, R.id.mWC1But));
		click(game, R.id.m1s1But);
		assertEquals("0", text(game, R.id.mWC1But));
		assertEquals("Select", text(game, R.id.mGameRollBut));
		click(game, R.id.mGameRollBut);
		// After Select the chosen box is frozen, while the die held earlier is released for the
		// next turn.
		assertTrue(game.isFrozenButton(0));
		assertFalse(shared.getDiceFrozen(0));

		for (int box = 1; box < 15; box++) {
			Screens.choose(game, box, FACES[box]);
			assertEquals("box " + box, String.valueOf(SCORES[box]), game.buttonList[box].getText().toString());
			// The last box changes the roll button to End Game, so the loop stops clicking and the
			// click after the loop ends the game.
			if (box == 14) {
				assertEquals("End Game", text(game, R.id.mGameRollBut));
			} else {
				click(game, R.id.mGameRollBut);
			}
			if (box == 5) {
				// Boxes 0 to 5 reach 63, which earns the 35 bonus; group A shows 63 + 35 = 98.
				assertEquals("35", text(game, R.id.mBonus1txtLabel));
				assertEquals("98", text(game, R.id.mGameGroupATxt));
			}
		}
		click(game, R.id.mGameRollBut);
		// 309 from the boxes plus the 35 bonus.
		assertEquals("344", text(game, R.id.mGameScoreTxt));
		assertFalse(shared.isGameRunning());
		// The game-over screen pauses the ended game, which stays open for its result.
		playing.pause();
		assertFalse(game.isFinishing());

		// The game-over screen is started for a result, and that same request is replayed at the
		// end so the game receives the answer.
		Intent request = shadowOf(game).getNextStartedActivityForResult().intent;
		assertEquals(GameOverActivity.class.getName(), request.getComponent().getClassName());
		GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class, request).setup().get();
		assertEquals("344", text(over, R.id.mGOScoreText));
		assertEquals("You have a highest Score.", text(over, R.id.mGOCongratSubText));
		// Home stays hidden until the score has been saved.
		assertEquals(View.INVISIBLE, over.findViewById(R.id.mGOHomeButton).getVisibility());
		((EditText) over.findViewById(R.id.mGOHighNameEditText)).setText("Ann");
		click(over, R.id.mGOSaveButton);
		// A Full score is filed under mode 1 and read back highest first, so the only row is the
		// one just saved.
		Cursor scores = shared.getDBHelper().fetchAllScoresFor(1);
		assertTrue(scores.moveToFirst());
		assertEquals("Ann", scores.getString(scores.getColumnIndex("myname")));
		assertEquals(344, scores.getInt(scores.getColumnIndex("score")));
		scores.close();

		click(over, R.id.mGOHomeButton);
		Intent result = shadowOf(over).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(over).getResultCode());
		shadowOf(game).receiveResult(request, Activity.RESULT_OK, result);
		// An OK result from the game-over screen is what closes the ended game.
		assertTrue(game.isFinishing());
	}
}
