/*
 * Shows templets in a RecyclerView, each row with a rounded preview image, a name and an action
 * button whose label and colour depend on whether the templet is downloaded. Lists arrive through
 * submitList and are diffed off the main thread by AsyncListDiffer using TempletDiffCallback, and
 * every position is read from the differ's current list. Clicks become NavigationEvents passed to
 * the listener given to setClickListener; with no listener set, clicks do nothing.
 */
package com.tormerix.app.photo.piceditor.effect.a;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tormerix.app.photo.piceditor.effect.EventType;
import com.tormerix.app.photo.piceditor.effect.NavigationEvent;
import com.tormerix.app.photo.piceditor.effect.TemplateActivity;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

import lib.photo.base.util.DensityUtils;

import java.util.List;

public class TempletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final DiffUtil.ItemCallback<Templet> diffCallback = new TempletDiffCallback();

    /**
     * Passing this adapter lets the differ send insert, remove and change notifications to it when
     * a diff finishes, so getCurrentList is the one source for both the count and the bound items.
     */
    private final AsyncListDiffer<Templet> differ = new AsyncListDiffer<>(this, diffCallback);

    private TemplateActivity.TemplateListFragment.OnTemplateClickListener clickListener;

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Templet templet = differ.getCurrentList().get(i);
        ViewHolder holder = (ViewHolder) viewHolder;
        // A null entry skips all binding, so a recycled holder keeps the image, text and listeners
        // from the item it last showed.
        if (templet != null) {
            Context context = holder.itemView.getContext();
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped
            // image; the 6 dp radius is converted to pixels for the device's density.
            Glide.with(context)
                    .load(templet.previewImageUri)
                    .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dip2px(context, 6.0F))))
                    .into(holder.icon);
            holder.title.setText(templet.name);
            // Downloaded templets get the apply label in opaque white on a selected button; others
            // get the download label in another colour on an unselected one, so any state-based
            // background follows the same flag.
            if (templet.state.downloaded) {
                holder.actionButton.setText(context.getResources().getString(R.string.templet_btn_apply));
                holder.actionButton.setTextColor(0xffffffff);
                holder.actionButton.setSelected(true);
            } else {
                holder.actionButton.setText(context.getResources().getString(R.string.templet_btn_download));
                holder.actionButton.setTextColor(0xfffb1c68);
                holder.actionButton.setSelected(false);
            }
            // Icon and title clicks always send go_download, whatever the download state; only the
            // action button checks it.
            holder.icon.setOnClickListener(view -> {
                if (this.clickListener != null) {
                    NavigationEvent event = new NavigationEvent();
                    event.templet = templet;
                    event.type = EventType.go_download;
                    this.clickListener.onTemplateClick(event);
                }
            });
            holder.title.setOnClickListener(view -> {
                if (this.clickListener != null) {
                    NavigationEvent event = new NavigationEvent();
                    event.templet = templet;
                    event.type = EventType.go_download;
                    this.clickListener.onTemplateClick(event);
                }
            });
            // The lambda captures this bind's templet, but it reads state.downloaded at click
            // time, so it picks go_gallery or go_download from the state when clicked.
            holder.actionButton.setOnClickListener(view -> {
                if (this.clickListener != null) {
                    NavigationEvent event = new NavigationEvent();
                    event.templet = templet;
                    if (templet.state.downloaded) {
                        event.type = EventType.go_gallery;
                    } else {
                        event.type = EventType.go_download;
                    }
                    this.clickListener.onTemplateClick(event);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.templet_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void submitList(List<Templet> templets) {
        differ.submitList(templets);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        TextView title;

        TextView actionButton;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            actionButton = itemView.findViewById(R.id.templet_action_button_download);
        }

    }

    /**
     * The listener is read on each click rather than at bind time, so one set after rows are bound
     * still receives their clicks.
     */
    public void setClickListener(TemplateActivity.TemplateListFragment.OnTemplateClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
