package com.ralmenix.Particle;

/** Pooled particle effect.
 * @see MyParticleEffectPool */
public class MyPooledEffect extends MyParticleEffect {
	private final MyParticleEffectPool pool;

	MyPooledEffect(MyParticleEffect effect, MyParticleEffectPool pool) {
		super(effect);
		this.pool = pool;
	}

	/** Returns the effect to the pool that made this one. */
	public void free(MyPooledEffect effect) {
		pool.free(effect);
	}

	/** Resets the effect to the beginning. */
	public void reset() {
		super.reset();
	}
}
