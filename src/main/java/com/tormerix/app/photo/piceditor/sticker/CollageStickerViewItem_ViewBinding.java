package com.tormerix.app.photo.piceditor.sticker;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.tormerix.app.photo.piceditor.R;

public class CollageStickerViewItem_ViewBinding implements Unbinder {
    private CollageStickerViewItem target;

    private View view2131230773;

    private View view2131230888;

    /**
     * Fills recyclerView, banner_root, banner and name from source. A click on the banner area
     * calls downloadClick, and a click on the download button calls download.
     */
    public CollageStickerViewItem_ViewBinding(final CollageStickerViewItem target, View source) {
        this.target = target;

        View view;
        target.recyclerView = c_2.b(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = c_2.a(source, R.id.banner_root, "field 'banner_root' and method 'downloadClick'");
        target.banner_root = view;
        view2131230773 = view;
        view.setOnClickListener(new DownloadClickListener(this, target));
        target.banner = c_2.b(source, R.id.banner, "field 'banner'", ImageView.class);
        target.name = c_2.b(source, R.id.name, "field 'name'", TextView.class);
        view = c_2.a(source, R.id.downloadButton, "method 'download'");
        view2131230888 = view;
        view.setOnClickListener(new DownloadListener(this, target));
    }
}
