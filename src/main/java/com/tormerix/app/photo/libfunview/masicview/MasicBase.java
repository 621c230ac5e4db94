package com.tormerix.app.photo.libfunview.masicview;

/**
 * Marker base of the mosaic callbacks.
 */
public interface MasicBase {
}
