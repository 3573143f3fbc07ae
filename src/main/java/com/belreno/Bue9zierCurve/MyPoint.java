package com.belreno.Bue9zierCurve;

/**
 * A point of a curve.
 */
public class MyPoint {
	public int x;
	public int y;

	/**
	 * Stores both coordinates as given, with no range check.
	 */
	public MyPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
