/*
 * Holds a clip rectangle as x, y, width and height, all zero by default, and hands it out as a
 * fresh four-element array in that order.
 */
package com.belreno.util;

public class ClipData {
	private float clipx;
	private float clipy;
	private float clipw;
	private float cliph;

	public ClipData() {
		this.clipx = 0;
		this.clipy = 0;
		this.clipw = 0;
		this.cliph = 0;
		
	}
	
	public ClipData(float clipx, float clipy, float clipw,float cliph) {
		this.clipx = clipx;
		this.clipy = clipy;
		this.clipw = clipw;
		this.cliph = cliph;

	}
	
	public float[] getClipData(){
		return new float[]{clipx,clipy,clipw,cliph};
	}
}
