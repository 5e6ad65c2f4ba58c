/*
 * Stores the game's settings, saved games and two high-score tables in one SQLite database. open()
 * must run first: it builds the helper, which creates or upgrades the tables, and keeps a writable
 * handle. While that handle is null, each query and write method returns 0, false, null, a
 * not-found array or an empty map. Settings are held as one row that saveSettings replaces, saved
 * games and high scores are looked up by player name, and methods taking dbTable work on either
 * high-score table because both share the same columns. Returned cursors belong to the caller, who
 * must close them.
 */
package com.pribera.saint.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

public class DatabaseMgr 
{
	/**
	 * Autoincrement primary key of every table; deleteEntry and fetchEntry address rows by it.
	 */
	public static final String KEYWORD_ROWID		= "_id";
	public static final String KEYWORD_VAL		= "value";
	
	// Database fields
	public static final String KEY_NAME		 	= "name";
	public static final String KEY_KILLS		 	= "kills";
	public static final String KEY_SCORE		 	= "score";
	public static final String KEY_MUSIC		 	= "music";
	public static final String KEY_FXSOUND		 	= "fxsound";
	public static final String KEY_VOLUME_MUSIC		= "volumemusic";
	public static final String KEY_VOLUME_FX 		= "volumefx";
	public static final String KEY_CONTROLS		 	= "controls";
	public static final String KEY_MONEY		 	= "money";
	/**
	 * KEY_STARTLEVEL and KEY_LEVEL both name the same "level" column.
	 */
	public static final String KEY_STARTLEVEL		= "level";
	public static final String KEY_LEVEL		 	= "level";
	public static final String KEY_HEALTH		 	= "health";
	public static final String KEY_LIVES		 	= "lives";
	
	public static final String DATABASE_NAME		= "ct_saint.db";
	public static final String DATABASE_TABLE_SETTINGS = "settings";
	public static final String DATABASE_TABLE_SAVEDGAME = "savedgame";
	public static final String DATABASE_TABLE_HIGHSCORES = "highscores";
	public static final String DATABASE_TABLE_HIGHSCORES_SURVIVAL = "highscoressurvival";

	/**
	 * There is no unique constraint on name; one row per player holds only because
	 * createHighScoreEntry updates by name before inserting.
	 */
	private static final String DATABASE_CREATE_HIGHSCORES =
        "create table "+DATABASE_TABLE_HIGHSCORES+" ( "+KEYWORD_ROWID+" integer primary key autoincrement, "
        + KEY_NAME + " text not null,"
        + KEY_KILLS + " int,"
        + KEY_SCORE + " int,"
        + KEY_LEVEL + " int);";
	
	/**
	 * Expected to hold one row: saveSettings deletes all rows before inserting, and updateSetting
	 * changes every row.
	 */
	private static final String DATABASE_CREATE_SETTINGS =
        "create table "+DATABASE_TABLE_SETTINGS+" ( "+KEYWORD_ROWID+" integer primary key autoincrement, "
        + KEY_MUSIC + " int,"
        + KEY_FXSOUND + " int,"
        + KEY_VOLUME_MUSIC + " int,"
        + KEY_VOLUME_FX + " int,"
        + KEY_CONTROLS + " int);";

	private static final String DATABASE_CREATE_SAVEDGAME =
        "create table "+DATABASE_TABLE_SAVEDGAME+" ( "+KEYWORD_ROWID+" integer primary key autoincrement, "
        + KEY_NAME + " text not null,"
        + KEY_KILLS + " int,"
        + KEY_MONEY + " int,"
        + KEY_LEVEL + " int,"
        + KEY_HEALTH + " int,"
        + KEY_LIVES + " int);";

	/**
	 * Same columns as the highscores table, so either table name can be passed as dbTable.
	 */
	private static final String DATABASE_CREATE_HIGHSCORES_SURVIVAL =
        "create table "+DATABASE_TABLE_HIGHSCORES_SURVIVAL+" ( "+KEYWORD_ROWID+" integer primary key autoincrement, "
        + KEY_NAME + " text not null,"
        + KEY_KILLS + " int,"
        + KEY_SCORE + " int,"
        + KEY_LEVEL + " int);";

	/**
	 * Raising this from 1 to 2 makes the helper call onUpgrade, which adds the survival table to
	 * older databases.
	 */
	private static final int DATABASE_VERSION	 = 2;
	
	private DatabaseHelper dbHelper;
	/**
	 * Null until open(); each query and write method checks it before touching the database.
	 */
	private SQLiteDatabase db;

	private Context   		mCtx = null;
	
	SQLiteDatabase myDB = null;

	public DatabaseMgr(Context ctx) 
	{
		this.mCtx = ctx;
	}
	
