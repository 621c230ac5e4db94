/*
 * Empty marker interface; BitmapEffectTask and ProcessFlags implement it.
 */
package com.galmetra.snappic.widget.square;

public interface EffectTask {
}
