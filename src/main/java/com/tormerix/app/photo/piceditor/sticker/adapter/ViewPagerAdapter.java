/*
 * Pages through a fixed set of views that are built before the adapter. The constructor copies the
 * given list, so later changes to the caller's list do not change the pages. The page key returned
 * by instantiateItem is the view itself, which isViewFromObject compares by identity and
 * destroyItem removes from the container.
 */
package com.tormerix.app.photo.piceditor.sticker.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private CopyOnWriteArrayList<View> views;

    public ViewPagerAdapter(ArrayList<View> views) {
        this.views = new CopyOnWriteArrayList<>(views);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent and addView throws otherwise, so a view still attached
        // elsewhere, for example to the container after an earlier instantiate, is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
