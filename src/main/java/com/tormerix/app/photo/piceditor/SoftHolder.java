/*
 * Wraps a value in a SoftReference, so get returns null once the garbage collector has cleared it.
 */
package com.tormerix.app.photo.piceditor;

import java.lang.ref.SoftReference;

public class SoftHolder<T> {
    SoftReference<T> ref;

    public SoftHolder(T t) {
        ref = new SoftReference<T>(t);
    }

    public T get() {
        return ref == null ? null : ref.get();
    }
}
