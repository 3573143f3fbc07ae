/*
 * Byte codes for effect kinds, used by GameEffect as its type index.
 */
package com.belreno.GameEffect;

public interface EffectType
{
	public byte EFFECT_BLOOD=0;
	public byte EFFECT_ZADAN=1;
	
}
