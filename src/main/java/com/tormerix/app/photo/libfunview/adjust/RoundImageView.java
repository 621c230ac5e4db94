/*
 * An ImageView that clips its drawing to a rectangle with rounded corners, using a radius read
 * from the border_radius dimension. onLayout records the current size, and onDraw builds the clip
 * path from it before drawing the image.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.tormerix.app.photo.R;

public class RoundImageView extends ImageView {

    float radius;
    float width, height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Before API 18, clipPath is not supported with hardware acceleration, so the view draws
        // in software there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        radius = context.getResources().getDimension(R.dimen.border_radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clips only when both sides exceed the radius, so with radius 8 and width 6 the image
        // draws unclipped. Before the first layout, width and height are 0 and no clip is applied.
        if (width > radius && height > radius) {
            //圆角不能超过控件大小
            Path path = new Path();
            // Edges run straight between the corners, and each corner is a quadratic curve whose
            // control point is the rectangle's own corner.
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        // Any exception from drawing the image is swallowed, leaving that frame without it.
        try {
            super.onDraw(canvas);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

}
