/*
 * Connects StickerStoreDetailActivity to its layout. The constructor fills the activity's progress
 * bar, banner, name, download and recycler fields, then attaches DownloadClickListener,
 * BackClickListener and ShareClickListener, each built with this binding and the activity. unbind
 * clears the fields and listeners once; a second call throws.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tormerix.app.photo.piceditor.R;

public class StickerStoreDetailActivity_ViewBinding implements Unbinder {
    private StickerStoreDetailActivity target;

    private View downloadView;
    private View backView;
    private View shareView;

    public StickerStoreDetailActivity_ViewBinding(StickerStoreDetailActivity target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'progressBar'", ProgressBar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // The download view is both a field and a click target. It is looked up once as a plain
        // View, cast to TextView for the field, and kept in downloadView so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'download'");
        // castView throws when the view is not a TextView, naming the field in the message.
        target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
        downloadView = view;
        downloadView.setOnClickListener(new DownloadClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.btn_back, "method 'backBtnClick'");
        backView.setOnClickListener(new BackClickListener(this, target));
        shareView = Utils.findRequiredView(source, R.id.btn_share, "method 'shareBtnClick'");
        shareView.setOnClickListener(new ShareClickListener(this, target));
    }

    @Override
    public void unbind() {
        StickerStoreDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest means any later unbind call hits the check above.
        this.target = null;
        target.progressBar = null;
        target.banner = null;
        target.name = null;
        target.download = null;
        target.recyclerView = null;
        // Removing each listener stops the views from keeping this binding and the activity
        // reachable.
        downloadView.setOnClickListener(null);
        downloadView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
