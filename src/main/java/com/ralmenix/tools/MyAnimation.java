/*
 * Holds an image index and a short[][] table in public fields.
 */
package com.ralmenix.tools;

public class MyAnimation {
	public MyAnimation(int idx, short[][] data) {
		imgIndex = idx;
		this.data = data;
	}

	public short[][] data;
	public int imgIndex;
}
