/*
 * Adapter for a horizontal strip of text labels with at most one highlighted. A click sets
 * selectedIndex, rebinds all rows and later notifies the OnItemSelectListener. Each row is one
 * third of the screen width minus 90 dp.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmetra.snappic.R;

import lib.photo.base.util.DensityUtils;

import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {
    List<BarItem> items;
    private Context context;
    /**
     * -1 matches no row index, so no label starts highlighted.
     */
    int selectedIndex = -1;
    private boolean selectable = true;
    LabelAdapter.OnItemSelectListener itemSelectListener;

    public LabelAdapter(Context context, List<BarItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public LabelAdapter.LabelViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new LabelAdapter.LabelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.square_bar_slide_item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(LabelAdapter.LabelViewHolder holder, int i) {
        holder.bind(this.items, i);
    }

    public void setItemSelectListener(LabelAdapter.OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    /**
     * Only moves the highlight and rebinds; the select listener is not called.
     */
    public void setSelectedIndex(int index){
        selectedIndex = index;
        this.notifyDataSetChanged();
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        public LabelViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.label);
            // The listener holds this holder and reads its position at click time, so it stays
            // correct after the holder is recycled.
            view.setOnClickListener(new ItemClickListener(this, LabelAdapter.this));
            int  totalWidth  = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 90);
            // Example: if getScreenWidth gives 1080 and dip2px(90) gives 270, each row is (1080 -
            // 270) / 3 = 270 px wide. Inflating with a parent supplies the layout params this line
            // sets.
            view.getLayoutParams().width = (int)((float)totalWidth / 3.0F);
        }

        public void bind(List<BarItem> items, int i) {
            BarItem item = items.get(i);
            label.setText(item.getName());
            if(i == selectedIndex)
                label.setTextColor(context.getResources().getColor(R.color.tab_text_hl));
            else
                label.setTextColor(0xff333333);
        }
    }

    public interface OnItemSelectListener {
        /**
         * The shown callers pass false as the third argument and, as the fourth, whether the
         * position is still selected.
         */
        void onItemSelect(int position, BarItem item, boolean only, boolean selected);
    }
}
