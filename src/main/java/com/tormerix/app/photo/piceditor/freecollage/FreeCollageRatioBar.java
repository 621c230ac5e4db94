/*
 * Shows a horizontal list of aspect ratio presets that reshape the collage view, and puts the old
 * ratio back on back. onAttachedToWindow records the view's ratio and the adapter's selected
 * position. onBackPressed always reapplies both and scrolls to that position, even when nothing
 * was changed. Clicks on items other than ProportionBackground are ignored, and clicks before a
 * collage view is set do nothing.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.adapter.SpaceItemDecoration;
import com.tormerix.app.photo.piceditor.collage.adapter.PresetAdapter;
import com.tormerix.app.photo.piceditor.collage.background.ProportionBackground;
import com.tormerix.app.photo.piceditor.collage.view.CollageBaseBar;

import lib.photo.base.util.DensityUtils;

/**
 * freestyle collage bar for aspect ratio
 */

public class FreeCollageRatioBar extends CollageBaseBar{
    private RecyclerView ratioList;
    private PresetAdapter ratioAdapter;
    /**
     * Width/height ratio read from the collage view at attach time.
     */
    private float savedRatio;
    /**
     * Preset position selected at attach time, used to restore the list highlight and scroll.
     */
    private int savedPosition;
    public FreeCollageRatioBar(Context context) {
        super(context);
    }

    public FreeCollageRatioBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeCollageRatioBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onCloseBar() {
        return false;
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bar_scale_candness, this, true);

        ratioList = (RecyclerView) findViewById(R.id.grp_scale_filter);
        ratioAdapter = new PresetAdapter(context);
        // The click listener changes only the view and never savedRatio, so back always returns to
        // the attach-time value.
        ratioAdapter.setOnPresetClickListener(item -> {
            if (item instanceof ProportionBackground) {
                float ratio;
                ProportionBackground proportionBackground = (ProportionBackground) item;

                // item stored aspect ratio in "height/width" form, but ratio in freecollage view is "width/height".
                // so set ratio = 1 / item.ratio
                if (freeCollageView != null) {
                    // A preset with height/width 1.5 gives 1 / 1.5 ≈ 0.667, which is a view 2
                    // units wide and 3 tall.
                    ratio = 1.0f / proportionBackground.getRatio();

                    freeCollageView.setRatio(ratio);
                }
            }

        });
        ratioList.setAdapter(ratioAdapter);
        ratioList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 4.0F)));
        ratioList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }


    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.set_ratio);
    }

    // restore the ratio saved when the bar was attached.
    @Override
    public boolean onBackPressed() {
        // freeCollageView must be set both here and in onAttachedToWindow; neither path checks for
        // null.
        freeCollageView.setRatio(savedRatio);
        ratioAdapter.setSelectedPosition(savedPosition);
        ratioList.scrollToPosition(savedPosition);

        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        savedRatio = freeCollageView.getRatio();
        savedPosition = ratioAdapter.getSelectedPosition();
    }
}
