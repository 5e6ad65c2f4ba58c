package com.pribera.android.saint_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.pribera.android.games.lib.elements.AnimatedMenu;
import com.pribera.android.games.lib.misc.TextBoard;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MainActivityTest {

	MainActivity activity;

	Object field(String name) throws Exception {
		Object process = activity._mainView._mainProcess;
		Field field = process.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(process);
	}

	void start() throws Exception {
		activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// A first start shows the intro boards over the start menu; Back steps through them.
		for (int i = 0; i < 10 && ((TextBoard) field("tbFairy")).getCurrentItemsCount() > 0; i++) {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		}
	}

	void touch(View view, int action, float x, float y) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
	}

	// A 1920x1080 screen scales the game's 1280x720 surface by 1.5: the tap reaches the process
	// at the start menu's Menu button in surface coordinates, pressing it and then releasing it.
	@Test
	@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
	public void tapReachesTheProcessInSurfaceCoordinates() throws Exception {
		start();
		View view = activity._mainView.getRendererView();
		AnimatedMenu amStart = (AnimatedMenu) field("amStart");
		float fScale = view.getWidth() / 1280f;
		float x = (amStart.getXpos(0) + amStart.getWidth() / 2) * fScale;
		float y = (amStart.getYpos(0) + amStart.getHeight() / 2) * fScale;

		touch(view, MotionEvent.ACTION_DOWN, x, y);
		Field selected = AnimatedMenu.class.getDeclaredField("intSelected");
		selected.setAccessible(true);
		assertEquals(0, selected.get(amStart));
		assertFalse(((AnimatedMenu) field("amMain")).getVisible());

		touch(view, MotionEvent.ACTION_UP, x, y);
		assertTrue(((AnimatedMenu) field("amMain")).getVisible());
	}
}
