/*
 * Declares no members and serves only as a type tag for views.
 */
package com.tormerix.app.photo.piceditor.collage.ImageViewTouch.view;

public abstract interface ViewMarker
{
}
