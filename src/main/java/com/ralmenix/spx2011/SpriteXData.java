/*
 * Parses a sprite animation file in one of two binary layouts, chosen by the leading int, into
 * tables of image ids, tile sets, frames and actions. It then holds the textures those tables
 * refer to and draws frames from them. Parsed data reaches the fields only after the whole stream
 * has been read. A tile set points into the image table by slot index, a frame holds patches that
 * name a tile set and tile, and an action lists frame indices. Textures are attached afterwards by
 * image id or slot, and drawFrame walks action, frame, patch, tile and texture, skipping any patch
 * whose texture slot is still empty.
 */
package com.ralmenix.spx2011;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import java.io.IOException;

/**
 * SpxImage 2011 版数据管理
 */
public final class SpriteXData {
    /**
     * Accepted range for the version byte of the 2011 layout; only version 0xC also carries an
     * image size table.
     */
    private static final int SPX_MIN_VERSION = 0xB;
    private static final int SPX_MAX_VERSION = 0xC;

    /**
     * Leading int values that select the parser in loadSpriteX; any other value raises an
     * exception.
     */
    private static final int SPX_HEADER2011 = 0x53505833;
    private static final int SPX_HEADER39 = 0x53505258;

    /**
     * Version of the SPX 3.9 format
     */
    private static final int SPX_VERSION = 0x22;

    /**
     * One image id per slot; index i here matches slot i of images and pair i of imageSizeTable.
     */
    private short[] imageIDTable;
    /**
     * Two unsigned shorts per image, read only from the 0xC layout; left null by the 0xB layout,
     * which turns off the size check in loadImageFromIndex.
     */
    private short[] imageSizeTable; // size = <width,height>
    /**
     * Filled by the loadImage methods; each parse creates it empty, with one slot per image id.
     */
    private Texture[] images;

    private SpxTileSet[] tileSets;
    /**
     * Package-visible; drawFrame indexes it with its type argument.
     */
    SpxAction[] actions;
    private SpxFrame[] frames;

    /**
     * Reused destination rectangle for patch drawing
     */
    private final Rect dest = new Rect();

    /**
     * Parses the file first so the image id table exists, then registers the texture under id
     * 1000; that call throws if the parsed table has no such id.
     */
    public SpriteXData(String spxFile, String imageFile) {
        loadSpriteX(spxFile);
        loadImage(imageFile);
    }

    /**
     * 构造一个对象
     */
    public SpriteXData() {

    }

