/*
 * Lists filter resources as thumbnail-and-label cells and tracks one selected position.
 * AsyncFilterItem entries load their thumbnails asynchronously through FilterBitmapCallback; the
 * others load synchronously from their icon path through BitmapLoader. Taps go to
 * FilterClickListener, which updates selectedPosition and later calls OnFilterClickListener
 * through DelayedItemClick. Those classes read items, listener and selectedPosition directly.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.common.SelectionAware;
import com.tormerix.app.photo.piceditor.R;
import lib.res.bitmap.BitmapLoader;
import editor.lib.base.resource.BackgroundRes;
import lib.photo.base.util.DensityUtils;
import org.alvanor.instafilter.AsyncFilterItem;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder>
        implements SelectionAware {
    private Context context;
    List<BackgroundRes> items;
    OnFilterClickListener listener;
    /**
     * -1 means no row is highlighted.
     */
    int selectedPosition = -1;
    private boolean enabled = true;
    /**
     * The screen width is divided by this to size each cell, so 6 fits six cells across the
     * screen.
     */
    private float thumbnailRatio = 6.0f;
    
    public FilterAdapter(Context context, List<BackgroundRes> items) {
        this.context = context;
        this.items = items;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(this.context).inflate(R.layout.collage_filter_item, parent, false));
    }

    public void onBindViewHolder(FilterHolder holder, int position) {
        holder.bind(this.items, position);
    }

    /**
     * The width is applied when a holder is created, so a new ratio only reaches holders inflated
     * after this call.
     */
    public void setThumbnailRatio(float thumbnailRatio) {
        this.thumbnailRatio = thumbnailRatio;
    }

    public void setOnFilterClickListener(FilterAdapter.OnFilterClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    class FilterHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title;

        public FilterHolder(View itemView) {
            super(itemView);
            this.thumbnail = ((ImageView) itemView.findViewById(R.id.thumbnail));
            this.title = ((TextView) itemView.findViewById(R.id.title));
            itemView.setOnClickListener(new FilterClickListener(FilterHolder.this, FilterAdapter.this));
            // Each item takes a fixed fraction of the screen width
            int width = DensityUtils.getScreenWidth(context);
            // For example, a screen width of 1080 px with ratio 6.0 gives 180 px per item, and the
            // int cast drops any fraction.
            itemView.getLayoutParams().width = ((int) (width / thumbnailRatio));
        }

        public void bind(List<BackgroundRes> filters, int position) {
            final BackgroundRes filter = filters.get(position);
            // The callback carries the position, so a holder recycled to another row ignores a
            // thumbnail meant for its old row.
            if ((filter instanceof AsyncFilterItem)) {
                ((AsyncFilterItem) filter).loadThumbnail(new FilterBitmapCallback(FilterHolder.this, position));
            } else {
                this.thumbnail.setImageBitmap(BitmapLoader.load(context, filter.getIconPath()));
            }
            this.title.setText(filter.getLabel());
            // Set on every bind so recycled holders drop a stale highlight.
            itemView.setSelected(position == selectedPosition);
        }
    }

    public static abstract interface OnFilterClickListener {
        /**
         * stillSelected tells whether position is still the adapter's selection at the moment of
         * the call.
         */
        public abstract void onFilterClick(int position, BackgroundRes item, boolean flag, boolean stillSelected);
    }
}
