package com.braletro.hilo;

import android.app.Application;

import java.math.BigDecimal;

public class GlobalApplication extends Application {

	// Using this for anything that needs to be passed between fragments or
	// activities
	private int turnNo = 0;
	private int streak = 0;
	private int totalGuess = 0;
	/**
	 * Only bet gets an initial value here. bankBalance stays null until setBankBalance or resetAll
	 * runs, so updateBankBalance must not be called before one of them.
	 */
	private BigDecimal bankBalance, bet = BigDecimal.ZERO;

	/*
	 * Getters
	 */
	public BigDecimal getBet() {
		return bet;
	}

	public int getStreak() {
		return streak;
	}

	public int getTotalGuess() {
		return totalGuess;
	}

	public int getTurnNo() {
		return turnNo;
	}

	public BigDecimal getBankBalance() {
		return bankBalance;
	}

	/*
	 * Increase and decrease values (mostly for streak)
	 */
	public void increaseStreak() {
		streak++;
	}

	public void resetStreak() {
		streak = 0;
	}

	public void setTurnNo(int no) {
		turnNo = no;
	}

	public void increaseTotalGuess() {
		totalGuess++;
	}

	public void increaseTurnNo() {
		turnNo++;
	}

	/*
	 * Getters and Setters for Bet
	 */
	public void setBet(BigDecimal bigDecimal) {
		bet = bigDecimal;
	}

	/**
	 * A bet counts as placed only when it is strictly above zero. Zero and negative bets both
	 * count as no bet.
	 */
	public boolean betPlaced() {
		if (bet.compareTo(BigDecimal.ZERO) > 0) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Getters and Setters for Bank
	 */

	public void updateBankBalance(BigDecimal add) {
		bankBalance = bankBalance.add(add);
	}

	public void setBankBalance(BigDecimal big) {
		bankBalance = big;
	}

	/**
	 * This leaves the bank at zero, so callers must set a starting balance again before play
	 * resumes.
	 */
	public void resetAll() {
		turnNo = 0;
		streak = 0;
		totalGuess = 0;
		bankBalance = BigDecimal.ZERO;
		bet = BigDecimal.ZERO;
	}

}
