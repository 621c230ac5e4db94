/*
 * Cubic ease-out: with t = time/duration - 1, it returns to*(t³+1)+from. Time 0 gives from, time =
 * duration gives from + to, and progress slows near the end.
 */
package com.tormerix.app.photo.piceditor.collage.ImageViewTouch.easing;

public class EaseOutCubic
        implements Easing
{
    public double ease(double time, double from, double to, double duration)
    {
        time = time / duration - 1.0D;
        return to * (time * time * time + 1.0D) + from;
    }
}
