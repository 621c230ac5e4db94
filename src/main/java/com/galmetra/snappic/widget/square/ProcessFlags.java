/*
 * A single public static flag, false at start, that any code can read and change.
 */
package com.galmetra.snappic.widget.square;

public class ProcessFlags implements EffectTask {
    public static boolean enabled = false;
}
