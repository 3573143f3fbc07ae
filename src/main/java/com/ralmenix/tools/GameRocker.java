/*
 * Drives an on-screen joystick made of a background circle and a knob whose centres live in static
 * fields, so every instance shares one position, one pair of textures and one speed array. The
 * constructor loads both textures, centres both circles on startX, startY through initGameRocker,
 * and then derives each radius from half its texture width. Each frame ctrl reads the touch, moves
 * the knob either onto the touch or onto the big circle's rim, and returns a degree heading. draw
 * then renders both images centred on their stored coordinates.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.belreno.GameLogic.GameEngine;
import com.belreno.pak.GameConstant;
import com.ralmenix.Actors.GameInterface;

/**
 * 手柄
 */
public class GameRocker extends GameInterface implements GameConstant {
    /**
     * 最大移动速度
     */
    final static int speedMax = 8;

    //*****【手柄】控制部分代码*****
    //摇杆大圆坐标
    static int RockerCircleX;
    static int RockerCircleY;

    //摇杆小圆坐标
    static float SmallRockerCircleX;
    static float SmallRockerCircleY;
    /**
     * getSpeed fills and returns this array, so every caller holds the same array, and the next
     * call overwrites it.
     */
    public static int[] speedXY;
    static {
        speedXY = new int[2];
    }

    //摇杆大圆半径
    static int RockerCircleR;
    static float SmallRockerCircleR;


    int startX;
    int startY;

    //摇杆背景
    private static TextureAtlas.AtlasRegion bigTexture;
    //摇杆操作杆
    private static TextureAtlas.AtlasRegion smallTexture;

    GameEngine engine;

    public GameRocker(GameEngine engine, int imgIdSmall, int imgIdBig, int startX, int startY) {
        this.engine = engine;
        bigTexture = Tools.getImage(imgIdBig);
        smallTexture = Tools.getImage(imgIdSmall);
        this.startX = startX;
        this.startY = startY;
        initGameRocker();
        // Radii are set after initGameRocker in integer arithmetic, so a 65-pixel-wide background
        // gives RockerCircleR = 32; the knob radius is also halved as an int before it is widened
        // to float.
        RockerCircleR = bigTexture.getRegionWidth() / 2;
        SmallRockerCircleR = smallTexture.getRegionWidth() / 2;
    }

    public static final float calcAngle(float x1, float y1, float x2, float y2) {
        float fangle = 0;
        // The cast truncates the degrees to a whole number before the quadrant mapping; (1,1) to
        // (0,0) gives 45, and pairs with equal x give 180 or 0.
        float a = (int) (Math.atan(Math.abs(x1 - x2) / (Math.abs(y1 - y2))) * 180 / Math.PI);
        if (x1 > x2) {
            if (y1 > y2) {
                fangle = a;
            } else {
                fangle = 180 - a;
            }
        } else if (x1 < x2) {
            if (y1 > y2) {
                fangle = 360 - a;
            } else {

                fangle = a + 180;
            }
        } else if (x1 == x2) {
            if (y1 < y2) {
                fangle = 180;
            }
        } else {
            fangle = 0;
        }
        return fangle;
    }

    /*********************************************
     * 功能描述：求出绘图点和摇杆中心的弧度
     * 函数名称：getRad
     * 传入参数：float px1,float py1,float px2,float py2
     * 输出参数：arc
     */
    public static double getRad(float px1, float py1, float px2, float py2) {
        //得到两点X的距离
        float x = px2 - px1;
        //得到两点Y的距离
        float y = py1 - py2;
        //算出斜边长
        float xie = (float) Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        //得到这个角度的余弦值（通过三角函数中的定理 ：邻边/斜边=角度余弦值）
        float cosAngle = x / xie;
        //通过反余弦定理获取到其角度的弧度
        float arc = (float) Math.acos(cosAngle);
        //当触屏的位置Y坐标<摇杆的Y坐标我们要取反值-0~-180
        if (py2 < py1) {
            arc = -arc;
        }
        return arc;
    }

