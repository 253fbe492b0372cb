package com.galvorio.yacht.it.lite;

import static com.galvorio.yacht.it.lite.Screens.click;
import static com.galvorio.yacht.it.lite.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Original, Double and Pairs games, which the lite version keeps behind its purchase lock:
 * each starts as the menu starts a game after a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class LockedModesTest {

	@Test
	public void eachModePlaysItsOwnBoxesToItsEnd() throws Exception {
		MainMenuActivity menu = Screens.launch();
		assertMode(menu, GameBoxConstants.GAME_MODE_ORIGINAL, "Original", Arrays.asList(11), 15);
		assertMode(menu, GameBoxConstants.GAME_MODE_DOUBLE, "Double", new ArrayList<Integer>(), 30);
		assertMode(menu, GameBoxConstants.GAME_MODE_PAIR, "Pairs", Arrays.asList(11, 12, 13), 15);
	}

	/** Plays one game through every box that the mode shows, which are its whole length. */
	private void assertMode(MainMenuActivity menu, int mode, String name, List<Integer> hidden, int columns)
			throws Exception {
		menu.startGameAction(mode);
		GamePlayActivity game = Screens.next(menu, GamePlayActivity.class);
		assertEquals(name, text(game, R.id.mGameModeTxt));
		List<Integer> shown = new ArrayList<Integer>();
		for (int i = 0; i < 30; i++) {
			boolean visible = game.buttonList[i].getVisibility() == View.VISIBLE;
			assertEquals("box " + i, i < columns && !hidden.contains(i), visible);
			if (visible) {
				shown.add(i);
			}
		}
		assertEquals(hidden.contains(11) ? View.INVISIBLE : View.VISIBLE,
				game.findViewById(R.id.m3xStxtLabel).getVisibility());
		assertEquals(hidden.contains(12) ? View.INVISIBLE : View.VISIBLE,
				game.findViewById(R.id.m4xStxtLabel).getVisibility());

		for (int box : shown) {
			Screens.choose(game, box);
			if (box == shown.get(shown.size() - 1)) {
				assertEquals("End Game", text(game, R.id.mGameRollBut));
			} else {
				assertEquals("Select", text(game, R.id.mGameRollBut));
			}
			click(game, R.id.mGameRollBut);
		}
		Screens.next(game, GameOverActivity.class);
	}
}
