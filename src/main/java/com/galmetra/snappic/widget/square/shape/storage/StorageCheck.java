package com.galmetra.snappic.widget.square.shape.storage;

/** A marker for the background storage classes. */
public interface StorageCheck {
}
