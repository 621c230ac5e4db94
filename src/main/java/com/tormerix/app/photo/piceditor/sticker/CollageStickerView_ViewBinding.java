package com.tormerix.app.photo.piceditor.sticker;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.tormerix.app.photo.piceditor.R;

public class CollageStickerView_ViewBinding implements Unbinder {
    private CollageStickerView target;

    private View view2131231345;

    /**
     * Fills the tab strip, the pager and the store marker from source. A click on the store button
     * calls goToStore.
     */
    public CollageStickerView_ViewBinding(final CollageStickerView target, View source) {
        this.target = target;

        View view;
        target.stickerGroup = c_2.b(source, R.id.sticker_group, "field 'stickerGroup'", TabLayout.class);
        target.stickerIcon = c_2.b(source, R.id.sticker_icon, "field 'stickerIcon'", ViewPager.class);
        target.storeNewPoint = c_2.a(source, R.id.storeNewPoint, "field 'storeNewPoint'");
        view = c_2.a(source, R.id.store, "method 'goToStore'");
        view2131231345 = view;
        view.setOnClickListener(new StoreClickListener(this, target));
    }
}
