package com.galmetra.snappic.widget.square.shape.base;

/** A marker for the background storage classes. */
public interface StorageCheck {
}
