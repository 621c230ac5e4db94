/*
 * Click handler for the layout bar's ratio button. It opens the ratio sub-bar through
 * showRatioBar, which also re-selects the current proportion.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.view.View;

/**
 * 图片拼接的版面比例选择
 */

class LayoutBarClickListener implements View.OnClickListener {
    final CollageLayoutBar bar;

    LayoutBarClickListener(CollageLayoutBar collageLayoutBar) {
        this.bar = collageLayoutBar;
    }

    @Override
    public void onClick(View view) {
        this.bar.showRatioBar();
    }
}
