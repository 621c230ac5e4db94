package com.galmetra.snappic.widget.square.model;

/** A marker for the parts of an 8-piece frame. */
public interface CollageSource {
}
