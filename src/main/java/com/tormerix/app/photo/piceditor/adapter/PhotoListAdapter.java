/*
 * Shows a flat list of media items as Glide-loaded thumbnails in a RecyclerView, using one layout
 * for every row. Only the mark view of each row reacts to taps; PhotoItemClickListener reads the
 * package-private clickListener to pass on the item and its position.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

import java.util.List;

public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PeImageMediaItem> photos;

    OnPhotoClickListener clickListener;

    public PhotoListAdapter(Context context, List<PeImageMediaItem> data) {
        this.photos = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int pos) {

        if (viewHolder instanceof PhotoViewHolder) {
            final PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
            final PeImageMediaItem item = photos.get(pos);

            Uri url = item.getContentUri();

            Glide.with(context).load(url).into(holder.thumbnail);
            // A new listener is attached on every bind and replaces the old one, so a recycled row
            // reports the item it currently shows.
            holder.selectionMark.setOnClickListener(new PhotoItemClickListener(this, item, holder));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.layout_photo_item, viewGroup, false);
        return new PhotoViewHolder(view);
    }

    /**
     * Static and package-visible so PhotoItemClickListener can use it as a field type.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        View selectionMark;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.photo_thumb);
            selectionMark = itemView.findViewById(R.id.photo_mark);

        }
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(PeImageMediaItem item, int position);
    }

    public void setClickListener(OnPhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
