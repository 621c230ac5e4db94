/*
 * Shows a list of selected images, each with a Glide-loaded thumbnail and a title made of its
 * display name and count, and highlights at most one row. selectedPosition holds that row, or -1
 * for none. ImageItemClickListener, attached once per holder, changes selectedPosition and reports
 * paths to the OnItemSelectedListener.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormerix.app.photo.R;
import com.tormerix.app.photo.piceditor.model.SelectedImage;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    public interface OnItemSelectedListener{
        public void onItemSelected(String path);
    }
    OnItemSelectedListener listener;
    Context context;
    List<SelectedImage> items;

    public ImageListAdapter(Context context, List<SelectedImage> items) {
        this.context = context;
        // The list is kept as passed in, so the adapter shows the caller's later changes once the
        // caller notifies it.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int i) {
        SelectedImage image = this.items.get(i);
        // A null entry skips the image and the title but still gets its background set below.
        if(image != null){
            com.bumptech.glide.Glide.with(this.context).load(image.getUri()).into(holder.imageView);
            // Two spaces separate the name and the count, e.g. "Camera  (12)".
            String title = image.getDisplayName() + "  (" + image.getCount() + ")";
            holder.titleView.setText(title);
        }

        // is view selected?
        if(i == selectedPosition){
            holder.itemView.setBackgroundColor(0xFFEFEFEF);
        }
        else{
            holder.itemView.setBackgroundColor(0xFFFFFFFF);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View v = inflater.inflate(R.layout.layout_album_item, viewGroup, false);
        ImageViewHolder holder = new ImageViewHolder(v);
        return holder;
    }

    /**
     * -1 means no row is selected. The field is package-visible so ImageItemClickListener can
     * update it.
     */
    int selectedPosition = -1;
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        public ImageViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.album_item_img);
            titleView = (TextView) v.findViewById(R.id.album_item_title);
            // The listener reads getAdapterPosition at click time, so one listener per holder
            // stays correct after recycling.
            v.setOnClickListener(new ImageItemClickListener(this, ImageListAdapter.this));
        }
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
