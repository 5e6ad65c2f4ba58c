/*
 * Drives a JoypadController through one press, drag, release and stop sequence, the way pointer
 * events reach it. Angles are checked clockwise from straight up, and the axis values are checked
 * at full travel and after a stop.
 */
package com.pribera.android.games.lib.inputs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pribera.saint.android.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JoypadControllerTest
{
	@Test
	public void dragsTurnTheStickClockwiseFromUpAndStopCentresIt()
	{
		// The joypad is built from the outer ring and inner knob drawables at scale 1.0.
		JoypadController joypad = new JoypadController(RuntimeEnvironment.getApplication(), R.drawable.joy_outter_2g, R.drawable.joy_inner_2g, null, 1.0f);
		joypad.setPosition(100, 200, 0, 10);
		// With the ring's top left at 100,200, cx and cy are the ring's centre, and every touch
		// below is offset from it.
		float cx = 100 + joypad.getOutterWidth() / 2f;
		float cy = 200 + joypad.getOutterHeight() / 2f;

		// A press past the ring and its margin leaves the stick alone.
		assertFalse(joypad.joypadPressed(3, cx + joypad.getOutterWidth(), cy));
		// A press 5 px above the centre gives pointer 3 the stick, and straight up reads as 0
		// degrees.
		assertTrue(joypad.joypadPressed(3, cx, cy - 5));
		assertEquals(0f, joypad.getJoypadDegrees(), 0.01f);

		// Only the pointer that took the stick drags it; a far drag pins the knob to full travel.
		assertFalse(joypad.joypadDragged(4, cx - 500, cy));
		// A drag 500 px right is far past the ring, so the knob is held at full travel: 90
		// degrees, X axis 1, Y axis 0.
		assertTrue(joypad.joypadDragged(3, cx + 500, cy));
		assertEquals(90f, joypad.getJoypadDegrees(), 0.01f);
		assertEquals(1f, joypad.getJoypadAxisValueX(0.1f), 0.001f);
		assertEquals(0f, joypad.getJoypadAxisValueY(0.1f), 0.001f);

		joypad.joypadDragged(3, cx, cy + 500);
		assertEquals(180f, joypad.getJoypadDegrees(), 0.01f);
		// Straight left reads as -90 rather than 270, so angles left of up are negative.
		joypad.joypadDragged(3, cx - 500, cy);
		assertEquals(-90f, joypad.getJoypadDegrees(), 0.01f);
		assertEquals(-1f, joypad.getJoypadAxisValueX(0.1f), 0.001f);

		// Only pointer 3 can release the stick; pointer 4's release is refused.
		assertFalse(joypad.joypadReleased(4, cx, cy, 1));
		assertTrue(joypad.joypadReleased(3, cx, cy, 1));

		// After a stop the axis reads 0, and with pointer 3 already released its later drag is
		// refused.
		joypad.joypadStop();
		assertTrue(joypad.isJoypadStopped());
		assertEquals(0f, joypad.getJoypadAxisValueX(0.1f), 0.001f);
		assertFalse(joypad.joypadDragged(3, cx + 500, cy));
	}
}
