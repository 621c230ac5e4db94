/*
 * A Drawable that paints one bitmap unscaled at the canvas origin through a dithered,
 * anti-aliased, filtering Paint. Its intrinsic and minimum size both come from the bitmap as it
 * was at construction. Alpha and colour filter changes are stored on that Paint and take effect on
 * the next draw.
 */
package com.tormerix.app.photo.piceditor.collage.ImageViewTouch.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class ImageBitmapDrawable extends Drawable
        implements DrawableMarker
{
    protected Bitmap bitmap;
    protected int height;
    private float offset = 0.0F;
    protected Paint paint;
    protected int width;

    public ImageBitmapDrawable(Bitmap bitmap)
    {
        this.bitmap = bitmap;
        // A null bitmap gives a 0x0 drawable that draws nothing.
        if (this.bitmap != null)
        {
            this.width = this.bitmap.getWidth();
            this.height = this.bitmap.getHeight();
        }
        else
        {
            this.width = 0;
            this.height = 0;
        }
        // This Paint is shared by draw, setAlpha and setColorFilter, so settings persist across
        // draws.
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
    }

    public Bitmap getBitmap()
    {
        return this.bitmap;
    }

    public void draw(Canvas canvas)
    {
        // Skips drawing a recycled bitmap, because drawing one would throw.
        if ((this.bitmap != null) && (!this.bitmap.isRecycled()))
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.paint);
    }

    public int getIntrinsicHeight()
    {
        return this.height;
    }

    public int getIntrinsicWidth()
    {
        return this.width;
    }

    public int getMinimumHeight()
    {
        return this.height;
    }

    public int getMinimumWidth()
    {
        return this.width;
    }

    public int getOpacity()
    {
        // Returns a fixed opacity code regardless of the bitmap's content or the alpha set.
        return -3;
    }

    public void setAlpha(int alpha)
    {
        this.paint.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter cf)
    {
        this.paint.setColorFilter(cf);
    }
}
