/*
 * Drives a timed zoom by posting itself again and again to the view's handler. Each run scales
 * linearly from startValue by delta per elapsed millisecond, around a fixed center, until duration
 * is reached.
 */
package com.tormerix.app.photo.piceditor.collage.ImageViewTouch;

final class ZoomAnimation implements Runnable {
    final ImageViewTouchBase base;
    final float centerX;
    final float centerY;
    final float delta;
    final float duration;
    final float startValue;
    final long startTime;

    ZoomAnimation(ImageViewTouchBase base, float duration, long startTime, float startValue, float delta, float centerX, float centerY) {
        this.base = base;
        this.duration = duration;
        this.startTime = startTime;
        this.startValue = startValue;
        this.delta = delta;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    public void run() {
        // Clamping keeps a late frame from overshooting. For example, with duration 300, start 1.0
        // and delta 0.002, the scale is 1.3 at 150 ms and stays 1.6 at 400 ms.
        float elapsed = Math.min(this.duration, (float) (System.currentTimeMillis() - this.startTime));
        this.base.zoomTo(this.startValue + elapsed * this.delta, this.centerX, this.centerY);
        // Reposts only while time remains, so the clamped frame is the last one.
        if (elapsed < this.duration)
            this.base.handler.post(this);
    }
}
