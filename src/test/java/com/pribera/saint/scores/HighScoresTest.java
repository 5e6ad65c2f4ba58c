/*
 * Robolectric tests of the high-score list activity. They store twelve entries before opening it,
 * then check the ten rows shown and the long-press menu. That menu starts either the online table
 * or a submit request. Entry P_i has kills 2i and score 100i. This makes P12 (24 kills, 1200) the
 * best.
 */
package com.pribera.saint.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.pribera.saint.android.lib.R;
import com.pribera.saint.common.DatabaseMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HighScoresTest {

	private HighScores open() {
		DatabaseMgr db = new DatabaseMgr(RuntimeEnvironment.getApplication()).open();
		// Best first, the ten rows shown are P12 down to P3. So row 9 holds P3's score of 300.
		for (int i = 1; i <= 12; i++) db.createHighScoreEntry("P" + i, i * 2, i * 100, i, "highscores");
		db.close();
		return Robolectric.buildActivity(HighScores.class).setup().get();
	}

	private Intent longPress(HighScores activity, int choice) {
		ListView list = activity.findViewById(R.id.listScores);
		// Measuring and laying out the list gives it a size before the long press.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		list.performLongClick();
		// The context menu is built by hand from the list. The chosen item is passed to
		// onContextItemSelected, as the framework would do after a long press.
		ContextMenuBuilder menu = new ContextMenuBuilder(activity);
		list.createContextMenu(menu);
		MenuItem item = menu.findItem(choice);
		activity.onContextItemSelected(item);
		// This returns the intent the menu item started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void listsTopTenBestFirst() {
		ListAdapter adapter = ((ListView) open().findViewById(R.id.listScores)).getAdapter();
		assertEquals(10, adapter.getCount());
		assertEquals("P12", ((Map<?, ?>) adapter.getItem(0)).get("name"));
		assertEquals("300", ((Map<?, ?>) adapter.getItem(9)).get("score"));
	}

	@Test
	public void longPressSubmitsOrViewsOnlineScores() {
		HighScores activity = open();
		Intent view = longPress(activity, HighScores.MENU_VIEW);
		assertEquals(HighScoresOnline.class.getName(), view.getComponent().getClassName());
		// The online-view intent carries the scores page address as its action.
		assertTrue(view.getAction().endsWith("scores.php"));

		// The submit action is a URI whose query carries the top row. For P12 that is name P12,
		// kills 24 and score 1200, plus a "sec" value longer than three characters.
		Uri submit = Uri.parse(longPress(activity, HighScores.MENU_SUBMIT).getAction());
		assertEquals("P12", submit.getQueryParameter("name"));
		assertEquals("24", submit.getQueryParameter("kills"));
		assertEquals("1200", submit.getQueryParameter("score"));
		assertTrue(submit.getQueryParameter("sec").length() > 3);
	}
}
