/*
 * Shows a horizontal filter list whose choice applies to every image in the collage view, and
 * undoes a changed choice on back. On attach it records the view's current filter and the
 * adapter's selected index. onBackPressed compares that index with the current one and, when they
 * differ, reapplies the recorded filter and selection. freeCollageView must be set before the bar
 * is attached, since onAttachedToWindow reads it without a null check.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.adapter.SpaceItemDecoration;
import com.tormerix.app.photo.piceditor.collage.view.CollageBaseBar;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import lib.photo.base.util.DensityUtils;

import org.alvanor.lib.filter.gpu.GPUFilterType;

/**
 * freestyle collage bar for edit image filter
 */

public class FreeCollageFilterBar extends CollageBaseBar {
    private RecyclerView filterList;
    private FilterAdapter filterAdapter;
    /**
     * Adapter index selected when the bar was attached; the back check compares only this index,
     * not the filter itself.
     */
    private int savedPosition;
    /**
     * Filter of the collage view at attach time; it may be null, and then back restores no filter.
     */
    private FilterCreator.FilterInfo savedFilter;
    public FreeCollageFilterBar(Context context) {
        super(context);
    }

    public FreeCollageFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeCollageFilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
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
        filterList = (RecyclerView) findViewById(R.id.grp_scale_filter);
        filterAdapter = new FilterAdapter(context);
        // Selections made before a collage view is set are dropped, not stored for later.
        filterAdapter.setFilterListener(filterInfo -> { // a null filterInfo means no filter.
            if (freeCollageView != null) {
                FilterCreator.FilterInfo newFilterInfo = filterInfo == null ? new FilterCreator.FilterInfo(GPUFilterType.NOFILTER) : filterInfo;
                freeCollageView.setAllFilter(newFilterInfo);
            }
        });
        filterList.setAdapter(filterAdapter);
        filterList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 4.0F)));
        filterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }


    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.filter);
    }

    @Override
    public boolean onBackPressed() {
        //if user not touch any filter, just close this bar
        if (savedPosition == filterAdapter.getSelectedIndex())
            return false;

        // user select other filter, recover to saved position and filter info.
        if (savedFilter == null)
            savedFilter = new FilterCreator.FilterInfo(GPUFilterType.NOFILTER);
        freeCollageView.setAllFilter(savedFilter);
        // Selection and scroll are restored after the filter, so the list shows the entry that
        // matches the reapplied filter.
        filterAdapter.setSelectedIndex(savedPosition);
        filterList.scrollToPosition(savedPosition);

        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        savedFilter = freeCollageView.getFilterInfo();
        savedPosition = filterAdapter.getSelectedIndex();
    }
}
