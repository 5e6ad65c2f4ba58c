package com.pribera.saint.android.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;

import com.pribera.android.games.lib.inputs.JoypadController;
import com.pribera.saint.common.DatabaseMgr;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

public class OptionsTest extends GameTestBase {

	/** Options, then Controls, then the dialog's item. */
	private void chooseControl(int item) {
		tapMenu(game.amStart, 0);
		tapMenu(game.amMain, 4);
		tapMenu(game.amOptions, 0);
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
		idle(100);
		key(KeyEvent.KEYCODE_BACK);
		key(KeyEvent.KEYCODE_BACK);
	}

	/** True when the stick's ring covers the bottom left corner of the screen. */
	private boolean atBottomLeft(JoypadController joypad) {
		return joypad.isOutterTapPoint(0, joypad.getOutterWidth() / 2f, 720 - joypad.getOutterHeight() / 2f);
	}

	@Test
	public void controlsAreChosenSavedAndReadAtTheNextStart() {
		launch();
		assertTrue(game.tbFairy.getCurrentItemsCount() > 0);
		closeBoards();
		assertFalse(atBottomLeft(game.joypadMove));
		chooseControl(1);
		assertTrue(atBottomLeft(game.joypadMove));
		chooseControl(4);
		assertTrue(game.bAllowControlDrift);
		controller.pause().stop().destroy();
		launch();
		assertEquals(0, game.tbFairy.getCurrentItemsCount());
		assertEquals(33, game.intControls);
		assertTrue(game.bAllowControlDrift);
		assertTrue(atBottomLeft(game.joypadMove));
	}

	@Test
	public void oneSettingUpdatedAloneKeepsTheOthers() {
		DatabaseMgr db = new DatabaseMgr(RuntimeEnvironment.getApplication()).open();
		db.saveSettings(1, 0, 5, 7, 1033);
		db.updateSetting(34, "controls");
		Cursor c = db.getSettings();
		assertEquals(34, c.getInt(c.getColumnIndex("controls")));
		assertEquals(0, c.getInt(c.getColumnIndex("fxsound")));
		c.close();
		db.close();
	}

	@Test
	public void soundOptionsSwitchEffectsAndReleasingTheBarPlaysASample() {
		start();
		tapMenu(game.amStart, 0);
		tapMenu(game.amMain, 4);
		tapMenu(game.amOptions, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		CheckBox effects = dialog.findViewById(R.id.CheckBoxEnableEffects);
		effects.performClick();
		assertFalse(game.bSoundFX || game.bPlayMusic);
		effects.performClick();
		assertTrue(game.bSoundFX && game.bPlayMusic);
		SeekBar bar = dialog.findViewById(R.id.SeekBarEffects);
		long time = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 5, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 20, 5, 0));
		// The release loads the sample, which plays once the pool reports it loaded.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(game.soundPlayer, "soundPool"));
		pool.notifyResourceLoaded(R.raw.sound_gun_wide, true);
		assertTrue(pool.wasResourcePlayed(R.raw.sound_gun_wide));
	}

	/** How many interstitials AdsGoogle has shown. */
	private int interstitialsShown() {
		int intShown = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SaintFree")) {
			if (item.msg.contains("Show Inter Ad")) intShown++;
		}
		return intShown;
	}

	/**
	 * A fairy power-up, placed on the player by the game's own placement call (drops are random),
	 * is stepped on; the fairy it calls is chased with the move stick (layout 32, top left) until
	 * it has carried the player to another world and brought him back.
	 */
	private void rideTheFairy() {
		float c = game.joypadMove.getOutterWidth() * 0.56f, travel = game.joypadMove.getOutterWidth() / 2f;
		game.objPowerUpFairy.recyclePlacement((int) game.objPlayerOne.getXpos(0), (int) game.objPlayerOne.getYpos(0));
		touch(MotionEvent.ACTION_DOWN, c, c);
		touch(MotionEvent.ACTION_MOVE, c + travel, c);
		for (int i = 0; i < 1000 && game.objFairy.getCurrentItemsCount() > 0; i++) {
			float dx = game.objFairy.getCenterXpos(0) - game.objPlayerOne.getCenterXpos(0);
			float dy = game.objFairy.getCenterYpos(0) - game.objPlayerOne.getCenterYpos(0);
			double len = Math.max(1, Math.hypot(dx, dy));
			touch(MotionEvent.ACTION_MOVE, c + (float) (dx / len * travel), c + (float) (dy / len * travel));
		}
		touch(MotionEvent.ACTION_UP, c, c);
	}

	@Test
	public void bannerHidesInPlayAndEveryThirdFairySpawnShowsAnInterstitial() {
		start();
		View banner = activity._adsGoogle.getAdView();
		assertTrue(banner.getParent() != null && banner.getVisibility() == View.VISIBLE);
		tapMenu(game.amStart, 0);
		tapMenu(game.amMain, 0);
		for (int i = 0; i < 40 && game.objPlayerOne.getCurrentItemsCount() == 0; i++) {
			idle(1000);
			if (game.tbFairy.getCurrentItemsCount() > 0) tap(640, 200);
		}
		assertNull(banner.getParent());
		// Demons must not end a ride: the game's god mode (a cheat code's flag) keeps the player.
		game.bGodMode = true;
		int[] shown = new int[4];
		for (int k = 0; k < 4; k++) {
			int intBefore = interstitialsShown();
			rideTheFairy();
			shown[k] = interstitialsShown() - intBefore;
		}
		// Game start sets the count to 3, so the first spawn shows one, then every third.
		assertArrayEquals(new int[] {1, 0, 0, 1}, shown);
		assertFalse(game.bShowingInterstitialAdSpawn || game.bPaused || game.bMainMenu);
		assertEquals(1, game.objPlayerOne.getCurrentItemsCount());
		assertTrue(game.bGameStarted);

		key(KeyEvent.KEYCODE_BACK);
		tapMenu(game.amStart, 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(1000);
		assertTrue(banner.getParent() != null && banner.getVisibility() == View.VISIBLE);
	}
}
