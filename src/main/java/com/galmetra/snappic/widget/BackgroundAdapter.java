/*
 * Shows background resources as square thumbnails, four per screen width, and tracks one selected
 * row. The adapter owns the list and the selected position. Each view holder draws its item and
 * installs an ItemClickListener2, which writes selectedPosition, redraws every row and later calls
 * the OnItemSelectListener through a posted runnable. setSelectedPosition changes the highlight
 * from outside without calling the listener.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmetra.snappic.R;
import ui.editor.list.item.EffectItem;
import lib.res.bitmap.BitmapLoader;
import editor.lib.base.resource.BackgroundRes;
import lib.photo.base.util.DensityUtils;

import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ItemViewHolder> {
    private Context context;
    /**
     * Package-private like listener and selectedPosition; ItemClickListener2 and
     * ItemSelectRunnable2 read these fields directly.
     */
    List<BackgroundRes> items;
    OnItemSelectListener listener;
    /**
     * -1 matches no adapter position, so no row is highlighted until a tap or setSelectedPosition.
     */
    int selectedPosition = -1;
    private boolean selectable = true;

    public BackgroundAdapter(Context context, List<BackgroundRes> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself, while the parent still
        // supplies the layout params whose width is changed below.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_bg_new, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.items, position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            itemView.setOnClickListener(new ItemClickListener2(this, BackgroundAdapter.this));
            // E.g. on a 1080 px wide screen each row is 270 px wide.
            int width = DensityUtils.getScreenWidth(BackgroundAdapter.this.context);
            // Four items fit across the screen
            itemView.getLayoutParams().width = (int) (width / 4.0f);
        }

        /**
         * Only EffectItem items are drawn. Other types leave the thumbnail untouched.
         */
        public void bind(List<BackgroundRes> items, int position) {
            EffectItem bgAlphaItem;
            BackgroundRes item = items.get(position);
            if ((item instanceof EffectItem) && (bgAlphaItem = (EffectItem) item) != null) {
                BackgroundRes res = bgAlphaItem.getIconRes();
                this.thumbnail.setImageBitmap(BitmapLoader.loadBitmap(BackgroundAdapter.this.context, res.getImagePath()));
                // Selection is compared by position, so after setSelectedPosition or a tap every
                // row must rebind, which notifyDataSetChanged does.
                if (position == BackgroundAdapter.this.selectedPosition) {
                    this.thumbnail.setColorFilter(BackgroundAdapter.this.context.getResources().getColor(R.color.orange56));
                } else {
                    this.thumbnail.setColorFilter(-13421773);
                }
            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position, BackgroundRes item, boolean changed, boolean sameItem);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
