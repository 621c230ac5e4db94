/*
 * Shows the sticker store's groups as banner rows, each with a button whose label shows whether
 * the group's zip is already downloaded. A tap on a row or on its button goes to a listener that
 * finds the holder's adapter position at click time and opens StickerStoreDetailActivity for that
 * group. The groups list is the one passed in and is shared with its owner. The adapter only reads
 * it, so the owner must call a notify method after changing it, as StickerStoreActivity does.
 */
package com.tormerix.app.photo.piceditor.sticker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerDownloadUtil;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import java.util.concurrent.CopyOnWriteArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    /**
     * Package-private so the click listeners can start activities with it; it must be a context
     * that can start activities.
     */
    Context context;
    /**
     * Shared with the caller without a copy; the count, each bind and both click listeners all
     * read this same list.
     */
    CopyOnWriteArrayList<StickerItem> groups;

    public StickerAdapter(Context context, CopyOnWriteArrayList<StickerItem> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        holder.bind(groups.get(position));
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_store_item, parent, false));
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final Button button;

        StickerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.banner);
            button = view.findViewById(R.id.download);

            // Both listeners hold the holder rather than an item and find the group only when
            // tapped, so they stay correct after the holder is recycled.
            view.setOnClickListener(new OpenDetailClickListener(this, StickerAdapter.this));
            button.setOnClickListener(new DownloadButtonClickListener(this, StickerAdapter.this));
        }

        public void bind(StickerItem item) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.img_sticker_banner_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop();
            // The banner loads from the group's tag, shows a placeholder until then, caches every
            // form on disk and is center-cropped.
            Glide.with(context).load(item.getTag()).apply(options).into(image);

            // Only the zip is checked here, so a downloaded group that is not yet extracted
            // already shows Apply, while the detail screen shows Download until it is extracted.
            if (StickerDownloadUtil.isZipComplete(item)) {
                button.setText("Apply");
                button.setTextColor(context.getResources().getColor(R.color.downloaded_text));
                button.setBackgroundResource(R.drawable.btn_downloaded);
            } else {
                button.setText("Download");
                button.setTextColor(context.getResources().getColor(android.R.color.white));
                button.setBackgroundResource(R.drawable.btn_download);
            }
        }
    }
}
