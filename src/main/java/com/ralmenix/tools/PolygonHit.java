/*
 * Tests whether two convex polygons overlap with libGDX's Intersector, building axis-aligned
 * rectangles from sizes where needed. The polygons and vertex arrays are static and are rebuilt on
 * each call, so one call's state must be used before the next call. Two outline shapes mirror the
 * tested polygons for display. A single isAdd flag shared by all three overloads puts these shapes
 * on the stage on the first call of any overload. isShowRect lets the second and third overloads
 * refresh the outlines on every call.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.belreno.pak.GameConstant;
import com.belreno.util.GameLayer;
import com.belreno.util.GameStage;
import com.ralmenix.Actors.ActorShapeSprite;

/***
 * 碰撞
 */
public class PolygonHit implements GameConstant {

    /**
     * 中心点碰撞
     */
    public static final int TYPE_CENTER = 0;
    /**
     * These codes pick the rotation origin of the hit rectangle in the first overload: TL is its
     * local corner (0,0), BR is (width, height), and the rest are edge midpoints or the centre.
     */
    public static final int TYPE_TL = 1;
    public static final int TYPE_LC = 2;
    public static final int TYPE_BC = 3;
    public static final int TYPE_RC = 4;
    public static final int TYPE_BR = 5;
    public static final int TYPE_TR = 6;
    public static final int TYPE_BL = 7;
    public static final int TYPE_TC = 8;

    private static Polygon hitPolygon = new Polygon();
    private static float[] hitVertices = new float[8];

    private static Polygon targetPolygon = new Polygon();
    private static float[] targetVertices = new float[8];

    public static boolean isShowRect = true;

    private static ActorShapeSprite hitShape = new ActorShapeSprite();
    private static ActorShapeSprite targetShape = new ActorShapeSprite();

    /**
     * Cleared on the first call of any overload, so the stage receives the outlines once, on the
     * layer chosen by whichever overload runs first.
     */
    private static boolean isAdd = true;

    /**
     * @param hitX       碰撞器的坐标
     * @param hitY       碰撞器的坐标
     * @param hitWidth   碰撞器的宽
     * @param hitHeight  碰撞器的高
     * @param posType    坐标点的位置
     * @param hitAngle   碰撞器的旋转角度
     * @param targetX    目标物的坐标(实际)
     * @param targetY    目标物的坐标(实际)
     * @param targetSizeX 目标物的宽
     * @param targetSizeY 目标物的高
     */
    public static boolean isHitPolygons(float hitX, float hitY, float hitWidth, float hitHeight, int posType, float hitAngle, float targetX, float targetY, float targetSizeX, float targetSizeY) {

        // Vertices are local with one corner at (0,0); setPosition then places that corner at
        // hitX, hitY.
        hitVertices[0] = 0 + 0;
        hitVertices[1] = 0 + 0;

        hitVertices[2] = 0 + hitWidth;
        hitVertices[3] = 0 + 0;

        hitVertices[4] = 0 + hitWidth;
        hitVertices[5] = 0 + hitHeight;

        hitVertices[6] = 0 + 0;
        hitVertices[7] = 0 + hitHeight;
        hitPolygon.setVertices(hitVertices);

        hitPolygon.setPosition(hitX, hitY);
        // A posType outside the listed codes sets no origin, so the origin from the previous call
        // stays in effect.
        switch (posType) {
            case TYPE_TL:
                hitPolygon.setOrigin(0, 0);
                break;
            case TYPE_TR:
                hitPolygon.setOrigin(hitWidth, 0);
                break;
            case TYPE_BL:
                hitPolygon.setOrigin(0, hitHeight);
                break;
            case TYPE_BR:
                hitPolygon.setOrigin(hitWidth, hitHeight);
                break;
            case TYPE_LC:
                hitPolygon.setOrigin(0, hitHeight / 2.0f);
                break;
            case TYPE_RC:
                hitPolygon.setOrigin(hitWidth, hitHeight / 2.0f);
                break;
            case TYPE_BC:
                hitPolygon.setOrigin(hitWidth / 2.0f, hitHeight);
                break;
            case TYPE_TC:
                hitPolygon.setOrigin(hitWidth / 2.0f, 0);
                break;
            case TYPE_CENTER:
                hitPolygon.setOrigin(hitWidth / 2.0f, hitHeight / 2.0f);
                break;

        }

        // Rotation is in degrees about the chosen origin; for example, a 10×4 box with TYPE_CENTER
        // turns about local (5,2).
        hitPolygon.setRotation(hitAngle);

        targetVertices[0] = 0 + 0;
        targetVertices[1] = 0 + 0;

        targetVertices[2] = 0 + targetSizeX;
        targetVertices[3] = 0 + 0;

        targetVertices[4] = 0 + targetSizeX;
        targetVertices[5] = 0 + targetSizeY;

        targetVertices[6] = 0 + 0;
        targetVertices[7] = 0 + targetSizeY;
        targetPolygon.setVertices(targetVertices);

        // This class never sets an origin or rotation on the target, so it is an axis-aligned box
        // with a corner at targetX, targetY.
        targetPolygon.setPosition(targetX, targetY);


        // This overload builds the outline shapes only inside this first-call block and does not
        // refresh them later, whatever isShowRect holds.
        if (isAdd) {
            isAdd = false;
            hitShape.createMyRect(false, hitPolygon.getTransformedVertices());
            targetShape.createMyRect(false, targetPolygon.getTransformedVertices());
            GameStage.addActorByLayIndex(hitShape, 11, GameLayer.max);
            GameStage.addActorByLayIndex(targetShape, 11, GameLayer.max);
        }
        return Intersector.overlapConvexPolygons(hitPolygon, targetPolygon);
    }

