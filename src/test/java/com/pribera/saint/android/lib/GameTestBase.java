package com.pribera.saint.android.lib;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.saint_ad.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the game through MainActivity on a 1280x720 screen, where surface and screen
 * coordinates are the same, and plays it as a player would: taps, drags and keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public abstract class GameTestBase {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected MainProcess game;
	protected View view;

	/** Launches the game and closes the boards that a first start shows. */
	protected void start() {
		launch();
		closeBoards();
	}

	/** Taps the fairy's board closed, a page a tap. */
	protected void closeBoards() {
		for (int i = 0; i < 10 && game.tbFairy.getCurrentItemsCount() > 0; i++) {
			tap(640, 200);
		}
	}

	/** Launches the game and lets it run past its splash. */
	protected void launch() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
		activity = controller.get();
		// The same game on every run: the game's demons and drops come from this Random.
		MainProcess.random.setSeed(1);
		idle(3000);
		game = (MainProcess) activity._mainView._mainProcess;
		view = activity._mainView.getRendererView();
	}

	protected void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	protected void touch(int action, float x, float y) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
		idle(50);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		idle(100);
	}

	/** Taps the middle of a menu's item. */
	protected void tapMenu(AnimatedMenu menu, int item) {
		tap(menu.getXpos(item) + menu.getWidth() / 2f, menu.getYpos(item) + menu.getHeight() / 2f);
	}

	protected void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(100);
	}
}
