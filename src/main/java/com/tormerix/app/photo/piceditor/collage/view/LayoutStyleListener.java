/*
 * Maps a clicked position in the layout list to its template through the bar's layoutSource and
 * applies it with setCollageStyle, which lays it out at the template view's current size.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;
import com.tormerix.app.photo.piceditor.collage.adapter.CollageAdapter;

/**
 * Layout 切换
 */

class LayoutStyleListener implements CollageAdapter.OnItemClickListener {
    final CollageLayoutBar bar;

    LayoutStyleListener(CollageLayoutBar collageLayoutBar) {
        this.bar = collageLayoutBar;
    }

    @Override
    public void onItemClick(int position) {
        // layoutSource is set by setUpRecyclerView, and position comes from the adapter built from
        // the same list.
        CollageTemplate presetFromLayout = this.bar.layoutSource.getInfo(position);
        this.bar.setCollageStyle(presetFromLayout);
    }
}
