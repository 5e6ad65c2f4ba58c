package com.pribera.android.games.lib.elements;

import android.graphics.Point;

/**
 * Screen geometry in degrees, where y grows downward and headings turn clockwise from straight
 * up: 0 up, 90 right, 180 down, -90 left. Sprites are drawn facing up and turned by their
 * rotation value the same way.
 */
public class PhysicsActions
{
	/**
	 * Heading of the point (x, y) seen from (originX, originY), from -180 to 180. For example the
	 * gun at (32, -160) from the player's centre lies about 11.3 degrees right of straight up.
	 */
	public static float getDegreeToPoint(float x, float y, float originX, float originY)
	{
		return (float) Math.toDegrees(Math.atan2(x - originX, originY - y));
	}

	/**
	 * Turns (x, y) about (originX, originY) by the given degrees, clockwise on screen or the other
	 * way, and rounds it to whole pixels. Turning the point 10 above the origin by 90 clockwise
	 * puts it 10 to the right.
	 */
	public static Point getRotatedPoint(double originX, double originY, double x, double y, double degrees, boolean bClockwise)
	{
		double radians = Math.toRadians(bClockwise ? degrees : -degrees);
		double dx = x - originX;
		double dy = y - originY;

		return new Point((int) Math.round(originX + dx * Math.cos(radians) - dy * Math.sin(radians)),
				(int) Math.round(originY + dx * Math.sin(radians) + dy * Math.cos(radians)));
	}

	/**
	 * How far a heading is from straight up, 0 to 180, whichever way it turns: 270 and -90 both
	 * give 90.
	 */
	public static float convertTo180(float degrees)
	{
		float fDegrees = Math.abs(degrees) % 360;

		if (fDegrees > 180)
			fDegrees = 360 - fDegrees;

		return fDegrees;
	}
}
