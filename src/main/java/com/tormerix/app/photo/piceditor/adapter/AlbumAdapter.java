/*
 * Shows a list of TypedValue entries as fixed-size thumbnails in a RecyclerView. StickerModel
 * entries are loaded by Glide, centered inside, with an error drawable. Any other entry is decoded
 * into a Bitmap on the spot and center-cropped. The cell size comes from setItemWidth and
 * setItemHeight, which must be called before the first view is created, because onCreateViewHolder
 * reads them and both start at 0. Taps go through AlbumItemClickListener, which reads the
 * package-private albums and clickListener fields to report the position and the entry.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.model.StickerModel;
import com.tormerix.app.photo.piceditor.model.TypedValue;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private Context context;
    /**
     * Package-private so AlbumItemClickListener can fetch the tapped entry; it must not be null,
     * because getItemCount calls size on it directly.
     */
    List<TypedValue> albums;

    OnAlbumClickListener clickListener;
    private int itemWidth;
    private int itemHeight;
    private float defaultAspect = 3.0f;

    public AlbumAdapter(Context context, List<TypedValue> data) {
        this.context = context;
        this.albums = data;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(final AlbumViewHolder holder, int pos) {
        TypedValue album = albums.get(pos);
        // The scale type is set on every bind because a recycled holder may last have shown the
        // other kind of entry and would otherwise keep that mode.
        if (album instanceof StickerModel) {
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(context.getApplicationContext()).load(album.getValue())
                    .apply(new RequestOptions().error(R.drawable.sticker_thumb_error).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerInside()).into(holder.thumbnail);
        } else {
            holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Decoding runs synchronously inside the bind call, unlike the Glide branch.
            Bitmap bitmap = lib.res.bitmap.BitmapLoader.loadBitmap(context, album.getValue());
            holder.thumbnail.setImageBitmap(bitmap);
        }

    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.layout_album_item, viewGroup, false);
        // The size is applied once per created view, so later setter calls only affect views
        // created after them.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(-1, -1);
            lp.width = itemWidth;
            lp.height = itemHeight;
            view.setLayoutParams(lp);
        } else {
            lp.width = itemWidth;
            lp.height = itemHeight;
        }
        return new AlbumViewHolder(view);
    }

    public void setItemHeight(int height) {
        this.itemHeight = height;
    }

    public void setItemWidth(int width) {
        this.itemWidth = width;
    }

    class AlbumViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.iv_album_thumb);

            // The listener keeps the holder rather than a fixed index, so the position is looked
            // up at tap time and stays correct after items move.
            itemView.setOnClickListener(new AlbumItemClickListener(this, AlbumAdapter.this));
        }
    }

    public interface OnAlbumClickListener {
        void onItemClick(int position, TypedValue albumInfo);
    }

    public void setClickListener(OnAlbumClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
