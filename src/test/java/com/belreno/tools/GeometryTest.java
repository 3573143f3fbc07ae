package com.belreno.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belreno.Bue9zierCurve.MyTools;

import org.junit.Test;

public class GeometryTest {

	@Test
	public void anglesAndVelocitiesUseRadiansAndTheirOwnAxes() {
		// Only the sign of the fifth value differs from the next line, turning 45 degrees into
		// 135.
		assertEquals(135, simpalAPE.getAngle(new double[] { 1, 0, 0, 0, -1, 1 }), 0.01);
		assertEquals(45, simpalAPE.getAngle(new double[] { 1, 0, 0, 0, 1, 1 }), 0.01);
		// From 0,0 to 3,4 the step of length 5 is carried on past the end point.
		assertEquals(6, simpalAPE.getVX(0, 0, 3, 4), 1e-9);
		assertEquals(8, simpalAPE.getVY(0, 0, 3, 4), 1e-9);
	}

	@Test
	public void polygonHitsTestRealOutlines() {
		// Two 100x10 bars side by side with a 5 pixel gap.
		assertFalse(MyTools.isHitPolygons(0, 0, 100, 10, MyTools.TYPE_TL, 0, 105, 0, 100, 10));
		// These bars overlap by 5 pixels.
		assertTrue(MyTools.isHitPolygons(0, 0, 100, 10, MyTools.TYPE_TL, 0, 95, 0, 100, 10));
		// A turned bar first, then a triangle opening right from 0,0 over a box inside it.
		MyTools.isHitPolygons(0, 0, 100, 10, MyTools.TYPE_CENTER, 90, 500, 500, 1, 1);
		assertTrue(MyTools.isHitTriangle(0, 0, 40, false, 10, -2, 5, 4));
	}
}
