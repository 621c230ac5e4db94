/*
 * Shows BitmapBackgroundRes groups as icon cells and reports a tapped group to an optional
 * GroupSelectListener. Each holder gets one StickerGroupClickListener, which looks up the tapped
 * group in the shared groups list at click time and passes it on. Remote groups load their icon
 * through Glide and local ones show their bitmap directly. The list is used as given, so a change
 * to it shows only after a notify call.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import editor.lib.base.resource.BitmapBackgroundRes;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    /**
     * Package-private so StickerGroupClickListener can look up the tapped item.
     */
    final List<? extends BitmapBackgroundRes> groups;
    private final Context context;
    /**
     * May be null, and then clicks are dropped. The click listener reads it at tap time, so
     * setting it after binding still works.
     */
    GroupSelectListener listener;

    public GroupAdapter(Context context, List<? extends BitmapBackgroundRes> groups) {
        // Only the application context is kept, so inflation and Glide loads are tied to the
        // application rather than to a screen's lifecycle.
        this.context = context.getApplicationContext();
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        holder.bind(groups, position);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(context).inflate(R.layout.sticker_group_icon_item, parent, false));
    }

    public void setListener(GroupSelectListener listener) {
        this.listener = listener;
    }

    public interface GroupSelectListener {
        void onItemClick(BitmapBackgroundRes item);
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        GroupViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.icon);
            // The listener is set once per holder and finds its item only when tapped, so a
            // recycled holder reports whichever group it shows now.
            itemView.setOnClickListener(new StickerGroupClickListener(this, GroupAdapter.this));
        }

        public void bind(List<? extends BitmapBackgroundRes> groups, int position) {
            BitmapBackgroundRes item = groups.get(position);

            // Remote items load from their image path with every form cached on disk; local items
            // set their bitmap at once, without Glide.
            if (item.isRemote()) {
                Glide.with(context).load(item.getImagePath())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(image);
            } else {
                image.setImageBitmap(item.getBitmap());
            }

        }
    }
}
