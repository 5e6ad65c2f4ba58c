package com.pribera.android.saint_ad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Start command, not a test: launches the game on a 1280x720 landscape screen, lets it run a few
 * seconds, closes the first start's help board and writes the start screen as drawn to
 * target/start.png
 * (or the file named by the system property start.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	@Test
	public void start() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// A first start shows the seven pages of the how-to-play board over the game: tap through
		// them as a player would, down to the start screen.
		View game = activity._mainView.getRendererView();
		for (int i = 0; i < 7; i++) {
			long time = SystemClock.uptimeMillis();
			game.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 640, 200, 0));
			game.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 640, 200, 0));
			ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		}
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File(System.getProperty("start.png", "target/start.png"));
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("StartGame: wrote " + file.getAbsolutePath());
	}
}
