package com.ralmenix.tools;

/**
 * Cache key of an animation sprite; imageID is the image it is cut from.
 */
public class MyAnimationKey {
	public int imageID;
}
