package com.pribera.saint.android.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.pribera.android.saint_ad.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

public class StartScreenTest extends GameTestBase {

	@Test
	public void splashThenStartMenuAndBanner() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
		idle(100);
		game = (MainProcess) activity._mainView._mainProcess;
		// The splash: its logo is made, the game's objects are not yet.
		assertNotNull(game.objLogo);
		assertNull(game.amStart);

		idle(3000);
		assertEquals(1280, game.intScreenWidth);
		assertEquals(720, game.intScreenHeight);
		view = activity._mainView.getRendererView();
		closeBoards();
		assertTrue(game.amStart.getVisible());
		// Resume and End Game are disabled until a game runs: a tap on them selects nothing.
		for (int i = 1; i <= 2; i++) {
			assertEquals(-1, game.amStart.Tapped((int) game.amStart.getXpos(i) + 10, (int) game.amStart.getYpos(i) + 10));
		}

		View banner = activity._adsGoogle.getAdView();
		assertNotNull(banner.getParent());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	// A 1920x1080 screen scales the game's 1280x720 surface by 1.5: the tap reaches the process
	// at the start menu's Menu button in surface coordinates, pressing it and then releasing it.
	@Test
	@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
	public void tapReachesTheProcessInSurfaceCoordinates() {
		start();
		float fScale = view.getWidth() / 1280f;
		float x = (game.amStart.getXpos(0) + game.amStart.getWidth() / 2) * fScale;
		float y = (game.amStart.getYpos(0) + game.amStart.getHeight() / 2) * fScale;

		touch(MotionEvent.ACTION_DOWN, x, y);
		assertEquals(0, (int) ReflectionHelpers.getField(game.amStart, "intSelected"));
		assertFalse(game.amMain.getVisible());

		touch(MotionEvent.ACTION_UP, x, y);
		assertTrue(game.amMain.getVisible());
	}
}
