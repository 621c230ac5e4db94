/*
 * Glide target for one filter thumbnail. When the source bitmap arrives, it applies the item's GPU
 * filter, reusing or filling the adapter's shared bitmap cache, and shows the result as a rounded
 * drawable. FilterAdapter creates one on each bind and passes in the item and holder, so the cache
 * key uses the holder's position at the time the load finishes.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.tormerix.app.photo.piceditor.model.FilterCreator;
import com.tormerix.app.photo.piceditor.model.ThumbnailInfo;

import org.alvanor.instafilter.InstaFilterUtils;

class FilterBitmapTarget extends com.bumptech.glide.request.target.ImageViewTarget<Bitmap> {
    final FilterAdapter adapter;
    final FilterAdapter.FilterItem item;
    final RecyclerView.ViewHolder holder;

    FilterBitmapTarget(FilterAdapter adapter, ImageView view, FilterAdapter.FilterItem item, RecyclerView.ViewHolder holder) {
        super(view);
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    /**
     * Left empty; the drawable is set in onResourceReady below.
     */
    protected void setResource(Bitmap bitmap) {
    }

    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        super.onResourceReady(bitmap, transition);
        // The Original item is disabled, flagged original and has no filter info, so it skips
        // filtering and shows the raw thumbnail.
        if (this.item.enabled && !this.item.original && this.item.filterInfo != null) {
            Bitmap target = null;
            // The key is the hash of the image path followed by the current position, e.g. the
            // color.png path plus "3". The position tells apart the color items, which all share
            // one image path.
            int key = (this.item.imagePath + this.holder.getAdapterPosition()).hashCode();
            if (this.adapter.bitmapCache != null) {
                ThumbnailInfo thumb = (ThumbnailInfo) this.adapter.bitmapCache.get(Integer.valueOf(key));
                // A recycled cached bitmap cannot be drawn, so it counts as a miss and its entry
                // is removed below.
                if (!(thumb == null || thumb.bitmap == null || thumb.bitmap.isRecycled())) {
                    target = thumb.bitmap;
                }
                if (target == null) {
                    this.adapter.bitmapCache.remove(Integer.valueOf(key));
                }
            }
            if (target == null) {
                // On a miss, the filtered bitmap replaces the loaded one and is stored under the
                // same key for the next bind.
                bitmap = InstaFilterUtils.applyFilter(bitmap, FilterCreator.createFilter(this.adapter.context, this.item.filterInfo), false);
                if (this.adapter.bitmapCache != null) {
                    ThumbnailInfo info = new ThumbnailInfo();
                    info.bitmap = bitmap;
                    // sampleSize receives the filtered bitmap's byte count.
                    info.sampleSize = bitmap.getByteCount();
                    this.adapter.bitmapCache.put(Integer.valueOf(key), info);
                }
            } else {
                bitmap = target;
            }
        }
        // Runs for filtered and unfiltered bitmaps alike, rounding the corners with the adapter's
        // shared cornerRadius.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.adapter.context.getResources(), bitmap);
        drawable.setCornerRadius(this.adapter.cornerRadius);
        setDrawable(drawable);
    }
}
