// A small replacement of uCrop's GestureCropImageView (uCrop is not served by Maven Central): the
// target aspect ratio and the crop of the turned picture, saved to the output Uri; called members only.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    OverlayView overlayView;
    private float targetAspectRatio;
    private int maxResultX, maxResultY;

    public GestureCropImageView(Context context) {
        super(context);
    }

    // No gestures or animations here, so these settings have nothing to act on.
    public void setMaxScaleMultiplier(float multiplier) { }
    public void setImageToWrapCropBoundsAnimDuration(long duration) { }
    public void setScaleEnabled(boolean enabled) { }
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
        if (overlayView == null) return;
        double[] size = cropSize();
        overlayView.setCropSize((float) (size[0] * fit * scale), (float) (size[1] * fit * scale));
    }

    /** Nothing animates here: every change is applied at once. */
    public void c() {
    }

    /** The crop stays inside the turned picture: scale 1 is the largest such crop. */
    public void setImageToWrapCropBounds() {
        if (scale < 1f) scale = 1f;
        updateMatrix();
    }

    /** The same; 1 would animate it, but nothing animates here. */
    public void b(int animate) {
        setImageToWrapCropBounds();
    }

    /**
     * Crops the largest rectangle of the target ratio that lies inside the picture turned by the
     * current angle (smaller by the zoom), limits it to the max result size, writes it to the
     * output Uri and reports it.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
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
            canvas.translate(-iw / 2f, -ih / 2f);
            canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            try (OutputStream os = new FileOutputStream(outputUri.getPath())) {
                out.compress(format, quality, os);
            }
            callback.onBitmapCropped(outputUri, (int) ((iw - w) / 2), (int) ((ih - h) / 2), ow, oh);
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
