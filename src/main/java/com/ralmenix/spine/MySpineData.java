package com.ralmenix.spine;

/**
 * Spine data settings.
 */
public class MySpineData {
	/** Set by Tools.setDebugMode. */
	public static boolean isDebug;
}
