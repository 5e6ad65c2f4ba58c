/*
 * Robolectric tests that move through the game's menus with key presses and menu taps, then check
 * which of the start, main and options menus is visible. Each test calls start() first, which sets
 * up the shared `game` and `activity`. The tests then work on those fields. The menu entries are
 * picked by index. Main-menu entry 4 opens Options, 3 opens the high-score table and 2 plays the
 * intro.
 */
package com.pribera.saint.android.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.pribera.saint.scores.HighScores;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenusTest extends GameTestBase {

	/** The options key goes through the window, which opens the options menu. */
	private void optionsKey() {
		// Both the down and the up event go through the window's decor view, so the window's own
		// key handling sees a full press. The game's view would not get them.
		activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		// The idle comes before returning, so callers assert only after the press has been
		// handled.
		idle(100);
	}

	@Test
	public void menuOpensTheMainMenuAndBackStepsBack() {
		start();
		assertTrue(game.amStart.getVisible());
		tapMenu(game.amStart, 0);
		assertTrue(game.amMain.getVisible());
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(game.amMain.getVisible());
		assertTrue(game.amStart.getVisible());

		// Back has just returned to the start menu. From there the options key must replace the
		// start menu with the main menu.
		optionsKey();
		assertFalse(game.amStart.getVisible());
		assertTrue(game.amMain.getVisible());

		tapMenu(game.amMain, 4);
		assertTrue(game.amOptions.getVisible());
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(game.amOptions.getVisible());
		assertTrue(game.amMain.getVisible());

		// Every press of the options key shows the main menu, not only the first.
		key(KeyEvent.KEYCODE_BACK);
		optionsKey();
		assertTrue(game.amMain.getVisible());
		tapMenu(game.amMain, 4);
		tapMenu(game.amOptions, 0);
		// Options entry 0 opens the control-layout chooser. The test identifies it by the newest
		// alert dialog's title.
		assertEquals("Select Control Options", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void hiScoresOpensTheTable() {
		start();
		// The entry is stored before the table is opened, so the table's list has exactly one row
		// to show.
		game.dbMgr.createHighScoreEntry("Saint", 12, 3400, 2, "highscores");
		tapMenu(game.amStart, 0);
		tapMenu(game.amMain, 3);
		// The table is started for a result, and Robolectric does not launch it. So the same
		// intent is used to build the activity on the next line.
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(HighScores.class.getName(), intent.getComponent().getClassName());

		HighScores scores = Robolectric.buildActivity(HighScores.class, intent).setup().get();
		ListView list = scores.findViewById(R.id.listScores);
		assertEquals(1, list.getAdapter().getCount());
		// Each adapter row is a map with the score held as a string, so 3400 reads back as "3400".
		assertEquals("3400", ((Map<?, ?>) list.getAdapter().getItem(0)).get("score"));
	}

	@Test
	public void introShowsTheHelpBoardUntilTapped() {
		start();
		tapMenu(game.amStart, 0);
		tapMenu(game.amMain, 2);
		// The intro shows a single fairy board with message 10. Closing it empties the board and
		// returns to the start menu.
		assertEquals(1, game.tbFairy.getCurrentItemsCount());
		assertEquals(10, game.tbFairy.getTextMessage(0));
		closeBoards();
		assertEquals(0, game.tbFairy.getCurrentItemsCount());
		assertTrue(game.amStart.getVisible());
	}
}
