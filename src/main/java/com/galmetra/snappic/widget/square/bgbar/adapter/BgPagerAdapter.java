/*
 * Builds every grid page up front: each group is split into pages of PAGE_SIZE items, each page a
 * RecyclerView with its own BgGridAdapter, and the pages of all groups sit in one flat list in
 * group order. The ViewPager then only adds and removes these stored views, and each view also
 * serves as its own page key.
 */
package com.galmetra.snappic.widget.square.bgbar.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galmetra.snappic.widget.square.bgbar.BgBarView;
import com.galmetra.snappic.widget.square.bgbar.model.BgBarGroup;
import com.galmetra.snappic.widget.square.shape.storage.StorageCheck;

import java.util.ArrayList;
import java.util.List;

public class BgPagerAdapter extends PagerAdapter implements StorageCheck {

    private List<RecyclerView> pages = new ArrayList<>();
    private List<BgGridAdapter> adapters = new ArrayList<>();
    private Context context;

    public BgPagerAdapter(Context context, List<BgBarGroup> list) {
        this.context = context;
        for(int i=0; i<list.size(); i++) {
            // The float division rounds a partial page up, e.g. 13 items with PAGE_SIZE 8 give 2
            // pages; an empty group gives none.
            int sets = (int)Math.ceil((float) (list.get(i).getItems().size()) / BgBarView.PAGE_SIZE);
            for(int j = 0; j<sets; j++) {
                RecyclerView gridView = new RecyclerView(this.context);

                gridView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                BgGridAdapter adapter = new BgGridAdapter(this.context, list.get(i), j);
                gridView.setAdapter(adapter);
                gridView.setLayoutManager(new GridLayoutManager(this.context, BgBarView.PAGE_SIZE / BgBarView.ROW_COUNT));
                adapters.add(adapter);
                pages.add(gridView);
            }
        }
    }

    /**
     * Returns the live list, whose order matches the pages, so callers can reach each page's
     * adapter.
     */
    public List<BgGridAdapter> getAdapters() {
        return adapters;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in pages and instantiateItem adds it again.
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }
}
