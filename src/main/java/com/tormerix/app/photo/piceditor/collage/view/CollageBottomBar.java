/*
 * Main bottom strip of the collage screen. It inflates its layout and fills a horizontal
 * RecyclerView with the items from CollageBottomBarItems through a FilterAdapter.
 * getBottomRecyclerViewAdapter returns that adapter so callers can work with the list.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.collage.layouts.CollageBottomBarItems;

import uilib.bar.base.callback.BottomBarHost;

public class CollageBottomBar extends FrameLayout implements BottomBarHost {

    private Context context;
    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    public CollageBottomBar(Context context) {
        super(context);
        // Every constructor runs the same setup once, so the strip is usable however it is
        // created.
        setupViews(context);
    }

    public CollageBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public CollageBottomBar(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
        setupViews(context);
    }

    private void setupViews(Context context) {
        this.context = context;
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.collage_main_bottom_bar, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // The item list is built once, when the view is constructed; a new set of items needs a
        // new CollageBottomBar.
        CollageBottomBarItems barItems = new CollageBottomBarItems(this.context);
        adapter = new FilterAdapter(this.context, barItems.getItems());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public FilterAdapter getBottomRecyclerViewAdapter() {
        return adapter;
    }

}
