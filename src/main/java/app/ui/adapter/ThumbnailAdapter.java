/*
 * RecyclerView adapter for thumbnail items, each an icon with a label, where the row at
 * selectedPosition (0 at start) is colored differently from the rest. ThumbClickListener is
 * attached in each holder; it updates selectedPosition, informs the OnThumbnailClickListener and
 * rebinds all rows. bind reads the field to pick the colors.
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

import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> implements SelectionAware {
    private Context context;
    List<BackgroundRes> items;
    OnThumbnailClickListener listener;
    /**
     * Read by bind to choose colors, and written by ThumbClickListener.
     */
    int selectedPosition = 0;

    public ThumbnailAdapter(Context context, List<BackgroundRes> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_thumbnail_holder, parent, false);
        return new ThumbnailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        holder.bind(items, position);
    }

    public void setListener(OnThumbnailClickListener listener) {
        this.listener = listener;
    }

    class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView label;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.holder_icon);
            label = itemView.findViewById(R.id.label_text);
            itemView.setOnClickListener(new ThumbClickListener(this, ThumbnailAdapter.this));
            int width = DensityUtils.getScreenWidth(context);
            // Seven tiles span the screen; for example, 1080 px gives 154.29, which is cast down
            // to 154 px.
            float w = width / 7.0f;
            itemView.getLayoutParams().width = (int) w;
        }

        public void bind(List<BackgroundRes> items, int position) {
            BackgroundRes item = items.get(position);
            // The icon is decoded synchronously on each bind.
            imageView.setImageBitmap(BitmapLoader.loadBitmap(context, item.getIconFileName()));

            label.setText(item.getShowText());

            // Both branches set the text and icon colors, so a recycled holder does not keep the
            // previous row's coloring.
            if (position == selectedPosition) {
                label.setTextColor(context.getResources().getColor(R.color.app_base_70));
                imageView.setColorFilter(context.getResources().getColor(R.color.app_base_70));
            } else {
                imageView.setColorFilter(context.getResources().getColor(R.color.app_base_50));
                label.setTextColor(context.getResources().getColor(R.color.app_base_50));
            }
        }
    }

    public interface OnThumbnailClickListener {
        /**
         * ThumbClickListener passes false for fromUser.
         */
        void onItemClick(int pos, BackgroundRes label, boolean fromUser);
    }
}
