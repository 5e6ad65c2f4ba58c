package com.pribera.android.games.lib.inputs;

/**
 * Finds swipes: one finger put down and lifted again quickly, far enough away along one axis.
 * Positions are in surface coordinates.
 */
public class TouchGestures {

	public static final int SWIPE_NONE = 0;
	public static final int SWIPE_UP = 11;
	public static final int SWIPE_DOWN = 12;
	public static final int SWIPE_LEFT = 13;
	public static final int SWIPE_RIGHT = 14;

	//shortest travel, as a part of the surface's shorter side, and longest time of a swipe
	static final float SWIPE_MIN_DISTANCE = 0.2f;
	static final long SWIPE_MAX_TIME = 600;

	int intStartX;
	int intStartY;
	long timeStart;
	boolean bTracking;
	int intMinDistance;

	public TouchGestures(int intSurfaceWidth, int intSurfaceHeight) {
		intMinDistance = (int) (Math.min(intSurfaceWidth, intSurfaceHeight) * SWIPE_MIN_DISTANCE);
	}

	public int getStartX() {
		return intStartX;
	}

	public int getStartY() {
		return intStartY;
	}

	/**
	 * The first finger down starts a swipe; a second finger cancels it.
	 */
	public void touchDown(int intPointerCount, int x, int y, long timeNow) {
		bTracking = (intPointerCount == 1);
		intStartX = x;
		intStartY = y;
		timeStart = timeNow;
	}

	/**
	 * Returns the swipe's direction (SWIPE_UP, SWIPE_DOWN, SWIPE_LEFT, SWIPE_RIGHT) or SWIPE_NONE.
	 */
	public int touchUp(int x, int y, long timeNow) {
		if (!bTracking) return SWIPE_NONE;
		bTracking = false;

		if (timeNow - timeStart > SWIPE_MAX_TIME) return SWIPE_NONE;

		int intDx = x - intStartX;
		int intDy = y - intStartY;

		if (Math.abs(intDx) >= Math.abs(intDy)) {
			if (Math.abs(intDx) < intMinDistance) return SWIPE_NONE;
			return intDx > 0 ? SWIPE_RIGHT : SWIPE_LEFT;
		}
		if (Math.abs(intDy) < intMinDistance) return SWIPE_NONE;
		return intDy > 0 ? SWIPE_DOWN : SWIPE_UP;
	}
}
