/*
 * Shows the first ten local high scores from a database table in a list, and lets the player send
 * a selected score to, or view, an online score page. onCreate opens the database, fills
 * arListScores and arListIdScores, and binds them to the ListView through a SimpleAdapter.
 * Long-pressing a row builds a context menu and also stores that row's name, score and kills in
 * fields. onContextItemSelected later reads those fields to build the URL, so the menu must be
 * created before an item is chosen. BrowseUrl then opens HighScoresOnline with that URL.
 */
package com.pribera.saint.scores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pribera.saint.android.lib.MainProcess;
import com.pribera.saint.android.lib.R;
import com.pribera.saint.common.DatabaseMgr;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A class that represents the high score table for the game
 * 
 */
public class HighScores extends Activity {
	
	public static final int SCORE_SAVEDC = 1;
	public static final int SCORE_SAVESELF = 2;
	/**
	 * Offset from Menu.FIRST; these ids are added to the context menu and matched in
	 * onContextItemSelected.
	 */
	public static final int MENU_SUBMIT = Menu.FIRST+1;
	public static final int MENU_VIEW = Menu.FIRST+2;
	
	private static final String HIGHSCORE_URL = "http://scores.example/highscores/android/saint/scores.php";
	private static final String HIGHSCORE_URL_SURVIVAL = "http://scores.example/highscores/android/saint/scores_surv.php";
	
	SimpleAdapter adapterScores;
	Context mContext;
	TextView textView;
	Button btnScoreType;
	AlertDialog alertDialog;
	DatabaseMgr dbMgr;
	AlertDialog.Builder builder;
	
	ListView listViewScores = null;
	
	int saintVersion;
	/**
	 * Set by the context menu listener for the long-pressed row and read later when a menu item is
	 * chosen.
	 */
	int intSelectedPosition;
	int intScoreType;
	String strName;
	String strScore;
	String strKills;
	
	/**
	 * Parallel lists: index i in both refers to the same row, one holding the display strings and
	 * the other the database _id.
	 */
	ArrayList<HashMap<String, String>> arListScores;
	ArrayList<Integer> arListIdScores;
	
	/**
	 * Picks both the database table and the online URL; false means story mode.
	 */
	boolean bSurvival = false;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        mContext = this;
        
        // Defaults to -1 when the extra is missing; the value is forwarded to the online screen
        // and used as its request code.
        saintVersion = this.getIntent().getIntExtra("saint_version", -1); 
        
        if (saintVersion == MainProcess.SAINT_ADS)
        {
        	setContentView(R.layout.highscores);
        }
        else
        {
        	setContentView(R.layout.highscores);
        }

        // The database must be open before addListItems reads from it; onDestroy closes it.
        dbMgr = new DatabaseMgr(this);
        dbMgr.open();
 
        listViewScores = (ListView) findViewById(R.id.listScores);
        arListScores = new ArrayList<HashMap<String, String>>();
        arListIdScores = new ArrayList<Integer>();
        // The list is filled before the adapter is built, and the adapter reads this same list
        // instance.
        addListItems();
        setViewAdapter(this);
        
    	this.setTitle("High Scores - Story Mode");
    	
