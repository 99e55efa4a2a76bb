/*
 * Keeps the undealt cards in a list that newDeck fills in suit order, clubs 2 to ace first, and
 * deal takes from the end. Without a shuffle the first card dealt is the ace of spades, rank 14
 * and suit "s".
 */
package com.braletro.hilo.model;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Deck Class
 * 
 * <DL STYLE="margin-top:0.21cm; margin-bottom:0.21cm; page-break-before:auto; page-break-after:auto">
 * <DT><B>Deck.java</B></DT>
 * <DT>___________________</DT>
 * <DT>  Deck holds the cards left to deal, 52 when full.
 * 	Includes shuffle and deal methods.
 * </DT><DD>
 * ___________________</DD>
 * </DL>
 * 
 *
 */
public class Deck {
	private static final String[] SUITS = { "c", "d", "h", "s" };

	private ArrayList<Card> cards = new ArrayList<Card>();

	public Deck() {
		newDeck();
	}

	/**
	 * Puts back all 52 cards, ranks 2 to 14 in each suit.
	 */
	public void newDeck() {
		// Clearing first lets newDeck be called on a part-dealt deck and still end with exactly 52
		// cards, not more.
		cards.clear();
		for (String suit : SUITS) {
			for (int rank = 2; rank <= 14; rank++) {
				cards.add(new Card(rank, suit));
			}
		}
	}

	public int getTotalCards() {
		return cards.size();
	}

	/**
	 * Shuffles the cards left in the deck.
	 */
	public void shuffle() {
		Collections.shuffle(cards);
	}

	/**
	 * Takes the top card off the deck. The deck must not be empty.
	 */
	public Card deal() {
		// Taking the last element avoids shifting the list. On an empty deck the index is -1 and
		// remove throws.
		return cards.remove(cards.size() - 1);
	}

}
