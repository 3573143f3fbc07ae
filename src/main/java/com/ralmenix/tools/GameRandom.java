package com.ralmenix.tools;

import com.badlogic.gdx.math.MathUtils;

public class GameRandom {
	/** A whole number in [min, max). */
	public static int result(int min, int max) {
		// MathUtils.random includes both ends, hence max - 1. For example, result(3, 5) gives 3 or
		// 4.
		return MathUtils.random(min, max - 1);
	}

	/** True with the given chance in percent. */
	public static boolean isSuccess(int percent) {
		// Draws from 0..99, so 0 never succeeds and 100 always does.
		return MathUtils.random(99) < percent;
	}
}
