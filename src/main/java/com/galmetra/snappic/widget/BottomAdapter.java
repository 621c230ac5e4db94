/*
 * Shows a caller-supplied resource list in a RecyclerView as icon-and-title cells sized so 5.5 fit
 * across the screen. Taps go through BottomItemClickListener, which sets selectedPosition, rebinds
 * all rows and later calls the OnBottomItemSelectedListener through SelectBottomRunnable. Items
 * that load their icon asynchronously get a ThumbnailCallback tied to the holder and position.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.common.SelectionAware;
import com.galmetra.snappic.R;
import lib.res.bitmap.BitmapLoader;
import editor.lib.base.resource.BackgroundRes;
import lib.photo.base.util.DensityUtils;
import org.alvanor.instafilter.AsyncFilterItem;

import java.util.List;

public class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.BottomViewHolder> implements SelectionAware {

    OnBottomItemSelectedListener listener;
    int selectedPosition = -1;
    private boolean enabled = true;
    List<BackgroundRes> items;
    private Context context;

    public BottomAdapter(Context context, List<BackgroundRes> items) {

        this.context = context;
        // The list is kept by reference, so changes the caller makes to it appear only after a
        // notify call on this adapter.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BottomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomViewHolder holder, int position) {
        holder.bind(items, position);
    }

    public void setOnItemSelectedListener(OnBottomItemSelectedListener l) {
        listener = l;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    class BottomViewHolder extends RecyclerView.ViewHolder  {

        ImageView thumbnail;
        TextView titleView;

        public BottomViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
            titleView = (TextView) itemView.findViewById(R.id.title);

            itemView.setOnClickListener(new BottomItemClickListener(this, BottomAdapter.this));

            // 5.5 items fit across the screen width
            int width = DensityUtils.getScreenWidth(context);
            // The width is set once per holder: on a 1080 px wide screen each cell is 1080 / 5.5 =
            // 196.36, truncated to 196 px.
            itemView.getLayoutParams().width = (int) ((float)width / 5.5f);
        }

        public void bind(List<BackgroundRes> items, int position) {

            BackgroundRes item = items.get(position);
            // The icon arrives after bind returns, so until the callback fires a recycled holder
            // may still show its previous bitmap.
            if(item instanceof AsyncFilterItem) {
                ((AsyncFilterItem)item).loadIconBitmap( new ThumbnailCallback(this, position));
            }
            else {
                thumbnail.setImageBitmap(BitmapLoader.loadBitmap(context, item.getIconFileName()));
            }

            titleView.setText( item.getShowText());

            // Both tint and text color are set on every bind, so recycled cells drop a stale
            // highlight; the unselected color is an opaque dark gray.
            if (position == selectedPosition) {
                titleView.setTextColor( context.getResources().getColor( R.color.colorPrimary));
                thumbnail.setColorFilter( context.getResources().getColor( R.color.colorPrimary));
            } else {
                thumbnail.setColorFilter(0xff333333);
                titleView.setTextColor( 0xff333333);
            }

        }

    }

    public interface OnBottomItemSelectedListener {
        /**
         * The delayed runnable passes false for changed and reports sameItem from the selection at
         * the time of the call.
         */
        void onItemSelected(int position, BackgroundRes item, boolean changed, boolean sameItem);
    }
}
