/*
 * Wraps a libGDX Sprite and records an original width and height beside it, taken from the texture
 * or region or passed in explicitly, while getWidth and getHeight read the Sprite's own size.
 */
package com.ralmenix.tools;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MySprite {
    private int OriginalH;
    private int OriginalW;
    private Sprite sprite;

    public MySprite(Texture texture) {
        this.sprite = new Sprite(texture);
        this.OriginalW = texture.getWidth();
        this.OriginalH = texture.getHeight();
    }

    public MySprite(Texture texture, int originalWidth, int originalHeight) {
        this.sprite = new Sprite(texture);
        this.OriginalW = originalWidth;
        this.OriginalH = originalHeight;
    }

    public MySprite(TextureAtlas.AtlasRegion region) {
        this.sprite = new Sprite(region);
        this.OriginalW = region.getRegionWidth();
        this.OriginalH = region.getRegionHeight();
    }

    public MySprite(MySprite source, int srcX, int srcY, int srcWidth, int srcHeight) {
        // This constructor leaves both original sizes at 0.
        this.sprite = new Sprite(source.getSprite(), srcX, srcY, srcWidth, srcHeight);
    }

    public float getHeight() {
        return this.sprite.getHeight();
    }

    public int getOriginalHeight() {
        return this.OriginalH;
    }

    public int getOriginalWidth() {
        return this.OriginalW;
    }

    public Sprite getSprite() {
        return this.sprite;
    }

    public TextureRegion getTextureRegion() {
        // Each call returns a new region that spans the whole underlying texture rather than the
        // sprite's sub-area, flipped vertically.
        TextureRegion result = new TextureRegion(this.sprite.getTexture());
        result.flip(false, true);
        return result;
    }
    public float getWidth() {
        return this.sprite.getWidth();
    }
}
