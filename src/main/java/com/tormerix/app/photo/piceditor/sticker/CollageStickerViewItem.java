/*
 * One sticker group page, shown as a 5-column grid of stickers. Online groups whose zip is not
 * complete or whose data is not extracted show a banner with the group icon and name instead.
 * Ready or offline groups get their adapter from LoadAdapterTask, which is posted to this view's
 * message queue and also hides the banner. Tapping the banner or the download button opens the
 * group's store detail screen.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.sticker.adapter.GroupAdapter;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerDownloadUtil;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerResourceList;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

class CollageStickerViewItem extends BaseView {
    RecyclerView recyclerView;
    View banner_root;
    ImageView banner;
    TextView name;

    /**
     * Assigned only after BaseView's constructor returns, so it is still null while onPreInit and
     * onInit run.
     */
    StickerItem _sticker;
    GroupAdapter.GroupSelectListener _clickListener;

    public CollageStickerViewItem(Context context, StickerItem item) {
        super(context);
        this._sticker = item;
    }

    public CollageStickerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageStickerViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void scheduleLoad() {
        // View.post runs the task later on the UI thread, so the task reads _clickListener at run
        // time. That is why setClickListener may come after onRefresh, as it does in populateTabs.
        post(new LoadAdapterTask(this));
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Runs from BaseView's constructor, before _sticker is set. The bound fields have no
        // initializers, so the bindings are not overwritten afterwards.
        inflate(getContext(), R.layout.layout_photoed_sticker_item, this);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Nothing happens unless views are bound, a group is set and its owner is a
        // StickerResourceList. LoadAdapterTask reads the items from that owner.
        if (recyclerView == null ||
                _sticker == null ||
                !(_sticker.getOwner() instanceof StickerResourceList)) {
            return;
        }

        if (_sticker.isOnline()) {
            // Online groups show the banner until their data is fully available
            if (_sticker.isOnline() &&
                    StickerDownloadUtil.isZipComplete(_sticker) &&
                    StickerDownloadUtil.isDataExtracted(_sticker)) {
                scheduleLoad();
            } else {
                banner_root.setVisibility(VISIBLE);
                Glide.with(getContext()
                        .getApplicationContext())
                        .load(_sticker.getIconUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.sticker_banner_placeholder))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop()
                        .into(banner);
                name.setText(_sticker.getName());
            }
        } else {
            scheduleLoad();
        }
    }

    /**
     * Unlike onRefresh, it does not check the owner and never shows the banner. An online group
     * that is not ready yet is left unchanged.
     */
    public void refreshState() {
        StickerItem item = _sticker;
        if (item == null) {
            return;
        }

        if (!_sticker.isOnline()) {
            scheduleLoad();
        } else {
            if (_sticker.isOnline()) {
                if (StickerDownloadUtil.isZipComplete(_sticker) && StickerDownloadUtil.isDataExtracted(_sticker)) {
                    scheduleLoad();
                }
            }
        }
    }

    void downloadClick() {
        Intent intent = new Intent(getContext(), StickerStoreDetailActivity.class);
        // Sends the whole group, its name and its index under the keys GROUP, NAME and COUNT for
        // the detail screen to read.
        intent.putExtra("GROUP", _sticker);
        intent.putExtra("NAME", _sticker.getName());
        intent.putExtra("COUNT", _sticker.getIndex());

        getContext().startActivity(intent);
    }

    void download() {
        downloadClick();
    }

    public void setClickListener(GroupAdapter.GroupSelectListener clickListener) {
        this._clickListener = clickListener;
    }
}
