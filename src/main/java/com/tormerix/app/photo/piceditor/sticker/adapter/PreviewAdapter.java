/*
 * Shows the previews of one sticker group as cells that load numbered PNG files from the group's
 * local path. The number of cells is the group's index, which the detail screen sets from its
 * COUNT extra. Example: an index of 3 gives three cells, which load the local path followed by
 * 1.png, 2.png and 3.png.
 */
package com.tormerix.app.photo.piceditor.sticker.adapter;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder> {

    private Context context;
    private StickerItem group;

    public PreviewAdapter(Context context, StickerItem group) {
        this.context = context;
        this.group = group;
    }

    @Override
    public int getItemCount() {
        // An index of 0 or below gives an empty grid.
        return group.getIndex();
    }

    @Override
    public void onBindViewHolder(PreviewViewHolder holder, int position) {
        holder.loadImage();
    }

    @Override
    public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_preview_item, parent, false));
    }

    class PreviewViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PreviewViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.icon);
        }

        /**
         * The position is read when the holder is bound, and the path is plain string
         * concatenation, so getLocalPath must supply any separator before the number.
         */
        public void loadImage() {
            // Sticker images are numbered starting from 1
            Glide.with(context)
                    .load(group.getLocalPath() + (getAdapterPosition() + 1) + ".png")
                    .into(image);
        }
    }
}
