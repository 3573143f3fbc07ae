package com.ralmenix.Particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import org.junit.Test;

public class PoolTest {

	@Test
	public void aFreedEffectGoesBackToItsPool() {
		MyParticleEffectPool pool = new MyParticleEffectPool(new MyParticleEffect(new ParticleEffect()), 1, 10);
		MyPooledEffect effect = pool.obtain();
		// A freed effect is reused: the next obtain returns this object, not a new one.
		effect.free(effect);
		assertEquals(1, pool.getFree());
		assertSame(effect, pool.obtain());
	}
}
