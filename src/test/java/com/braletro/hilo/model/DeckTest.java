/*
 * Deals a shuffled deck until it is empty, checking the count drops by one on each deal and every
 * card's image name resolves to a drawable. The tally of HIGH, LOW and ace cards must match the
 * rank rules.
 */
package com.braletro.hilo.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The deck's cards and the HIGH, LOW and ace rules that dealCard settles bets by.
 */
@RunWith(RobolectricTestRunner.class)
public class DeckTest {

	@Test
	public void deckHoldsFiftyTwoCardsWithTheirDrawablesAndRanks() {
		Context context = RuntimeEnvironment.getApplication();
		Deck deck = new Deck();
		deck.shuffle();
		Set<String> names = new HashSet<String>();
		int aces = 0, high = 0, low = 0;
		while (deck.getTotalCards() > 0) {
			int left = deck.getTotalCards();
			Card card = deck.deal();
			assertEquals(left - 1, deck.getTotalCards());
			String name = card.getImageName();
			// getIdentifier returns 0 when no drawable has that name.
			assertTrue(name, context.getResources().getIdentifier(name, "drawable", context.getPackageName()) != 0);
			names.add(name);
			// an ace is neither HIGH nor LOW
			assertFalse(name, card.isHigh() && card.isLow());
			aces += card.isAce() ? 1 : 0;
			high += card.isHigh() ? 1 : 0;
			low += card.isLow() ? 1 : 0;
			// The separate c10. pattern is needed because rank 10 takes two characters in the
			// name.
			assertEquals(name, name.matches("c[89jqk].|c10."), card.isHigh());
			assertEquals(name, name.matches("ca."), card.isAce());
		}
		// 52 distinct names means every rank and suit pair came out exactly once.
		assertEquals(52, names.size());
		assertEquals(4, aces);
		// HIGH covers 8 to K and LOW covers 2 to 7, six ranks each, so 6 * 4 = 24 each. With the 4
		// aces that makes 24 + 24 + 4 = 52.
		assertEquals(24, high);
		assertEquals(24, low);
		// newDeck must refill a fully dealt deck back to 52.
		deck.newDeck();
		assertEquals(52, deck.getTotalCards());
	}
}
