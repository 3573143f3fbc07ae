package com.belreno.Bue9zierCurve;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.utils.Array;
import com.ralmenix.Actors.ActorShapeSprite;

public class MyTools
{
	public static final boolean isTest = false;

	/**
	 * 计算两个控制点的贝塞尔曲线 <br>
	 * 
	 * @param s 起幅点
	 * @param k1 控制点1
	 * @param k2 控制点2
	 * @param s1 终止点
	 * @return Array<MyPoint>
	 */
	public static Array<MyPoint> calculatePoints(MyPoint s, MyPoint k1, MyPoint k2, MyPoint s1) {
		Array<MyPoint> path = new Array<MyPoint>();
		// Samples t from 0 in steps of MyPoint_ACCURACY, so about 101 points per call. A smaller
		// step gives more points.
		for (float t = 0; t <= 1; t += MyPoint_ACCURACY) {
			// This is the cubic Bernstein form: t=0 gives s and t=1 gives s1. At t=0.5 the four
			// weights are 0.125, 0.375, 0.375, 0.125.
			float x = (1 - t) * (1 - t) * (1 - t) * s.x + 3 * t * (1 - t) * (1 - t) * k1.x + 3 * t * t * (1 - t) * k2.x + t * t * t * s1.x;
			float y = (1 - t) * (1 - t) * (1 - t) * s.y + 3 * t * (1 - t) * (1 - t) * k1.y + 3 * t * t * (1 - t) * k2.y + t * t * t * s1.y;
			// The int cast truncates toward zero, so neighbouring samples can produce the same
			// point.
			path.add(new MyPoint((int) x, (int) y));
		}
		return path;
	}

	/** 计算曲线的精密度，值越小精度越高,所以设置为0.01 */
	private static final float MyPoint_ACCURACY = 0.01f;

	/**
	 * 计算一个控制点的贝塞尔曲线 <br>
	 * 
	 * @param s 起幅点
	 * @param k1 控制点1
	 * @param s1 终止点
	 * @return Array<MyPoint>
	 */
	public static Array<MyPoint> calculatePointsConic(MyPoint s, MyPoint k1, MyPoint s1) {
		Array<MyPoint> path = new Array<MyPoint>();
		for (float t = 0; t <= 1; t += MyPoint_ACCURACY) {
			// This is the quadratic form: at t=0.5 the weights are 0.25, 0.5, 0.25, and t=0 gives
			// s.
			float x = (1 - t) * (1 - t) * s.x + 2 * t * (1 - t) * k1.x + t * t * s1.x;
			float y = (1 - t) * (1 - t) * s.y + 2 * t * (1 - t) * k1.y + t * t * s1.y;
			path.add(new MyPoint((int) x, (int) y));
		}
		return path;
	}

	/*----------------------------  精灵运动、碰撞、层动作相关函数  -----------------------------*/
	public static final int TYPE_CENTER = 0;
	public static final int TYPE_TL = 1;
	public static final int TYPE_LC = 2;
	public static final int TYPE_BC = 3;
	public static final int TYPE_RC = 4;
	public static final int TYPE_BR = 5;
	public static final int TYPE_TR = 6;
	public static final int TYPE_BL = 7;
	public static final int TYPE_TC = 8;

	/**
	 * These scratch polygons and arrays are shared by every call. isHitTriangle also overwrites
	 * p1, so calls must not run concurrently.
	 */
	private static Polygon p1 = new Polygon();
	private static float[] verticesP1 = new float[8];

	private static Polygon p2 = new Polygon();
	private static float[] verticesP2 = new float[8];

