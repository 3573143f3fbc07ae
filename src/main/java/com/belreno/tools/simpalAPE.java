/*
 * Static 2D geometry helpers for angle conversion, directions, distances, point rotation,
 * two-decimal rounding and overlap tests for boxes and circles. Angles are passed in degrees and
 * mostly go through getRadian just before Math.cos or Math.sin. getAngle_XY_X is the shared
 * direction step behind the torque, correction and mirror-point methods. No state is kept beyond
 * two constants, so calls need no order.
 */
package com.belreno.tools;

public class simpalAPE {
	public final static int R = 16;
	public final static double angleV = 100.0;

	/**
	 * True when the point lies in the square of side 2r centred on the centre, with the lower x
	 * and y edges excluded and the upper ones included: for centre (0,0) and r 16, x = -16 misses
	 * and x = 16 hits.
	 */
	public static boolean Hit(double centerX, double centerY,int r, double pointX, double pointY) {
		if (pointX > centerX - r && pointX <= centerX + r
				&& pointY > centerY - r && pointY <= centerY + r) {
			return true;
		} else {
			return false;
		}
	}

	private static void conforMainCilcle(int x, int y, int _w, int _h, int r) {

	}
	public static double getAngle(double hd){
		return hd*180/Math.PI;				
	}
	/**
	 * xy holds three points as x,y pairs, and the angle returned is the one at the middle point,
	 * between sides a and b. For (1,0),(0,0),(0,1): a = b = 1, S = 0.5, so 2S/(a*b) = 1, giving
	 * 90.
	 */
	public static double getAngle(double[] xy) {
//		的算法是给你的三个点，计算出三个边的长度，利用海伦公式找出三角形的面积，再根据面积公式 三角形面积=1/2absinC，来列方程
		
		double a=Math.sqrt(Math.pow(xy[0]-xy[2],2)+Math.pow(xy[1]-xy[3],2));
		double b=Math.sqrt(Math.pow(xy[4]-xy[2],2)+Math.pow(xy[5]-xy[3],2));
		double c=Math.sqrt(Math.pow(xy[0]-xy[4],2)+Math.pow(xy[1]-xy[5],2));
		double p=(a+b+c)/2;
		double S=Math.sqrt(p*(p-a)*(p-b)*(p-c));
		
		S=2*S;
		S=S/(a*b);
		
		// asin only returns up to 90 degrees, so an obtuse angle (c*c > a*a + b*b) is taken as
		// the supplement of that value.
		double angle=180*Math.asin(S)/Math.PI;
		if (c * c > a * a + b * b)
			angle = 180 - angle;
		return myround(angle);
	}


	public static double getAngleV(double startX, double startY, double current_X, double current_Y, double endX, double endY,double r) {
		return getTorque(getAngle_Torque_X(startX, startY, current_X,current_Y, endX, endY),endX,endY)*100/r;		
	}

	/**
	 * Adds 90 to the direction of (ToX, ToY), cut to int, from the origin, then subtracts the
	 * start-to-current direction; the result is not wrapped, so it can leave 0 to 360.
	 */
	public static double getAngle_Torque_X(double startX, double startY,
			double current_X, double current_Y, double ToX, double ToY) {
		double aos = getAngle_XY_X(startX, startY, current_X, current_Y);
		return 90 + getAngle_XY_X(0, 0, (int) ToX, (int) ToY) - aos;
	}

	/**
	 * Wraps atan2 into [0, 360): a step of (0,-1) gives -90, which becomes 270.
	 */
	public static double getAngle_XY_X(double startX, double startY,
			double EndX, double EndY) {
		double cl = Math.atan2(EndY - startY, EndX - startX) * 180 / Math.PI;
		if (cl < 0) {
			cl += 360;
		}
		return cl;
	}

	/**
	 * Returns a result from 0 to 180 degrees; a zero-length vector prints the message and yields
	 * 0.
	 */
	public static double getAngle_xl(double x1, double y1, double x2, double y2) {
		double cos;
		double v = x1 * x2 + y1 * y2;
		double v1 = Math.sqrt(x1 * x1 + y1 * y1);
		double v2 = Math.sqrt(x2 * x2 + y2 * y2);
		if (v1 * v2 == 0) {
			cos = 0;
			System.out.println("求两个向量夹角参数错误");
		} else {
			cos = Math.acos(v / (v1 * v2));
		}
		cos = cos * 180 / Math.PI;
		return cos;

	}

	/**
	 * The int cast binds to aos before the division, so this snaps to the middle of its 60-degree
	 * sector: 75 gives 75/60 = 1, then 60 + 30 = 90.
	 */
	public static double getCorrectionAngle(double aos) {
		return (int) aos / 60 * 60 + 30;

	}

