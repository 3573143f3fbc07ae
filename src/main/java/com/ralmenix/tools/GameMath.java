/*
 * Converts two points into an angle, as whole or fractional degrees within 0 to 360 or as radians,
 * using static helpers that keep no state; getAngel and getR are thin front ends for getA and
 * calcNormalAngle.
 */
package com.ralmenix.tools;

import com.ralmenix.Actors.GameInterface;

public class GameMath {
    /*===============================角度计算================================*/
    /**
     * 计算出来x1,y1中心与x2,y2的角度
     */
    public static final float calcNormalAngle(float x1, float y1, float x2, float y2) {
        float fangle = 0;
        // a is the angle from the vertical in degrees, and the branches below place it by
        // quadrant: (0,1) to (1,0) gives 90 - 45 = 45, and (0,0) to (1,1) gives 270 + 45 = 315.
        float a = (float) (Math.atan(Math.abs(x1 - x2) / (Math.abs(y1 - y2))) * 180 / Math.PI);
        if (x1 > x2) {
            if (y1 > y2) {
                fangle = a + 90;
            } else {
                fangle = 270 - a;
            }
        } else if (x1 < x2) {
            if (y1 > y2) {
                fangle = 90 - a;
            } else {
                fangle = 270 + a;
            }
        } else if (x1 == x2) {
            if (y1 < y2) {
                fangle = 270;
            } else {
                fangle = 90;
            }
        } else if (y1 == y2) {
            if (x1 < x2) {
                fangle = 0;
            } else {
                fangle = 180;
            }
        }
        return fangle;
    }

    /**
     * 根据纵坐标坐标差和横坐标的差得出角度
     */
    static int getA(int dy, int dx) {
        int a;

        if (dy == 0) {
            a = dx > 0 ? 0 : 180;
        } else {
            // atan2 gives -180 to 180 and the cast truncates toward zero; negative dy adds 360, so
            // dy = -1, dx = 1 gives -45 + 360 = 315.
            int tempa = (int) (Math.atan2(dy, dx) * 180 / Math.PI);
            a = tempa;// * 转换成度数
            if (dy > 0 && dx >= 0) {
                a = tempa;
            } else if (dy > 0 && dx < 0) {
                a = tempa;
            } else if (dy < 0 && dx >= 0) {
                a = tempa + 360;
            } else {
                a = tempa + 360;
            }
        }
        return a;
    }

    /**
     * 根据两个点的坐标得出角度
     */
    public static int getAngel(int x1, int y1, int x2, int y2) {
        // Flipping the x difference makes (0,10) to (10,0) call getA(10, 10), which gives 45.
        return getA(y1 - y2, -(x1 - x2));// 获取dx时取相反数
    }

    /**
     * 根据中心点坐标和目标点坐标计算角度
     */
    public static final float getR(GameInterface center, GameInterface dst) {
        // Measures from the centre actor's position plus half its w and h, but to dst's raw
        // position.
        return calcNormalAngle(center.w / 2 + center.getX(), center.h / 2 + center.getY(), dst.getX(), dst.getY());
    }

    /**
     * 求出源点和目标点之间的弧度
     */
    public static double getRad(float px1, float py1, float px2, float py2) {
        float x = px2 - px1;
        float y = py1 - py2;
        float hypotenuse = (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        float cos = x / hypotenuse;
        // acos yields 0 to π; negating it when the second point has the smaller y widens the
        // result to -π to π.
        float rad = (float) Math.acos(cos);
        if (py2 < py1) {
            rad = -rad;
        }
        return rad;
    }
    /*===============================角度计算================================*/
}
