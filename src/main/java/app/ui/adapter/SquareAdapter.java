/*
 * RecyclerView adapter for shape items laid out as fixed-size tiles, one of which is highlighted
 * by selectedPosition (0 at start). SquareClickListener reports a click to the
 * OnSquareClickListener, then stores the position and rebinds every row. bind tints each icon
 * white and overlays the selected tile. It also shows a corner badge for names found in
 * selectedKeys that have no value stored by PrefUtils under keyPrefix.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.common.SelectionAware;
import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.shape.ShapeItem;
import lib.res.bitmap.BitmapLoader;
import lib.photo.base.util.DensityUtils;
import lib.photo.core.prefs.PrefUtils;

import java.util.List;

public class SquareAdapter extends RecyclerView.Adapter<SquareAdapter.SquareViewHolder> implements SelectionAware {
    private Context context;
    List<ShapeItem> items;
    OnSquareClickListener listener;
    /**
     * Written by SquareClickListener after it calls the listener, and read by bind.
     */
    int selectedPosition = 0;
    /**
     * Store key passed to PrefUtils when checking badge state; being static, it is shared by all
     * instances.
     */
    private static String keyPrefix = "";
    /**
     * Names that may carry a badge, as checked by isKeySelected.
     */
    private String[] selectedKeys = {""};

    public SquareAdapter(Context context, List<ShapeItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SquareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_square_holder, parent, false);
        return new SquareViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SquareViewHolder holder, int position) {
        holder.bind(items, position);
    }

    public void setListener(OnSquareClickListener listener) {
        this.listener = listener;
    }

    class SquareViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        FrameLayout contentFrame;
        TextView nameText;
        ImageView badge;
        FrameLayout selectionFrame;

        public SquareViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.holder_icon);
            badge = itemView.findViewById(R.id.square_badge);
            nameText = itemView.findViewById(R.id.label_text);
            contentFrame = itemView.findViewById(R.id.content_frame);
            selectionFrame = itemView.findViewById(R.id.select_layer);
            itemView.setOnClickListener(new SquareClickListener(this, SquareAdapter.this));
            int width = DensityUtils.getScreenWidth(context);
            // About 6.5 tiles fit across the screen; for example, 1080 px gives 166.15, which is
            // cast down to 166 px. The height is fixed at 60 dp converted to pixels.
            float w = width / 6.5f;
            itemView.getLayoutParams().width = (int) w;
            itemView.getLayoutParams().height = DensityUtils.dip2px(context, 60.0f);
        }

        public void bind(List<ShapeItem> items, int position) {
            ShapeItem item = items.get(position);
            imageView.setImageBitmap(BitmapLoader.loadBitmap(context, item.getIconFileName()));
            // All icons are tinted white, whether or not they are selected.
            imageView.setColorFilter(Color.WHITE);

            boolean selected = isKeySelected(item.getName());
            //判断是否显示角标
            if (selected) {
                // The badge stays until PrefUtils returns a value for this name; appending an
                // empty string turns a null name into the text "null" instead of passing null.
                if (PrefUtils.getValue(context, keyPrefix, item.getName()+"") == null) {
                    badge.setVisibility(View.VISIBLE);
                } else {
                    badge.setVisibility(View.INVISIBLE);
                }
            } else {
                badge.setVisibility(View.INVISIBLE);
            }

            //选中
            if (position == selectedPosition) {
                selectionFrame.setBackgroundColor(context.getResources().getColor(R.color.app_base_overlay_30));
            } else {
                // 0xffffff has zero alpha, so unselected tiles get a transparent overlay rather
                // than a white one.
                selectionFrame.setBackgroundColor(0xffffff);
            }
        }
    }

    public boolean isKeySelected(String key){
        // Returns true on the first entry equal to key, and false when none matches; a null key
        // also gives false, because String.equals never matches null.
        boolean ret = false;
        for (String selectedKey : selectedKeys) {
            if (ret || selectedKey.equals(key)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public interface OnSquareClickListener {
        /**
         * SquareClickListener passes false for fromUser.
         */
        void onItemClick(int pos, ShapeItem item, boolean fromUser);
    }
}
