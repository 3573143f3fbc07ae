/*
 * Draws one animation frame as a set of texture pieces, each placed, flipped and rotated relative
 * to the actor. data[0] is a table of four shorts per piece giving its source x, y, width and
 * height in the texture. Each row data[curIndex + 2] lists the frame's entries as piece index,
 * rotate code, x and y offset. curIndex, imgIndex and rotaAngle are inherited fields. isLeft, set
 * through setFilpX, mirrors the whole frame on the next draw.
 */
package com.belreno.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.ralmenix.Actors.GameInterface;
import com.ralmenix.tools.MyAnimation;
import com.ralmenix.tools.Tools;

public class GameAnimation extends GameInterface {

    private MyAnimation myAnimation;
    private short[][] data;
    // 朝向
    public boolean isLeft;

    public GameAnimation(MyAnimation myanim) {
        this.myAnimation = myanim;
        init();
    }

    private void init() {
        imgIndex = myAnimation.imgIndex;
        data = myAnimation.data;
    }

    @Override
    public void draw(Batch batch, float alpha2) {
        try {
            short[] dataArray = data[curIndex + 2];
            for (int i = 0; i < dataArray.length; i += 4) {
                boolean isVer = false;
                boolean isHor = true;
                // Shifting left by 2 multiplies by four, the stride of the piece table, so piece 3
                // starts at data[0][12].
                int indexOfFrame = dataArray[i] << 2;

                int offsetW = 0;
                int offsetH = 0;
                rotaAngle = 0;
                int rotate = dataArray[i + 1];
                int posX = data[0][indexOfFrame + 0];
                int posY = data[0][indexOfFrame + 1];
                int imgW = data[0][indexOfFrame + 2];
                int imgH = data[0][indexOfFrame + 3];

                // Renumbers the stored rotate code into the numbering the second switch uses: 1
                // becomes 2, 4 becomes 6, and 0 is left unchanged.
                switch (rotate) {
                    case 1:
                        rotate = 2;
                        break;
                    case 2:
                        rotate = 1;
                        break;
                    case 3:
                        rotate = 3;
                        break;
                    case 4:
                        rotate = 6;
                        break;
                    case 5:
                        rotate = 4;
                        break;
                    case 6:
                        rotate = 7;
                        break;
                    case 7:
                        rotate = 5;
                        break;

                    default:
                        break;
                }

                //  辅助点坐标
                int auxX;
                int auxY;
                // 映射
                if (isLeft) {
                    auxX = 0 - dataArray[i + 2];
                    auxY = 0 + dataArray[i + 3];
                    // Toggling bit 2 swaps each code with its mirror: 2 becomes 0, 1 becomes 3, 4
                    // becomes 6 and 5 becomes 7, while the x offset is negated.
                    rotate ^= 0x02;
                } else {
                    auxX = 0 + dataArray[i + 2];
                    auxY = 0 + dataArray[i + 3];
                }

                // Picks the flip flags, the extra rotation and an offset that keeps the piece on
                // its anchor. isHor starts true, so the cases that clear it cancel the default
                // vertical flip. For case 5 with imgW 20 and imgH 10, the offsets are 5 and 20 +
                // (-5) = 15.
                switch (rotate) {
                    case 1:
                        offsetW = 0;
                        offsetH = imgH;
                        isHor = false;
                        break;
                    case 2:
                        isVer = true;
                        offsetW = imgW;
                        offsetH = 0;
                        break;
                    case 3:
                        isVer = true;
                        offsetW = imgW;
                        offsetH = imgH;
                        isHor = false;
                        break;
                    case 4:
                        offsetW = imgW;
                        offsetH = 0;
                        isVer = true;
                        rotaAngle = 90;
                        break;
                    case 5:
                        offsetW = (imgW - imgH) / 2;
                        offsetH = imgW + (imgH - imgW) / 2;
                        rotaAngle = 90;
                        break;
                    case 6:
                        offsetW = 0;
                        offsetH = 0;
                        rotaAngle = 270;
                        break;
                    case 7:
                        offsetW = imgH - (imgH - imgW) / 2;
                        offsetH = imgW + (imgH - imgW) / 2;
                        isVer = false;
                        rotaAngle = 270;
                        break;
                    default:
                        break;
                }
                auxX -= offsetW;
                auxY -= offsetH;

                Color cc = getColor();
                // The actor's alpha is multiplied by the alpha passed from the parent, so both
                // fade the pieces.
                batch.setColor(cc.r, cc.g, cc.b, cc.a * alpha2);//设置颜色透明度
                Texture curTexture = Tools.loadMyAtlsRegion(myAnimation.imgIndex).getTexture();
                // The piece is drawn auxX from the actor, so its x pivot is the actor's own origin.
                batch.draw(curTexture, auxX + getX(), auxY + getY(), getOriginX() - auxX, getOriginY(), imgW, imgH, getScaleX(), getScaleY(), rotaAngle + getRotation(), posX, posY,
                        imgW, imgH, isVer, isHor);
            }

        } catch (Exception e) {
            // Any failure, such as a curIndex past the rows, is printed and ends the frame without
            // drawing the remaining pieces.
            System.out.println("renderAnimPic2 curIndex:" + curIndex + "   imgIndex:" + imgIndex);
            e.printStackTrace();
        }
    }

    public void setFilpX(boolean bool) {
        isLeft = bool;
    }
}
