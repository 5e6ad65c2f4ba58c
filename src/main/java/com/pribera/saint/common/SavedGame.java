/*
 * Lists the saved players stored in the "savedgame" table and lets the user create, play, reset or
 * delete them, or start survival mode at a chosen stage, handing the choice back to the calling
 * activity through setResult and finish. On create, and again each time the window regains focus,
 * addListItems rebuilds arList and arListId from DatabaseMgr, and setViewAdapter binds them to the
 * ListView. Row taps, the long-press context menu and confirmation dialogs all record
 * intSelectedPosition first and then route through menuChoice, which reads that shared index to
 * act on the matching row. The database is opened in onCreate and closed in onDestroy.
 */
package com.pribera.saint.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.pribera.saint.android.lib.MainProcess;
import com.pribera.saint.android.lib.R;
import com.pribera.saint.scores.HighScoresOnline;
import com.pribera.saint.scores.KeyGen;

import java.util.ArrayList;
import java.util.HashMap;

public class SavedGame extends Activity {

	/**
	 * Result codes passed to setResult; only SUCCESS and FAILED are set in this class.
	 */
	public static final int RETURN_CODE_SUCCESS = 1;
	public static final int RETURN_CODE_FAILED = 2;
	public static final int RETURN_CODE_EDIT = 3;

	public static final int DIALOG_NEWPLAYER = 10;
	public static final int DIALOG_SURVIVAL = 11;

	/**
	 * Returned by CheckForCheatCode; jump codes return a stage from 1 to 99 instead, so any value
	 * above -1 counts as a code.
	 */
	public static final int CHEAT_CODE_GODMODE = 1001;
	public static final int CHEAT_CODE_UAMMO = 1002;

	/**
	 * Upper bound for survival stages, and the exclusive limit for jump codes (jump99 is the
	 * highest accepted).
	 */
	public static final int SURVIVAL_LEVEL_HIGH = 100;

	Button btnDialog;
	EditText editDialog;

	ListView listView = null;
	/**
	 * One map per saved game, keyed by the SimpleAdapter's "from" names; list index equals adapter
	 * position.
	 */
	ArrayList<HashMap<String, String>> arList;
	/**
	 * Database _id for each row, kept in the same order as arList.
	 */
	ArrayList<Integer> arListId;
	DatabaseMgr dbMgr;
	SimpleAdapter adapter;
	AlertDialog.Builder builder;
	AlertDialog alertDialog;

	Context mContext;
	/**
	 * Row index set by item clicks and context menus before menuChoice reads it.
	 */
	int intSelectedPosition;
	/**
	 * Taken from the launching intent, -1 when absent; picks the layout and is reused as the
	 * request code for the high-score screen.
	 */
	int saintVersion;

	/**
	 * Several ids share values (NEW_PLAYER and PLAY are 2, RETURN and DELETE_DIALOG are 3, DELETE
	 * and CREATE_PLAYER are 21), so the same number means different actions in the options menu
	 * and in menuChoice.
	 */
	public final static int MENU_CHEATCODE = 9;
	public final static int MENU_NEW_PLAYER = 2;
	public final static int MENU_PLAY = 2;
	public final static int MENU_RETURN = 3;
	public final static int MENU_DELETE_DIALOG = 3;
	public final static int MENU_RESET_DIALOG = 4;
	public final static int MENU_DELETE = 21;
	public final static int MENU_RESET = 22;

	public final static int MENU_SUBMIT_HIGHSCORE = 5;

	public final static int MENU_CREATE_PLAYER = 21;
	public final static int MENU_SURVIVAL = 23;


	public static final String HIGHSCORE_URL = "http://scores.example/highscores/android/saint/scores.php";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = this;

		saintVersion = getIntent().getIntExtra("saint_version", -1);

		// The ad build uses a separate layout; both must contain btnCreateTeam and listPlayers.
		if (saintVersion == MainProcess.SAINT_ADS) {
			setContentView(R.layout.players_ad);
		} else {
			setContentView(R.layout.players);
		}

		ButtonAction ba = new ButtonAction();
		findViewById(R.id.btnCreateTeam).setOnClickListener(ba);

		dbMgr = new DatabaseMgr(this);
		dbMgr.open();

		listView = (ListView) findViewById(R.id.listPlayers);

		addListItems();
		setViewAdapter(this);

