/*
 * Robolectric tests of the player chooser. They create players through its dialog, reject blank or
 * reserved names, hand back a jump code unsaved, and use the per-player dialog. In that dialog,
 * item 0 plays, item 1 resets and item 2 deletes. JUnit builds a new test instance per test, so
 * each test gets a fresh activity and list. After each change the tests send a window focus
 * change, and the list counts are read after it.
 */
package com.pribera.saint.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.pribera.saint.android.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SavedGameTest {

	/**
	 * These initializers run once per test instance, so no activity state carries over between
	 * tests.
	 */
	private ActivityController<SavedGame> controller = Robolectric.buildActivity(SavedGame.class).setup();
	private SavedGame activity = controller.get();
	private ListView list = activity.findViewById(R.id.listPlayers);

	private void create(String name) {
		activity.findViewById(R.id.btnCreateTeam).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edit)).setText(name);
		dialog.findViewById(R.id.btnSave).performClick();
		controller.windowFocusChanged(true);
	}

	private void choose(int position, int item) {
		// A click at the row's position opens the player's item dialog. No row view is needed, so
		// null is passed.
		list.performItemClick(null, position, position);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(dialog).clickOnItem(item);
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Reset and delete act only after this positive button. Idling the main looper lets the
	 * resulting work run before the assertions.
	 */
	private void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		controller.windowFocusChanged(true);
	}

	@Test
	public void createsPlayersButNotFromBlankOrReservedNames() {
		create("   ");
		create("saint");
		create("Ann");
		// "   " is blank and "saint" is reserved, so only Ann is added and the list holds one row.
		assertEquals(1, list.getAdapter().getCount());
	}

	@Test
	public void jumpCodeIsHandedBackWithoutSaving() {
		create("jump05");
		// The jump code comes back as the result, with the name in "saint.player".
		// CheckForCheatCode turns it into stage 5.
		assertEquals("jump05", shadowOf(activity).getResultIntent().getStringExtra("saint.player"));
		assertEquals(5, SavedGame.CheckForCheatCode("jump05"));
	}

	@Test
	public void playsResetsAndDeletesAPlayer() {
		create("Ann");
		DatabaseMgr db = new DatabaseMgr(activity).open();
		// A second DatabaseMgr on the same app data gives Ann 40 kills directly. The reset must
		// bring them back to 0.
		db.updateSavedGame("Ann", 40, 900, 6, 100, 3);
		controller.windowFocusChanged(true);

		choose(0, 1);
		confirm();
		assertEquals(0, db.fetchSavedGameArray("Ann")[DatabaseMgr.SAVEDGAME_KILLS]);

		choose(0, 2);
		confirm();
		assertEquals(0, list.getAdapter().getCount());

		create("Bob");
		// Play needs no confirm. The result carries "playgame" with Bob's name, and the activity
		// finishes.
		choose(0, 0);
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals("playgame", result.getAction());
		assertEquals("Bob", result.getStringExtra("saint.player"));
		assertTrue(activity.isFinishing());
	}
}