    /**
     * getWritableDatabase opens or creates the file and triggers the helper's onCreate or
     * onUpgrade when needed; the method returns this so the call can be chained after the
     * constructor.
     */
    public DatabaseMgr open() throws SQLException 
    {
    	dbHelper = new DatabaseHelper(mCtx);
        db = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * Needs a prior open(), because dbHelper is only set there.
     */
    public void close() 
    {
        dbHelper.close();
    }

    private int getCursorIntValue(Cursor cursor, String keyValue)
    { 
    	// getColumnIndex gives -1 for an absent column, so a table without that column reads as 0
    	// instead of failing.
    	if (cursor.getColumnIndex(keyValue)<0) return(0);
    	return(cursor.getInt(cursor.getColumnIndex(keyValue))); 
    }

    private String getCursorStringValue(Cursor cursor, String keyValue)
    { 
    	if (cursor.getColumnIndex(keyValue)<0) return("");
    	return(cursor.getString(cursor.getColumnIndex(keyValue))); 
    }

    // -1 means "leave this column unchanged"
    private void putNumberValues(ContentValues initialValues, String keyValue, int newValue)
    { 
    	// Any other value, including other negative numbers, is written as given.
    	if (newValue==-1) return;
    	initialValues.put(keyValue, newValue);
    }
	
    
    public boolean deleteSettings() 
    {
    	if (db==null) return(false);
    	// A null where clause removes all rows; the result is true when at least one row was
    	// removed.
    	return db.delete(DATABASE_TABLE_SETTINGS, null, null) > 0;
    }    
    
    public long updateSetting(int newValue, String keyField) 
    {
    	if (db==null) return(0);
    	
        ContentValues initialValues = new ContentValues();
        initialValues.put(keyField, newValue);
        
        // With no where clause, every settings row gets the value; on an empty table nothing
        // changes and 0 is returned. keyField must be a settings column.
        return db.update(DATABASE_TABLE_SETTINGS, initialValues, null, null);
    }

    public long saveSettings(int music,int fxsound,int volumemusic,int volumefx,int controls) 
    {
    	if (db==null) return(0);
    	
    	// Clearing the table first keeps it at one row. The insert below returns the new row id,
    	// or -1 on failure.
    	deleteSettings();

        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_MUSIC, music);
        initialValues.put(KEY_FXSOUND, fxsound);
        initialValues.put(KEY_VOLUME_MUSIC, volumemusic);
        initialValues.put(KEY_VOLUME_FX, volumefx);
        initialValues.put(KEY_CONTROLS, controls);
        
        return db.insert(DATABASE_TABLE_SETTINGS, null, initialValues);
    }
    
    public Cursor getSettings() throws SQLException 
    {
    	if (db==null) return(null);
    	Cursor mCursor =
                db.query(DATABASE_TABLE_SETTINGS, null, null, null, null, null, null);
        if (mCursor != null) {
            // An empty table yields null rather than an empty cursor, so a non-null result is
            // positioned on its first row.
            if (!mCursor.moveToFirst()) {
            	mCursor.close();
            	return(null);
            }
        }
        return mCursor;
    }
    
    /**
     * Adds a zeroed row without checking for that name; a second call adds a duplicate, and the
     * fetch methods read only the first match.
     */
    public long newSavedGame(String name) 
    {
    	if (db==null) return(0);
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NAME, name);
        initialValues.put(KEY_KILLS, 0);
        initialValues.put(KEY_MONEY, 0);
        initialValues.put(KEY_LEVEL, 0);
        initialValues.put(KEY_HEALTH, 0);
        initialValues.put(KEY_LIVES, 0);

