package com.galmetra.snappic.widget.square.shape.base;

/** A marker for holder classes. */
public interface HolderMarker {
}
