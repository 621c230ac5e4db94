package com.tormerix.app.photo.piceditor.freecollage.core;

/**
 * Marker interface for elements placed in the collage.
 */
public interface CollageElement {
}
