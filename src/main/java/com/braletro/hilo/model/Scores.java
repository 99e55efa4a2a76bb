package com.braletro.hilo.model;

/**
 * Scores Class
 * 
 * <DL STYLE="margin-top:0.21cm; margin-bottom:0.21cm; page-break-before:auto; page-break-after:auto">
 * <DT><B>Scores.java</B></DT>
 * <DT>___________________</DT>
 * <DT>  Scores is the model class for the Highscores table in the database.
 * 	Includes scores set and get methods.
 * </DT><DD>
 * ___________________</DD>
 * </DL>
 * 
 *
 */
public class Scores {
	/**
	 * The id is kept as text although the column is INTEGER. Leaving it null before insert lets
	 * the database pick the key.
	 */
	private String id, date;  
    private int bank, turns;
	
	public Scores() {
	}

	/**
	 * The argument order is id, date, turns, bank; turns comes before bank.
	 */
	public Scores(String id, String date, int turns, int bank) {
		this.id = id;
		this.turns = turns;
		this.date = date;
		this.bank = bank;
	}
	
	public String getId() {
		return id;
	}
	
	public String getDate() {
		return date;
	}
	
	public int getBank() {
		return bank;
	}
	
	public int getTurns() {
		return turns;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public void setBank(int bank) {
		this.bank = bank;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
	
	public void setTurns(int turns) {
		this.turns = turns;
	}

}
