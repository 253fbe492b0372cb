package com.galvorio.yacht.it.lite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class YachtItDBAdapter {
	public static final String KEY_ROWID = "_id";
	public static final String KEY_GAME_MODE = "mode";
	public static final String KEY_NAME = "myname";
	public static final String KEY_SCORE = "score";
	public static final String KEY_DATE = "date";
	public static final String KEY_FILLER = "filler";
	
	private static final String TAG = "NotesDbAdapter";
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;
	
	private static final String DATABASE_NAME = "goldstardb";
	private static final String DATABASE_TABLE = "gsyachtit";
	private static final int DATABASE_VERSION = 2;
	
	private final Context mCtx;
	
	private static class DatabaseHelper extends SQLiteOpenHelper {
		
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DATABASE_CREATE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log
					.w(TAG, "Upgrading database from version " + oldVersion
							+ " to " + newVersion
							+ ", which will destroy all old data");
			// Any version bump drops the table, so every stored score is lost.
			db.execSQL("DROP TABLE IF EXISTS gsyachtit");
			onCreate(db);
		}
		
	}
	
	/**
	 * myname is not null, so inserting a null name fails.
	 */
	private static final String DATABASE_CREATE = "create table gsyachtit (_id integer primary key autoincrement, "
			+ "mode integer, myname text not null, score integer, date text, filler text);";
	
	/**
	 * Constructor - takes the context to allow the database to be
	 * opened/created
	 * 
	 * @param ctx
	 *            the Context within which to work
	 */
	public YachtItDBAdapter(Context ctx) {
		this.mCtx = ctx;
	}
	
	/**
	 * Open the scores database. If it cannot be opened, try to create a new
	 * instance of the database. If it cannot be created, throw an exception to
	 * signal the failure
	 * 
	 * @return this (self reference, allowing this to be chained in an
	 *         initialisation call)
	 * @throws SQLException
	 *             if the database could be neither opened or created
	 */
	public YachtItDBAdapter open() throws SQLException {
		mDbHelper = new DatabaseHelper(mCtx);
		// The first call creates the table, or upgrades it if DATABASE_VERSION has changed.
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}
	
	public void close() {
		// Requires open() first; otherwise mDbHelper is null.
		mDbHelper.close();
	}
	
	public long createNewScore(int score, String name, int mode, String date) {
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_GAME_MODE, mode);
		initialValues.put(KEY_NAME, name);
		initialValues.put(KEY_SCORE, score);
		initialValues.put(KEY_DATE, date);
		initialValues.put(KEY_FILLER, "");
		
		// Returns the new row id, or -1 if the insert failed.
		return mDb.insert(DATABASE_TABLE, null, initialValues);
	}
	
	public boolean deleteNewStats(long rowId) {
		// True only if a row with that id existed and was removed.
		return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
	}
	
	/**
	 * Return a Cursor over the list of all scores in the database
	 * 
	 * @return Cursor over all scores, highest first
	 */
	public Cursor fetchAllScores() {
		
		return mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_GAME_MODE, KEY_NAME,
				KEY_SCORE, KEY_DATE, KEY_FILLER }, null, null, null, null, "score desc");
	}
	
	/**
	 * Return a Cursor over the list of all scores for the given game mode
	 * 
	 * @return Cursor over the scores of that mode, highest first
	 */
	public Cursor fetchAllScoresFor(int mode) {
		
		return mDb.query(DATABASE_TABLE, new String[] { KEY_ROWID, KEY_GAME_MODE, KEY_NAME,
				KEY_SCORE, KEY_DATE, KEY_FILLER }, KEY_GAME_MODE + "=" + mode, null, null, null, "score desc");
	}
	
    /**
     * Counts only same-mode scores strictly higher than the given one. With stored scores 50, 40,
     * 40 and score 40 it returns 1, so ties do not push the score down. The values are ints, so
     * they need no quoting in the where clause.
     */
    public int fetchTopScores(int score, int mode) {

    	int returnVal = 0;
    	Cursor mCursor =
             mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
            		 KEY_GAME_MODE, KEY_NAME, KEY_SCORE, KEY_DATE, KEY_FILLER}, 
            		 KEY_GAME_MODE + "=" + mode + " AND " + KEY_SCORE + " > " + score, null,
            		 null, null, "score desc");


        if (mCursor != null) {
            returnVal = mCursor.getCount();
            mCursor.close();
        }
        return returnVal;
    }
	
	public boolean updateNewStats(long rowId, int score, String name, int mode, String date) {
		ContentValues args = new ContentValues();
		args.put(KEY_GAME_MODE, mode);
		args.put(KEY_NAME, name);
		args.put(KEY_SCORE, score);
		args.put(KEY_DATE, date);
		args.put(KEY_FILLER, "");
		
		return mDb.update(DATABASE_TABLE, args, KEY_ROWID + "=" + rowId, null) > 0;
	}

}
