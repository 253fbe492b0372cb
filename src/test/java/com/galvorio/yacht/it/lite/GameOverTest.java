/*
 * Checks the Full game-over screen against the mode-1 score table: its banner says whether the
 * score ranks, and its save stores an empty name as NoName. The banner is worked out when the
 * screen is created, so the test builds a second screen after adding scores to see the rank
 * change.
 */
package com.galvorio.yacht.it.lite;

import static com.galvorio.yacht.it.lite.Screens.click;
import static com.galvorio.yacht.it.lite.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one-player game-over screen: its rank banner and its save. */
@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	@Test
	public void bannerRanksTheScoreAndAnEmptyNameIsSavedAsNoName() {
		Screens.launch();
		SharedGameObject shared = SharedGameObject.getInstance();
		YachtItDBAdapter db = shared.getDBHelper();
		shared.setGameMode(GameBoxConstants.GAME_MODE_FULL);
		shared.setTotalScore(150);
		db.createNewScore(200, "Bob", 1, "d");
		// Eve's 500 is filed under mode 2, so it does not count against a mode-1 score.
		db.createNewScore(500, "Eve", 2, "d");

		GameOverActivity over = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		assertEquals("Congratulations", text(over, R.id.mGOCongratText));
		assertEquals("You are in the top 10.", text(over, R.id.mGOCongratSubText));
		click(over, R.id.mGOSaveButton);
		assertEquals(View.VISIBLE, over.findViewById(R.id.mGOHomeButton).getVisibility());
		assertEquals(View.INVISIBLE, over.findViewById(R.id.mGOSaveButton).getVisibility());
		Cursor scores = db.fetchAllScoresFor(1);
		// Bob's 200 is ahead, so the saved 150 is the second row.
		assertTrue(scores.moveToPosition(1));
		assertEquals("NoName", scores.getString(scores.getColumnIndex("myname")));
		assertEquals(150, scores.getInt(scores.getColumnIndex("score")));
		scores.close();

		// Scores 151 to 159 plus Bob's 200 put ten mode-1 scores above 150, which would rank it
		// 11th, so a fresh screen shows an empty banner.
		for (int i = 0; i < 9; i++) {
			db.createNewScore(151 + i, "Top", 1, "d");
		}
		over = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		assertEquals("", text(over, R.id.mGOCongratText));
		assertEquals("", text(over, R.id.mGOCongratSubText));
	}
}
