/*
 * Click handler that closes the collage bar container through closeContainer; it holds only the
 * container it was built with.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.view.View;

/**
 * 关闭bar的监听器
 */

class ContainerCloseListener implements View.OnClickListener {
    final CollageBarContainer container;

    ContainerCloseListener(CollageBarContainer collageBarContainer) {
        this.container = collageBarContainer;
    }

    @Override
    public void onClick(View view) {
        this.container.closeContainer();
    }
}
