package com.pribera.android.games.lib.misc;

/**
 * The engine's GL surface renderer. The game names only its draw call, in the signature of an
 * empty base method.
 */
public class RendererGLSV {

	public static class DrawCall {
	}
}
