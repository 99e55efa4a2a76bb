package com.braletro.hilo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.braletro.hilo.model.Scores;

import java.util.ArrayList;

/**
 * Handles the database creation and the highscore queries.
 * 
 * <DL STYLE="margin-top:0.21cm; margin-bottom:0.21cm; page-break-before:auto; page-break-after:auto">
 * <DT><B>Table Structure:</B></DT>
 * <DT>____________________________________________________</DT>
 * <DT>|Highscores</DT>
 * <DD>
 * _id INTEGER PK AI</DD>
 * <DD>
 * date TEXT</DD>
 * <DD>
 * turns INTEGER</DD>
 * <DD>
 * bank INTEGER</DD>
 * <DD>
 * ____________________________________________________</DD>
 * </DL>
 * 
 */
public class DBLogic extends SQLiteOpenHelper {

	//Database Name
	private static final String DATABASE_NAME = "db_highlow";
	
	//Database Version
	private static final int DATABASE_VERSION = 3;

	
	//Database Tables
	private static final String TABLE_HIGHSCORES = "Highscores";
	
	//Database Column Names
	private static final String KEY_HIGHSCORES_ID = "_id";
	private static final String KEY_HIGHSCORES_DATE = "date";
	private static final String KEY_HIGHSCORES_TURNS = "turns";
	private static final String KEY_HIGHSCORES_BANK = "bank";
	
	//Database Connection
	private SQLiteDatabase database;
	
	/**
	 * Constructor
	 * 
	 * Create a new instance of the database
	 * 
	 * @param context
	 */
	public DBLogic(Context context) {
		// Version 3 is passed to the helper, but onUpgrade does nothing, so raising it never
		// changes the schema of an existing database.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Create database tables
	 * 
	 * @param db
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String HighscoresTable = "CREATE TABLE " + TABLE_HIGHSCORES + " ( " +
				KEY_HIGHSCORES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
				KEY_HIGHSCORES_DATE + " TEXT NOT NULL, " +
				KEY_HIGHSCORES_TURNS + " INTEGER NOT NULL, " +
				KEY_HIGHSCORES_BANK + " INTEGER NOT NULL); ";
		db.execSQL(HighscoresTable);
	}

	/**
	 * No upgrade steps are performed
	 * 
	 * @param db
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

	/**
	 * Opens the database for writing
	 * @throws SQLException if the database cannot be opened
	 */
	public void openDB() throws SQLException {
		// openDB must run before any query or delete below, since they all use this field and it
		// stays null until then.
		database = this.getWritableDatabase();
	}
	
	/**
	 * Closes the database
	 */
	public void closeDB() {
		// Safe to call before openDB or more than once; a null or already closed connection is
		// skipped.
		if(database != null && database.isOpen()){
			database.close();
		}
	}
	
	/**
	 * Delete all rows in highscore table
	 */
	public void deleteAll(){
		database.delete(TABLE_HIGHSCORES, null, null);
	}
	
	/**
	 * Get the number of rows in the highscores table
	 * @return the number of the rows
	 */
	public int getScoreCount(){
		int result = -1;
		
		// Counts by reading every row rather than running COUNT, so the -1 default is always
		// replaced.
		Cursor c = database.query(TABLE_HIGHSCORES, null, null, null, null, null, null);
		result = c.getCount();
		c.close();
		
		return result;
	}
	
	/**
	 * Delete a row based on its id 
	 * @param id
	 * @return the amount of rows deleted (should be 1)
	 */
	public int delete_score(String id){
		int result = 0;
		String WHERE = KEY_HIGHSCORES_ID + " = ?";
		
		result = database.delete(TABLE_HIGHSCORES, WHERE, new String[] {String.valueOf(id)});
		
		return result;
	}
	
	/**
	 * Check if the bank value is greater than the lowest value in the database
	 * @param bank how much money the user have
	 * @return true if bank is greater than the lowest stored bank, false otherwise
	 */
	public boolean isHighScore(int bank){
		boolean result = false;
		
		// An aggregate returns exactly one row even on an empty table (its value is then NULL), so
		// moveToFirst always finds a row. The minimum is taken over all stored rows, not only the
		// top 15 shown.
		Cursor c = database.query(TABLE_HIGHSCORES, new String [] {"MIN("+KEY_HIGHSCORES_BANK+")"}, null, null, null, null, null);
		try{
			c.moveToFirst();
			int lowest = c.getInt(0);
			// Strict comparison: a bank equal to the current lowest is not a high score.
			if(bank > lowest){
				result = true;
			}
		}finally{
			c.close();
		}
		return result;
	}

	/**
	 * Insert a new row to the db
	 * @param score
	 * @return true if successful insert
	 */
	public boolean insertScore(Scores score){
		boolean result = false;
		
		ContentValues values = new ContentValues();
		// A null id stores NULL in the INTEGER PRIMARY KEY AUTOINCREMENT column, so SQLite assigns
		// the next key.
		values.put(KEY_HIGHSCORES_ID, score.getId());
		values.put(KEY_HIGHSCORES_DATE, score.getDate());
		values.put(KEY_HIGHSCORES_TURNS, score.getTurns());
		values.put(KEY_HIGHSCORES_BANK, score.getBank());
		
		try{
			result = database.insert(TABLE_HIGHSCORES, null, values) != -1;
		}catch(Exception e){
			result = false;
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Return the highest score stored in the db
	 * @return highest score
	 */
	public String getHighestScore(){
		String result = "0";
		
		// As with MIN, this single aggregate row always exists, so the "0" default is always
		// overwritten, with NULL when the table is empty.
		Cursor c = database.query(
				TABLE_HIGHSCORES, 
				new String[] {"MAX(" + KEY_HIGHSCORES_BANK + ")"}, 
				null,
				null, 
				null, 
				null, 
				null);
		
		try {
			c.moveToFirst();
			result = c.getString(0);
		} finally {
			c.close();
		}
		
		return result;
	}
	
	/**
	 * Return the 15 scores with the highest bank
	 * @return ArrayList of scores
	 */
	public ArrayList<Scores> getAllScores() {
		ArrayList<Scores> scoresList = new ArrayList<Scores>();
		Cursor cursor = database.query(
				TABLE_HIGHSCORES, 
				null, 
				null, 
				null, 
				null, 
				null, 
				"CAST("+KEY_HIGHSCORES_BANK+" as REAL)"+" DESC LIMIT 15");
		
		// An empty table yields an empty list, never null.
		if (cursor != null && cursor.getCount() > 0) {
	        cursor.moveToFirst();
			//Collect all the rows from table
	        while (!cursor.isAfterLast()) {
	            Scores score = new Scores();  // make entry object and add data  
	            score.setId(cursor.getString(cursor.getColumnIndex(KEY_HIGHSCORES_ID)));
	            score.setDate(cursor.getString(cursor.getColumnIndex(KEY_HIGHSCORES_DATE)));
	            score.setTurns(cursor.getInt(cursor.getColumnIndex(KEY_HIGHSCORES_TURNS)));
	            score.setBank(cursor.getInt(cursor.getColumnIndex(KEY_HIGHSCORES_BANK)));
	            
	            scoresList.add(score);
	            cursor.moveToNext();
	        }
	    }
		cursor.close();
		return scoresList;
	}

}
