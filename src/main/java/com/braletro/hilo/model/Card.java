/*
 * Models one playing card as a rank and a suit string, and derives from the rank both its drawable
 * name and whether it counts as HIGH, LOW or an ace for a guess.
 */
package com.braletro.hilo.model;

/**
 * Card Class
 * 
 * <DL STYLE="margin-top:0.21cm; margin-bottom:0.21cm; page-break-before:auto; page-break-after:auto">
 * <DT><B>Card.java</B></DT>
 * <DT>___________________</DT>
 * <DT>  Card is one playing card of the deck: a rank from 2 to 14 (11 to 14 are
 * 	J, Q, K and A) and a suit (c, d, h or s).
 * </DT><DD>
 * ___________________</DD>
 * </DL>
 * 
 *
 */
public class Card {
	// Index is the rank, so RANK_NAMES[10] is "10" and RANK_NAMES[14] is "a"
	private static final String[] RANK_NAMES = { "", "", "2", "3", "4", "5",
			"6", "7", "8", "9", "10", "j", "q", "k", "a" };

	/**
	 * Used directly as an index into RANK_NAMES, so a rank outside 0 to 14 makes getImageName
	 * throw.
	 */
	private int rank;
	private String suit;

	public Card(int rank, String suit) {
		this.rank = rank;
		this.suit = suit;
	}

	/**
	 * The drawable name is c, the rank and the suit, for example c10h, cqs or cas.
	 */
	public String getImageName() {
		return "c" + RANK_NAMES[rank] + suit;
	}

	/**
	 * 8, 9, 10, J, Q and K are HIGH cards.
	 */
	public boolean isHigh() {
		// Stops at 13 so an ace (14) falls outside both HIGH and LOW and is handled only by isAce.
		return rank >= 8 && rank <= 13;
	}

	/**
	 * 2, 3, 4, 5, 6 and 7 are LOW cards.
	 */
	public boolean isLow() {
		// There is no lower bound; with deck ranks starting at 2, this covers 2 to 7, six ranks
		// per suit.
		return rank <= 7;
	}

	/**
	 * An ace is neither HIGH nor LOW; it always wins.
	 */
	public boolean isAce() {
		return rank == 14;
	}

}