	/**
	 * 利用多边形判断碰撞 <br>
	 * 
	 * @param x
	 *            自身矩形的左上角坐标 x
	 * @param y
	 *            自身矩形的左上角坐标y
	 * @param w
	 *            自身的宽度
	 * @param h
	 *            自身的高度
	 * @param originType
	 *            该级联精灵的旋转中心点类型
	 * @param rotade
	 *            旋转的角度
	 * @param rectX
	 *            碰撞精灵的左上角坐标 x
	 * @param rectY
	 *            碰撞精灵的左上角坐标 y
	 * @param rectW
	 *            碰撞精灵的宽度
	 * @param rectH
	 *            碰撞精灵的高度
	 * @return boolean
	 */
	public static boolean isHitPolygons(float x, float y, float w, float h, int originType, int rotade, float rectX, float rectY, float rectW, float rectH) {
		// 精灵x y w h rotate
		verticesP1[0] = 0;
		// Corners are in local space, relative to the position set below, in outline order:
		// top-left, top-right, bottom-right, bottom-left.
		verticesP1[1] = 0;
		verticesP1[2] = 0 + w;
		verticesP1[3] = 0;
		verticesP1[4] = 0 + w;
		verticesP1[5] = 0 + h;
		verticesP1[6] = 0;
		verticesP1[7] = 0 + h;

		p1.setVertices(verticesP1);
		p1.setPosition(x, y);
		// The origin is local to the rectangle. Any originType not listed here keeps whatever
		// origin p1 had from its previous use.
		switch (originType) {
		case TYPE_BC:
			p1.setOrigin(w / 2f, h);
			break;
		case TYPE_BL:
			p1.setOrigin(0, h);
			break;
		case TYPE_BR:
			p1.setOrigin(w, h);
			break;
		case TYPE_CENTER:
			p1.setOrigin(w / 2f, h / 2f);
			break;
		case TYPE_LC:
			p1.setOrigin(0, h / 2f);
			break;
		case TYPE_RC:
			p1.setOrigin(w, h / 2f);
			break;
		case TYPE_TC:
			p1.setOrigin(w / 2f, 0);
			break;
		case TYPE_TL:
			p1.setOrigin(0, 0);
			break;
		case TYPE_TR:
			p1.setOrigin(w, 0);
			break;
		}
		// The rotation turns about the origin chosen above. p2 is never rotated.
		p1.setRotation(rotade);

		// 目标 x y w h
		verticesP2[0] = 0;
		verticesP2[1] = 0;
		verticesP2[2] = 0 + rectW;
		verticesP2[3] = 0;
		verticesP2[4] = 0 + rectW;
		verticesP2[5] = 0 + rectH;
		verticesP2[6] = 0;
		verticesP2[7] = 0 + rectH;

		p2.setVertices(verticesP2);
		p2.setPosition(rectX, rectY);
		// Besides returning the result, this colours the shared sprite red on a hit and white
		// otherwise.
		if (Intersector.overlapConvexPolygons(p1, p2)) {
			shapeSprite.setColor(Color.RED);
			return true;
		} else {
			shapeSprite.setColor(Color.WHITE);
			return false;
		}
	}

	/** 利用多边形判断碰撞 <br> */
	public static boolean isHitPolygons(Polygon pgon, float x2, float y2, float w2, float h2) {
		// 目标 x y w h
		verticesP2[0] = 0;
		verticesP2[1] = 0;
		verticesP2[2] = 0 + w2;
		verticesP2[3] = 0;
		verticesP2[4] = 0 + w2;
		verticesP2[5] = 0 + h2;
		verticesP2[6] = 0;
		verticesP2[7] = 0 + h2;

		p2.setVertices(verticesP2);
		p2.setPosition(x2, y2);
		// pgon is tested with its own position, origin and rotation as they stand.
		if (Intersector.overlapConvexPolygons(pgon, p2)) {
			shapeSprite.setColor(Color.RED);
			return true;
		} else {
			shapeSprite.setColor(Color.WHITE);
			return false;
		}
	}

	private static ActorShapeSprite triangleSprite = new ActorShapeSprite();
	private static float[] verticesTriangle = new float[6];

	/**
	 * 利用三角形判断碰撞 <br>
	 * 
	 * @param x
	 *            三角形顶点坐标 x
	 * @param y
	 *            三角形顶点坐标 y
	 * @param w
	 *            三角形的宽度
	 * @param isLeft
	 *            三角形是否朝左展开
	 * @param rectX
	 *            碰撞精灵的左上角坐标 x
	 * @param rectY
	 *            碰撞精灵的左上角坐标 y
	 * @param rectW
	 *            碰撞精灵的宽度
	 * @param rectH
	 *            碰撞精灵的高度
	 * @return boolean
	 */
	public static boolean isHitTriangle(float x, float y, float w, boolean isLeft, float rectX, float rectY, float rectW, float rectH) {
		// The apex sits at (x,y) and the base lies w away horizontally, spanning 1.5*w vertically.
		// For example, w=40 gives a base from y-30 to y+30.
		if (!isLeft) {
			verticesTriangle[0] = 0;
			verticesTriangle[1] = 0;
			verticesTriangle[2] = 0 + w;
			verticesTriangle[3] = 0 - w * 0.75f;
			verticesTriangle[4] = 0 + w;
			verticesTriangle[5] = 0 + w * 0.75f;
		} else {
			verticesTriangle[0] = 0;
			verticesTriangle[1] = 0;
			verticesTriangle[2] = 0 - w;
			verticesTriangle[3] = 0 - w * 0.75f;
			verticesTriangle[4] = 0 - w;
			verticesTriangle[5] = 0 + w * 0.75f;
		}

		p1.setVertices(verticesTriangle);
		p1.setPosition(x, y);
		// p1 may still hold the origin and rotation of an earlier isHitPolygons call.
		p1.setOrigin(0, 0);
		p1.setRotation(0);

		// This passes p1, which now holds the triangle, to the overload that only rewrites p2.
		return isHitPolygons(p1, rectX, rectY, rectW, rectH);
	}

	private static ActorShapeSprite shapeSprite = new ActorShapeSprite();

	private static boolean isAdd;
}