    	//add our context menu to our listview
    	listViewScores.setOnCreateContextMenuListener( new View.OnCreateContextMenuListener(){
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) {
				AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
				
				// The position indexes arListScores directly, because the adapter is backed by
				// that list.
				intSelectedPosition = info.position;
				intScoreType = HighScores.SCORE_SAVEDC;
				
				strName = arListScores.get(intSelectedPosition).get("name");
				strScore = arListScores.get(intSelectedPosition).get("score");
				strKills = arListScores.get(intSelectedPosition).get("kills");
				
				// A row with name Ann, 12 kills and score 3400 gives the header "Ann - 12 / 3400".
				menu.setHeaderTitle(strName + " - " + strKills + " / " +strScore);
				menu.add(Menu.NONE, MENU_SUBMIT, 0, "Submit On-Line Score");
				menu.add(Menu.NONE, MENU_VIEW, 0, "View On-Line Scores");
			}
    	});
    }
    
    @Override
    protected void onDestroy()
    {
    	dbMgr.close();
    	super.onDestroy();
    }
    
    /**
     * Sets the SimpleAdapter for the list of high scores
     * @param c - Context from this class
     */
    private void setViewAdapter(Context c)
    {
    	// Paired by index with arFrom, so "name" fills textName, "level" fills textProgress,
    	// "kills" fills textKills and "score" fills textScore.
    	int[] arXML = {R.id.textName, R.id.textProgress, R.id.textKills, R.id.textScore};
    	String[] arFrom = {"name","level","kills","score"};
    	
        adapterScores = new SimpleAdapter(this, arListScores,
        		R.layout.listview, arFrom, arXML);
        
        listViewScores.setAdapter(adapterScores);
    }
    
    /**
     * Pulls all the high scores from the database for display
     * @param table: table to pull data from
     */
    private void addListItemsDB(String table)
    {
    	try
    	{
	    	int score = 0;
	    	int kills = 0;
	    	int level = 0;
	    	String name = "";
	    	Cursor cursor = dbMgr.fetchAllHighScores(table);
	    	
	    	// moveToFirst returns false for an empty result, so the list stays empty.
	    	if(cursor != null && cursor.moveToFirst())
	    	{
	    		// The break below runs before moveToNext, so at most ten rows are read: the first
	    		// ten the cursor returns.
	    		for(int ii = 0; ii < cursor.getCount(); ii++)
	    		{
	    			name = cursor.getString(cursor.getColumnIndex("name"));
	    			score = cursor.getInt(cursor.getColumnIndex("score"));
	    			kills = cursor.getInt(cursor.getColumnIndex("kills"));
	    			level = cursor.getInt(cursor.getColumnIndex("level"));
	    			
	    			HashMap<String,String> hMapCurrent = new HashMap<String,String>();
	    			hMapCurrent.put("name", name);
	    			hMapCurrent.put("level", String.valueOf(level));
	    			hMapCurrent.put("kills", String.valueOf(kills));
	    			hMapCurrent.put("score", String.valueOf(score));
	    			arListScores.add(hMapCurrent);
	    			arListIdScores.add(cursor.getInt(cursor.getColumnIndex("_id")));
	    			
	    			//only list the top 10 entries
	    			if (ii >= 9)
	    				break;
	    			
	    			cursor.moveToNext();
	    		}
	    	}
	    	if (cursor != null)
	    		cursor.close();
    	}
    	catch(Exception e)
    	{
    		// Any exception is logged, and the rows added before the failure stay in the list.
    		Log.e("ERROR", "ERROR IN CODE:" + e.toString());
    	}
    }//end of addListItemsDB method
    
    /**
     * Add all our entries from the high score database
     */
    private void addListItems()
    {
    	// Both lists are cleared together so a repeated call neither duplicates rows nor lets them
    	// fall out of step.
    	arListScores.clear();
    	arListIdScores.clear();
    	
    	if (bSurvival == true)
    		addListItemsDB("highscoressurvival");
    	else
    		addListItemsDB("highscores");
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
    	String strUrl = bSurvival ? HIGHSCORE_URL_SURVIVAL : HIGHSCORE_URL;
    	
    	switch (item.getItemId())
    	{
    	case MENU_SUBMIT:
    		// The name is URL-encoded. Kills always parses, because it was made with
    		// String.valueOf(int). KeyGen returns an empty sec value when kills is below 1.
    		return BrowseUrl(strUrl + "?action=add" + "&name=" + Uri.encode(strName) + "&kills=" + strKills
    				+ "&score=" + strScore + "&sec=" + KeyGen.generateEncryption(Integer.parseInt(strKills)));
    	case MENU_VIEW:
    		return BrowseUrl(strUrl);
    	}
    	return super.onContextItemSelected(item);
    }
    
    /**
     * Opens the online high score screen with the given url
     * passed as the intent action.
     */
    private boolean BrowseUrl(String url)
    {
    	// The URL travels as the intent action, and HighScoresOnline reads it back with getAction.
    	Intent myIntent = new Intent(HighScores.this, HighScoresOnline.class);
    	
    	myIntent.setAction(url);
    	myIntent.putExtra("saint_version", this.saintVersion);
		// With the default of -1, a negative request code means Android returns no result.
		startActivityForResult(myIntent,saintVersion);
    	
    	 return true;
    }
}
