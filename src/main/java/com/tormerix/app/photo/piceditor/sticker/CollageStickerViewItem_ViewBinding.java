/*
 * Connects a CollageStickerViewItem to its inflated layout. It fills the recycler, banner root,
 * banner and name fields, and sends banner-root clicks to downloadClick and download-button clicks
 * to download. unbind later reverses all of this.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormerix.app.photo.piceditor.R;

public class CollageStickerViewItem_ViewBinding implements Unbinder {
    private CollageStickerViewItem target;

    private View view2131230773;

    private View view2131230888;

    public CollageStickerViewItem_ViewBinding(final CollageStickerViewItem target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout, so the layout must contain all
        // five ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.banner_root, "field 'banner_root' and method 'downloadClick'");
        target.banner_root = view;
        // The clicked views are kept in the view fields so unbind can remove their listeners.
        view2131230773 = view;
        view.setOnClickListener(new DownloadClickListener(this, target));
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.downloadButton, "method 'download'");
        view2131230888 = view;
        view.setOnClickListener(new DownloadListener(this, target));
    }

    @Override
    public void unbind() {
        CollageStickerViewItem target = this.target;
        // A second unbind throws, because the target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.banner_root = null;
        target.banner = null;
        target.name = null;
        view2131230773.setOnClickListener(null);
        view2131230773 = null;
        view2131230888.setOnClickListener(null);
        view2131230888 = null;
    }
}
