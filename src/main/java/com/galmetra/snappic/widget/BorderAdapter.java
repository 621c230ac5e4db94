/*
 * Supplies border choices from BorderItems to a RecyclerView, drawing each as a rounded thumbnail
 * with a selection marker. Each view holder installs a BorderItemClickListener on its row. A click
 * updates the package-private selectedPosition, rebinds every row and, after a short delay, hands
 * the chosen item to the OnBorderSelectedListener through SelectBorderRunnable. Row 0 shows a
 * separate indicator instead of an image.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.editor.BorderItems;
import com.galmetra.snappic.widget.square.render.CollageConfig;
import lib.res.bitmap.BitmapLoader;
import editor.lib.base.resource.BackgroundRes;
import lib.photo.base.util.DensityUtils;

import java.util.List;

public class BorderAdapter extends RecyclerView.Adapter<BorderAdapter.BorderViewHolder> {

    OnBorderSelectedListener listener;
    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until a
     * click or setSelectedPosition sets it.
     */
    int selectedPosition = -1;
    private boolean enabled = true;
    /**
     * Radius in dp; bind converts it to pixels for the device before rounding each thumbnail.
     */
    private float cornerRadius = 3.0f;
    /**
     * Package-private so the click listener and its delayed runnable can read the chosen item
     * directly.
     */
    List<BackgroundRes> items;
    private Context context;

    public BorderAdapter(Context context) {

        this.context = context;

        BorderItems adapterItems = new BorderItems(context);
        items = adapterItems.getItems();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BorderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BorderViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_border, parent, false));
    }

    @Override
    public void onBindViewHolder(BorderViewHolder holder, int position) {
        holder.bind(items, position);
    }

    public void setOnBorderSelectedListener( OnBorderSelectedListener l) {
        listener = l;
    }

    /**
     * Rebinds every row because both the old and the new selected row must redraw; notifying only
     * the new row would leave the old highlight showing.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    class BorderViewHolder extends RecyclerView.ViewHolder  {

        ImageView thumbnail;

        View selectedIndicator;
        View noneIndicator;

        public BorderViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);

            selectedIndicator = itemView.findViewById(R.id.selected_indicator);
            noneIndicator = itemView.findViewById(R.id.none_indicator);

            // The listener keeps this holder and asks it for its adapter position at click time,
            // so a recycled row reports its current index.
            itemView.setOnClickListener(new BorderItemClickListener(this, BorderAdapter.this));

        }

        public void bind(List<BackgroundRes> items, int position) {

            BackgroundRes item = items.get(position);
            // Rows whose item is not a CollageConfig return here untouched, so a recycled holder
            // keeps the previous item's image and indicators.
            if(item instanceof CollageConfig == false)
                return;

            CollageConfig config = (CollageConfig)item;

            // The first item stands for "no border"
            if(position != 0) {
                thumbnail.setVisibility(View.VISIBLE);
                noneIndicator.setVisibility(View.GONE);

                // The icon is loaded on every bind, including the full rebinds that each selection
                // change triggers.
                Bitmap bitmap = BitmapLoader.loadBitmap(context, config.getIconFileName());
                RoundedBitmapDrawable roundedDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                roundedDrawable.setCornerRadius( DensityUtils.dip2px(context, cornerRadius));

                thumbnail.setImageDrawable(roundedDrawable);
            }
            else {
                thumbnail.setVisibility(View.GONE);
                noneIndicator.setVisibility(View.VISIBLE);
            }

            // The marker is set in both branches so a recycled holder never carries a stale
            // highlight.
            if (position == selectedPosition) {
                selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                selectedIndicator.setVisibility(View.GONE);
            }

        }

    }

    public interface OnBorderSelectedListener {
        /**
         * The delayed runnable always passes false for changed, and passes true for sameItem when
         * the selection still points at this position when the call runs.
         */
        void onItemSelected(int position, BackgroundRes item, boolean changed, boolean sameItem);
    }
}
