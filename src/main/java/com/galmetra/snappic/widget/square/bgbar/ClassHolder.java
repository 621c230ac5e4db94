/*
 * Holds one private static Class reference and exposes it read-only through getCls.
 */
package com.galmetra.snappic.widget.square.bgbar;

import com.galmetra.snappic.widget.square.shape.base.HolderMarker;

/**
 * 持有一个Class引用
 */
public class ClassHolder implements HolderMarker {
    private static Class cls;

    public static Class getCls() {
        return cls;
    }
}
