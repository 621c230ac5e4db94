/*
 * Contract for easing curves that map elapsed time to a value, starting at begin and moving by
 * change over duration.
 */
package com.tormerix.app.photo.piceditor.collage.ImageViewTouch.easing;

public abstract interface Easing
{
    public abstract double ease(double time, double begin, double change, double duration);
}
