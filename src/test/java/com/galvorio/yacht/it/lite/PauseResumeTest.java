/*
 * Plays two Full turns, pauses during the third, relaunches the app and resumes, checking that the
 * mode, total, roll state and committed boxes come back. A box committed with a score of zero must
 * stay committed rather than look empty.
 */
package com.galvorio.yacht.it.lite;

import static com.galvorio.yacht.it.lite.Screens.click;
import static com.galvorio.yacht.it.lite.Screens.roll;
import static com.galvorio.yacht.it.lite.Screens.setFaces;
import static com.galvorio.yacht.it.lite.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pause keeps the game, and Resume, after a restart of the app, goes on with it. */
@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {

	@Test
	public void resumeKeepsTheGameWithABoxCommittedAtZero() throws Exception {
		MainMenuActivity menu = Screens.launch();
		click(menu, R.id.mMenuFullBut);
		GamePlayActivity game = Screens.next(menu, GamePlayActivity.class);
		roll(game);
		setFaces(6, 6, 6, 6, 5);
		// Faces 6,6,6,6,5 hold no ones, so Ones is committed at 0.
		click(game, R.id.m1s1But);
		click(game, R.id.mGameRollBut);
		roll(game);
		setFaces(6, 6, 6, 6, 5);
		click(game, R.id.m6s1But);
		click(game, R.id.mGameRollBut);
		roll(game);
		click(game, R.id.mGamePauseBut);
		assertTrue(game.isFinishing());

		menu = Screens.launch();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.mMenuResumeBut).getVisibility());
		click(menu, R.id.mMenuResumeBut);
		game = Screens.next(menu, GamePlayActivity.class);
		assertEquals("Full", text(game, R.id.mGameModeTxt));
		// Ones 0 plus Sixes 6+6+6+6 = 24.
		assertEquals("24", text(game, R.id.mGameScoreTxt));
		assertEquals("3 First", text(game, R.id.mGameRollTxt));

		// The committed Ones box takes no choice: no box becomes selected and the button keeps
		// Roll Now, while an open box such as Twos switches it to Select.
		click(game, R.id.m1s1But);
		assertEquals(-1, SharedGameObject.getInstance().getLastButtonIndex());
		assertEquals("Roll Now", text(game, R.id.mGameRollBut));
		click(game, R.id.m2s1But);
		assertEquals("Select", text(game, R.id.mGameRollBut));
	}
}