	/**
	 * The third element is the snapped direction turned by 90 - angle, and the point sits 32 units
	 * from (tx, ty) that way.
	 */
	public static double[] getCorrectionPosXY(double tx, double ty,
			double angle, double curalfX, double curalfY) {
		double aos = getCorrectionAngle(getAngle_XY_X(tx, ty, curalfX, curalfY));
		return new double[] {
				tx + Math.cos(getRadian(90 - angle + aos)) * 32,
				ty + Math.sin(getRadian(90 - angle + aos)) * 32,
				90 - angle + aos };

	}

	public static double getRadian(double 角度) {
		return Math.PI * 角度 / 180;
	}

	public static float getRadian_XY_X(float startX, float startY, float EndX,
			float EndY) {
		return (float) Math.atan2(EndY - startY, EndX - startX);
	}

	public static double getRange(double x1, double y1, double x2, double y2) {
		double w = x2 - x1;
		double h = y2 - y1;
		return Math.sqrt(w * w + h * h);

	}

	public static double[] getRotationPosXY(double radius, double baseAngle,
			double angle) {
		return new double[] {
				radius * Math.cos(getRadian(baseAngle + angle)),
				radius * Math.sin(getRadian(baseAngle + angle)) };
	}

	public static float[] getRotationPosXY2(float startX, float startY,
			float endX, float endY, float setData) {
		float roat = myround(setData);
		float dx = endX - startX;
		float dy = endY - startY;
		return new float[] {
				(float) (dx * Math.cos(roat * Math.PI / 180)
						- dy * Math.sin(roat * 0.01745329251994329576923690768489)) + startX,
				(float) (dx * Math.sin(roat * Math.PI / 180) + dy
						* Math.cos(roat * 0.01745329251994329576923690768489)) + startY };
	}

	/**
	 * Scales by 100 before rounding: 12.3456 becomes 1234.56, rounds to 1235 and ends as 12.35.
	 */
	public static float myround(double 角度) {
		return (float) (Math.round(角度 * 100) / 100.0);
	}
	public static double myround2(double 角度) {
		return Math.round(角度);
	}
	public static double getTorque(double curAngle,double x,double y){
		return Math.sqrt(x * x + y * y) * Math.cos(getRadian(curAngle));
	}
	/**
	 * Adds the start-to-end step to the end point again, giving 2*endX - startX: start (0,0) and
	 * end (3,4) give range 5 and cos 0.6, so 3 + 3 = 6.
	 */
	public static double getVX(int startX, int startY, int endX,
			int endY) {
		double range = getRange(startX, startY, endX, endY);
		// getAngle_XY_X returns degrees, so it is turned into radians for Math.cos.
		return endX + Math.cos(getRadian(getAngle_XY_X(startX, startY, endX, endY)))
				* range;
	}

	public static double getVY(int startX, int startY, int endX,
			int endY) {
		double range = getRange(startX, startY, endX, endY);
		return endY + Math.sin(getRadian(getAngle_XY_X(startX, startY, endX, endY)))
				* range;
	}

	private static double getX(int centerX, int centerY, int r, int angle) {
		return centerX + Math.cos(getRadian(angle)) * r;

	}

	private static double getY(int centerX, int centerY, int r,
			int angle) {
		return centerY + Math.sin(getRadian(angle)) * r;

	}

	public static boolean hit(int x_pos, int z_pos,int hitBoxX, int hitBoxZ_Ends, int hitBoxWidth, int hitBoxZ_Height) {
		int i = hitBoxZ_Ends-hitBoxZ_Height;
		 return x_pos >= hitBoxX && x_pos < hitBoxX + hitBoxWidth && z_pos >= i && z_pos < i + hitBoxZ_Height;
	}

	/**
	 * Each box has its height below the given y (yTop = y - height); strict comparisons mean boxes
	 * that only share an edge do not hit.
	 */
	public static boolean hit(int centeryX, int centeryY,int width, int height,
			int centerxX, int centerxY, int owidth, int oheight) {
		int yTop = centeryY-height;
		int xTop = centerxY-oheight;
		return  centeryX < centerxX + owidth &&centerxX< centeryX + width
	                  && yTop < xTop + oheight && xTop < yTop + height;
	}

	public static boolean isHitWithCircle(double x1, double y1,
			int r1, double x2, double y2, int r2) {
		double curVec =Math.sqrt(Math.pow(x1-x2,2)+Math.pow(y1-y2,2));
		// r1 and r2 are the two radii. Circles that just touch count as a hit.
		if(curVec<=r1+r2){
			return true;
		}
		return false;
	}

}
