/*
 * Stores an axis-aligned box as two corner points, (x,y) and (w,h), not as an origin and a size.
 * Width and height are the absolute differences, so Rect(2,3,10,8) is 8 wide and 5 high.
 */
package com.ralmenix.spx2011;

public class Rect {

	public int transform;


	public int x, y;

	public int w, h;

	public Rect(int newX, int newY, int newW, int newH) {
		x = 0;
		y = 0;
		w = 0;
		h = 0;
		setRect(newX, newY, newW, newH);
	}

	public Rect() {
		x = 0;
		y = 0;
		w = 0;
		h = 0;
	}

	public Rect(Rect source) {
		x = 0;
		y = 0;
		w = 0;
		h = 0;
		setRect(source);
	}

	public boolean equals(Rect other) {
		return other!=null && x==other.x && y==other.y && w==other.w && h==other.h;
	}

	public int getHeight() {
		return (y<h)?(h-y):(y-h);
	}

	public int getWidth() {
		return (x<w)?(w-x):(x-w);
	}

	public boolean isEmpty() {
		// Empty when either pair of coordinates is equal.
		return x==w || y==h;
	}

	public void normalize() {
		int tempX;
		int tempY;

		if (x>w) {
			tempX = x;
			x = w;
			w = tempX;
		}
		if (y>h) {
			tempY = y;
			y = h;
			h =tempY;
		}
	}

	public void setRect(int newX, int newY, int newW, int newH) {
		x = newX;
		y = newY;
		w = newW;
		h = newH;
	}

	public void setRect(Rect source) {
		if (source!=null) {
			x = source.x;
			y = source.y;
			w = source.w;
			h = source.h;
		} else {
			x = 0;
			y = 0;
			w = 0;
			h = 0;
		}
	}

	public void transform(int transform) {
		// Bit 2 negates both x values and bit 1 both y values; bit 4 then swaps the axes after
		// those negations.
		if (transform!=0) {
			if ((transform&2)!=0) {
				x=(-x);
				w=(-w);
			}
			if ((transform&1)!=0) {
				y=(-y);
				h=(-h);
			}
			if ((transform&4)!=0) {
				int oldX = x;
				x = y;
				y = oldX;
				int oldW = w;
				w =h;
				h = oldW;
			}
		}
	}

	public void translate(float offsetX, float offsetY) {
		// Compound assignment casts the float sums back to int, dropping the fraction.
		x += offsetX;
		y += offsetY;
		w += offsetX;
		h += offsetY;
	}

}
