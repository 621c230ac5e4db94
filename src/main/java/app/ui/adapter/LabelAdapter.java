/*
 * RecyclerView adapter for labelled icon items that starts with no selection, because
 * selectedPosition begins at -1. A row click goes through DelayedClickListener, which selects the
 * row and later calls the OnLabelClickListener via SelectRunnable. selectByName does the same
 * lookup from code and calls the listener at once. bind colors the selected row with the theme
 * color and every other row with a fixed color. Icons load synchronously, or through
 * ImageLoadCallback for AsyncFilterItem.
 */
package app.ui.adapter;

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

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> implements SelectionAware {
    private Context context;
    List<BackgroundRes> items;
    OnLabelClickListener listener;
    /**
     * -1 matches no row, so nothing is highlighted until a selection is made.
     */
    int selectedPosition = -1;
    private boolean enabled = true;

    public LabelAdapter(Context context, List<BackgroundRes> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_label_holder, parent, false);
        return new LabelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        holder.bind(items, position);
    }

    public void selectByName(String name) {
        // Only the first item whose name equals name is used; when nothing matches, nothing
        // changes.
        for (BackgroundRes item : items) {
            if (!item.getName().equals(name)) {
                continue;
            }

            // indexOf returns the first element equal to item, which is the element just matched
            // unless an earlier one compares equal.
            final int pos = items.indexOf(item);
            // Without a listener the selection is left unchanged as well.
            if (listener != null) {
                setSelectedPosition(pos);
                // Right after setSelectedPosition(pos), the last argument is true.
                listener.onLabelClick(pos, item, false, pos == selectedPosition);
            }
            break;
        }
    }

    public void setListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        // There is no equality check here, so every call rebinds all rows.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView label;
        View selectedIndicator;

        public LabelViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.holder_icon);
            label = itemView.findViewById(R.id.label_text);
            selectedIndicator = itemView.findViewById(R.id.item_tag);
            itemView.setOnClickListener(new DelayedClickListener(this, LabelAdapter.this));
            int width = DensityUtils.getScreenWidth(context);
            // About 5.5 items fit across the screen width; for example, 1080 px gives 196.36,
            // which is cast down to 196 px.
            float w = width / 5.5f;
            itemView.getLayoutParams().width = (int) w;
        }

        public void bind(List<BackgroundRes> items, int position) {
            BackgroundRes item = items.get(position);
            // Async items deliver their icon later; ImageLoadCallback drops the icon if this
            // holder has since moved to another position.
            if (item instanceof AsyncFilterItem) {
                ((AsyncFilterItem) item).loadIconAsync(new ImageLoadCallback(this, position));
            }
            else
            {
        		// Other items decode their icon file on the calling thread during bind.
        		imageView.setImageBitmap(BitmapLoader.loadBitmap(context, item.getIconFileName()));
        	}

            label.setText(item.getShowText());

            // The tag view follows the item's own flag, independent of the selection.
            if (item.isShowTag()) {
                selectedIndicator.setVisibility(View.VISIBLE);
            } else {
                selectedIndicator.setVisibility(View.GONE);
            }

            if (position == selectedPosition) {
                // Text and icon share the theme color, so the whole selected row changes color
                // together.
                label.setTextColor(context.getResources().getColor(R.color.app_theme_base));
                imageView.setColorFilter(context.getResources().getColor(R.color.app_theme_base));
            } else {
                // Both views are set here as well, because a recycled holder may still carry the
                // selected coloring.
                imageView.setColorFilter(0xff333333);
                label.setTextColor(0xff333333);
            }
        }
    }

    public interface OnLabelClickListener {
        /**
         * selected tells whether pos is the selected position at the moment of the call.
         */
        void onLabelClick(int pos, BackgroundRes label, boolean fromUser, boolean selected);
    }
}