        return db.insert(DATABASE_TABLE_SAVEDGAME, null, initialValues);
    }

    public long updateSavedGame(String name,int kills,int money,int level,int health,int lives) 
    {
    	if (db==null) return(0);
        ContentValues initialValues = new ContentValues();
        // Example: updateSavedGame("p", 12, -1, 3, -1, -1) writes kills 12 and level 3 and leaves
        // money, health and lives as stored.
        putNumberValues(initialValues, KEY_KILLS, kills);
        putNumberValues(initialValues, KEY_MONEY, money);
        putNumberValues(initialValues, KEY_LEVEL, level);
        putNumberValues(initialValues, KEY_HEALTH, health);
        putNumberValues(initialValues, KEY_LIVES, lives);

        // Returns the number of rows changed, which is 0 when no saved game has that name.
        return db.update(DATABASE_TABLE_SAVEDGAME, initialValues, KEY_NAME+"=?", new String[] {String.valueOf(name)});
    }

    /**
     * These are indices into fetchSavedGameArray and keys of fetchSavedGameHashMap; index 0 holds
     * the found flag, so the array needs six slots for five values.
     */
    public static final int SAVEDGAME_KILLS		= 1;
    public static final int SAVEDGAME_MONEY		= 2;
    public static final int SAVEDGAME_LEVEL		= 3;
    public static final int SAVEDGAME_HEALTH		= 4;
    public static final int SAVEDGAME_LIVES		= 5;
    public static final int SAVEDGAME_ARRAY_SIZE = 6;

    // values[0] is -1 when no saved game was found, otherwise SAVEDGAME_ARRAY_SIZE
    public int[] fetchSavedGameArray(String name) 
    {
    	int[] values = new int[SAVEDGAME_ARRAY_SIZE];
    	
    	for (int x=0;x<SAVEDGAME_ARRAY_SIZE;x++) values[x]=0;
    	
    	// Set before any check so that each early return reports not found.
    	values[0]=-1;
    	
    	if (db==null) return(values);    	
    	
    	
    	Cursor mCursor=null;

    	try
    	{
    		// The name is bound as an argument; a query exception is logged and reported as not
    		// found.
    		mCursor = db.query(DATABASE_TABLE_SAVEDGAME, null, KEY_NAME+"=?", new String[] {String.valueOf(name)}, null, null, null);  
    	}
    	catch (Exception e)
    	{
    		Log.e("db error", e.getMessage());
    		return(values);
    	}
    	
    	
        
    	if (mCursor == null) return(values);

    	// Only the first matching row is read. Example: a row with kills 12 and money 300 gives
    	// values[0]=6, values[1]=12 and values[2]=300.
    	if (mCursor.moveToFirst()) {
    		values[0]=SAVEDGAME_ARRAY_SIZE;
    		values[SAVEDGAME_KILLS]=getCursorIntValue(mCursor,KEY_KILLS);
    		values[SAVEDGAME_MONEY]=getCursorIntValue(mCursor,KEY_MONEY);
    		values[SAVEDGAME_LEVEL]=getCursorIntValue(mCursor,KEY_LEVEL);
    		values[SAVEDGAME_HEALTH]=getCursorIntValue(mCursor,KEY_HEALTH);
    		values[SAVEDGAME_LIVES]=getCursorIntValue(mCursor,KEY_LIVES);
    	}
    	
    	mCursor.close();
    	
        return values;
    }   
    
    /**
     * Returns an empty map when the database is not open, the query fails or no row matches;
     * otherwise it returns five entries keyed by SAVEDGAME_* with the numbers as decimal strings.
     */
    public HashMap<Integer, String> fetchSavedGameHashMap(String name) 
    {
    	HashMap<Integer, String> values = new HashMap<Integer, String>();
    	
    	if (db==null) return(values);    	
    	
    	Cursor mCursor=null;

    	try
    	{
    		mCursor = db.query(DATABASE_TABLE_SAVEDGAME, null, KEY_NAME+"=?", new String[] {String.valueOf(name)}, null, null, null);  
    	}
    	catch (Exception e)
    	{
    		Log.e("db error", e.getMessage());
    		return(values);
    	}
    	
        
    	if (mCursor == null) return(values);

    	if (mCursor.moveToFirst()) {
    		values.put(SAVEDGAME_KILLS,String.valueOf(getCursorIntValue(mCursor,KEY_KILLS)));
    		values.put(SAVEDGAME_MONEY,String.valueOf(getCursorIntValue(mCursor,KEY_MONEY)));
    		values.put(SAVEDGAME_LEVEL,String.valueOf(getCursorIntValue(mCursor,KEY_LEVEL)));
    		values.put(SAVEDGAME_HEALTH,String.valueOf(getCursorIntValue(mCursor,KEY_HEALTH)));
    		values.put(SAVEDGAME_LIVES,String.valueOf(getCursorIntValue(mCursor,KEY_LIVES)));
    	}
    	
    	mCursor.close();
    	
        return values;
    }    
    
    /**
     * Overwrites score, level and kills for every row with that name, whether or not the new score
     * is higher, and returns the number of rows changed.
     */
    public long updateHighScoreEntry(String name,int kills,int score,int levels,String dbTable) 
    {
    	if (db==null) return(0);
        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_SCORE, score);
        initialValues.put(KEY_LEVEL, levels);
        initialValues.put(KEY_KILLS, kills);
        
        return db.update(dbTable, initialValues, KEY_NAME+"=?", new String[] {String.valueOf(name)});
    }
    
    // Updates the existing entry for this name, or inserts a new one
    public long createHighScoreEntry(String name,int kills,int score,int level,String dbTable) 
    {
    	if (db==null) return(0);
    	
    	long retv = updateHighScoreEntry(name, kills, score, level, dbTable); 
    	
    	// A positive result here is a row count, while the insert below returns a row id or -1, so
    	// a positive value means success in both cases.
    	if (retv>0) {
    		return(retv);
    	}

        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NAME, name);
        initialValues.put(KEY_SCORE, score);
        initialValues.put(KEY_LEVEL, level);
        initialValues.put(KEY_KILLS, kills);
        
        return db.insert(dbTable, null, initialValues);
    }
    
    public boolean deleteEntry(long rowId,String dbTable) 
    {
    	if (db==null) return(false);
    	// Same delete as deleteEntry(String, long), with the arguments in the other order.
    	return db.delete(dbTable, KEYWORD_ROWID + "=" + rowId, null) > 0;
    }    

    public Cursor fetchAllNames(String dbTable) 
    {
    	// Returns an unpositioned cursor over the name and _id columns only, or null when the
    	// database is not open or the query fails.
    	if (db==null) return(null);
    	try
    	{
    		return db.query(dbTable, new String[] {KEY_NAME,
                KEYWORD_ROWID}, null, null, null, null, null);  
    	}
    	catch (Exception e)
    	{
    		Log.e("db error", e.getMessage());
    		return(null);
    	}
    }
    
    public Cursor fetchAllFields(String dbTable) 
    {
    	if (db==null) return(null);
    	
    	try
    	{
    		return db.query(dbTable, null, null, null, null, null, null);  
    	}
    	catch (Exception e)
    	{
    		Log.e("db error", e.getMessage());
    		return(null);
    	}
    }
    
    public Cursor fetchAllHighScores(String dbTable) 
    {
    	if (db==null) return(null);
    	try
    	{
    		// Highest score comes first, so the cursor's first row is the best entry.
    		return db.query(dbTable, null, null, null, null, null, KEY_SCORE+" DESC");  
    	}
    	catch (Exception e)
    	{
    		Log.e("db error", e.getMessage());
    		return(null);
    	}
    }
     
    public Cursor fetchHighScore(String dbTable) 
    {
    	if (db==null) return(null);
    	try
    	{
    		// Same query as fetchAllHighScores; a caller wanting the top score reads the first
    		// row.
    		return db.query(dbTable, null, null, null, null, null, KEY_SCORE+" DESC");  
    	}
    	catch (Exception e)
    	{
    		Log.e("db error", e.getMessage());
    		return(null);
    	}
    }

    public Cursor fetchEntry(long rowId,String dbTable) throws SQLException 
    {
    	if (db==null) return(null);

    	// The result is null when no row has that id; otherwise the cursor is positioned on that
    	// row.
    	Cursor mCursor =
    			db.query(dbTable, null, KEYWORD_ROWID + "=" + rowId, null,
                        null, null, null);
    	if (mCursor != null) {
    		if (!mCursor.moveToFirst()) {
    			mCursor.close();
    			return(null);
    		}
    	}
        return mCursor;
    }   

    public Cursor fetchEntry(String dbTable,String sqlSelect) throws SQLException 
    {
    	if (db==null) return(null);
    	Cursor mCursor =
                db.query(dbTable, null, sqlSelect, null, null, null, null);
        if (mCursor != null) {
            if (!mCursor.moveToFirst()) {
            	mCursor.close();
            	return(null);
            }
        }
        return mCursor;
    }   
    
    public boolean deleteEntry(String dbTable,long rowId) 
    {
    	if (db==null) return(false);
    	return db.delete(dbTable, KEYWORD_ROWID + "=" + rowId, null) > 0;
    }   
    
    public boolean deleteEntry(String dbTable,String name) 
    {
    	if (db==null) return(false);
    	// Removes every row with that name, not just the first.
    	return db.delete(dbTable, KEY_NAME + " = ?", new String[] {String.valueOf(name)}) > 0;
    }   
    
    private static int getSavedIntValue(int value) 
    { 
    	return(value<0?0:value); 
    }
 
	/**
	 * SQLiteOpenHelper calls onCreate for a new database file and onUpgrade when the stored
	 * version is lower than DATABASE_VERSION.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper 
	{	
        DatabaseHelper(Context context) 
        {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);	
        }

        @Override
        public void onCreate(SQLiteDatabase db) 
        {
            // Each table is created in its own try block so one failing statement does not stop
            // the rest; failures are ignored.
            try { db.execSQL(DATABASE_CREATE_SETTINGS); }
            catch (SQLException e) { }   
            try { db.execSQL(DATABASE_CREATE_SAVEDGAME); }
            catch (SQLException e) { }   
            try { db.execSQL(DATABASE_CREATE_HIGHSCORES); }
            catch (SQLException e) { }   
            try { db.execSQL(DATABASE_CREATE_HIGHSCORES_SURVIVAL); }
            catch (SQLException e) { }   
   
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
        {
        	// Only the target version is checked, so an upgrade to 2 adds the survival table and
        	// leaves the existing tables and their data as they were.
        	if (newVersion==2)
        	{
        		try { db.execSQL(DATABASE_CREATE_HIGHSCORES_SURVIVAL); }
        		catch (SQLException e) { }   
        	}
        }
	}
}
