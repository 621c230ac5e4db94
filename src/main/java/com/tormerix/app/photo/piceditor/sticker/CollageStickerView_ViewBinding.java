/*
 * Connects a CollageStickerView to its inflated bar layout. It fills the tab layout, pager and
 * new-item dot fields, and sends store-button clicks to goToStore. unbind clears these references
 * and the click listener, and only one unbind is allowed.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormerix.app.photo.piceditor.R;

public class CollageStickerView_ViewBinding implements Unbinder {
    private CollageStickerView target;

    private View view2131231345;

    public CollageStickerView_ViewBinding(final CollageStickerView target, View source) {
        this.target = target;

        View view;
        target.stickerGroup = Utils.findRequiredViewAsType(source, R.id.sticker_group, "field 'stickerGroup'", TabLayout.class);
        target.stickerIcon = Utils.findRequiredViewAsType(source, R.id.sticker_icon, "field 'stickerIcon'", ViewPager.class);
        target.storeNewPoint = Utils.findRequiredView(source, R.id.storeNewPoint, "field 'storeNewPoint'");
        // The store view is looked up only for its click listener and is not stored on the target.
        view = Utils.findRequiredView(source, R.id.store, "method 'goToStore'");
        view2131231345 = view;
        view.setOnClickListener(new StoreClickListener(this, target));
    }

    @Override
    public void unbind() {
        CollageStickerView target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.stickerGroup = null;
        target.stickerIcon = null;
        target.storeNewPoint = null;
        view2131231345.setOnClickListener(null);
        view2131231345 = null;
    }
}
