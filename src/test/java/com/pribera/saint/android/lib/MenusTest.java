package com.pribera.saint.android.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

public class MenusTest extends GameTestBase {

	@Test
	public void menuOpensTheMainMenuAndBackStepsBack() {
		start();
		assertTrue(game.amStart.getVisible());
		tapMenu(game.amStart, 0);
		assertTrue(game.amMain.getVisible());
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(game.amMain.getVisible());
		assertTrue(game.amStart.getVisible());
	}
}