    /**
     * @param polygonTarget 碰撞器
     * @param targetX       目标物的坐标(实际)
     * @param targetY       目标物的坐标(实际)
     * @param targetSizeX   目标物的宽
     * @param targetSizeY   目标物的高
     * @return 是否碰撞
     */
    public static boolean isHitPolygons(Polygon polygonTarget, float targetX, float targetY, float targetSizeX, float targetSizeY) {

        boolean isHit = false;

        targetVertices[0] = 0 + 0;
        targetVertices[1] = 0 + 0;

        targetVertices[2] = 0 + targetSizeX;
        targetVertices[3] = 0 + 0;

        targetVertices[4] = 0 + targetSizeX;
        targetVertices[5] = 0 + targetSizeY;

        targetVertices[6] = 0 + 0;
        targetVertices[7] = 0 + targetSizeY;
        targetPolygon.setVertices(targetVertices);

        targetPolygon.setPosition(targetX, targetY);

        if (isShowRect) {
            hitShape.createMyRect(false, polygonTarget.getTransformedVertices());
            targetShape.createMyRect(false, targetPolygon.getTransformedVertices());
        }
        // Here the shapes go to the top layer through addActorToMyStage, while the other overloads
        // use addActorByLayIndex.
        if (isAdd) {
            isAdd = false;
            GameStage.addActorToMyStage(GameLayer.top, targetShape);
            GameStage.addActorToMyStage(GameLayer.top, hitShape);
        }

        // polygonTarget is tested with the position, origin and rotation the caller already gave
        // it.
        if (Intersector.overlapConvexPolygons(polygonTarget, targetPolygon)) {
            isHit = true;
        }
        return isHit;
    }

    /**
     * @param hitPolygon    攻击碰撞器
     * @param pickPolygon 目标碰撞器
     * @return 是否碰撞
     */
    public static boolean isHitPolygons(Polygon hitPolygon, Polygon pickPolygon) {
        boolean isHit = false;

        // A null polygon counts as no hit and leaves isAdd and the outlines untouched.
        if (hitPolygon == null || pickPolygon == null)
            return isHit;


        if (isShowRect) {
            hitShape.createMyRect(false, hitPolygon.getTransformedVertices());
            targetShape.createMyRect(false, pickPolygon.getTransformedVertices());
        }
        // On the first call this also prints each transformed vertex of hitPolygon as index:value
        // on standard output.
        if (isAdd) {
            float[] one = hitPolygon.getTransformedVertices();
            for (int i = 0; i < one.length; i++) {
                float f = one[i];
                System.out.println(String.valueOf(i) + ":" + f);
            }
            isAdd = false;
            GameStage.addActorByLayIndex(hitShape, 11, GameLayer.max);
            GameStage.addActorByLayIndex(targetShape, 11, GameLayer.max);
        }

        if (Intersector.overlapConvexPolygons(hitPolygon, pickPolygon)) {
            isHit = true;
        }
        return isHit;
    }


    public static void setShowRect(boolean _isShowRect) {
        isShowRect = _isShowRect;
    }
}
