/*
 * Checks SharedGameObject's scoring directly: dice set with setFaces are scored for chosen boxes
 * through calcScoreForButton, and each check method is tried on dice that have its pattern and on
 * dice that fall just short of it.
 */
package com.galvorio.yacht.it.lite;

import static com.galvorio.yacht.it.lite.Screens.setFaces;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SharedGameObject's scoring: each box's category and the checks behind them. */
@RunWith(RobolectricTestRunner.class)
public class ScoringRulesTest {

	/**
	 * The scoring reads the singleton's current dice, which setFaces writes, so no screen is
	 * needed.
	 */
	private final SharedGameObject shared = SharedGameObject.getInstance();

	@Test
	public void eachBoxScoresItsCategoryInBothColumns() {
		setFaces(3, 3, 3, 5, 5);
		assertEquals(9, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_3s_1));
		assertEquals(0, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_1s_1));
		// With 3,3,3,5,5 the boxes that score the whole hand give 3+3+3+5+5 = 19, Threes gives 9,
		// Full House the fixed 25, and Ones 0.
		assertEquals(19, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_DOUBLE_PAIR_1));
		assertEquals(25, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_FULL_HOUSE_1));
		assertEquals(19, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_3_OF_KIND_2));
		assertEquals(0, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_4_OF_KIND_1));
		assertEquals(0, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_YACHT_1));
		assertEquals(19, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_WILD_CARD_2));
		// Index 30 is one past the 30 boxes and scores 0.
		assertEquals(0, shared.calcScoreForButton(30));

		setFaces(6, 6, 6, 6, 6);
		assertEquals(50, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_YACHT_2));
		assertEquals(30, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_4_OF_KIND_2));
		// Five of a kind scores 0 as a double pair, while four of a kind scores the sum 30.
		assertEquals(0, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_DOUBLE_PAIR_1));

		setFaces(2, 3, 4, 5, 6);
		// A straight scores a fixed value by its length: 20, 30 and 40.
		assertEquals(20, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_3_STRAIGHT_1));
		assertEquals(30, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_4_STRAIGHT_2));
		assertEquals(40, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_5_STRAIGHT_1));
		assertEquals(0, shared.calcScoreForButton(GameBoxConstants.BUTTON_NAME_FULL_HOUSE_2));
	}

	@Test
	public void checksFindTheirPatternsAndNoMore() {
		setFaces(2, 2, 5, 5, 5);
		assertTrue(shared.checkFor2Pair());
		assertTrue(shared.checkForFullHouse());
		assertTrue(shared.checkFor3ofKind());
		assertFalse(shared.checkFor4ofKind());

		setFaces(4, 4, 4, 4, 1);
		// Four of a kind does not count as two pairs or as a full house.
		assertFalse(shared.checkFor2Pair());
		assertFalse(shared.checkForFullHouse());
		assertTrue(shared.checkFor4ofKind());
		assertFalse(shared.checkForYacht());

		setFaces(1, 1, 1, 1, 1);
		// Five of a kind counts as a full house as well as a Yacht.
		assertTrue(shared.checkForFullHouse());
		assertTrue(shared.checkForYacht());

		setFaces(2, 3, 4, 4, 6);
		assertTrue(shared.checkFor3Straight());
		assertFalse(shared.checkFor4Straight());

		// A single pair and no run of three fail both checks.
		setFaces(1, 2, 4, 5, 1);
		assertFalse(shared.checkFor3Straight());
		assertFalse(shared.checkFor2Pair());

		setFaces(3, 4, 5, 6, 3);
		assertTrue(shared.checkFor4Straight());
		assertFalse(shared.checkFor5Straight());

		setFaces(1, 2, 3, 4, 6);
		assertTrue(shared.checkFor4Straight());
		assertFalse(shared.checkFor5Straight());

		// Order does not matter: a descending run is still a straight.
		setFaces(5, 4, 3, 2, 1);
		assertTrue(shared.checkFor5Straight());
	}
}
