package com.pribera.android.games.lib.elements;

/**
 * Particle effects of the engine. The game names only its emit buffer, in the signature of an
 * empty base method.
 */
public class ParticleEffect {

	public static class EmitBuffer {
	}
}
