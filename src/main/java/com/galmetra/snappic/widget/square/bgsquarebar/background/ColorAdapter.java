package com.galmetra.snappic.widget.square.bgsquarebar.background;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.common.release.Releasable;
import editor.lib.base.resource.ColorItem;
import lib.photo.base.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that shows the colors of the shared {@link ColorPalette} as swatches
 * and marks the selected one.
 * Every created view holder is kept so that its swatch background can be released later.
 */
public class ColorAdapter extends BaseAdapter implements Releasable {

    private ColorPalette palette;
    private List<ColorViewHolder> holders;
    private Context context;
    /**
     * Position 0 stays selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    /**
     * Instantiates this adapter over the shared palette.
     *
     * @param context A context used for getting the palette
     */
    public ColorAdapter(Context context) {
        this.palette = ColorPalette.getInstance(context);
        this.holders = new ArrayList<ColorViewHolder>();
        this.context = context;
    }

    /**
     * Blanks every tracked swatch and empties the list; it does nothing when no holders exist.
     */
    public void recycleHolders(){
        if (holders!=null && holders.size()>0){
            for(int i=0;i<holders.size();i++){
                holders.get(i).clearBackground();
            }

            holders.clear();
        }
    }

    @Override
    public int getCount() {
        return (palette != null ? palette.getSize() : 0);
    }

    @Override
    public Object getItem(int position) {
        return (palette != null ? palette.getColor(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only newly inflated views add a holder to the list; recycled views reuse the holder stored
     * in their tag.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ColorViewHolder vh = null;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.cf_listitem_ppcolorpalette_swatch, parent, false);
            vh = new ColorViewHolder();
            vh.selectedMark = view.findViewById(R.id.pp_view_color_swatch_selected);
            vh.swatch = view.findViewById(R.id.pp_view_color_swatch);
            view.setTag(vh);
            holders.add(vh);
        } else {
            vh = (ColorViewHolder) view.getTag();
        }

        // A recycled view whose tag holds no ColorViewHolder yields null.
        if (vh == null)
            return null;

        // The previous drawable is dropped before a new one is assigned.
        vh.clearBackground();

        //set the image of the swatch, based on the information of that color in the palette
        if (palette != null) {
            Drawable dr = null;
            int radius = DensityUtils.dp2px(context, 3);
            // Positions come from getCount, which equals the palette size, so getColor stays in
            // range here.
            int clr = ((ColorItem) palette.getColor(position)).getColorValue();
            // The comparison uses the full ARGB value, so only opaque white (0xFFFFFFFF) gets the
            // bordered drawable.
            if (clr != Color.WHITE) {
                PaintDrawable pd = new PaintDrawable(clr);
                pd.setCornerRadius(radius);
                dr = pd;
            } else {
                // white gets a border so it stays visible
                GradientDrawable gd = new GradientDrawable();

                gd.setCornerRadius(radius);
                // The stroke width is in pixels, not dp.
                gd.setStroke(1, 0xFFDDDDDD);
                gd.setColor(clr);
                dr = gd;
            }
            vh.swatch.setBackground(dr);
        }

        if (position==selectedPosition){
            vh.selectedMark.setSelected(true);
        } else {
            vh.selectedMark.setSelected(false);
        }

        return view;
    }

    /**
     * Marks the swatch at the given position as selected and redraws the list.
     *
     * @param position position of the selected color
     */
    public void setSelectedPosition(int position) {
        // Recycling before notifyDataSetChanged makes every visible swatch get a fresh drawable on
        // redraw.
        selectedPosition = position;
        recycleHolders();
        notifyDataSetChanged();
    }

    private static class ColorViewHolder {
        public View selectedMark;
        public View swatch;

        public void clearBackground() {
            swatch.setBackground(null);
        }
    }
}
