/*
 * LRU cache of thumbnail models keyed by integer, weighing each entry by its sampleSize divided by
 * 1024.
 */
package com.tormerix.app.photo.application;

import android.support.v4.util.LruCache;

import com.tormerix.app.photo.piceditor.model.ThumbnailInfo;

 class ModelCache extends LruCache<Integer, ThumbnailInfo> {

    final BaseApplication application;

    ModelCache(BaseApplication application, int maxSize) {
        super(maxSize);
        this.application = application;
    }

    @Override
    protected int sizeOf(Integer key, ThumbnailInfo value) {
        // Integer division: a sampleSize of 2,097,152 weighs 2048 toward maxSize, and anything
        // under 1024 weighs 0.
        return value.sampleSize / 1024;
    }
}