    /*********************************************
     *功能描述：从角度获取对应斜边上的一个坐标
     * 函数名称：getXY
     * 传入参数：r 斜边长度    a 角度
     * 输出参数：平点坐标
     */
    public static void getXY(float rockerX, float rockerY, float r, double a) {
        // With getRad's sign convention, an angle of π/2 places the knob r units toward larger y
        // from the centre.
        SmallRockerCircleX = (float) (r * (Math.cos(a))) + rockerX;
        SmallRockerCircleY = (float) (r * (Math.sin(a))) + rockerY;
    }

    /*********************************************
     * 功能描述：根据摇杆的角度，得到控制点的速度  X Y
     * 函数名称：getSpeed
     * 传入参数：a 角度
     * 输出参数：返回的控制点速度
     */
    public static int[] getSpeed(double a) {
        // Components truncate toward zero, so a = π/4 gives about 5.66 for both and stores 5 and
        // 5; index 0 holds x and index 1 holds y.
        speedXY[1] = (int) (Math.sin(a) * speedMax);
        speedXY[0] = (int) (Math.cos(a) * speedMax);
        return speedXY;
    }


    /*********************************************
     * 功能描述：摇杆触屏触发事件
     * 函数名称：ctrl
     * 输出参数：触屏点相对起始点的角度，未触屏时为-1
     */
    public double ctrl() {
        // -1 is returned only when there is no touch; a touch always returns calcNormalAngle's
        // degrees, so the radians from getRad only place the knob.
        double arc = -1;
        if (Gdx.input.isTouched()) {
            int x = Gdx.input.getX();
            int y = Gdx.input.getY();
            //求出触屏坐标与摇杆中心的A点距离
            double s = Math.sqrt(Math.pow(RockerCircleX - x, 2) + Math.pow(RockerCircleY - y, 2));
            // Beyond the background radius the knob is pinned to the rim along the touch
            // direction; inside it, the knob follows the finger exactly.
            if (s >= RockerCircleR) {
                arc = getRad(RockerCircleX, RockerCircleY, x, y);
                //让摇杆跟随触屏移动
                GameRocker.getXY(RockerCircleX, RockerCircleY, RockerCircleR, arc);
            } else {
                SmallRockerCircleX = x;
                SmallRockerCircleY = y;
            }
            // Measured from startX, startY, which initGameRocker copied into the circle centre, so
            // the heading matches the knob's direction.
            arc = GameMath.calcNormalAngle(startX, startY, x, y);
        } else {
            // Releasing the touch snaps the knob back to the start point.
            SmallRockerCircleX = startX;
            SmallRockerCircleY = startY;
        }
        return arc;
    }

    /**
     * Each image is offset by Tools.setOffX and Tools.setOffY and by the actor position, then
     * shifted back by its radius so the stored coordinate is its centre; the final true flips the
     * regions vertically.
     */
    @Override
    public void draw(Batch g, float parentAlpha) {
        //绘制起始坐标从中心点开始
        g.draw(bigTexture.getTexture(), Tools.setOffX + this.getX() + RockerCircleX - RockerCircleR, Tools.setOffY + this.getY() + RockerCircleY - RockerCircleR, getOriginX(), getOriginY(), bigTexture.getRegionWidth(), bigTexture.getRegionHeight(), getScaleX(), getScaleY(), getRotation(), bigTexture.getRegionX(), bigTexture.getRegionY(), bigTexture.getRegionWidth(), bigTexture.getRegionHeight(), false, true);
        g.draw(smallTexture.getTexture(), Tools.setOffX + this.getX() + SmallRockerCircleX - SmallRockerCircleR, Tools.setOffY + this.getY() + SmallRockerCircleY - SmallRockerCircleR, getOriginX(), getOriginY(), smallTexture.getRegionWidth(), smallTexture.getRegionHeight(), getScaleX(), getScaleY(), getRotation(), smallTexture.getRegionX(), smallTexture.getRegionY(), smallTexture.getRegionWidth(), smallTexture.getRegionHeight(), false, true);
    }

    /*********************************************
     * 功能描述：初始化摇杆
     * 函数名称：initGameRocker
     */
    public void initGameRocker() {
        //摇杆大圆坐标                         摇杆背景X
        RockerCircleX = startX;
        RockerCircleY = startY;
        SmallRockerCircleX = startX;
        SmallRockerCircleY = startY;
    }
}
