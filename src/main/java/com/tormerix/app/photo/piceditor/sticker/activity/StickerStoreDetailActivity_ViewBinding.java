package com.tormerix.app.photo.piceditor.sticker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the detail screen's fields and routes the download, back and share clicks to the activity.
 */
public class StickerStoreDetailActivity_ViewBinding implements Unbinder {
    private StickerStoreDetailActivity target;

    private View downloadView;
    private View backView;
    private View shareView;

    public StickerStoreDetailActivity_ViewBinding(StickerStoreDetailActivity target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.b(source, 2131231147, "field 'progressBar'", ProgressBar.class);
        target.banner = Utils.b(source, 2131230772, "field 'banner'", ImageView.class);
        target.name = Utils.b(source, 2131231162, "field 'name'", TextView.class);
        // The download view is both a bound field and the click target for download().
        view = Utils.findRequiredView(source, 2131230888, "field 'download' and method 'download'");
        target.download = Utils.a(view, 2131230888, "field 'download'", TextView.class);
        downloadView = view;
        // Each listener holds both the binding and the activity.
        downloadView.setOnClickListener(new DetailDownloadClickListener(this, target));
        target.recyclerView = Utils.b(source, 2131231211, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws when the id is absent, so the detail layout must contain the
        // download, back and share views.
        backView = Utils.findRequiredView(source, 2131230808, "method 'backBtnClick'");
        backView.setOnClickListener(new DetailBackClickListener(this, target));
        shareView = Utils.findRequiredView(source, 2131230814, "method 'shareBtnClick'");
        shareView.setOnClickListener(new DetailShareClickListener(this, target));
    }
}
