/*
 * Holds one bitmap and an optional GPUImageFilter, and sets the filtered copy as the shown image
 * whenever either changes or requestRender is called. Filtering runs synchronously on the calling
 * thread over every pixel.
 */
package org.alvanor.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import org.alvanor.lib.filter.gpu.father.GPUImageFilter;

/**
 * Shows an image through a filter. The image is kept at most 1024 px on its longer side for the
 * preview; requestRender() filters it again (after the filter's settings changed).
 */
public class GPUImageView extends ImageView {
    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        // A 4000 x 3000 photo gives scale 0.256 and becomes 1024 x 768; an image already within
        // 1024 keeps the same Bitmap object.
        float scale = 1024f / Math.max(bitmap.getWidth(), bitmap.getHeight());
        image = scale < 1 ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true) : bitmap;
        requestRender();
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void requestRender() {
        // A filter set before any image is applied once setImage arrives.
        if (image != null) {
            // Each call makes a new bitmap through render.
            setImageBitmap(filter == null ? image : filter.render(image));
        }
    }
}