    /**
     * 加载资源
     */
    public final SpriteXData loadSpriteX(String spx) {
        // A null name returns null without touching the current fields.
        if (spx == null) {
            return null;
        }

        ArrayByteInput spxStream = null;
        try {
            spxStream = new ArrayByteInput(spx);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The stream overload returns this object on success, or null when a section reader
        // reports failure or an I/O error occurs.
        SpriteXData data = loadSpriteX(spxStream);
        spxStream.close();

        return data;
    }

    /**
     * 加载资源
     */
    private final SpriteXData loadSpriteX(ArrayByteInput spxStream) {
        if (spxStream == null) {
            throw new NullPointerException("InputStream is null!");
        }
        SpriteXData spx = null;
        try {
            int head = spxStream.readInt();
            // The first int decides the layout; the matching parser reads the rest of the stream
            // from the byte after it.
            switch (head) {
                case SPX_HEADER2011:
                    spx = loadSpriteX2011(spxStream);
                    break;
                case SPX_HEADER39:
                    spx = loadSpriteX39(spxStream);
                    break;
                default:
                    throw new NullPointerException("文件头不正确!");
            }
        } catch (IOException e) {
            // An I/O failure in either parser is printed and turned into a null result, while
            // exceptions of other types, such as those for bad headers or versions, propagate.
            spx = null;
            e.printStackTrace();
        }
        return spx;
    }

    /**
     * Reads the 2011 layout in this order: version, image ids, optional sizes, skipped extra info,
     * tile sets, frames, actions. Each list is prefixed by an unsigned short count. Results stay
     * in locals and are copied into the fields only at the end, so an early null return leaves the
     * object as it was.
     */
    private final SpriteXData loadSpriteX2011(ArrayByteInput spxStream) throws IOException {
        SpriteXData data = null;

        int i;
        int spxVersion = spxStream.readUByte();
        if (spxVersion < SPX_MIN_VERSION || spxVersion > SPX_MAX_VERSION) {
            throw new NullPointerException("版本不正确!");
        }
        int imageCount = spxStream.readUShort();
        short[] imageIDArray = new short[imageCount];
        spxStream.readShortArray(imageIDArray, 0, imageCount);
        short[] imageSizeArray = null;
        // Sizes are interleaved as width then height, so n images need 2n shorts; for 3 images, 6
        // shorts.
        if (spxVersion == 0xC) // new version 0xC
        {
            imageSizeArray = new short[imageCount * 2];
            spxStream.readShortArray(imageSizeArray, 0, imageCount * 2);
        }

        int extInfoCount = spxStream.readUShort();
        // skip external info
        short[] extInfo = new short[extInfoCount];
        // Read only to advance the stream past the extra data.
        spxStream.readShortArray(extInfo, 0, extInfoCount);

        int tileSetCount = spxStream.readUShort();
        SpxTileSet[] tileSetArray = new SpxTileSet[tileSetCount];
        if (!readTileSets2011(spxStream, tileSetArray)) {
            return data;
        }
        // link tileSet and image
        for (i = 0; i < tileSetCount; i++) {
            // Resolves each tile set's image id to a slot index by linear search. With repeated
            // ids the first match wins, and a tile set whose id is absent aborts the load with
            // null.
            tileSetArray[i].imageIndex = -1;
            for (int j = 0; j < imageCount; j++) {
                if (tileSetArray[i].imageID == imageIDArray[j]) {
                    tileSetArray[i].imageIndex = j;
                    break;
                }
            }
            if (tileSetArray[i].imageIndex == -1) {
                return data;
            }
        }

        // load frame
        int frameCount = spxStream.readUShort();
        SpxFrame[] frameArray = new SpxFrame[frameCount];
        if (!readFrames2011(spxStream, frameArray)) {
            return data;
        }

        // load action
        int actionCount = spxStream.readUShort();
        SpxAction[] actionArray = new SpxAction[actionCount];
        if (!readActions2011(spxStream, actionArray)) {
            return data;
        }

        // the loaded data is stored in this object, which is also returned
        data = this;
        imageIDTable = imageIDArray;
        imageSizeTable = imageSizeArray;
        tileSets = tileSetArray;
        frames = frameArray;
        actions = actionArray;
        // Fresh empty slots, so textures from an earlier load are dropped and must be attached
        // again.
        images = new Texture[imageCount];

        return data;
    }

    /**
     * Reads the 3.9 layout, which has one implicit image with id 1000 and one tile set whose tiles
     * are listed directly; its counts are full ints rather than unsigned shorts. The single tile
     * set keeps imageIndex at its default 0, the only image slot.
     */
    private final SpriteXData loadSpriteX39(ArrayByteInput spxStream) throws IOException {
        SpriteXData data = null;

        int spxVersion = spxStream.readUByte();
        if (spxVersion != SPX_VERSION) {
            throw new NullPointerException("版本不正确!");
        }

        // Read only to advance the stream.
        spxStream.readByte(); // max patch

        short[] imageIDArray = new short[1];
        imageIDArray[0] = 1000;

        int tileCount = spxStream.readInt();
        SpxTileSet tileSet = new SpxTileSet();
        tileSet.tiles = new Rect[tileCount];
        for (int i = 0; i < tileCount; i++) {
            tileSet.tiles[i] = readRect39(spxStream);
        }

        SpxTileSet[] tileSetArray = new SpxTileSet[1];
        tileSetArray[0] = tileSet;

        int frameCount = spxStream.readInt();
        SpxFrame[] frames = new SpxFrame[frameCount];
        if (!readFrames39(spxStream, frames)) {
            return data;
        }

        int actionCount = spxStream.readInt();
        SpxAction[] actionArray = new SpxAction[actionCount];
        if (!readActions39(spxStream, actionArray)) {
            return data;
        }

        // the loaded data is stored in this object, which is also returned
        data = this;
        data.imageIDTable = imageIDArray;
        data.tileSets = tileSetArray;
        data.frames = frames;
        data.actions = actionArray;
        data.images = new Texture[1];

        return data;
    }

    private static Texture loadTexture(String fileName) {
        // Resolves the name as an internal file of the application.
        return new Texture(Gdx.files.internal(fileName));
    }

    /**
     * <code>
     * {@code
     * for each action{
     *      ubyte mode;       (AModeFlag)
     *      -----BEGIN ROW_RECT-----
     *      short 4 x 2
     *      (x,y,w,h)
     *      -----END ROW_RECT-----
     *      [if (mode == SPX_DELAY) {]
     *          ushort sequence_count;
     *          short 1 x sequence_count frame_sequences[];
     *          int 1 x sequence_count delays[];
     *      [} else ]
     *      [if (mode == SPX_NODELAY)] {
     *          ushort sequence_count;
     *          short 1 x sequence_count frame_sequences[];
     *      [}]
     * }
     * }
     * </code>
     */
    private static final boolean readActions2011(ArrayByteInput spxStream, SpxAction[] actions) throws IOException {
        int j;
        // The mode byte is stored as read; the switch masks it to 0..255, so a byte read as
        // negative is still compared as its unsigned value.
        for (j = 0; j < actions.length; j++) {
            SpxAction action = new SpxAction();
            action.mode = spxStream.readByte();
            // The action rectangle is read only to keep the stream aligned; it is not stored.
            readRect2011(spxStream);
            switch (action.mode & 0xFF) {
                case SpxAction.SPX_DELAY:
                    int sequenceCount = spxStream.readUShort();
                    short[] frameSequence = new short[sequenceCount];
                    int[] frameDelay = new int[sequenceCount];
                    spxStream.readShortArray(frameSequence, 0, sequenceCount);
                    // Delays are ints, one per sequence entry, and they follow all the frame
                    // indices rather than being interleaved with them.
                    spxStream.readIntArray(frameDelay, 0, sequenceCount);
                    action.frameSequences = frameSequence;
                    action.frameDelays = frameDelay;
                    break;
                case SpxAction.SPX_NODELAY:
                    sequenceCount = spxStream.readUShort();
                    frameSequence = new short[sequenceCount];
                    spxStream.readShortArray(frameSequence, 0, sequenceCount);
                    action.frameSequences = frameSequence;
                    break;
                default:
                    throw new IOException("Invalid action delay mode");
            }
            actions[j] = action;
        }
        return true;

    }

    /**
     * Reads 3.9 actions: a frame count, a loop byte and an unused delay, then per-frame data whose
     * shape depends on the loop byte. A loop byte of 1 maps to SPX_DELAY, and the frames are read
     * as interleaved pairs of frame index and delay, each a short, with the delay widened into the
     * int array. Any other value maps to SPX_NODELAY with a plain list of frame indices.
     */
    private static final boolean readActions39(ArrayByteInput spxStream, SpxAction[] actions) throws IOException {
        int i, j;
        for (j = 0; j < actions.length; j++) {
            SpxAction action = new SpxAction();
            int frameCount = spxStream.readInt();
            int isLoop = spxStream.readByte();
            if (isLoop == 1) {
                action.mode = SpxAction.SPX_DELAY;
            } else {
                action.mode = SpxAction.SPX_NODELAY;
            }
            spxStream.readInt(); // delay, unused

            switch (action.mode & 0xFF) {
                case SpxAction.SPX_DELAY:
                    short[] frameSequence = new short[frameCount];
                    int[] frameDelay = new int[frameCount];
                    for (i = 0; i < frameCount; i++) {
                        frameSequence[i] = spxStream.readShort();
                        frameDelay[i] = spxStream.readShort();
                    }

                    action.frameSequences = frameSequence;
                    action.frameDelays = frameDelay;

                    break;
                case SpxAction.SPX_NODELAY:
                    frameSequence = new short[frameCount];
                    spxStream.readShortArray(frameSequence, 0, frameCount);
                    action.frameSequences = frameSequence;
                    break;
                default:
                    throw new IOException("Invalid action delay mode");
            }
            actions[j] = action;
        }
        return true;

    }

    /**
     * <p>
     * <code>{@code
     * for each frame {
     *   int flagbits;                // flags for collides/hotspot
     *   short 4;(ROW_RECT) rect;
     *   ushort patch_count;          
     *   short 5 x patch_count array; //every 10 bytes
     *   ushort collide_count;        
     *   short 4 x cout collides[];   //every 8 bytes
     * }
     * }</code> </p>
     */
    private static final boolean readFrames2011(ArrayByteInput spxStream, SpxFrame[] frames) throws IOException {
        int i, j;

        // Frames are read in file order, each holding flag bits, a bounding rectangle, tile
        // patches and collision rectangles; each list is prefixed by an unsigned short count.
        for (j = 0; j < frames.length; j++) {
            SpxFrame frame = new SpxFrame();
            frame.flagBits = spxStream.readInt();
            frame.rect = readRect2011(spxStream);
            int patchCount = spxStream.readUShort();
            SpxTilePatch[] patches = new SpxTilePatch[patchCount];
            for (i = 0; i < patchCount; i++) {
                // Each patch starts with a type byte; only the tile patch type is understood, and
                // any other type fails the whole load.
                switch (spxStream.readUByte()) {
                    case SpxFrame.SPX_PATCH_TILE: {
                        SpxTilePatch patch = new SpxTilePatch();
                        // tileSetIndex and tileIndex are not range-checked here; drawPatch indexes
                        // with them directly.
                        patch.tileSetIndex = spxStream.readShort();
                        patch.tileIndex = spxStream.readShort();
                        patch.transform = spxStream.readByte();
                        patch.x = spxStream.readShort();
                        patch.y = spxStream.readShort();
                        patches[i] = patch;
                        break;
                    }
                    default:
                        throw new IOException("Invalid patch type");
                }
            }

            int collideCount = spxStream.readUShort();
            Rect[] rect = new Rect[collideCount];
            for (i = 0; i < collideCount; i++) {
                rect[i] = readRect2011(spxStream);
            }
            frame.patchs = patches;
            frame.collides = rect;
            frames[j] = frame;
        }
        return true;

    }

    /**
     * Reads 3.9 frames, whose header gives three int counts before the bounding rectangle, and
     * whose rectangle shorts arrive as y, h, x, w. Patches carry a tile index, a position and a
     * transform stored as a short and narrowed to byte; tileSetIndex stays 0, the single tile set.
     * Collision rectangles in the 3.9 edge form and hot spot points follow.
     */
    private static final boolean readFrames39(ArrayByteInput spxStream, SpxFrame[] frames) throws IOException {
        int i, j;

        for (j = 0; j < frames.length; j++) {
            SpxFrame frame = new SpxFrame();
            int patchCount = spxStream.readInt();
            int collideCount = spxStream.readInt();
            int hotSpotCount = spxStream.readInt();
            Rect patch = new Rect();
            patch.y = spxStream.readShort();
            patch.h = spxStream.readShort();
            patch.x = spxStream.readShort();
            patch.w = spxStream.readShort();

            frame.rect = patch;

            SpxTilePatch[] thorPatch = new SpxTilePatch[patchCount];
            for (i = 0; i < patchCount; i++) {
                SpxTilePatch readPatch = new SpxTilePatch();
                readPatch.tileIndex = spxStream.readShort();
                readPatch.x = spxStream.readShort();
                readPatch.y = spxStream.readShort();
                int transform = spxStream.readShort();
                readPatch.transform = (byte) transform;

                thorPatch[i] = readPatch;
            }

            Rect[] rect = new Rect[collideCount];
            for (i = 0; i < collideCount; i++) {
                rect[i] = readRect39(spxStream);
            }

            Vector2[] hotPoints = new Vector2[hotSpotCount];
            for (i = 0; i < hotSpotCount; i++) {
                // Java evaluates arguments left to right, so the first short read becomes x and
                // the second y.
                hotPoints[i] = new Vector2(spxStream.readShort(), spxStream.readShort());
            }

            frame.patchs = thorPatch;
            frame.collides = rect;
            frame.referencePoint = hotPoints;
            frames[j] = frame;
        }
        return true;

    }

    /**
     * Reads x, y, width and height as four signed shorts and stores them as read.
     */
    private static final Rect readRect2011(ArrayByteInput spxStream) throws IOException {
        Rect rect = new Rect();
        rect.x = spxStream.readShort();
        rect.y = spxStream.readShort();
        rect.w = spxStream.readShort();
        rect.h = spxStream.readShort();
        return rect;
    }

    /**
     * Reads x, y, width and height but stores the right and bottom edges in w and h; for x=10,
     * y=5, width 20 and height 30, the result holds w=30 and h=35.
     */
    private static final Rect readRect39(ArrayByteInput spxStream) throws IOException {
        Rect rect = new Rect();
        rect.x = spxStream.readShort();
        rect.y = spxStream.readShort();
        rect.w = rect.x + spxStream.readShort();
        rect.h = rect.y + spxStream.readShort();
        return rect;
    }

    /**
     * <code>
     * {@code
     *  for each tile set
     *  {
     *       byte mode;
     *       ushort iamge_id;
     *    [if (tile_model == SPX_TILE_CLIP) {
     *       ushort rect_count;
     *       short rects[rect_count][4];
     *    } else ] {//SPX_TILE_INDEX
     *         ushort wtiles_count;
     *         ushort htiles_count;
     *         ushort wtile_size;
     *         ushort htile_size;
     *    }
     * }
     * </code>
     */
    private static final boolean readTileSets2011(ArrayByteInput spxStream, SpxTileSet[] tileSets) throws IOException {
        int i, j;
        // Each tile set starts with a mode byte and its image id, then either an explicit
        // rectangle list or a grid description.
        for (j = 0; j < tileSets.length; j++) {
            SpxTileSet set = new SpxTileSet();
            int mode = spxStream.readUByte() & 0xFF;
            set.imageID = spxStream.readUShort();
            System.out.println("mode:" + mode);
            switch (mode) {
                case SpxTileSet.SPX_TILE_CLIP:
                    // Clip mode lists arbitrary rectangles, each kept in the raw x, y, width,
                    // height form.
                    int rectCount = spxStream.readUShort();
                    Rect[] rects = new Rect[rectCount];
                    for (i = 0; i < rectCount; i++) {
                        rects[i] = readRect2011(spxStream);
                    }

                    set.tiles = rects;
                    break;
                // In INDEX mode the tiles are cut row by row from a grid of equal tiles.
                case SpxTileSet.SPX_TILE_INDEX:
                    int wCount = spxStream.readUShort();
                    int hCount = spxStream.readUShort();
                    int tileW = spxStream.readUShort();
                    int tileH = spxStream.readUShort();
                    set.tiles = new Rect[wCount * hCount];
                    for (i = 0; i < set.tiles.length; i++) {
                        // Tile i sits in column i % wCount and row i / wCount. With wCount=4 and
                        // 16x16 tiles, i=5 gives column 1 and row 1, so x=16 and y=16, and the
                        // constructor gets right and bottom edges 32 and 32. A zero in either
                        // count yields an empty array, so the modulo never runs with wCount zero.
                        int tileX = i % wCount * tileW, tileY = i / wCount * tileH;
                        set.tiles[i] = new Rect(tileX, tileY, tileX + tileW, tileY + tileH);
                    }

                    break;

                default:
                    throw new IOException("Invalid tileset mode");
            }
            tileSets[j] = set;
        }
        return true;
    }

    /**
     * <p>
     * 自行绘制图像
     * <p>
     *
     * @param spxRole 绘制的角色
     * @param batch
     * @param x
     * @param y
     * @param type action信息
     * @param n action中的第n帧
     */
    void drawFrame(MySpx2011Role spxRole, Batch batch, float x, float y, int type, int n) {

        // type selects an action and n a position in its frame sequence, whose stored value
        // indexes frames. Neither argument is bounds-checked, so out-of-range values throw
        // ArrayIndexOutOfBoundsException.
        short[] frameSequence = actions[type].frameSequences;
        int frameIndex = frameSequence[n];

        SpxTilePatch[] patchs = frames[frameIndex].patchs;

        for (int j = 0; j < patchs.length; j++) {
            if (patchs[j] != null) {
                patchs[j].drawPatch(this, spxRole, batch, images, x, y);
            }
        }

    }

    /**
     * 获得帧信息
     */
    final SpxFrame getSpxFrame(int n) {
        // Bounds are checked explicitly, so a bad index raises IndexOutOfBoundsException carrying
        // the index.
        if (n < 0 || n >= frames.length)
            throw new IndexOutOfBoundsException("index:" + n + "越界！");
        return frames[n];
    }

    public int getActionCount() {
        return actions.length;
    }

    /**
     * Returns the i-th image from image array.
     */
    public final Texture getImageFromIndex(int i) {
        // Out-of-range indices yield null instead of throwing; an in-range slot with no texture
        // attached also yields null.
        if (i < 0 || i >= images.length) {
            return null;
        }
        return images[i];
    }

    /**
     * Returns the image from image array
     */
    public final Texture getImageFromID(int id) {
        int index = getImageIndex(id);
        // An id not in the table maps to -1 and yields null.
        return index == -1 ? null : images[index];
    }

    public final int getImageCount() {
        return imageIDTable.length;
    }

    /**
     * <p>
     * Brief Returns the image index in SpriteX image array
     * <p>
     * 
     * @param imageID Image id
     * @return - >= 0 Found the image and return its index
     * @return - Otherwise Image not find
     */
    public final int getImageIndex(int imageID) {
        // Linear search; with duplicate ids the lowest index is returned.
        for (int i = 0; i < imageIDTable.length; i++) {
            if (imageIDTable[i] == imageID) {
                return i;
            }
        }
        return -1;
    }

    public final Texture loadImage(String image) {
        // Always registers under id 1000, the only id a 3.9 file has; a 2011 file must also
        // contain that id for this call to succeed.
        return loadImage(loadTexture(image), 1000);
    }

    public final Texture loadImage(Texture texture, int imageID) {
        // Unlike getImageFromID, an unknown id throws NullPointerException rather than returning
        // null.
        int index = getImageIndex(imageID);
        if (index == -1)
            throw new NullPointerException("Image not find id:" + imageID);
        return loadImageFromIndex(texture, index);
    }

    public final Texture loadImageFromIndex(Texture texture, int imageIndex) {
        Texture oldTexture = null;
        // An out-of-range index stores nothing and returns null.
        if (imageIndex >= 0 && imageIndex < imageIDTable.length) {
            if (imageSizeTable != null && texture != null) {
                // Stored sizes are masked to unsigned, so a stored short of -1 counts as 65535.
                // The texture may be larger than the recorded size but not smaller in either
                // dimension. The check is skipped when no size table was read or the texture is
                // null, so passing null empties the slot.
                int texWidth = (int) imageSizeTable[imageIndex * 2] & 0xffff;
                int texHeight = (int) imageSizeTable[imageIndex * 2 + 1] & 0xffff;
                if (texture.getWidth() < texWidth || texture.getHeight() < texHeight) {
                    throw new NullPointerException("SpriteX warning: Image size not match");
                }
            }
            oldTexture = images[imageIndex];
            // The previous texture, or null for an empty slot, is returned, and this object keeps
            // no reference to it.
            images[imageIndex] = texture;
        }
        return oldTexture;
    }

    /**
     * Patch of a frame, Only handle one image from image array.If there is need, pleace extend this
     * class.
     */
    static final class SpxTilePatch {
        /**
         * TileSet index
         */
        short tileSetIndex;

        /**
         * Tile index in TileSet
         */
        short tileIndex;

        /**
         * Patchs's transform
         */
        byte transform;

        /**
         * Patchs draw postion relative to drawing's base point
         */
        short x, y;// Patch绘制起点相对frame Common锚点矢量,x=spxPatch_x-spxFrame_Common_x

        /**
         * Draws one patch at base position x, y under the role's transform. The role's transform
         * and the patch's own are combined through a lookup table. The destination rectangle
         * starts at the patch offset with the tile's size, is transformed by the role's transform,
         * translated by x, y and normalized, and its x, y become the draw position.
         */
        private final void drawPatch(SpriteXData data, MySpx2011Role role, Batch batch, Texture[] textures, float x,
                float y) {

            SpxTileSet tileset = data.tileSets[tileSetIndex];
            Rect tile = tileset.tiles[tileIndex];
            // The texture is found through the slot index resolved at load, not the id; a slot
            // with no texture skips the patch silently.
            Texture image = textures[tileset.imageIndex];
            if (image != null) // image is valid
            {
                byte trans = Trans.TRANSFORM_TABLE[role.transform][transform]; // 变换后参数

                // Reuses the owning object's rectangle instead of allocating one per patch, so its
                // contents mean something only within this call.
                Rect dest = data.dest;
                dest.setRect(this.x, this.y, this.x + tile.getWidth(), this.y + tile.getHeight());
                dest.transform(role.transform);
                dest.translate(x, y);
                dest.normalize();
                role.drawRegion(batch, image, tile.x, tile.y, tile.getWidth(), tile.getHeight(), trans, dest.x, dest.y);
            }

        }
    }

    /**
     * Tileset in a frame
     */
    static final class SpxTileSet {
        /**
         * Mode byte values of a 2011 tile set; any other value fails loading.
         */
        static final int SPX_TILE_INDEX = 0x1;
        static final int SPX_TILE_CLIP = 0x2;
        /**
         * Image index in image array
         */
        int imageIndex;
        /**
         * Image id
         */
        int imageID = 1000;
        /**
         * Tiles in a tileset, tiles[][] = <xpos,ypos,wdith,height>
         */
        Rect[] tiles;

    }

    /**
     * Per-frame data: flagBits and rect come from the file, and the meaning of the width and
     * height in collides depends on which layout was read. referencePoint is set only by the 3.9
     * reader and stays null for 2011 frames.
     */
    static final class SpxFrame {
        static final int SPX_PATCH_TILE = 0x1;
        int flagBits;
        Rect rect;
        /**
         * Draw patches in a frame
         */
        SpxTilePatch[] patchs;
        Rect[] collides;
        Vector2[] referencePoint;

    }

    /**
     * An action is a sequence of frame indices; frameDelays runs parallel to frameSequences in
     * SPX_DELAY mode and is null in SPX_NODELAY mode.
     */
    static final class SpxAction {

        static final int SPX_DELAY = 0x1;
        static final int SPX_NODELAY = 0x2;
        int mode;
        short[] frameSequences;
        int[] frameDelays;
    }
}
