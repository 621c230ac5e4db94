/*
 * Renders a scalable frame. It fits an image of the given width and height, plus the config's
 * borders, into a 2048-pixel working size, then draws the frame at half that size divided by a
 * quality divisor. Corners are drawn at their scaled size, and each edge piece is repeated to fill
 * the gap between its two corners. buildCollage drives renderCollage, retrying at lower quality on
 * OutOfMemoryError, and wraps the result with borders converted back to the input image's pixel
 * scale.
 */
package com.galmetra.snappic.widget.square.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.galmetra.snappic.widget.square.ProcessFlags;
import com.galmetra.snappic.widget.square.model.CollageSource;

public class CollageRenderer implements CollageSource {
    /**
     * Working size shared by every render. The output's long side is half of it divided by the
     * quality divisor, for example 1024 at scale 1.
     */
    static int maxSize = 2048;
    
    /**
     * Picks the smaller of the two axis factors so the image plus borders fits both ways. For
     * example, 1000 x 500 with borders of 24 gives 2000/1000 = 2.0 and 2000/500 = 4.0, so the
     * result is 2.0.
     */
    protected static float computeScale(int width, int height, CollageConfig config) {
        float scaleW = (float) (maxSize - config.getLeft() - config.getRight()) / (float) width;
        float scaleH = (float) (maxSize - config.getTop() - config.getBottom()) / (float) height;
        return scaleW < scaleH ? scaleW : scaleH;
    }

    // Repeats src downwards, rounding the height to the nearest whole number of tiles.
    private static Bitmap tileVertical(Bitmap src, int height, int width, int unitHeight) {
        // For example, height 100 with unit 30 gives 3 tiles (90 pixels), since 90 is closer than
        // 120. Height 45 with unit 30 ties at 15 either way and keeps 1 tile.
        int count = height / unitHeight;
        if (height % unitHeight != 0) {
            int fixHigher = unitHeight * (count + 1) - height;
            int fixLower = height - unitHeight * count;
            if (fixHigher < fixLower) {
                count += 1;
            }
        }
        int fixHeight = unitHeight * count;
        // When the height is at most half a tile, count stays 0 and height is left as given, so
        // the single piece is stretched to fit below.
        if (fixHeight > 0) {
            height = fixHeight;
        }
        Bitmap retBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(retBitmap);
        Rect rectFill = new Rect(0, 0, width, unitHeight);

        Rect viewRect = new Rect(0, 0, width, height);
        if (count == 0) {
            canvas.drawBitmap(src, null, viewRect, null);
        } else {
            // Each tile is drawn at full output width and unitHeight tall, then the rectangle
            // steps down by one tile.
            for (int index = 0; index < count; index++) {
                canvas.drawBitmap(src, null, rectFill, null);
                rectFill.top += unitHeight;
                rectFill.bottom += unitHeight;
            }
        }
        return retBitmap;
    }

    // Repeats src to the right, rounding the width to the nearest whole number of tiles.
    private static Bitmap tileHorizontal(Bitmap src, int width, int unitWidth, int height) {
        // Same rounding as tileVertical, along the width. For example, width 70 with unit 40 gives
        // 2 tiles (80 pixels), since 10 past is nearer than 30 short.
        int count = width / unitWidth;
        if (width % unitWidth != 0) {
            int fixHigher = unitWidth * (count + 1) - width;
            int fixLower = width - unitWidth * count;
            if (fixHigher < fixLower) {
                count += 1;
            }
        }
        int fixWidth = unitWidth * count;
        if (fixWidth > 0) {
            width = fixWidth;
        }
        Bitmap retBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(retBitmap);
        Rect rectFill = new Rect(0, 0, unitWidth, height);
        Rect viewRect = new Rect(0, 0, width, height);
        if (count == 0) {
            canvas.drawBitmap(src, null, viewRect, null);
        } else {
            for (int index = 0; index < count; index++) {
                canvas.drawBitmap(src, null, rectFill, null);
                rectFill.left += unitWidth;
                rectFill.right += unitWidth;
            }
            
        }
        return retBitmap;
    }