		listView.setOnItemClickListener(new ItemClickListener());

		listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
			@Override
			public void onCreateContextMenu(ContextMenu men, View v, ContextMenu.ContextMenuInfo menuInfo) {
				// We know that each row in the adapter is a Map
				AdapterView.AdapterContextMenuInfo aInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
				// Stores the long-pressed row so a later onContextItemSelected or dialog callback
				// acts on the same player.
				intSelectedPosition = aInfo.position;
				men.setHeaderTitle(arList.get(intSelectedPosition).get("player"));
				int intKills = Integer.valueOf(arList.get(intSelectedPosition).get("kills"));

				// Players above level 69 get a header but no items, matching the "Achieved" rows
				// built in addListItemsDB.
				if (Integer.valueOf(arList.get(intSelectedPosition).get("level")) <= 69) {
					if (intKills > 0) {
						men.add(0, MENU_PLAY, 0, "Resume Game");
						men.add(0, MENU_RESET_DIALOG, 0, "Reset Game to Beginning");
					} else {
						men.add(0, MENU_PLAY, 0, "Play Game");
					}

					men.add(0, MENU_DELETE_DIALOG, 0, "Delete Player");
				}
			}
		});

		// With no saved games the result defaults to FAILED; a later play choice overwrites it
		// with SUCCESS.
		Intent intent = new Intent();
		if (adapter.getCount() < 1) {
			setResult(RETURN_CODE_FAILED, intent);
		}
	}

	@Override
	protected void onDestroy() {
		dbMgr.close();
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Reloading on every focus gain refreshes the list after dialogs close, e.g. after a reset
		// that does not rebuild the list itself.
		if (hasFocus) {
			addListItems();
			setViewAdapter(this);
		}
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu men) {
		return super.onMenuOpened(featureId, men);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_NEW_PLAYER, 0, "Create New Player");
		menu.add(0, MENU_RETURN, 0, "Return");

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return applyOptionMenuChoice(item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Activity-managed dialogs are built once per id and reused by showDialog; both layouts
		// write into the shared editDialog and btnDialog fields, so these point at whichever
		// dialog was created last.
		Dialog dialog = null;
		switch (id) {
		case DIALOG_NEWPLAYER:
			dialog = new Dialog(SavedGame.this);
			dialog.setContentView(R.layout.dialog_newplayer);
			dialog.setTitle("Create New Player");

			TextView text = (TextView) dialog.findViewById(R.id.text);
			text.setText("Enter a name for your new player.");

			editDialog = (EditText) dialog.findViewById(R.id.edit);

			btnDialog = (Button) dialog.findViewById(R.id.btnSave);
			btnDialog.setText("Save");

			dialog.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					saveData();
					dismissDialog(DIALOG_NEWPLAYER);
				}
			});

			dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismissDialog(DIALOG_NEWPLAYER);
				}
			});
			break;
		case DIALOG_SURVIVAL:
			dialog = new Dialog(SavedGame.this);
			dialog.setContentView(R.layout.dialog_newplayer);
			// Title reads "1 - 100" with the current SURVIVAL_LEVEL_HIGH.
			dialog.setTitle("Enter a Stage number: " + "1" + " - " + String.valueOf(SURVIVAL_LEVEL_HIGH));

			TextView text1 = (TextView) dialog.findViewById(R.id.text);
			text1.setText("Enter a stage to start playing.\nHigher stages are harder.");

			editDialog = (EditText) dialog.findViewById(R.id.edit);

			btnDialog = (Button) dialog.findViewById(R.id.btnSave);
			btnDialog.setText("Play");

			dialog.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					playSurvival();
					dismissDialog(DIALOG_SURVIVAL);
				}
			});

			dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dismissDialog(DIALOG_SURVIVAL);
				}
			});
			break;
		default:
			editDialog = null;
			break;
		}

		return dialog;
	}

	/**
	 * Returns true for handled options so onOptionsItemSelected skips the superclass;
	 * CREATE_PLAYER is consumed with no action.
	 */
	public boolean applyOptionMenuChoice(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_NEW_PLAYER:
			showDialog(DIALOG_NEWPLAYER);
			return true;

		case MENU_CREATE_PLAYER:
			return true;

		case MENU_RETURN:
			finish();
			return true;
		}

		return false;
	}

	private void saveData() {
		if (editDialog == null)
			return;

		// Blank or whitespace-only names are ignored, and the dialog still closes without saving.
		String playerName = editDialog.getText().toString().trim();

		if (playerName.trim().length() == 0) {
			return;
		}

		// Any cheat or jump code bypasses saving: the typed text is returned as the player name
		// and the activity finishes immediately.
		if (CheckForCheatCode(playerName) > -1) {
			Intent intent = new Intent();
			intent.setAction("playgame");
			intent.putExtra("saint.player", playerName);
			setResult(RETURN_CODE_SUCCESS, intent);
			finish();

			return;
		}

		// Restricted names
		if (playerName.trim().compareToIgnoreCase("saint") == 0) {
			// A reserved name returns without saving and with no message to the user.
			return;
		}

		if (playerName.trim().compareToIgnoreCase("aida") == 0) {
			return;
		}

		if (playerName.trim().compareToIgnoreCase("mello") == 0) {
			return;
		}

		if (playerName.trim().compareToIgnoreCase("examplesoft") == 0) {
			return;
		}


		// These alias inputs are replaced by reserved display names, which can only be created
		// this way.
		if (playerName.trim().compareToIgnoreCase("barusaint") == 0) {
			playerName = "Saint";
		}

		if (playerName.trim().compareToIgnoreCase("testexample") == 0) {
			playerName = "ExampleSoft";
		}

		if (playerName.trim().compareToIgnoreCase("testaida") == 0) {
			playerName = "Aida";
		}

		if (playerName.trim().compareToIgnoreCase("testmello") == 0) {
			playerName = "Mello";
		}


		// newSavedGame gets the trimmed name; the list is rebuilt right after so the new row
		// appears without a focus change.
		dbMgr.newSavedGame(playerName.trim());

		addListItems();
		setViewAdapter(this);
	}

	private void playSurvival() {
		if (editDialog == null)
			return;

		String survivalLevel = editDialog.getText().toString();

		if (survivalLevel.trim().length() == 0) {
			return;
		}

		// Clamps the stage into 1..100, e.g. "0" becomes "1" and "150" becomes "100"; non-numeric
		// text throws and the method returns silently.
		try {
			if (Integer.valueOf(survivalLevel.trim()) < 1) {
				survivalLevel = "1";
			}

			if (Integer.valueOf(survivalLevel.trim()) > SURVIVAL_LEVEL_HIGH) {
				survivalLevel = String.valueOf(SURVIVAL_LEVEL_HIGH);
			}
		} catch (Exception e) {
			return;
		}

		// The stage travels under the same "saint.player" extra used for player names,
		// distinguished by the "playsurvival" action.
		Intent intent = new Intent();
		intent.setAction("playsurvival");
		intent.putExtra("saint.player", survivalLevel.trim());
		setResult(RETURN_CODE_SUCCESS, intent);
		finish();
		return;
	}

	/**
	 * Returns -1 for no code; matches are case-sensitive and exact, unlike the case-insensitive
	 * reserved-name checks in saveData.
	 */
	public static int CheckForCheatCode(String playerName) {
		int action = -1;
		if (playerName.trim().length() > 0) {
			if (playerName.compareTo("godpower") == 0) {
				action = CHEAT_CODE_GODMODE;
			} else if (playerName.compareTo("uammo") == 0) {
				action = CHEAT_CODE_UAMMO;
			} else {

				// do we have a jump code?
				action = JumpCode(playerName);

			}
		}
		return action;
	}

	/**
	 * Accepts "jump" followed by a stage number from 1 to 99, with or without a leading zero;
	 * returns that stage or -1.
	 */
	private static int JumpCode(String playerName) {

		// jump01
		if (playerName.length() < 6) {
			return -1;
		}

		if (!playerName.startsWith("jump")) {
			return -1;
		}

		// Tries both forms per i: "jump05" matches "jump0"+5 at i=5, "jump12" matches "jump"+12,
		// "jump012" matches "jump0"+12; "jump5" is already rejected by the length check.
		for (int i = 1; i < SURVIVAL_LEVEL_HIGH; i++) {
			if (playerName.compareTo("jump0" + String.valueOf(i).trim()) == 0) {
				return i;
			}
			if (playerName.compareTo("jump" + String.valueOf(i).trim()) == 0) {
				return i;
			}
		}

		return -1;
	}

	private void setViewAdapter(Context context) {
		// Columns pair by index: player, level, lives, kills and money fill the five text views in
		// the same order.
		adapter = new SimpleAdapter(this, arList, R.layout.list_players, new String[] { "player", "level", "lives", "kills", "money" }, new int[] {
		R.id.textSavedPlayers, R.id.textSavedProgress, R.id.textSavedLives, R.id.textSavedKills, R.id.textSavedScore });

		listView.setAdapter(adapter);
	}

	private void addListItems() {
		// New lists each time, so the adapter must be recreated by setViewAdapter to see them.
		arList = new ArrayList<HashMap<String, String>>();
		arListId = new ArrayList<Integer>();

		addListItemsDB();
	}

	private void addListItemsDB() {
		try {
			// Any exception while reading is logged and leaves whatever rows were added so far.
			Cursor vcursor = dbMgr.fetchAllFields("savedgame");

			if (vcursor == null) {
				return;
			}

			boolean vhasrows = vcursor.moveToFirst();

			if (vhasrows) {
				// Walks exactly getCount rows, advancing with moveToNext at the end of each pass.
				for (int vrow = 0; vrow < vcursor.getCount(); vrow++) {

					// Get our fields
					String vplayer = vcursor.getString(vcursor.getColumnIndex("name"));
					int vlevel = vcursor.getInt(vcursor.getColumnIndex("level"));
					int vlives = vcursor.getInt(vcursor.getColumnIndex("lives"));
					int vkills = vcursor.getInt(vcursor.getColumnIndex("kills"));
					int vmoney = vcursor.getInt(vcursor.getColumnIndex("money"));

					// add to our table
					HashMap<String, String> map = new HashMap<String, String>();

					map.put("player", vplayer);
					map.put("level", String.valueOf(vlevel));

					// Above level 69 the lives column shows "Achieved" instead of a number.
					if (vlevel > 69) {
						map.put("lives", "Achieved");
					} else {
						map.put("lives", String.valueOf(vlives));
					}

					map.put("kills", String.valueOf(vkills));
					map.put("money", String.valueOf(vmoney));

					arList.add(map);

					// add the id
					arListId.add(vcursor.getInt(vcursor.getColumnIndex("_id")));

					// Go to next record
					vcursor.moveToNext();
				}

			}
			vcursor.close();
		} catch (Exception e) {
			Log.e("ERROR", "ERROR IN CODE:" + e.toString());
		}
	}

	private void deleteListItem(String player) {
		try {
			// The list is rebuilt only when deleteEntry reports success.
			if (dbMgr.deleteEntry("savedgame", player)) {
				addListItems();
				setViewAdapter(this);
			}
		} catch (Exception e) {
			Log.e("ERROR", "ERROR IN CODE:" + e.toString());
		}
	}

	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		// We know that each row in the adapter is a Map
		AdapterView.AdapterContextMenuInfo aInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		// The menu info gives the row that was long-pressed, overwriting any earlier selection.
		intSelectedPosition = aInfo.position;

		return applyMenuChoice(item) || super.onContextItemSelected(item);
	}

	public boolean applyMenuChoice(MenuItem item) {
		// Guards against an empty list before menuChoice indexes arList.
		if (adapter.getCount() < 1) {
			return false;
		}

		if (intSelectedPosition == -1) {
			return false;
		}

		return menuChoice(item.getItemId());
	}

	public boolean menuChoice(int itemId) {
		if (adapter.getCount() < 1) {
			return false;
		}

		if (intSelectedPosition == -1) {
			return false;
		}

		// Reuses the launching intent for MENU_PLAY, so its extras (such as saint_version) go back
		// with the result.
		final Intent intent = getIntent();
		switch (itemId) {
		case MENU_SUBMIT_HIGHSCORE:
			SubmitHighscore(intSelectedPosition);
			return true;

		case MENU_DELETE_DIALOG: {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Delete Warning");
			builder.setMessage("Are you sure you want to delete player - " + arList.get(intSelectedPosition).get("player") + "?").setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Confirmation re-enters menuChoice with MENU_DELETE, relying on
							// intSelectedPosition being unchanged.
							menuChoice(MENU_DELETE);
						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
			return true;
		}

		case MENU_RESET_DIALOG:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Reset Warning");
			builder.setMessage("Reset game back to begining for player - " + arList.get(intSelectedPosition).get("player") + "?").setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							menuChoice(MENU_RESET);
						}
					}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
			return true;

		case MENU_DELETE:
			deleteListItem(arList.get(intSelectedPosition).get("player"));
			return true;

		case MENU_RESET:
			// Writes fixed values for the player; the list refreshes when the window regains
			// focus.
			dbMgr.updateSavedGame(arList.get(intSelectedPosition).get("player"), 0, 0, 0, 100, 2);
			return true;

		// Returns the selected name with the "playgame" action as the SUCCESS result and closes
		// this screen.
		case MENU_PLAY:
			// play game
			intent.setAction("playgame");
			intent.putExtra("saint.player", arList.get(intSelectedPosition).get("player"));
			setResult(RETURN_CODE_SUCCESS, intent);
			finish();
			return true;

		case MENU_SURVIVAL:
			showDialog(DIALOG_SURVIVAL);
			return true;
		}
		return false;
	}

	private class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			intSelectedPosition = position;
			builder = new AlertDialog.Builder(mContext);
			builder.setTitle(arList.get(intSelectedPosition).get("player"));

			int intKills = Integer.valueOf(arList.get(intSelectedPosition).get("kills"));
			int intLevel = Integer.valueOf(arList.get(intSelectedPosition).get("level"));

			// Always three options, unlike the context menu, which hides them above level 69 and
			// drops Reset when kills are zero.
			CharSequence[] items = new CharSequence[3];
			if (intKills > 0) {
				items[0] = "Resume Game";
				items[1] = "Reset Game to Beginning";
				items[2] = "Delete Player";
			} else {
				items[0] = "Play Game";
				items[1] = "Reset Game to Beginning";
				items[2] = "Delete Player";
			}

			builder.setItems(items, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int item) {
					switch (item) {
					case 0:
						menuChoice(MENU_PLAY);
						break;

					case 1:
						menuChoice(MENU_RESET_DIALOG);
						break;

					case 2:
						// MENU_RETURN equals MENU_DELETE_DIALOG (3), so menuChoice shows the
						// delete confirmation here.
						menuChoice(MENU_RETURN);
						break;
					}
				}
			});

			AlertDialog alert = builder.create();
			alert.show();
		}

	}

	private class ButtonAction implements View.OnClickListener, View.OnFocusChangeListener {
		public void onClick(View v) {
			// Compares against the create button looked up again, so any other view passed in is
			// ignored.
			if (v.equals(findViewById(R.id.btnCreateTeam))) {
				showDialog(DIALOG_NEWPLAYER);
			}
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
		}
	}

	private boolean BrowseUrl(String BrowseMe) {
		Intent intentWeb = new Intent(this, HighScoresOnline.class);
		intentWeb.setAction(BrowseMe);
		intentWeb.putExtra("saint_version", saintVersion);
		// The full URL is sent as the intent action; HighScoresOnline is started for a result with
		// saintVersion as the request code.
		startActivityForResult(intentWeb, saintVersion);
		return true;
	}

	/**
	 * Reads the row from intSelectedPosition, not from the parameter, and loads kills and money
	 * from the database rather than from arList.
	 */
	private void SubmitHighscore(int selectedPosition) {
		String gameName = arList.get(intSelectedPosition).get("player");
		int[] savedGame = dbMgr.fetchSavedGameArray(gameName);

		int kills = savedGame[DatabaseMgr.SAVEDGAME_KILLS];
		int score = savedGame[DatabaseMgr.SAVEDGAME_MONEY];

		// Players with zero kills are not submitted.
		if (kills == 0) {
			return;
		}

		// Builds the query string: action=add, URI-encoded name, kills, score (the money column)
		// and a sec value derived from kills by KeyGen.
		String strTemp = "";
		strTemp = HIGHSCORE_URL;

		// action
		strTemp += "?action=add";

		// name
		strTemp += "&name=" + Uri.encode(gameName);

		// kills
		strTemp += "&kills=" + String.valueOf(kills);

		// score
		strTemp += "&score=" + String.valueOf(score);

		// sec
		strTemp += "&sec=" + KeyGen.generateEncryption(kills);

		BrowseUrl(strTemp);
	}

	/**
	 * Opens the score page with no query, through the same HighScoresOnline path.
	 */
	private void ViewHighscore() {
		BrowseUrl(HIGHSCORE_URL);
	}
}
