/*
 * Starts the app from the launcher's splash alone on a small mdpi screen and checks that it moves
 * to the main menu after a delay, with its paid modes locked. Native graphics mode lets
 * Screens.save draw the real menu into a PNG.
 */
package com.galvorio.yacht.it.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app's start: the launcher's splash, then the main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h480dp-mdpi")
public class StartTest {

	@Test
	public void splashOpensTheMenuWithItsPaidModesLocked() throws Exception {
		YachtItActivity splash = Robolectric.buildActivity(YachtItActivity.class).setup().get();
		// The splash starts nothing at once; only after three seconds of the main looper's time
		// does it open the menu.
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// The switch uses the fade-in and fade-out animations.
		assertEquals(R.anim.fadein, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fadeout, shadowOf(splash).getPendingTransitionExitAnimationResourceId());

		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
		// A fresh start has no running game, so Resume is hidden.
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.mMenuResumeBut).getVisibility());
		for (int id : new int[] { R.id.mMenuOrigBut, R.id.mMenuDoubleBut, R.id.mMenuPairBut, R.id.mMenuTakeTurnBut }) {
			// Each of the four paid buttons shows the lock background.
			assertTrue(Screens.hasBackground(menu.findViewById(id), R.drawable.glossgrlock));
		}
		// The picture goes to target/screens/main-menu.png.
		Screens.save(menu, "main-menu");
	}
}
