/*
 * Builds a color-picking panel. It inflates its layout into itself, sizes the body container,
 * fills a horizontal list with a ColorAdapter over the shared palette, and wires a list click
 * handler and a reset button handler. Those handlers read the package-visible adapter, listener
 * and context fields directly, so these fields are state shared with ItemClickHandler and
 * ClearClickHandler.
 */
package com.galmetra.snappic.widget.square.bgsquarebar.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.common.release.Releasable;
import editor.lib.base.resource.ColorItem;
import lib.photo.base.util.DensityUtils;

import org.alvanor.lib.resource.widget.RsWBHorizontalListView;

public class CollageBackgroundView_ColorView extends FrameLayout
        implements Releasable {

    private RsWBHorizontalListView listView;
    ColorAdapter adapter;
    ColorChooseListener listener;
    /**
     * Height floor for the body container, compared in the same units that DensityUtils.dip2px
     * returns.
     */
    int minHeight = 0;
    Context context;

    public void setOnPPCollageBackgroundColorChooseListener(ColorChooseListener listener) {
        this.listener = listener;
    }

    public CollageBackgroundView_ColorView(Context context, AttributeSet attrs, int minHeight) {
        super(context, attrs);

        this.context = context;
        this.minHeight = minHeight;

        initViews(context);
    }

    private void initViews(Context context) {

        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cf_layout_collage_background_body_colors, this, true);


        //UI size should be updated upon density
        RelativeLayout content = (RelativeLayout) this.findViewById(R.id.cf_backgroundbar_body_container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) content.getLayoutParams();
        int defaultHeightDp = DensityUtils.dip2px(context, 70);
        // The container takes the larger of minHeight and the default; when the two are equal the
        // default branch runs, which gives the same value.
        if (minHeight > defaultHeightDp)
            layoutParams.height = minHeight;
        else
            layoutParams.height = defaultHeightDp;

        //set up list view and adapter
        listView = (RsWBHorizontalListView) this.findViewById(R.id.cf_listview);
        adapter = new ColorAdapter(context);
        listView.setAdapter(adapter);

        //set up click listener
        listView.setOnItemClickListener(new ItemClickHandler(this));

        findViewById(R.id.cf_color_reset_button).setOnClickListener(new ClearClickHandler(this));
    }

    /**
     * Clears each holder's swatch background and drops the field; a second call finds null and
     * does nothing.
     */
    public void clearAdapter() {
        if (adapter != null) {
            adapter.recycleHolders();
            adapter = null;
        }
    }

    public interface ColorChooseListener {
        public abstract void onReset();

        public abstract void onColorChosen(ColorItem colorItem);
    }

}
