/*
 * Shows collage templates as preview thumbnails in a RecyclerView and highlights one selected
 * position. Each holder installs a ThumbClickListener, which reports the tapped position to
 * OnItemClickListener and updates selectedPosition. bind then marks the selection frame only on
 * the holder whose position matches. Every selection change redraws the whole list.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.List;

public class CollageAdapter extends RecyclerView.Adapter<CollageAdapter.ThumbHolder> {
    private Context context;
    private List<CollageTemplate> items;
    OnItemClickListener listener;
    /**
     * -1 means nothing is highlighted, because no bound position equals it.
     */
    int selectedPosition = -1;

    public CollageAdapter(Context context, List<CollageTemplate> items) {
        this.context = context;
        this.items = items;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbHolder(LayoutInflater.from(this.context).inflate(R.layout.collage_thumb_item, parent, false));
    }

    public void onBindViewHolder(ThumbHolder holder, int position) {
        holder.bind(this.items, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh so both the previously and newly highlighted rows rebind.
        notifyDataSetChanged();
    }

    public static abstract interface OnItemClickListener {
        public abstract void onItemClick(int position);
    }

    class ThumbHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        View selectionFrame;

        public ThumbHolder(View itemView) {
            super(itemView);
            this.thumbnail = ((ImageView) itemView.findViewById(R.id.thumbnail));
            this.selectionFrame = itemView.findViewById(R.id.selection_frame);
            itemView.setOnClickListener(new ThumbClickListener(ThumbHolder.this, CollageAdapter.this));
        }

        public void bind(List<CollageTemplate> templates, int position) {
            CollageTemplate template = templates.get(position);
            this.thumbnail.setImageBitmap(template.getPreviewBitmap());
            // The frame state is set in both branches because recycled holders keep the state of
            // the row they last showed.
            if (position == CollageAdapter.this.selectedPosition) {
                this.selectionFrame.setSelected(true);
                return;
            }
            this.selectionFrame.setSelected(false);
        }
    }

}
