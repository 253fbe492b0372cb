/*
 * Robolectric test that runs one adapter through inserts, filtered listing, ranking counts, an
 * update and deletes in order, so each assertion depends on the rows the earlier steps left.
 */
package com.galvorio.yacht.it.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score table's calls. */
@RunWith(RobolectricTestRunner.class)
public class YachtItDBAdapterTest {

	@Test
	public void scoresAreStoredListedRankedChangedAndDeleted() {
		YachtItDBAdapter db = new YachtItDBAdapter(RuntimeEnvironment.getApplication()).open();
		long ann = db.createNewScore(120, "Ann", 1, "d1");
		db.createNewScore(300, "Bob", 1, "d2");
		db.createNewScore(120, "Cy", 1, "d3");
		db.createNewScore(900, "Dee", 2, "d4");
		assertTrue(ann > 0);

		Cursor full = db.fetchAllScoresFor(1);
		assertEquals(3, full.getCount());
		full.moveToFirst();
		assertEquals("Bob", full.getString(full.getColumnIndex(YachtItDBAdapter.KEY_NAME)));
		full.close();

		// Counts rows with the same third argument whose score is above the given one: at 120 only
		// Bob's 300 is higher, giving 1, and at 100 all three are.
		assertEquals(1, db.fetchTopScores(120, 1));
		assertEquals(0, db.fetchTopScores(300, 1));
		assertEquals(3, db.fetchTopScores(100, 1));
		assertEquals(0, db.fetchTopScores(900, 2));

		Cursor all = db.fetchAllScores();
		assertEquals(4, all.getCount());
		all.moveToFirst();
		assertEquals(900, all.getInt(all.getColumnIndex(YachtItDBAdapter.KEY_SCORE)));
		all.close();

		assertTrue(db.updateNewStats(ann, 500, "Ann", 1, "d5"));
		// Ann's new 500 now leads the value-1 rows, so none is higher.
		assertEquals(0, db.fetchTopScores(500, 1));
		assertTrue(db.deleteNewStats(ann));
		// The row is gone, so a second delete and the update after it both return false.
		assertFalse(db.deleteNewStats(ann));
		assertFalse(db.updateNewStats(ann, 1, "Ann", 1, "d6"));
		// Only Bob and Cy remain, and both score above zero.
		assertEquals(2, db.fetchTopScores(0, 1));
		db.close();
	}
}
