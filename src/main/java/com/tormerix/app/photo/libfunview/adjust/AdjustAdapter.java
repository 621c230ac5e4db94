/*
 * Feeds a horizontal list of adjustment presets, where each row shows the preset's name and a
 * preview made by running that preset over one shared small thumbnail. Binding hides the preview
 * until the filter's callback delivers a bitmap through ThumbnailSetter. Clicks go through
 * ItemClickListener, which reports the item to the registered listener and moves the selection
 * mark by updating selectedPosition.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormerix.app.photo.R;

import java.util.List;

import lib.photo.core.bitmap.BitmapDecoder;
import editor.lib.base.resource.BackgroundRes;

public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.ItemViewHolder> {
    List<BackgroundRes> items;
    private Context context;
    /**
     * Row that shows the selection mark; starts at the first item and is changed by
     * ItemClickListener.
     */
    int selectedPosition = 0;
    OnItemSelectListener listener;
    private Bitmap thumbnail;

    public AdjustAdapter(@NonNull Context context, List<BackgroundRes> list, Bitmap bitmap) {
        this.context = context;
        this.items = list;
        // Built once from the source bitmap via BitmapDecoder.scale and reused as the input for
        // every row's preview.
        this.thumbnail = BitmapDecoder.scale(bitmap,160);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new ItemViewHolder(inflater.inflate(R.layout.adjust_filter_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder viewHolder, int i) {
        viewHolder.bind(items, i);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        TextView labelView;
        View selectedMark;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.filterImage);
            labelView = (TextView) itemView.findViewById(R.id.filterLabel);
            selectedMark = (View) itemView.findViewById(R.id.selected_mark);
            labelView.setBackgroundResource(R.drawable.bg_filter_text);
            // Each holder gets its own click listener, which reads the holder's current adapter
            // position at click time, so recycled rows report the right item.
            itemView.setOnClickListener(new ItemClickListener(this,AdjustAdapter.this));
        }

        public void bind(List<BackgroundRes> items, int position) {
            BackgroundRes item = items.get(position);
            labelView.setText(item.getName());
            // Hidden so a recycled row does not show the previous item's preview before the new
            // one arrives; items that are not AdjustFilter stay hidden.
            thumbView.setVisibility(View.INVISIBLE);
            if (item instanceof AdjustFilter) {
                AdjustFilter filter = (AdjustFilter) item;
                filter.applyFilter(thumbnail,new ThumbnailSetter(this));
            }
            if (position == selectedPosition) {
                selectedMark.setVisibility(View.VISIBLE);
            } else {
                selectedMark.setVisibility(View.GONE);
            }
        }

    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, BackgroundRes item);
    }
}
