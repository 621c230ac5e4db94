/*
 * Declares no members and serves only as a type tag for drawables such as ImageBitmapDrawable.
 */
package com.tormerix.app.photo.piceditor.collage.ImageViewTouch.drawable;

public abstract interface DrawableMarker
{
}
