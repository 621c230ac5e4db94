/*
 * RecyclerView adapter for a row of color items, one of which is marked by selectedPosition, which
 * starts at 0. ItemClickListener is attached to each holder; it writes selectedPosition, notifies
 * the listener and redraws. setSelectedPosition changes the selection from code. On every bind the
 * holder reads selectedPosition to decide the selection icon and the badge, and
 * notifyDataSetChanged rebinds every row whenever the selection moves.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.common.SelectionAware;
import com.galmetra.snappic.R;
import lib.res.bitmap.BitmapLoader;
import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.ColorItem;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> implements SelectionAware {
    private Context context;
    List<BackgroundRes> items;
    OnItemClickListener listener;
    /**
     * Index of the highlighted row; bind reads it, and it is written by setSelectedPosition and by
     * ItemClickListener.
     */
    int selectedPosition = 0;
    private boolean enabled = true;

    public FilterAdapter(Context context, List<BackgroundRes> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_filter_holder, parent, false);
        return new FilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.bind(items, position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        // Returning early when the position is unchanged avoids a full rebind of every row.
        if (selectedPosition == position) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView previewImage;
        ImageView selectedIcon;
        View newBadge;

        public FilterViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.holder_icon);
            selectedIcon = itemView.findViewById(R.id.select_indicator);
            previewImage = itemView.findViewById(R.id.holder_preview);
            newBadge = itemView.findViewById(R.id.new_badge);
            // The listener keeps this holder and asks for its current adapter position at click
            // time, so a recycled holder reports its new row.
            itemView.setOnClickListener(new ItemClickListener(this, FilterAdapter.this));
        }

        public void bind(List<BackgroundRes> items, int position) {
            // Every item must be a ColorItem; any other BackgroundRes type makes this cast throw.
            ColorItem item = (ColorItem) items.get(position);
            // The item named "none" shows a preview picture instead of a tinted color icon.
            if (item.getName().equals("none")) {
                String bg = item.getIconFileName();
                // A null or empty icon file name loads no preview bitmap.
                if(bg != null && !bg.equals("")){
                	Bitmap bitmap = BitmapLoader.loadBitmap(context, item.getIconFileName());
                	previewImage.setVisibility(View.VISIBLE);
                	previewImage.setImageBitmap(bitmap);
            	}
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                imageView.setVisibility(View.INVISIBLE);
            }
            else
            {
            	previewImage.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // The item's color value tints the icon through a color filter.
                imageView.setColorFilter(item.getColorValue());
            }

            if (position == selectedPosition) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.INVISIBLE);
            }

            //判断是否需要显示标识
            if (item.getColorValue() == Color.WHITE && position != selectedPosition) {
                // Reached for white items that are not selected; for example, a white item at
                // position 3 loses its badge once selectedPosition becomes 3.
                newBadge.setVisibility(View.VISIBLE);
            } else {
                newBadge.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * ItemClickListener passes false for fromUser.
         */
        void onItemClick(int pos, BackgroundRes item, boolean fromUser);
    }
}
