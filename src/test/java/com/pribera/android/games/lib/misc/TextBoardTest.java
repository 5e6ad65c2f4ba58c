/*
 * Checks how TextBoard wraps text to the board's width, keeps blank lines, draws and removes its
 * items, and hit-tests taps against the board's area. JUnit builds a new test instance for each
 * test, so each test starts with a fresh 800 by 480 board at scale 2.0.
 */
package com.pribera.android.games.lib.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.pribera.saint.android.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TextBoardTest
{
	/**
	 * This board is shared by three of the tests, and each test sets its own width or height
	 * adjustment before adding text.
	 */
	TextBoard board = new TextBoard(RuntimeEnvironment.getApplication(), R.drawable.board_fairy, 1, 800, 480, 2.0f);

	@Test
	public void textWrapsIntoLinesWithinTheBoard()
	{
		board.setBoardWidth(400);
		String text = "";
		// Sixty repeats of a short phrase make the text many times wider than the 400 px board, so
		// it must wrap.
		for (int i = 0; i < 60; i++)
			text += "demons " + i + " ";
		board.setBoardText(0, text, "tap message board to continue");

		// The text runs right of the bitmap, so it wraps within the board less bitmap and margin.
		int widthMax = board.getBoardWidth() - board.getWidth() - board.boardMargins;
		// Each wrapped line is measured with the same paintText the board uses, so every line has
		// to fit within widthMax.
		assertTrue(board.vMultilineText.size() > 1);
		for (Object line : board.vMultilineText)
			assertTrue(board.paintText.measureText(line.toString()) <= widthMax);
	}

	@Test
	public void aBlankLineStaysAndWordsKeepOneSpace()
	{
		board.setBoardWidth(800);
		board.setBoardText(0, "Power-Ups:\n\nWeapons are here");

		// "\n\n" yields three entries: the heading, an empty line and the sentence.
		assertEquals(3, board.vMultilineText.size());
		assertEquals("Power-Ups:", board.vMultilineText.get(0).toString().trim());
		assertEquals("", board.vMultilineText.get(1).toString().trim());
		// The last line is compared without trim, so single spaces between words are kept and no
		// padding is added at its end.
		assertEquals("Weapons are here", board.vMultilineText.get(2));
	}

	@Test
	public void aBoardBuiltWithoutTheScreenSizeDrawsAndItsLastSlotIsRemoved()
	{
		// This constructor takes no screen size, unlike the shared board above.
		TextBoard plain = new TextBoard(RuntimeEnvironment.getApplication(), R.drawable.board_fairy, 1, true);
		plain.setBoardText(0, "Intro");
		plain.setPlacement(20, 20);
		ArrayList<Bitmap> drawn = new ArrayList<>();
		// The Canvas subclass records each bitmap passed to drawBitmap instead of drawing it, so
		// the test can count draw calls.
		Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) { drawn.add(bitmap); }
		};
		plain.drawLayers(canvas);
		assertEquals(1, drawn.size());

		// Its one slot is taken, and removing that item still hides it.
		plain.removePlacement(0);
		assertFalse(plain.getVisible(0));
		plain.drawLayers(canvas);
		// The count stays at 1, so a removed item draws nothing.
		assertEquals(1, drawn.size());
	}

	@Test
	public void tapInsideTheBoardHitsItAndClosingItEndsTheTaps()
	{
		// The practice board's shrink outlasts its text, which is wrapped after it: the scaled
		// 144 px bitmap and three 14 px margins make 186, less 20.
		board.setBoardHeightAdj(-20);
		board.setBoardText(0, "\n    use JoySticks to practice");
		board.spawnPlacement(40, 50, 0f);

		// With the 20 px shrink the board is 166 px high: a tap 160 px below its top hits, and one
		// 180 px below misses.
		assertTrue(board.isTapPoint(0, 41, 50 + 160));
		assertFalse(board.isTapPoint(0, 41, 50 + 180));
		assertFalse(board.isTapPoint(0, 40 + board.getBoardWidth() + 10, 60));

		// Removing every item empties the board, so even a tap that hit before now misses.
		board.removePlacementAll();
		assertEquals(0, board.getCurrentItemsCount());
		assertFalse(board.isTapPoint(0, 41, 60));
	}
}
