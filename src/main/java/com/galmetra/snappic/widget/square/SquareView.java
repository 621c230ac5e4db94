/*
 * Renders the square editor as three stacked children: an ImageView showing the background,
 * PicView drawing the picture, and a hidden ImageView. Background setters store their state and
 * call refreshBackground, which renders createBackground at up to 512 px and hands the result to
 * SquareViewBitmapApplier. Picture-style setters only invalidate PicView. PicView keeps the
 * picture's placement as fractions of the square's side, so requestResultBitmap can replay
 * createBackground and drawPicture at any side. Most picture paths return early while
 * filteredBitmap is null, so setPictureBitmap has to come first.
 */
package com.galmetra.snappic.widget.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galmetra.snappic.widget.square.render.CollageConfig;
import com.galmetra.snappic.widget.square.render.CollageRenderer;
import com.galmetra.snappic.widget.square.render.SquareImage;
import com.galmetra.snappic.widget.square.shape.ShapeItem;

import java.io.InputStream;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;
import editor.lib.base.resource.ColorItem;

/**
 * The square editor's preview: a background (blur, mosaic or tile of a source picture with a colour
 * overlay, a plain colour, or an image) with the picture placed on it by gravity, framed by a
 * shadow, feather, overlay, an 8-piece frame or a shape mask. The result is drawn at the picture's
 * own resolution by the same code that draws the preview.
 */
public class SquareView extends FrameLayout {
    /**
     * EFFECT_BLUR is the default. Any value other than MOSAIC or TILE also blurs.
     */
    static final int EFFECT_BLUR = 1, EFFECT_MOSAIC = 2, EFFECT_TILE = 3;

    /**
     * PicView draws and sizes by filteredBitmap. setPictureBitmap starts sourceBitmap,
     * originalBitmap and bgSource as the same object.
     */
    Bitmap squareBitmap, currentBitmap, filteredBitmap, originalBitmap, renderBitmap, backgroundImage, sourceBitmap;
    ImageView squareImageView, imageView;
    Canvas renderCanvas;
    /** backgroundType: 1 colour, 2 image res, 3 gradient, 4 image, else the effect of bgSource. */
    int backgroundColor = 0xFFFFFFFF, backgroundType;
    BackgroundRes backgroundRes;
    GradientDrawable gradientDrawable;
    int squareSize;
    ShapeItem shapeItem;
    public PicView picView;
    PicView imageTouchView;

    private Bitmap bgSource;
    private int effect = EFFECT_BLUR;
    /**
     * Effect strength, used as 0..1 by the effect maths; 0.6 until a setter changes it.
     */
    private float effectLevel = 0.6f;
    /**
     * 0 means no overlay, since createBackground skips it.
     */
    private int overlayColor;
    /**
     * colorMode decides whether setColorbg fills the background or tints the effect;
     * createBackground never reads it.
     */
    private boolean colorMode, shadow, feather, overlapping;
    private CollageConfig border;
    /**
     * Zero until setDefaultScale is called, which makes setSquarePicToCenter use 0.9.
     */
    private float defaultScale;
    /**
     * 0 means the picture's longer side.
     */
    private int resultSize;
    private OnGetResultBitmapListener resultListener;

