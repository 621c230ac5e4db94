/*
 * Filter bar showing the filters in a horizontal list spaced 4 dp apart. Picks go to a
 * FilterBarListener given this bar. refreshSelection marks the filter currently on the attached
 * TemplateView, or NOFILTER when it has none. Back and close have nothing to unwind here, so both
 * leave the decision to the container.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.adapter.SpaceItemDecoration;
import com.tormerix.app.photo.piceditor.collage.TemplateView;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import org.alvanor.lib.filter.gpu.GPUFilterType;

import lib.photo.base.util.DensityUtils;

public class CollageFilterBar extends CollageBaseBar {
    private RecyclerView filterList;
    private FilterAdapter filterAdapter;
    /**
     * Set by refreshSelection; package-private.
     */
    FilterCreator.FilterInfo selectedFilter;

    public CollageFilterBar(Context context) {
        super(context);
    }

    public CollageFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageFilterBar(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.collage_list_bar, this, true);
        // Assigned from the base constructor; these fields have no initializers, so the values are
        // not reset afterwards.
        filterList = (RecyclerView) findViewById(R.id.recyclerView);

        filterAdapter = new FilterAdapter(context);
        filterAdapter.setFilterListener(new FilterBarListener(this));
        filterList.setAdapter(filterAdapter);
        filterList.addItemDecoration(new SpaceItemDecoration(
                DensityUtils.dpToPx(getContext(), 4.0F)));
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false);
        filterList.setLayoutManager(layoutManager);
    }

    @Override
    public void setTemplateView(TemplateView value) {
        // Attaching a view does not update the highlight; call refreshSelection afterwards.
        super.setTemplateView(value);
    }

    public void refreshSelection() {
        if (templateView != null) {
            selectedFilter = templateView.getCurrentFilterInfo();
            // A view with no filter is shown as NOFILTER, so the list always has a selection.
            if (selectedFilter == null)
                selectedFilter = new FilterCreator.FilterInfo(GPUFilterType.NOFILTER);
            filterAdapter.selectFilter(selectedFilter);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onCloseBar() {
        return false;
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.filter);
    }
}
