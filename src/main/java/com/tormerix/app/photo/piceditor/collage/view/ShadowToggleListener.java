/*
 * Toggles the adjust bar's shadow flag on each click and passes the new value to setTlViewShadow,
 * so the stored flag and the applied state change together.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.view.View;

/**
 * 切换阴影状态的监听器
 */

class ShadowToggleListener implements View.OnClickListener {
    final CollageAdjustBar bar;

    ShadowToggleListener(CollageAdjustBar collageAdjustBar) {
        this.bar = collageAdjustBar;
    }

    @Override
    public void onClick(View view) {
        this.bar.shadowEnabled = !this.bar.shadowEnabled;
        this.bar.setTlViewShadow(this.bar.shadowEnabled);
    }
}
