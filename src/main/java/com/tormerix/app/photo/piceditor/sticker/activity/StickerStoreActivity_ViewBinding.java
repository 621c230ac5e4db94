/*
 * Connects StickerStoreActivity to its layout. The constructor looks up the recycler and progress
 * bar into the activity's fields and wires the back and share buttons to debounced listeners that
 * call the activity's click methods. unbind undoes all of this.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.tormerix.app.photo.piceditor.R;

public class StickerStoreActivity_ViewBinding implements Unbinder {
    private StickerStoreActivity target;

    private View backView;
    private View shareView;

    public StickerStoreActivity_ViewBinding(StickerStoreActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing from the layout, and the message names
        // the field or method given here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        backView = Utils.findRequiredView(source, R.id.btn_back, "method 'backBtnClick'");
        backView.setOnClickListener(new StoreBackClickListener(this, target));
        shareView = Utils.findRequiredView(source, R.id.btn_share, "method 'shareBtnClick'");
        shareView.setOnClickListener(new StoreShareClickListener(this, target));
    }

    @Override
    public void unbind() {
        StickerStoreActivity target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerView = null;
        target.progressbar = null;
        // Removing the listeners lets the views drop their references to this binding and the
        // activity.
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
