package com.galmetra.snappic.widget.square.common.release;

/** A marker: an object holding bitmaps that are freed with it. */
public interface Releasable {
}
