// A small replacement of uCrop's GestureCropImageView (uCrop is not served by Maven Central): the
// target aspect ratio, drag and pinch of the picture under the frame, and the crop of the turned picture
// where the frame lies, saved to the output Uri; called members only.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    OverlayView overlayView;
    private float targetAspectRatio;
    private int maxResultX, maxResultY;
    private boolean scaleEnabled;
    private float maxScale = 1f, fit;
    private final GestureDetector dragDetector;
    private final ScaleGestureDetector pinchDetector;

    public GestureCropImageView(Context context) {
        super(context);
        dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveBy(-distanceX, -distanceY);
                setImageToWrapCropBounds();
                return true;
            }
        });
        pinchDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms about the fingers' focus, from 1 (the largest crop) to the max scale.
                float to = Math.max(1f, Math.min(scale * detector.getScaleFactor(), maxScale));
                moveBy((detector.getFocusX() - getWidth() / 2f) * (scale / to - 1), (detector.getFocusY() - getHeight() / 2f) * (scale / to - 1));
                scale = to;
                setImageToWrapCropBounds();
                if (transformListener != null) transformListener.onScale(scale);
                return true;
            }
        });
    }

    /** A drag moves the picture under the frame; a pinch zooms it when scaling is enabled. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        if (scaleEnabled) pinchDetector.onTouchEvent(event);
        dragDetector.onTouchEvent(event);
        return true;
    }

    /** Moves the picture by (dx, dy) view pixels: the picture point under the frame moves the other way. */
    private void moveBy(float dx, float dy) {
        double rad = Math.toRadians(angle), c = Math.cos(rad), s = Math.sin(rad);
        panX -= (float) ((dx * c + dy * s) / (fit * scale));
        panY -= (float) ((dy * c - dx * s) / (fit * scale));
    }

    // Nothing animates here and the picture is not turned by gestures.
    public void setMaxScaleMultiplier(float multiplier) { maxScale = multiplier; }
    public void setImageToWrapCropBoundsAnimDuration(long duration) { }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setRotateEnabled(boolean enabled) { }
    public void setMaxResultImageSizeX(int size) { maxResultX = size; }
    public void setMaxResultImageSizeY(int size) { maxResultY = size; }

    /** Width over height of the crop; 0 takes the picture's own ratio. */
    public void setTargetAspectRatio(float ratio) {
        targetAspectRatio = ratio;
        updateMatrix();
    }

    /** The crop size in picture pixels: the largest of the target ratio inside the turned picture, smaller by the zoom. */
    private double[] cropSize() {
        int iw = bitmap.getWidth(), ih = bitmap.getHeight();
        float r = targetAspectRatio > 0 ? targetAspectRatio : iw / (float) ih;
        double rad = Math.toRadians(angle), c = Math.abs(Math.cos(rad)), s = Math.abs(Math.sin(rad));
        double h = Math.min(iw / (r * c + s), ih / (r * s + c)) / scale;
        return new double[]{h * r, h};
    }

    @Override
    void onImageLaidOut(float fit) {
        this.fit = fit;
        if (overlayView == null) return;
        double[] size = cropSize();
        // Here the image view pushes the frame size to the overlay; in uCrop the overlay works out
        // its crop rectangle from the aspect ratio and passes it to the image view through a
        // listener.
        overlayView.setCropSize((float) (size[0] * fit * scale), (float) (size[1] * fit * scale));
    }

    /** Nothing animates here: every change is applied at once. */
    public void c() {
    }

    /** The crop stays inside the turned picture: scale 1 is the largest such crop, and the pan keeps the frame on the picture. */
    public void setImageToWrapCropBounds() {
        if (scale < 1f) scale = 1f;
        if (bitmap != null) {
            double[] size = cropSize();
            double rad = Math.toRadians(angle), c = Math.abs(Math.cos(rad)), s = Math.abs(Math.sin(rad));
            float mx = (float) Math.max(0, (bitmap.getWidth() - size[0] * c - size[1] * s) / 2);
            float my = (float) Math.max(0, (bitmap.getHeight() - size[0] * s - size[1] * c) / 2);
            panX = Math.max(-mx, Math.min(panX, mx));
            panY = Math.max(-my, Math.min(panY, my));
        }
        updateMatrix();
    }

    /** The same; 1 would animate it, but nothing animates here. */
    public void b(int animate) {
        setImageToWrapCropBounds();
    }

    /**
     * Crops the largest rectangle of the target ratio that lies inside the picture turned by the
     * current angle (smaller by the zoom), where the frame lies on the picture, limits it to the max
     * result size, writes it to the output Uri and reports it.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        // Crops, writes and calls back on the calling thread before returning, whereas uCrop does
        // this work in a background task and reports later.
        try {
            int iw = bitmap.getWidth(), ih = bitmap.getHeight();
            double[] size = cropSize();
            double w = size[0], h = size[1];
            float down = 1f;
            if (maxResultX > 0 && w > maxResultX) down = (float) (maxResultX / w);
            if (maxResultY > 0 && h * down > maxResultY) down = (float) (maxResultY / h);
            int ow = Math.max(1, (int) Math.round(w * down)), oh = Math.max(1, (int) Math.round(h * down));
            Bitmap out = Bitmap.createBitmap(ow, oh, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.translate(ow / 2f, oh / 2f);
            canvas.scale(down, down);
            canvas.rotate(angle);
            canvas.translate(-iw / 2f - panX, -ih / 2f - panY);
            canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            try (OutputStream os = new FileOutputStream(outputUri.getPath())) {
                out.compress(format, quality, os);
            }
            callback.onBitmapCropped(outputUri, (int) ((iw - w) / 2 + panX), (int) ((ih - h) / 2 + panY), ow, oh);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
