/*
 * Derives a new bitmap from the stored photo on every getBackgroundBitmap call, chosen by the
 * effect's name: "tile", "mosaic", or blur for anything else, including no effect. colorIndex is
 * only stored here.
 */
package com.tormerix.app.photo.piceditor.collage.background;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import editor.lib.base.resource.BackgroundRes;

/**
 * The effect background: a photo blurred by blurLevel (0..1), pixelated for the "mosaic" effect
 * or repeated small for "tile".
 */
public class CollageBackground extends BitmapBackground {
    private float blurLevel = 0f;
    private int colorIndex = 0;
    private BackgroundRes effect;

    public void setBlurLevel(float blurLevel) {
        this.blurLevel = blurLevel;
    }

    public float getBlurLevel() {
        return blurLevel;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public void setEffect(BackgroundRes effect) {
        this.effect = effect;
    }

    public BackgroundRes getEffect() {
        return effect;
    }

    @Override
    public Bitmap getBackgroundBitmap() {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // A null name becomes "null" and so takes the blur path.
        String name = effect == null ? "blur" : String.valueOf(effect.getName());
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Shrink factor from blurLevel: 0 gives 1 (no change), 0.5 gives 16 and 1 gives 32.
        int f = Math.max(1, (int) (blurLevel * 32));
        if ("tile".equals(name)) {
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Paint p = new Paint();
            // A quarter-size copy repeated in both directions fills the canvas as a 4x4 grid.
            p.setShader(new BitmapShader(Bitmap.createScaledBitmap(bitmap, Math.max(1, w / 4), Math.max(1, h / 4), true),
                    Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            new Canvas(out).drawRect(0, 0, w, h, p);
            return out;
        }
        // For example, 640x480 at f 16 shrinks to 40x30. Scaling back up with filtering blurs it,
        // while scaling without filtering for "mosaic" leaves 16px square blocks. The floor of 1
        // stops zero sizes on tiny photos.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / f), Math.max(1, h / f), true);
        return Bitmap.createScaledBitmap(small, w, h, !"mosaic".equals(name));
    }
}
