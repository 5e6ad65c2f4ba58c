package com.pribera.saint.android.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pribera.android.saint_ad.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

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
		for (int i = 0; i < 10 && game.tbFairy.getCurrentItemsCount() > 0; i++) {
			tap(640, 200);
		}
		assertTrue(game.amStart.getVisible());
		// Resume and End Game are disabled until a game runs: a tap on them selects nothing.
		for (int i = 1; i <= 2; i++) {
			assertEquals(-1, game.amStart.Tapped((int) game.amStart.getXpos(i) + 10, (int) game.amStart.getYpos(i) + 10));
		}

		View banner = activity._adsGoogle.getAdView();
		assertNotNull(banner.getParent());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
