/*
 * Tests the two-player take-turn game: the name prompt and its result code, then a whole game on
 * one board. The players share one screen; the first column always shows the player whose turn it
 * is and the second column the other player, while scores are kept per player with the second
 * player's boxes 15 indexes after the first's.
 */
package com.galvorio.yacht.it.lite;

import static com.galvorio.yacht.it.lite.Screens.choose;
import static com.galvorio.yacht.it.lite.Screens.click;
import static com.galvorio.yacht.it.lite.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The two-player take-turn game, which the lite version keeps behind its purchase lock: each test
 * begins where the menu goes after a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class TakeTurnTest {

	@Test
	public void promptSavesTheNamesAndItsResultStartsTheGameOrNothing() {
		MainMenuActivity menu = Screens.launch();
		// The prompt is built directly rather than from the menu.
		PromptPlayerNameActivity prompt = Robolectric.buildActivity(PromptPlayerNameActivity.class).setup().get();
		((EditText) prompt.findViewById(R.id.mPromptEditName1)).setText("Ann");
		click(prompt, R.id.mPromptStartBut);
		assertTrue(prompt.isFinishing());
		assertEquals("Ann", SharedGameObject.getInstance().getPlayer1Name());
		// An empty second name is stored as NoName2, and Start answers with value 1.
		assertEquals("NoName2", SharedGameObject.getInstance().getPlayer2Name());
		Intent start = shadowOf(prompt).getResultIntent();
		assertEquals(1, start.getIntExtra("GO_PROMPT_VALUE", 0));

		prompt = Robolectric.buildActivity(PromptPlayerNameActivity.class).setup().get();
		((EditText) prompt.findViewById(R.id.mPromptEditName2)).setText("Bob");
		click(prompt, R.id.mPromptCancelBut);
		Intent cancel = shadowOf(prompt).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(prompt).getResultCode());
		// Cancel also returns RESULT_OK, but with value 4, and does not store the typed name.
		assertEquals(4, cancel.getIntExtra("GO_PROMPT_VALUE", 0));
		assertEquals("NoName2", SharedGameObject.getInstance().getPlayer2Name());

		// For request 110 the value decides: 4 starts nothing, 1 starts the two-player game in
		// mode 6.
		menu.onActivityResult(110, Activity.RESULT_OK, cancel);
		assertNull(shadowOf(menu).getNextStartedActivity());
		menu.onActivityResult(110, Activity.RESULT_OK, start);
		Screens.next(menu, MultGamePlayActivity.class);
		assertEquals(6, SharedGameObject.getInstance().getGameMode());
	}

	@Test
	public void playersTakeTurnsOnOneBoardToTheWinner() throws Exception {
		MainMenuActivity menu = Screens.launch();
		SharedGameObject shared = SharedGameObject.getInstance();
		shared.setPlayer1Name("Ann");
		shared.setPlayer2Name("Bob");
		menu.onActivityResult(110, Activity.RESULT_OK, new Intent().putExtra("GO_PROMPT_VALUE", 1));
		MultGamePlayActivity game = Screens.next(menu, MultGamePlayActivity.class);
		assertEquals("Take Turn", text(game, R.id.mGameModeTxt));
		assertEquals("Bob", text(game, R.id.mGamePlayer2Txt));

		// Ann puts four sixes into her Sixes; then the first column shows Bob's empty board.
		choose(game, 5, 6, 6, 6, 6, 1);
		click(game, R.id.mGameRollBut);
		// Ann's 6+6+6+6 = 24 moves to the second column as frozen box 20, and the first column now
		// shows Bob's empty Sixes.
		assertEquals("0", text(game, R.id.m6s1But));
		assertFalse(game.isFrozenButton(5));
		assertEquals("24", text(game, R.id.m6s2But));
		assertTrue(game.isFrozenButton(20));
		assertEquals(View.VISIBLE, game.findViewById(R.id.mGamePlayer2ImgView).getVisibility());
		assertEquals(View.INVISIBLE, game.findViewById(R.id.mGamePlayer1ImgView).getVisibility());

		// Bob's Fives go into his own half; the second column takes no choice.
		choose(game, 20);
		// A box in the second column belongs to the other player and is not selected; Bob's Fives,
		// 5+5 = 10, are stored at index 19, 4 + 15.
		assertEquals(-1, shared.getLastButtonIndex());
		Screens.setFaces(5, 5, 1, 2, 3);
		click(game, R.id.m5s1But);
		click(game, R.id.mGameRollBut);
		assertEquals(10, shared.getButtonScore(19));
		assertEquals(0, shared.getButtonScore(4));
		assertEquals("24", text(game, R.id.m6s1But));
		assertEquals("10", text(game, R.id.m5s2But));
		// Each total follows its player, not the column.
		assertEquals("24", text(game, R.id.mGameScoreTxt));
		assertEquals("10", text(game, R.id.mGameScoreTxt2));

		// Ann's upper boxes reach 84 and earn her bonus; Bob's stay under 63.
		int[] annBoxes = { 0, 1, 2, 3, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14 };
		int[] bobBoxes = { 0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 };
		for (int k = 0; k < 14; k++) {
			int face = annBoxes[k] + 1;
			if (face <= 6) {
				choose(game, annBoxes[k], face, face, face, face, face % 6 + 1);
			} else {
				choose(game, annBoxes[k], 1, 2, 3, 4, 6);
			}
			click(game, R.id.mGameRollBut);
			choose(game, bobBoxes[k], 1, 2, 3, 4, 6);
			if (k < 13) {
				click(game, R.id.mGameRollBut);
			}
		}
		// In this mode the last choice still leaves Select, not End Game.
		assertEquals("Select", text(game, R.id.mGameRollBut));
		click(game, R.id.mGameRollBut);
		assertEquals(35, shared.getBonusScore());
		assertEquals(0, shared.getBonus2Score());
		// Both get 66 from the lower boxes with 1,2,3,4,6 (20 + 30 + 16 by the Full game's
		// scores): Ann 84 + 35 + 66 = 185, Bob 26 + 66 = 92.
		assertEquals(185, shared.getTotalScore());
		assertEquals(92, shared.getTotal2Score());

		GameOverActivity over = Screens.next(game, GameOverActivity.class);
		assertEquals("Take Turn", text(over, R.id.mGOWPlayModeText));
		assertEquals("Ann Wins!!!", text(over, R.id.mGOCongratText));
		assertEquals("92", text(over, R.id.mGOScore2Text));
		// Two-player results offer no name entry, and Home shows at once.
		assertEquals(View.INVISIBLE, over.findViewById(R.id.mGOHighNameEditText).getVisibility());
		assertEquals(View.VISIBLE, over.findViewById(R.id.mGOHomeButton).getVisibility());

		// A fresh screen rereads the totals, so 186 against 185 names Bob.
		shared.setTotal2Score(186);
		over = Robolectric.buildActivity(GameOverActivity.class).setup().get();
		assertEquals("Bob Wins!!!", text(over, R.id.mGOCongratText));
	}
}
