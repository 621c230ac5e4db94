/*
 * Builds one row view per BitmapBackgroundRes for a list. Each row is a fixed-size FrameLayout
 * that stacks the icon, a dark overlay, a progress spinner and a small download mark in the
 * bottom-right corner. Sizes are kept in dp and converted to pixels only when a row is first
 * built, so setItemSize must be called before rows exist to affect them. setSelectPosition redraws
 * the list so the chosen row gets padding filled with the border colour. Every row handed out is
 * remembered by position, so dispose can clear its icon and recycle the holder's bitmap.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import editor.lib.base.resource.BitmapBackgroundRes;
import lib.photo.base.util.DensityUtils;

/**
 * Background thumbnails for the horizontal list: each row shows the item's icon with a border
 * when selected, plus the progress, overlay and download marks of a downloadable item.
 */
public class DownloadAdapter extends BaseAdapter {
    Context context;
    private final BitmapBackgroundRes[] items;
    /**
     * Position-to-row map, filled by getView and emptied only by dispose; a reused row can sit
     * under several positions at once.
     */
    SparseArray<View> itemViews = new SparseArray<>();
    private int itemWidth = 70;
    private int itemHeight = 110;
    private int iconSize = 70;
    private int borderColor = Color.WHITE;
    /**
     * Used as raw pixels for the selected row's padding, unlike the dp sizes above.
     */
    private float borderWidth = 0;
    private boolean roundCorner;
    private int cornerRadius;
    /**
     * -1 selects no row, since positions start at 0.
     */
    private int selectPosition = -1;

    public DownloadAdapter(Context context, BitmapBackgroundRes[] items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Sizes in dp: row height, row width and icon size.
     */
    public void setItemSize(int height, int width, int icon) {
        itemHeight = height;
        itemWidth = width;
        iconSize = icon;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setRoundCorner(boolean round, int radius) {
        roundCorner = round;
        cornerRadius = radius;
    }

    public void setSelectPosition(int position) {
        selectPosition = position;
        // Rebuilds the visible rows so their padding and background follow the new selection.
        notifyDataSetChanged();
    }

    /**
     * The icon with rounded corners when they are set, else the icon itself.
     */
    Bitmap processIcon(Bitmap src) {
        if (!roundCorner) {
            return src;
        }
        // For example, a 70x70 icon with radius 10 becomes a new 70x70 bitmap whose corners
        // outside the arcs are transparent; src itself is left unchanged and is not recycled.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), cornerRadius, cornerRadius, paint);
        // SRC_IN keeps the icon's pixels only where the round rect was already drawn, clipping the
        // icon to that shape.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, 0, 0, paint);
        return out;
    }

    @Override
    public int getCount() {
        // No items gives an empty list rather than an error, though getItem and getView still
        // index the array directly.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DownloadHolder holder;
        if (convertView == null) {
            FrameLayout row = new FrameLayout(context);
            // The row is sized once from the dp values at creation; reused rows keep their first
            // size.
            row.setLayoutParams(new AbsListView.LayoutParams(DensityUtils.dip2px(context, itemWidth), DensityUtils.dip2px(context, itemHeight)));
            holder = new DownloadHolder();
            holder.iconView = new ImageView(context);
            holder.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int icon = DensityUtils.dip2px(context, iconSize);
            row.addView(holder.iconView, new FrameLayout.LayoutParams(icon, icon, Gravity.CENTER));
            holder.overlayView = new View(context);
            holder.overlayView.setBackgroundColor(0x66000000);
            row.addView(holder.overlayView, new FrameLayout.LayoutParams(icon, icon, Gravity.CENTER));
            holder.progressView = new ProgressBar(context);
            // The spinner is half the icon and the mark a third, so a 210px icon gives 105px and
            // 70px.
            row.addView(holder.progressView, new FrameLayout.LayoutParams(icon / 2, icon / 2, Gravity.CENTER));
            holder.downloadView = new ImageView(context);
            row.addView(holder.downloadView, new FrameLayout.LayoutParams(icon / 3, icon / 3, Gravity.END | Gravity.BOTTOM));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (DownloadHolder) convertView.getTag();
        }
        // Recorded even for reused rows, so dispose later reaches every row that was shown.
        itemViews.put(position, convertView);
        BitmapBackgroundRes item = items[position];
        holder.progressView.setVisibility(View.INVISIBLE);
        // Items from the assets are already here: no overlay and no download mark.
        holder.overlayView.setVisibility(View.GONE);
        holder.downloadView.setVisibility(View.GONE);
        // Hands the item's icon bitmap to a DownloadBitmapCallback built with this adapter, the
        // item and the holder.
        new DownloadBitmapCallback(this, item, holder).onBitmapLoaded(item.getIconBitmap());
        // The selected row gets padding of borderWidth truncated to whole pixels (2.7 becomes 2),
        // and the background colour shows through that padding as the border. Unselected rows are
        // reset to no padding and a transparent background, so reused views lose an old border.
        int pad = position == selectPosition ? (int) borderWidth : 0;
        convertView.setPadding(pad, pad, pad, pad);
        convertView.setBackgroundColor(position == selectPosition ? borderColor : Color.TRANSPARENT);
        return convertView;
    }

    /**
     * Recycles the icons shown and forgets the rows.
     */
    public void dispose() {
        for (int i = 0; i < itemViews.size(); i++) {
            // Every stored row was built by getView with a DownloadHolder tag, so the cast holds.
            DownloadHolder holder = (DownloadHolder) itemViews.valueAt(i).getTag();
            holder.iconView.setImageBitmap(null);
            // Skips bitmaps already recycled, which matters when one row is stored under several
            // positions.
            if (holder.iconBitmap != null && !holder.iconBitmap.isRecycled()) {
                holder.iconBitmap.recycle();
            }
        }
        itemViews.clear();
    }

    /**
     * Row parts are cached in the row's tag, so reused views skip lookups and rebuilding.
     */
    static class DownloadHolder {
        ImageView iconView;
        Bitmap iconBitmap;
        View progressView;
        View overlayView;
        View downloadView;
    }
}
