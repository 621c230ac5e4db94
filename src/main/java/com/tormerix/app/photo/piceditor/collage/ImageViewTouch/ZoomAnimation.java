package com.tormerix.app.photo.piceditor.collage.ImageViewTouch;

/**
 * Steps a zoom one frame at a time by reposting itself on the base's handler until the elapsed
 * time reaches duration.
 */
final class ZoomAnimation implements Runnable {
    final ImageViewTouchBase base;
    final float centerX;
    final float centerY;
    final float delta;
    final float duration;
    final float startValue;
    final long startTime;

    ZoomAnimation(ImageViewTouchBase paramImageViewTouchBase, float paramFloat1, long paramLong, float paramFloat2, float paramFloat3, float paramFloat4, float paramFloat5) {
        this.base = paramImageViewTouchBase;
        this.duration = paramFloat1;
        this.startTime = paramLong;
        this.startValue = paramFloat2;
        this.delta = paramFloat3;
        this.centerX = paramFloat4;
        this.centerY = paramFloat5;
    }

    public void run() {
        // Elapsed milliseconds, capped at duration so the last frame lands exactly on the end
        // value.
        float f = Math.min(this.duration, (float) (System.currentTimeMillis() - this.startTime));
        // Linear in time: with delta 0.005 per ms and duration 200, the final scale is startValue
        // + 1.0.
        this.base.zoomTo(this.startValue + f * this.delta, this.centerX, this.centerY);
        // Stops reposting once capped, so the last frame runs exactly once.
        if (f < this.duration)
            this.base.handler.post(this);
    }
}
