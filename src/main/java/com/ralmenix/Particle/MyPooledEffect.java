package com.ralmenix.Particle;

/** Pooled particle effect.
 * @see MyParticleEffectPool */
public class MyPooledEffect extends MyParticleEffect {
	MyPooledEffect(MyParticleEffect effect) {
		super(effect);
	}

	public void free(MyPooledEffect effect) {
		// Calls itself with this regardless of the argument.
		free(this);
	}

	/** Resets the effect to the beginning. */
	public void reset() {
		super.reset();
	}
}
