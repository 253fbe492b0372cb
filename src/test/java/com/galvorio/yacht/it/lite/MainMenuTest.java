/*
 * Tests the main menu's buttons other than the free game: the score lists, help, the locked paid
 * modes, sound, share, store links and Resume. Each test starts from Screens.launch, and the tests
 * go through the SharedGameObject singleton and its database, where scores, the sound setting and
 * the running game are kept.
 */
package com.galvorio.yacht.it.lite;

import static com.galvorio.yacht.it.lite.Screens.click;
import static com.galvorio.yacht.it.lite.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu's jobs other than the games, each from its own button. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Test
	public void scoresListEachModeHighestFirstWithRanks() {
		MainMenuActivity menu = Screens.launch();
		YachtItDBAdapter db = SharedGameObject.getInstance().getDBHelper();
		// Two mode-1 rows and one row each for modes 3 and 4; the list opens on mode 1 and orders
		// it highest first, so Bob's 300 gets rank 1 and the 120 rank 2 from ScoreCursorAdapter's
		// position plus one.
		db.createNewScore(120, "Ann", 1, "d");
		db.createNewScore(300, "Bob", 1, "d");
		db.createNewScore(90, "Cy", 3, "d");
		db.createNewScore(70, "Di", 4, "d");

		click(menu, R.id.mMenuScoreBut);
		ScoreListActivity scores = Screens.next(menu, ScoreListActivity.class);
		ListView list = scores.getListView();
		ListAdapter rows = list.getAdapter();
		assertEquals(2, rows.getCount());
		View first = rows.getView(0, null, list);
		assertEquals("1", ((TextView) first.findViewById(R.id.mScoreListSrId)).getText());
		assertEquals("Bob", ((TextView) first.findViewById(R.id.mScoreListName)).getText());
		View second = rows.getView(1, null, list);
		assertEquals("2", ((TextView) second.findViewById(R.id.mScoreListSrId)).getText());
		assertEquals("120", ((TextView) second.findViewById(R.id.mScoreListScore)).getText());

		// Each radio button swaps in the rows of one mode: Double shows the mode-3 row and Pairs
		// the mode-4 row.
		click(scores, R.id.listDoubleRB);
		rows = scores.getListView().getAdapter();
		assertEquals(1, rows.getCount());
		assertEquals("Cy", ((TextView) rows.getView(0, null, list).findViewById(R.id.mScoreListName)).getText());
		click(scores, R.id.listPairsRB);
		rows = scores.getListView().getAdapter();
		assertEquals("Di", ((TextView) rows.getView(0, null, list).findViewById(R.id.mScoreListName)).getText());
		click(scores, R.id.listOrigRB);
		// Original finds none of the inserted rows.
		assertEquals(0, scores.getListView().getAdapter().getCount());

		click(scores, R.id.mScoreHomeBut);
		assertTrue(scores.isFinishing());
	}

	@Test
	public void helpShowsTheRulesPageAndBackClosesIt() {
		MainMenuActivity menu = Screens.launch();
		click(menu, R.id.mMainHelpButton);
		HelpActivity help = Screens.next(menu, HelpActivity.class);
		// The shadow WebView records the last URL it was asked to load.
		assertEquals("file:///android_res/raw/help.html",
				shadowOf((android.webkit.WebView) help.findViewById(R.id.mHelpWebView)).getLastLoadedUrl());
		click(help, R.id.mHelpBackbut);
		assertTrue(help.isFinishing());
	}

	@Test
	public void lockedModesOfferOnlyTheFullVersion() {
		MainMenuActivity menu = Screens.launch();
		// Each locked button only opens a dialog; its negative button closes it and nothing is
		// started.
		for (int id : new int[] { R.id.mMenuOrigBut, R.id.mMenuDoubleBut, R.id.mMenuPairBut, R.id.mMenuTakeTurnBut }) {
			click(menu, id);
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// Runs the main looper's pending work so the dialog's dismissal takes effect before
			// isShowing is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
			assertNull(shadowOf(menu).getNextStartedActivity());
		}
		// The positive button of the Pairs dialog opens the full version's store page with a view
		// intent on a market URI.
		click(menu, R.id.mMenuPairBut);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.galvorio.yacht.it", store.getDataString());
	}

	@Test
	public void soundFlipsAndTheSettingSurvivesARestart() {
		MainMenuActivity menu = Screens.launch();
		assertTrue(Screens.hasBackground(menu.findViewById(R.id.mMainSoundButton), R.drawable.speakerbl));
		click(menu, R.id.mMainSoundButton);
		assertFalse(SharedGameObject.getInstance().isSoundOn());
		assertTrue(Screens.hasBackground(menu.findViewById(R.id.mMainSoundButton), R.drawable.speakeroffbl));

		// Setting the in-memory flag back on before the relaunch shows that the launch reads the
		// stored setting, which is still off.
		SharedGameObject.getInstance().turnSoundOnOff(true);
		menu = Screens.launch();
		assertFalse(SharedGameObject.getInstance().isSoundOn());
		assertTrue(Screens.hasBackground(menu.findViewById(R.id.mMainSoundButton), R.drawable.speakeroffbl));
		click(menu, R.id.mMainSoundButton);
		assertTrue(Screens.hasBackground(menu.findViewById(R.id.mMainSoundButton), R.drawable.speakerbl));
	}

	@Test
	public void shareOffersAChooserAroundATextToSend() {
		MainMenuActivity menu = Screens.launch();
		click(menu, R.id.mMainShareButton);
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the presence of the app name in the text is checked, not its wording.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Yacht It"));
	}

	@Test
	public void storeLinksOpenTheirPagesAndMoreFreeShowsNoAd() {
		MainMenuActivity menu = Screens.launch();
		click(menu, R.id.mMenuLastLetterButton);
		assertEquals("market://details?id=com.galvorio.my.wine.list", shadowOf(menu).getNextStartedActivity().getDataString());
		click(menu, R.id.mMenuScoreItButton);
		assertEquals("market://details?id=com.galvorio.word.scoreit", shadowOf(menu).getNextStartedActivity().getDataString());
		click(menu, R.id.mMenuMoreFreeButton);
		// More Free starts no activity.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void resumeShowsOnlyWhileAGameIsSavedAsRunning() {
		MainMenuActivity menu = Screens.launch();
		click(menu, R.id.mMenuFullBut);
		// Pausing a new Full game saves it as running, so the next launch shows Resume.
		click(Screens.next(menu, GamePlayActivity.class), R.id.mGamePauseBut);
		menu = Screens.launch();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.mMenuResumeBut).getVisibility());
		// Starting a new Full game without pausing it leaves Resume hidden on the next launch.
		click(menu, R.id.mMenuFullBut);
		assertEquals(View.INVISIBLE, Screens.launch().findViewById(R.id.mMenuResumeBut).getVisibility());
	}
}
