/*
 * Pool of copies of one prototype effect: newObject builds a MyPooledEffect with its own copied
 * emitters, and obtain resets every instance it hands out, whether new or reused.
 */
package com.ralmenix.Particle;

import com.badlogic.gdx.utils.Pool;

public class MyParticleEffectPool extends Pool<MyPooledEffect> {
	private final MyParticleEffect effect;

	public MyParticleEffectPool(MyParticleEffect effect, int initialCapacity, int max) {
		super(initialCapacity, max);
		this.effect = effect;
	}

	protected MyPooledEffect newObject() {
		return new MyPooledEffect(effect, this);
	}

	public MyPooledEffect obtain() {
		MyPooledEffect effect = super.obtain();
		effect.reset();
		return effect;
	}
}