    /**
     * Builds the frame at 1/scale quality. The long side is scaleMax pixels. It is 1024/scale,
     * and the config's sample size when that is
     * above 0. Example: width 1000, height 500, all borders 24, scale 1 gives scaleFactor 2 and a
     * 1024 x 524 output.
     */
    protected static Bitmap renderCollage(Context context, int width, int height,
            CollageConfig config, int scale) {
        // Long side of the output: 1024 at scale 1, 512 at scale 2, 256 at scale 4, unless a
        // sample size above 0 replaces it.
        int scaleMax = maxSize / 2 / scale;
        if (ProcessFlags.enabled)
            scaleMax = maxSize / 2 / scale;
        if (config.getSampleSize() > 0) {
            scaleMax = config.getSampleSize();
        }
        // scaleFactor maps to the 2048 working size while the long side is 1024/scale, so the
        // short side is divided by twice the scale to keep the same ratio.
        int scaleMe = scale * 2;
        Bitmap retBitmap = null;
        float scaleFactor = computeScale(width, height, config);
        int destWidth = 0;
        int destHeight = 0;
        // The longer input side takes scaleMax. Equal sides take the else branch, which gives
        // destHeight scaleMax and a computed width.
        if (width > height) {
            destHeight = (int) ((scaleFactor * height
                    + config.getTop() + config.getBottom()) / scaleMe);
            destWidth = scaleMax;
        } else {
            destWidth = (int) ((scaleFactor * width
                    + config.getLeft() + config.getRight()) / scaleMe);
            destHeight = scaleMax;
        }
        // Factor applied to every piece's pixel size: 0.5 at scale 1 and 0.25 at scale 4. It is 1
        // when the sample size serves as both scaleMax and the divisor.
        float localScale = (float) scaleMax / maxSize;
        if (config.getSampleSize() > 0) {
            localScale = (float) scaleMax / config.getSampleSize();
        }
        try {
            retBitmap = Bitmap.createBitmap(destWidth, destHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas retCanvas = new Canvas(retBitmap);
            Paint paint = new Paint();
            // Corners go first so their scaled sizes are known; the edge fills below use the space
            // left between them. All eight pieces must load, since each is measured with getWidth.
            Bitmap piece = config.loadTopLeft();
            int topLeftWidth = scaleRound(piece.getWidth(), localScale);
            int topLeftHeight = scaleRound(piece.getHeight(), localScale);
            retCanvas.drawBitmap(piece, null, new Rect(0, 0, topLeftWidth,
                    topLeftHeight), paint);
            // Each piece is recycled right after drawing, so at most the output, one piece and one
            // tiled strip are held at once.
            piece.recycle();
            piece = config.loadBottomLeft();
            int bottomLeftWidth = scaleRound(piece.getWidth(), localScale);
            int bottomLeftHeight = scaleRound(piece.getHeight(), localScale);
            retCanvas.drawBitmap(piece, null, new Rect(0, destHeight
                    - bottomLeftHeight, bottomLeftWidth, destHeight), null);
            piece.recycle();
            piece = config.loadTopRight();
            int topRightWidth = scaleRound(piece.getWidth(), localScale);
            int topRightHeight = scaleRound(piece.getHeight(), localScale);
            retCanvas.drawBitmap(piece, null, new Rect(destWidth - topRightWidth, 0, destWidth,
                            topRightHeight), null);
            piece.recycle();

            piece = config.loadBottomRight();
            int bottomRightWidth = scaleRound(piece.getWidth(), localScale);
            int bottomRightHeight = scaleRound(piece.getHeight(), localScale);
            retCanvas.drawBitmap(piece, null, new Rect(destWidth - bottomRightWidth,
                            destHeight - bottomRightHeight, destWidth, destHeight), null);
            piece.recycle();
            piece = config.loadLeft();
            int leftMidWidth = scaleRound(piece.getWidth(), localScale);
            int leftMidHeight = scaleRound(piece.getHeight(), localScale);
            // Gap between the two left corners; for example, destHeight 524 with 50-pixel corners
            // leaves 424. At 0 or below the strip is skipped.
            int leftMidFill = destHeight - topLeftHeight - bottomLeftHeight;
            if (leftMidFill > 0) {
                Bitmap leftMidBitmap = CollageRenderer.tileVertical(
                        piece, leftMidFill, leftMidWidth, leftMidHeight);
                if (leftMidBitmap != piece) {
                    piece.recycle();
                }
                // After rounding, the tiled strip may be a little taller or shorter than
                // leftMidFill, so drawing into this rectangle stretches it to fit exactly.
                retCanvas.drawBitmap(leftMidBitmap, null, new Rect(0, topLeftHeight, leftMidWidth,
                                leftMidFill + topLeftHeight), null);
                leftMidBitmap.recycle();
            }
            Bitmap top = config.loadTop();
            int topMidHeight = scaleRound(top.getHeight(), localScale);
            int topMidWidth = scaleRound(top.getWidth(), localScale);
            int topMidFill = destWidth - topLeftWidth - topRightWidth;
            if (topMidFill > 0) {
                Bitmap topMidBitmap = CollageRenderer.tileHorizontal(top,
						topMidFill, topMidWidth, topMidHeight);
                if (topMidBitmap != top) {
                    top.recycle();
                }
                retCanvas.drawBitmap(topMidBitmap, null, new Rect(topLeftWidth, 0,
                            topLeftWidth + topMidFill, topMidHeight), null);
                topMidBitmap.recycle();
            }
            Bitmap right = config.loadRight();
            int rightMidWidth = scaleRound(right.getWidth(), localScale);
            int rightMidHeight = scaleRound(right.getHeight(), localScale);
            int rightMidFill = destHeight - topRightHeight - bottomRightHeight;
            // The right strip is aligned to the right edge by its own scaled width, not the
            // corners' width.
            int rightMidLeft = destWidth - rightMidWidth;
            if (rightMidFill > 0) {
                Bitmap rightMidBitmap = CollageRenderer.tileVertical(
                        right, rightMidFill, rightMidWidth,
                        rightMidHeight);
                if (rightMidBitmap != right) {
                    right.recycle();
                }
                retCanvas.drawBitmap(rightMidBitmap, null, new Rect(rightMidLeft, topRightHeight,
                            rightMidLeft + rightMidWidth, rightMidFill
                                    + topRightHeight), null);
                rightMidBitmap.recycle();
            }
            Bitmap bottom = config.loadBottom();
            int bottomMidWidth = scaleRound(bottom.getWidth(), localScale);
            int bottomMidHeight = scaleRound(bottom.getHeight(), localScale);
            int bottomMidFill = destWidth - bottomLeftWidth - bottomRightWidth;
            // Likewise, the bottom strip is placed flush with the bottom edge using its own scaled
            // height.
            int bottomMidTop = destHeight - bottomMidHeight;
            if (bottomMidFill > 0) {
                Bitmap bottomMidBitmap = CollageRenderer.tileHorizontal(
                        bottom, bottomMidFill, bottomMidWidth,
                        bottomMidHeight);
                if (bottomMidBitmap != bottom) {
                    bottom.recycle();
                }
                retCanvas.drawBitmap(bottomMidBitmap, null, new Rect(bottomLeftWidth,
                        bottomMidTop, bottomLeftWidth + bottomMidFill, bottomMidTop + bottomMidHeight),
                        null);
                bottomMidBitmap.recycle();
            }
        } catch (OutOfMemoryError e) {
            // Frees the partial output before rethrowing, so buildCollage can retry at a smaller
            // size.
            if (retBitmap != null && !retBitmap.isRecycled()) {
                retBitmap.recycle();
            }
            throw e;
        }
        return retBitmap;
    }

    // Retries at half and quarter resolution when memory runs out.
    public static SquareImage buildCollage(Context context, int width, int height,
            CollageConfig config) {
        Bitmap collage = null;
        try {
            // Scales 1, 2 and 4 give long sides of 1024, 512 and 256. If all three fail, the
            // result carries a null bitmap.
            collage = renderCollage(context, width, height, config, 1);
        } catch (OutOfMemoryError fullSizeError) {
            try {
                collage = renderCollage(context, width, height, config, 2);
            } catch (OutOfMemoryError halfSizeError) {
                try {
                    collage = renderCollage(context, width, height, config, 4);
                } catch (OutOfMemoryError quarterSizeError) {
                    collage = null;
                }
            }
        }
        // Borders are divided by the same factor used to fit the image, putting them in the input
        // image's pixel scale. For example, 24 / 2.0 = 12 for a 1000 x 500 image with 24-pixel
        // borders.
        float scaleFactor = computeScale(width, height, config);
        int left = (int) (config.getLeft() / scaleFactor);
        int top = (int) (config.getTop() / scaleFactor);
        int right = (int) (config.getRight() / scaleFactor);
        int bottom = (int) (config.getBottom() / scaleFactor);
        return new SquareImage(collage, left, top, right, bottom);
    }

    /**
     * Rounds half up for positive sizes: 25 x 0.5 = 12.5 gives 13, 10 x 0.25 = 2.5 gives 3, and 9
     * x 0.25 = 2.25 gives 2.
     */
    private static int scaleRound(int size, float scale) {
        float scaled = size * scale;
        int retValue = (int) scaled;
        if (Math.abs(scaled - retValue) >= 0.5f) {
            retValue += 1;
        }
        return retValue;
    }
}
