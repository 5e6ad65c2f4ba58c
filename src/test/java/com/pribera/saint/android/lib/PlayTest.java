package com.pribera.saint.android.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.pribera.saint.common.DatabaseMgr;
import com.pribera.saint.draw.CObjects;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * Quick Play and playing, with the sticks of the first start's layout 32: move stick top left,
 * aim stick bottom right, each placed by SetControlPosition 6% of its width from the corner.
 */
public class PlayTest extends GameTestBase {

	@Test
	public void quickPlayShowsTheInterstitialThenStartsStageOne() {
		start();
		tapMenu(game.amStart, 0);
		float x = game.amMain.getXpos(0) + game.amMain.getWidth() / 2f, y = game.amMain.getYpos(0) + game.amMain.getHeight() / 2f;
		send(MotionEvent.ACTION_DOWN, x, y);
		send(MotionEvent.ACTION_UP, x, y);
		assertTrue(game.bShowingInterstitialAd);
		assertFalse(game.bGameStarted);
		idle(500);
		assertTrue(ShadowLog.getLogsForTag("SaintFree").stream().anyMatch(l -> l.msg.contains("Inter Ad dismissed")));
		assertFalse(game.bShowingInterstitialAd);
		assertTrue(game.bGameStarted);
		assertEquals(10, game.objDemons.getLiveItemsCount());
		float fDemonX = game.objDemons.getXpos(0);
		placePlayer();
		assertEquals(1, game.objPlayerOne.getCurrentItemsCount());
		assertTrue(game.objDemons.getXpos(0) < fDemonX);
		StringBuilder sb = new StringBuilder();
		game.onPaintScreen(new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) { sb.append(text).append('\n'); }
		}, 0);
		assertTrue(sb.toString(), sb.toString().contains("Kills:  0      Score:  0   Stage:  1 of 69"));
	}

	@Test
	public void moveStickWalksAndAimStickFires() {
		placePlayer();
		float fPlayerX = game.objPlayerOne.getXpos(0), c = game.joypadMove.getOutterWidth() * 0.56f;
		send(MotionEvent.ACTION_DOWN, c, c);
		send(MotionEvent.ACTION_MOVE, c + c / 2, c);
		idle(500);
		send(MotionEvent.ACTION_UP, c + c / 2, c);
		assertTrue(game.objPlayerOne.getXpos(0) > fPlayerX);

		float r = game.joypadRotate.getOutterWidth() * 0.56f;
		send(MotionEvent.ACTION_DOWN, 1280 - r, 720 - r);
		send(MotionEvent.ACTION_MOVE, 1280 - r, 720 - r * 1.5f);
		idle(1000);
		assertTrue(game.objBulletOne.getCurrentItemsCount() > 0);
		// The first shot loads the sample, which plays once the pool reports it loaded.
		ShadowSoundPool pool = Shadows.shadowOf((SoundPool) ReflectionHelpers.getField(game.soundPlayer, "soundPool"));
		pool.notifyResourceLoaded(R.raw.sound_gun_single, true);
		assertTrue(pool.wasResourcePlayed(R.raw.sound_gun_single));
	}

	@Test
	public void aDemonHitEnoughTimesDies() {
		placePlayer();
		boolean[] bHitAlive = {false};
		fight(() -> {
			for (int i = 0; i < game.objDemons.getCurrentItemsCount(); i++)
				bHitAlive[0] |= !game.objDemons.IsDead(i) && game.objDemons.getHitCounter(i) > 0;
			return game.intScoreKills > 0;
		}, 30000);
		assertTrue(bHitAlive[0]);
		assertTrue(game.intScoreKills > 0);
		assertTrue(game.intScoreMoney >= 50);
	}

	@Test
	public void aPowerUpPickedUpChangesWeaponAndAmmo() {
		placePlayer();
		CObjects[] powerUps = {game.objPowerUpRapid, game.objPowerUpWide, game.objPowerUpLaser, game.objPowerUpRocket, game.objPowerUpFlame};
		CObjects[] p = {null};
		int[] item = {0};
		float c = game.joypadMove.getOutterWidth() * 0.56f;
		// Power-ups come every 10 s of play once the mother has gone. One the player does not
		// reach (carried off by the rescue fairy, or expired) is followed by the next.
		for (int round = 0; round < 5 && game.intCurrentWeapon == 0; round++) {
			p[0] = null;
			fight(() -> {
				for (CObjects o : powerUps)
					for (int i = 0; i < o.getCurrentItemsCount(); i++)
						if (!o.IsDead(i)) { p[0] = o; item[0] = i; }
				return p[0] != null;
			}, 60000);
			send(MotionEvent.ACTION_DOWN, c, c);
			for (int t = 0; t < 20000 && !p[0].IsDead(item[0]); t += 25) {
				float dx = p[0].getXpos(item[0]) + p[0].getWidth() / 2f - game.objPlayerOne.getCenterXpos(0);
				float dy = p[0].getYpos(item[0]) + p[0].getHeight() / 2f - game.objPlayerOne.getCenterYpos(0);
				double len = Math.max(1, Math.hypot(dx, dy));
				send(MotionEvent.ACTION_MOVE, c + (float) (dx / len * c), c + (float) (dy / len * c));
				idle(25);
			}
			send(MotionEvent.ACTION_UP, c, c);
		}
		assertEquals(p[0].getDefaultMisc(), game.intCurrentWeapon);
		assertEquals(p[0].getDefaultOther(), game.intAmmunitionRemainingByWeapon[game.intCurrentWeapon]);
	}

	@Test
	public void finishingAStageMovesOnAndSavesProgress() {
		placePlayer();
		// A stage ends after intMonstersCurrentKillsForStepUp (30) kills, once no more than 6
		// demons are left. Shooting them all from one spot takes longer than the player's lives
		// last (a demon in reach stands too close to be shot), so the kills before the last few
		// are counted as done and all demons but 7 as killed; the rest are shot down here.
		game.intMonstersStepUp = game.intMonstersCurrentKillsForStepUp;
		for (int i = 7; i < game.objDemons.getCurrentItemsCount(); i++)
			game.objDemons.setHitCounter(i, game.objDemons.getHitCounterMax());
		fight(() -> game.intStartLevel == 2, 60000);
		assertEquals(2, game.intStartLevel);
		int[] save = game.dbMgr.fetchSavedGameArray("Quick Play");
		assertEquals(1, save[DatabaseMgr.SAVEDGAME_LEVEL]);
		assertTrue(game.intScoreKills > 0);
		assertEquals(game.intScoreKills, save[DatabaseMgr.SAVEDGAME_KILLS]);
	}

	@Test
	public void aDemonReachingThePlayerAtTheLeftEdgeHurts() throws InterruptedException {
		placePlayer();
		// Damage is timed by the wall clock, at most once a second from the game's start.
		Thread.sleep(1000);
		game.intSpawningPlayerCounter = 0;
		int intHealth = game.intHealth;
		int r = game.objDemons.getWidth() / 2, rPlayer = game.objPlayerOne.getWidth() / 2;
		// Demon 0 stands less than its height from the left edge, its centre left of the player's
		// by nine tenths of the two radii (the player's with its 2 px allowance), so that it is
		// still in reach after the mother leading the demons has moved it.
		float x = game.objDemons.getHeight() / 2, y = 300;
		game.objPlayerOne.setXpos(0, x + r + (r + rPlayer + 2) * 0.9f - rPlayer);
		game.objPlayerOne.setYpos(0, y + r - rPlayer);
		game.objDemons.setXpos(0, x);
		game.objDemons.setYpos(0, y);
		// The aim stick is held up, away from the demon, so that the game plays on.
		float a = game.joypadRotate.getOutterWidth() * 0.56f;
		send(MotionEvent.ACTION_DOWN, 1280 - a, 720 - a);
		send(MotionEvent.ACTION_MOVE, 1280 - a, 720 - a * 1.5f);
		idle(50);
		send(MotionEvent.ACTION_UP, 1280 - a, 720 - a * 1.5f);
		assertTrue(game.intHealth < intHealth);
	}

	private void send(int action, float x, float y) {
		long time = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
	}

	private void closeBoard() {
		if (game.tbFairy.getCurrentItemsCount() > 0) tap(640, 200);
	}

	/** Menu, Quick Play, then plays until the fairy has brought the player in. */
	private void placePlayer() {
		if (game == null) {
			start();
			tapMenu(game.amStart, 0);
			tapMenu(game.amMain, 0);
		}
		for (int i = 0; i < 60 && game.objPlayerOne.getCurrentItemsCount() == 0; i++) {
			idle(500);
			closeBoard();
		}
	}

	/** Holds the aim stick toward the nearest demon until done holds or ms of play have passed. */
	private void fight(BooleanSupplier done, int ms) {
		float r = game.joypadRotate.getOutterWidth() * 0.56f, x = 1280 - r, y = 720 - r;
		send(MotionEvent.ACTION_DOWN, x, y);
		for (int t = 0; t < ms && !done.getAsBoolean(); t += 25) {
			if (game.tbFairy.getCurrentItemsCount() > 0) {
				send(MotionEvent.ACTION_UP, x, y);
				closeBoard();
				send(MotionEvent.ACTION_DOWN, x, y);
			}
			float px = game.objPlayerOne.getCenterXpos(0), py = game.objPlayerOne.getCenterYpos(0), dx = 0, dy = -1, best = Float.MAX_VALUE;
			for (int i = 0; i < game.objDemons.getCurrentItemsCount(); i++) {
				float ex = game.objDemons.getCenterXpos(i) - px, ey = game.objDemons.getCenterYpos(i) - py;
				if (!game.objDemons.IsDead(i) && ex * ex + ey * ey < best) { best = ex * ex + ey * ey; dx = ex; dy = ey; }
			}
			double len = Math.max(1, Math.hypot(dx, dy));
			send(MotionEvent.ACTION_MOVE, x + (float) (dx / len * r), y + (float) (dy / len * r));
			idle(25);
		}
		send(MotionEvent.ACTION_UP, x, y);
	}
}
