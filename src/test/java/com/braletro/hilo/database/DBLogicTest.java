/*
 * Runs DBLogic on a real table through Robolectric. It inserts 17 scores to show that the row
 * count keeps all of them, while getAllScores returns only the best 15 by bank, highest first. It
 * then checks the strict high-score threshold, single deletes and deleting all rows.
 */
package com.braletro.hilo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braletro.hilo.model.Scores;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The score store's rules on the Highscores table.
 */
@RunWith(RobolectricTestRunner.class)
public class DBLogicTest {

	@Test
	public void scoreStoreKeepsTheTopFifteen() {
		DBLogic logic = new DBLogic(RuntimeEnvironment.getApplication());
		logic.openDB();
		assertEquals(0, logic.getScoreCount());
		for (int bank = 100; bank <= 1700; bank += 100) {
			// Banks 100 to 1700 in steps of 100 give 17 rows, with turns bank / 100, so 1 to 17.
			assertTrue(logic.insertScore(new Scores(null, "16-12-2026", bank / 100, bank)));
		}
		assertEquals(17, logic.getScoreCount());
		// The highest bank comes back as a string.
		assertEquals("1700", logic.getHighestScore());
		// strict: a bank equal to the lowest stored is not a high score
		assertFalse(logic.isHighScore(100));
		// All 17 rows are still stored, so the lowest is 100 and 101 qualifies, although it would
		// not reach the listed fifteenth place of 300.
		assertTrue(logic.isHighScore(101));

		ArrayList<Scores> top = logic.getAllScores();
		assertEquals(15, top.size());
		assertEquals(1700, top.get(0).getBank());
		assertEquals(17, top.get(0).getTurns());
		// Fifteen entries down from 1700 in steps of 100 ends at 1700 - 14 * 100 = 300.
		assertEquals(300, top.get(14).getBank());

		// One row is affected, and the next best, 1600, becomes the highest.
		assertEquals(1, logic.delete_score(top.get(0).getId()));
		assertEquals("1600", logic.getHighestScore());
		assertEquals(16, logic.getScoreCount());
		logic.deleteAll();
		assertEquals(0, logic.getScoreCount());
		logic.closeDB();
	}
}
