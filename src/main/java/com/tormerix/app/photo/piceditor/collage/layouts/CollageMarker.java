package com.tormerix.app.photo.piceditor.collage.layouts;

/** Marker type for classes that provide collage templates. */
public interface CollageMarker {
}