    public SquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // picView and imageTouchView are the same object.
        picView = imageTouchView = new PicView(getContext());
        addView(picView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        squareImageView = new ImageView(getContext());
        // Added hidden, above the picture layer.
        squareImageView.setVisibility(View.GONE);
        addView(squareImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPictureBitmap(Bitmap bitmap) {
        // All four fields take the new bitmap, so any earlier background source or filtered
        // picture is dropped.
        sourceBitmap = originalBitmap = filteredBitmap = bgSource = bitmap;
        // Fitting reads filteredBitmap, so the assignment above must come first.
        setPicToCenter();
        refreshBackground();
    }

    public void setDefaultScale(float scale) {
        defaultScale = scale;
    }

    /** The picture fits inside the square, centred. */
    public void setPicToCenter() {
        picView.fit(1f);
    }

    /** A square picture at the default scale (relative to the preview side), centred. */
    public void setSquarePicToCenter() {
        // Uses the layout width when one is set and the laid-out width otherwise, so it also works
        // before layout when params are given.
        int side = getLayoutParams() != null && getLayoutParams().width > 0 ? getLayoutParams().width : getWidth();
        // The share of the side for the picture's longer edge: defaultScale times that edge over
        // the side, capped at 1; e.g. scale 0.5, edge 1600 and side 1000 give 0.8. Without a
        // scale, a side or a picture it is 0.9.
        float f = defaultScale > 0 && side > 0 && filteredBitmap != null
                ? Math.min(1f, defaultScale * Math.max(filteredBitmap.getWidth(), filteredBitmap.getHeight()) / side) : 0.9f;
        picView.fit(f);
    }

    /** The picture covers the square, centred; the overflow is cut. */
    public void setPicFill() {
        if (filteredBitmap == null) return;
        // A ratio above 1 is landscape; e.g. 1600x1000 (1.6) gives relW 1.6 and relH 1, so after
        // centring 0.3 of the side overflows on each side and drawPicture's clip cuts it.
        float r = (float) filteredBitmap.getWidth() / filteredBitmap.getHeight();
        picView.relW = r >= 1 ? r : 1f;
        picView.relH = r >= 1 ? 1f : 1f / r;
        picView.setCenter();
    }

    public void setBgsrc(Bitmap bitmap) {
        // Null keeps the current source but still refreshes.
        if (bitmap != null) bgSource = bitmap;
        refreshBackground();
    }

    public void setBlurBackground(float start, float amount, boolean b) {
        setEffect(EFFECT_BLUR, amount);
    }

    public void setMosaicBackgroud(float amount) {
        setEffect(EFFECT_MOSAIC, amount);
    }

    /** A negative value keeps the colour mode. */
    public void setTileBackgroud(float amount) {
        // The drawn background does not change, since createBackground ignores colorMode. Only the
        // next setColorbg fills instead of tinting.
        if (amount < 0) {
            colorMode = true;
            refreshBackground();
        } else setEffect(EFFECT_TILE, amount);
    }

    /**
     * Resetting backgroundType to 0 makes createBackground skip any set colour or image and apply
     * the effect to bgSource. Clearing colorMode turns later colours into overlays.
     */
    private void setEffect(int type, float amount) {
        effect = type;
        effectLevel = amount;
        colorMode = false;
        backgroundType = 0;
        refreshBackground();
    }

    /** In colour mode the colour fills the background; over an effect it is an overlay. */
    public void setColorbg(int color) {
        if (colorMode) {
            backgroundColor = color;
            backgroundType = 1;
        } else overlayColor = color;
        refreshBackground();
    }

    /** 0: colours and images fill the background; 1: none, a plain white background. */
    public void setBgColorMode(int mode) {
        // Mode 0 only sets colour mode; the background stays as it is until the next colour or
        // image.
        colorMode = true;
        if (mode == 1) {
            backgroundColor = 0xFFFFFFFF;
            backgroundType = 1;
            refreshBackground();
        }
    }

    public void setBgFileAsset(String assetPath) {
        // Try-with-resources closes the stream. A failed open is printed and leaves the background
        // as it was, and setBackgroundImage ignores a null decode.
        try (InputStream in = getContext().getAssets().open(assetPath)) {
            setBackgroundImage(android.graphics.BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSquareBackgroundRes(BackgroundRes res) {
        backgroundRes = res;
        // Any other resource type is only stored and switches colour mode, without a refresh.
        colorMode = true;
        if (res instanceof ColorItem) {
            setColorbg(((ColorItem) res).getColor());
        } else if (res instanceof BitmapBackgroundRes) {
            setBackgroundImage(((BitmapBackgroundRes) res).getImageBitmap());
        }
    }

    private void setBackgroundImage(Bitmap bitmap) {
        // A null bitmap leaves all state as it was.
        if (bitmap == null) return;
        backgroundImage = bitmap;
        colorMode = true;
        // Type 4 takes priority over the effect in createBackground until setEffect resets it.
        backgroundType = 4;
        refreshBackground();
    }

    public void setShadow(boolean on) {
        // These flags are read only by drawPicture, so only the picture layer needs a redraw.
        shadow = on;
        picView.invalidate();
    }

    public void setFeatherBitmap(boolean on) {
        feather = on;
        picView.invalidate();
    }

    public void setOverlapping(boolean on) {
        overlapping = on;
        picView.invalidate();
    }

    public void clearBorder() {
        border = null;
        picView.invalidate();
    }

    /** An 8-piece frame around the picture; the callback, if any, gets the preview frame. */
    public void setBorder(BackgroundRes frame, BitmapCallback callback) {
        // Only a collage config whose top-left piece loads is kept; anything else clears the
        // border.
        border = frame instanceof CollageConfig && ((CollageConfig) frame).loadTopLeft() != null ? (CollageConfig) frame : null;
        // Dropping the cached frame makes drawPicture rebuild it for the new border.
        picView.frame = null;
        picView.invalidate();
        // The preview frame is built square at the picture layer's width and is skipped before
        // layout.
        if (callback != null && border != null && picView.getWidth() > 0) {
            callback.onBitmapReady(CollageRenderer.buildCollage(getContext(), picView.getWidth(), picView.getWidth(), border).bitmap);
        }
    }

    public void setOnGetResultBitmapListener(OnGetResultBitmapListener listener) {
        resultListener = listener;
    }

    /** The side of the result; 0 (the default) takes the picture's longer side. */
    public void applySize(int size) {
        resultSize = size;
    }

    /** The square result at the applied size. */
    public void requestResultBitmap() {
        if (filteredBitmap == null) return;
        // E.g. a 1600x1000 picture without applySize gives a 1600 px square.
        int side = resultSize > 0 ? resultSize : Math.max(filteredBitmap.getWidth(), filteredBitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Same background and picture code as the preview, at the result's side. Positions are
        // fractions, so the layout matches the preview.
        Bitmap bg = createBackground(side);
        if (bg != null) canvas.drawBitmap(bg, 0, 0, null);
        picView.drawPicture(canvas, side);
        // The result reaches callers only through the listener; with no listener set it is
        // dropped.
        if (resultListener != null) resultListener.onGetResultBitmap(result);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        squareSize = Math.min(w, h);
        // A new size needs a background rendered at the new side.
        refreshBackground();
    }

    private void refreshBackground() {
        // Before layout the side is 0, so only the picture is invalidated.
        int side = Math.min(getWidth(), getHeight());
        // The preview background is capped at 512 px; e.g. a 1080 px view gets a 512 px background
        // that the FIT_XY ImageView scales up.
        if (side > 0) new SquareViewBitmapApplier(this).onBitmapReady(createBackground(Math.min(side, 512)));
        picView.invalidate();
    }

    /** The background at side x side pixels. */
    Bitmap createBackground(int side) {
        Bitmap out = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Order of priority: colour type, then image type with an image, then the effect over
        // bgSource, then backgroundColor as the fallback.
        if (backgroundType == 1) {
            canvas.drawColor(backgroundColor);
        } else if (backgroundType == 4 && backgroundImage != null) {
            Bitmap b = createBackgroundBitmap(backgroundImage, side);
            canvas.drawBitmap(b, 0, 0, null);
        } else if (bgSource != null) {
            Bitmap crop = createBackgroundBitmap(bgSource, side);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            if (effect == EFFECT_MOSAIC) {
                // The cell grows with the level from 1% to 10% of the side, at least 2 px; e.g.
                // side 512 at 0.6: round(512*0.064) = 33, so a 15x15 image is scaled up.
                int cell = Math.max(2, Math.round(side * (0.01f + effectLevel * 0.09f)));
                Bitmap small = Bitmap.createScaledBitmap(crop, Math.max(1, side / cell), Math.max(1, side / cell), true);
                canvas.drawBitmap(small, null, new Rect(0, 0, side, side), null);
            } else if (effect == EFFECT_TILE) {
                // 1 to 10 tiles per row; e.g. level 0.6 gives 1+5 = 6, and side 512 gives 86 px
                // tiles. Rounding up makes n tiles cover the side.
                int n = 1 + Math.round(effectLevel * 9);
                Bitmap tile = Bitmap.createScaledBitmap(crop, Math.max(1, (side + n - 1) / n), Math.max(1, (side + n - 1) / n), true);
                paint.setShader(new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas.drawRect(0, 0, side, side, paint);
            } else {
                // blur returns a small bitmap, which the destination rect scales back to the full
                // side with filtering.
                canvas.drawBitmap(blur(crop, effectLevel), null, new Rect(0, 0, side, side), paint);
            }
            // drawColor blends source-over, so the overlay's alpha sets how strongly it tints the
            // effect.
            if (overlayColor != 0) canvas.drawColor(overlayColor);
        } else {
            canvas.drawColor(backgroundColor);
        }
        return out;
    }

    /** The centre square of the bitmap scaled to size x size. */
    Bitmap createBackgroundBitmap(Bitmap bitmap, int size) {
        // s is the shorter side; e.g. a 1600x1000 picture gives the 1000x1000 square starting at x
        // 300.
        int w = bitmap.getWidth(), h = bitmap.getHeight(), s = Math.min(w, h);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, new Rect((w - s) / 2, (h - s) / 2, (w + s) / 2, (h + s) / 2),
                new Rect(0, 0, size, size), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** Downscales by the amount (0..1) and box-blurs the small copy three times. */
    static Bitmap blur(Bitmap src, float amount) {
        // A non-positive amount returns the input bitmap itself.
        if (amount <= 0) return src;
        // The working size shrinks as the amount grows, at least 8; e.g. 512 wide at 0.6:
        // round(512*0.4/4) = 51. Height is forced to n as well, which keeps the square inputs used
        // here undistorted.
        int n = Math.max(8, Math.round(src.getWidth() * (1 - amount) / 4));
        Bitmap small = Bitmap.createScaledBitmap(src, n, n, true);
        int[] px = new int[n * n], tmp = new int[n * n];
        small.getPixels(px, 0, n, 0, 0, n, n);
        // The radius is 1 to 4 pixels at the small size; e.g. amount 0.6 gives 1+2 = 3.
        int r = 1 + Math.round(amount * 3);
        // Three box passes come close to a Gaussian blur. Each pass goes horizontally into tmp and
        // then vertically back into px, so px holds the result.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(px, tmp, n, r, true);
            boxBlur(tmp, px, n, r, false);
        }
        return Bitmap.createBitmap(px, n, n, Bitmap.Config.ARGB_8888);
    }

    private static void boxBlur(int[] in, int[] out, int n, int r, boolean horizontal) {
        for (int line = 0; line < n; line++) {
            for (int i = 0; i < n; i++) {
                int a = 0, red = 0, g = 0, b = 0, c = 0;
                // The window is cut at the edges and c counts only the pixels inside, so border
                // pixels average over fewer neighbours instead of reading outside the array.
                for (int k = Math.max(0, i - r); k <= Math.min(n - 1, i + r); k++) {
                    // Horizontal passes walk a row (line is y) and vertical passes walk a column
                    // (line is x) of the same row-major array.
                    int p = horizontal ? in[line * n + k] : in[k * n + line];
                    // The unsigned shift keeps alpha positive; the colour channels are masked.
                    a += p >>> 24; red += (p >> 16) & 255; g += (p >> 8) & 255; b += p & 255; c++;
                }
                // Each channel is the truncated mean; e.g. a sum of 700 over 3 pixels gives 233.
                out[horizontal ? line * n + i : i * n + line] = (a / c) << 24 | (red / c) << 16 | (g / c) << 8 | b / c;
            }
        }
    }

    /** The picture layer; positions are fractions of the square's side. */
    public class PicView extends View {
        /**
         * relX and relY are the top-left corner and relW and relH the size. Values go outside 0..1
         * when the picture overflows.
         */
        float relX, relY, relW = 1, relH = 1;
        /** The border built at frameW x frameH; setBorder drops it. */
        SquareImage frame;
        /**
         * The layer size the frame was built at; any other size rebuilds it.
         */
        int frameW, frameH;

        PicView(Context context) {
            super(context);
        }

        /**
         * f scales the size that fits; e.g. a 1600x1000 picture (r 1.6) at f 0.9 gets relW 0.9 and
         * relH 0.5625.
         */
        void fit(float f) {
            if (filteredBitmap == null) return;
            float r = (float) filteredBitmap.getWidth() / filteredBitmap.getHeight();
            relW = (r >= 1 ? 1f : r) * f;
            relH = (r >= 1 ? 1f / r : 1f) * f;
            setCenter();
        }

        public void setCenter() {
            // Works for overflow too, where it gives negative corners.
            relX = (1 - relW) / 2;
            relY = (1 - relH) / 2;
            invalidate();
        }

        public void setLeft() {
            relX = 0;
            invalidate();
        }

        public void setRight() {
            relX = 1 - relW;
            invalidate();
        }

        public void setTop() {
            relY = 0;
            invalidate();
        }

        public void setBottom() {
            relY = 1 - relH;
            invalidate();
        }

        public void setImageBitmapWithStatKeep(Bitmap bitmap) {
            // Replaces the drawn picture but keeps its position and size fractions. Null is
            // ignored, and no redraw is requested.
            if (bitmap != null) filteredBitmap = bitmap;
        }

        public void refresh() {
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The preview square is the shorter side, placed at the view's top-left.
            if (getWidth() > 0) drawPicture(canvas, Math.min(getWidth(), getHeight()));
        }

        void drawPicture(Canvas canvas, int side) {
            Bitmap pic = filteredBitmap;
            // A recycled bitmap is skipped, since drawing it would throw.
            if (pic == null || pic.isRecycled()) return;
            RectF rect = new RectF(relX * side, relY * side, (relX + relW) * side, (relY + relH) * side);
            canvas.save();
            // The clip cuts an overflowing picture and its effects at the square. restore undoes
            // it.
            canvas.clipRect(0, 0, side, side);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (overlapping) {
                // The overlap copy is drawn 4% of the side larger on every edge, at alpha 90,
                // beneath the picture.
                paint.setAlpha(90);
                float s = side * 0.04f;
                canvas.drawBitmap(pic, null, new RectF(rect.left - s, rect.top - s, rect.right + s, rect.bottom + s), paint);
                paint.setAlpha(255);
            }
            if (shadow) {
                Paint sp = new Paint(Paint.ANTI_ALIAS_FLAG);
                float d = side * 0.006f;
                // Six nested faint black rectangles, drawn from widest to narrowest, build up
                // darkest in the middle, and all are shifted 2d down and right. d is 0.6% of the
                // side; e.g. at side 1000 it is 6 px, so the widest reaches 36 px out before the
                // shift.
                for (int i = 6; i >= 1; i--) {
                    sp.setColor(0x18000000);
                    canvas.drawRect(rect.left - i * d + 2 * d, rect.top - i * d + 2 * d, rect.right + i * d + 2 * d, rect.bottom + i * d + 2 * d, sp);
                }
            }
            // The layer is the picture's pixel size at this side, at least 1x1 so createBitmap
            // never gets zero.
            int w = Math.max(1, Math.round(rect.width())), h = Math.max(1, Math.round(rect.height()));
            Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas lc = new Canvas(layer);
            Rect inner = new Rect(0, 0, w, h);
            if (border != null) {
                // The frame's eight pieces are decoded only when the border or the size changes.
                if (frame == null || frameW != w || frameH != h) {
                    frame = CollageRenderer.buildCollage(getContext(), w, h, border);
                    frameW = w;
                    frameH = h;
                }
                // The picture is inset by the frame's edge sizes, and the frame bitmap is then
                // drawn over the whole layer.
                inner.set(frame.left, frame.top, w - frame.right, h - frame.bottom);
            }
            lc.drawBitmap(pic, null, inner, paint);
            if (border != null && frame.bitmap != null) lc.drawBitmap(frame.bitmap, null, new Rect(0, 0, w, h), paint);
            if (feather) {
                Paint fp = new Paint();
                fp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                // E.g. a 500x300 layer fades over 24 px.
                float f = Math.min(w, h) * 0.08f;
                // With DST_OUT, the gradient's alpha erases the layer: fully at each edge and not
                // at all f pixels in, so the picture fades to transparent on all four sides.
                fp.setShader(new LinearGradient(0, 0, f, 0, 0xFF000000, 0, Shader.TileMode.CLAMP));
                lc.drawRect(0, 0, f, h, fp);
                fp.setShader(new LinearGradient(w, 0, w - f, 0, 0xFF000000, 0, Shader.TileMode.CLAMP));
                lc.drawRect(w - f, 0, w, h, fp);
                fp.setShader(new LinearGradient(0, 0, 0, f, 0xFF000000, 0, Shader.TileMode.CLAMP));
                lc.drawRect(0, 0, w, f, fp);
                fp.setShader(new LinearGradient(0, h, 0, h - f, 0xFF000000, 0, Shader.TileMode.CLAMP));
                lc.drawRect(0, h - f, w, h, fp);
            }
            // The finished layer, with frame and fade, is scaled into rect on the target canvas.
            canvas.drawBitmap(layer, null, rect, paint);
            canvas.restore();
        }
    }

    public interface OnGetResultBitmapListener {
        void onGetResultBitmap(Bitmap bitmap);
    }

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /**
     * SnapPicView calls onBitmapReady with its result bitmap.
     */
    public interface OnSquareClickListener {
        void onPhotoSelect();

        void onBitmapReady(Bitmap bitmap);
    }
}
