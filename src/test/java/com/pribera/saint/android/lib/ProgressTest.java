/*
 * Robolectric tests of game progress: starting from a saved player or a jump code, recording the
 * high score when a game ends, and pausing with Back. Main-menu entry 1 starts the player chooser.
 * The tests do not run it. They feed back a result in the shape that chooser returns, then let the
 * game react. Scores and saves are read through the game's own `dbMgr`.
 */
package com.pribera.saint.android.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.pribera.saint.common.SavedGame;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ProgressTest extends GameTestBase {

	/** Opens Select Player and hands back what SavedGame returns for a chosen player. */
	private void selectPlayer(String strName) {
		tapMenu(game.amStart, 0);
		tapMenu(game.amMain, 1);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SavedGame.class.getName(), started.getComponent().getClassName());
		// The result has the action "playgame" and the name in "saint.player". This is the same
		// intent that choosing Play in the chooser hands back.
		shadowOf(activity).receiveResult(started, SavedGame.RETURN_CODE_SUCCESS, new Intent("playgame").putExtra("saint.player", strName));
		idle(1000);
	}

	private void quickPlay() {
		tapMenu(game.amStart, 0);
		tapMenu(game.amMain, 0);
		idle(1000);
		assertTrue(game.bGameStarted);
	}

	/** The score the high-score table holds for a name, or -1. */
	private int tableScore(String strName) {
		Cursor c = game.dbMgr.fetchAllHighScores("highscores");
		// On an empty table moveToFirst is false, so the loop never runs and the method returns
		// -1. When names repeat, the first matching row wins.
		for (boolean b = c.moveToFirst(); b; b = c.moveToNext()) {
			if (strName.equals(c.getString(c.getColumnIndex("name"))))
				return c.getInt(c.getColumnIndex("score"));
		}
		return -1;
	}

	@Test
	public void selectPlayerStartsAtTheSavedStageAndJumpCodeSavesNothing() {
		start();
		game.dbMgr.newSavedGame("Ann");
		// The assertions below read 900 back as the money and 7 as the start stage.
		game.dbMgr.updateSavedGame("Ann", 40, 900, 7, 100, 2);
		selectPlayer("Ann");
		assertTrue(game.bGameStarted);
		assertEquals(7, game.intStartLevel);
		assertEquals(900, game.intScoreMoney);

		key(KeyEvent.KEYCODE_BACK);
		selectPlayer("jump05");
		assertTrue(game.bGameStarted);
		assertEquals(5, game.intStartLevel);
		// No save may exist for a jump code: the first element of the fetched array must be -1.
		assertEquals(-1, game.dbMgr.fetchSavedGameArray("jump05")[0]);
	}

	@Test
	public void losingAllLivesOrEndGameEndsTheGameAndRecordsTheScore() {
		start();
		// Eleven entries of 1000 go in first. The Quick Play score must then be found among more
		// than ten lower rows.
		for (int i = 0; i < 11; i++) {
			game.dbMgr.createHighScoreEntry("P" + i, 10, 1000, 2, "highscores");
		}
		quickPlay();
		// The fairy brings the player in and shows a board; demons act only while a stick is held.
		for (int i = 0; i < 60 && game.objPlayerOne.getCurrentItemsCount() == 0; i++) {
			idle(500);
			if (game.tbFairy.getCurrentItemsCount() > 0)
				tap(640, 200);
		}
		// The money is set once the game runs, so the recorded score is a known value (1234). The
		// assertion checks for that value.
		game.intScoreMoney = 1234;
		float fMoveCentre = game.joypadMove.getOutterWidth() * 0.56f;
		// The move stick is held at its centre. The player stays put while the demons act, for up
		// to 120 seconds or until the game ends.
		touch(MotionEvent.ACTION_DOWN, fMoveCentre, fMoveCentre);
		for (int i = 0; i < 120 && game.bGameStarted; i++) {
			idle(1000);
		}
		touch(MotionEvent.ACTION_UP, fMoveCentre, fMoveCentre);
		assertFalse(game.bGameStarted);
		assertEquals(1234, tableScore("Quick Play"));

		// quickPlay asserts that a game started after its taps. This wait lets the finished game
		// settle first.
		idle(8000);
		quickPlay();
		game.intScoreMoney = 2345;
		// Back leaves play for the start menu. Its entry 2 asks "Stop Playing?", and the positive
		// button ends the game and records 2345.
		key(KeyEvent.KEYCODE_BACK);
		tapMenu(game.amStart, 2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Stop Playing?", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(1000);
		assertFalse(game.bGameStarted);
		assertEquals(2345, tableScore("Quick Play"));
	}

	@Test
	public void backPausesAndResumeGoesOn() {
		start();
		quickPlay();
		key(KeyEvent.KEYCODE_BACK);
		// The mother's position is taken after Back. It must stay the same over a second of pause,
		// then decrease after Resume (start entry 1).
		float fMother = game.objMother.getXpos(0);
		idle(1000);
		assertTrue(game.bPaused);
		assertTrue(game.amStart.getVisible());
		assertEquals(fMother, game.objMother.getXpos(0), 0f);
		tapMenu(game.amStart, 1);
		idle(1000);
		assertFalse(game.bPaused);
		assertTrue(game.objMother.getXpos(0) < fMother);
	}
}
