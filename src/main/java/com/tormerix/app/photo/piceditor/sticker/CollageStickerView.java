/*
 * Sticker bar that shows one tab per sticker group and one pager page per group. Its data, click
 * listener and selected position are set first. populateTabs then builds the pages on the main
 * thread and gives each tab an icon. While the view is attached it listens on two event buses.
 * Events from the detail-back bus switch to the matching group. Events from the default bus
 * refresh the matching page through StickerEventListener. Tapping the store button opens the store
 * and clears its new-item dot for good.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.view.CollageBaseBar;
import com.tormerix.app.photo.piceditor.sticker.adapter.GroupAdapter;
import com.tormerix.app.photo.piceditor.sticker.adapter.ViewPagerAdapter;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreActivity;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import lib.photo.core.prefs.PrefUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CollageStickerView extends CollageBaseBar implements StickerEventBus.StickerEventSubscriber {
    TabLayout stickerGroup;
    ViewPager stickerIcon;
    View storeNewPoint;

    /**
     * Filled by populateTabs in stickerData order, so page i always belongs to stickerData.get(i).
     * StickerEventListener depends on this index match.
     */
    ArrayList<View> stickerItems;
    List<StickerItem> stickerData;
    private GroupAdapter.GroupSelectListener itemClickListener;
    private StickerEventBus.StickerEventSubscriber eventListener;
    /**
     * Defaults to 0, so the first tab is selected unless setSelectedPos is called before the tabs
     * are built.
     */
    private int selectedPos;

    public CollageStickerView(Context context) {
        super(context);
    }

    public CollageStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view itself listens on the detail-back bus. Default-bus events go to a separate
     * StickerEventListener. That listener is kept in a field so detach can unregister the very
     * object that was registered.
     */
    protected void registerListeners() {
        StickerEventBus.getInstance(StickerEventBus.EVENT_DETAIL_BACK).register(this);
        eventListener = new StickerEventListener(this);
        StickerEventBus.getDefault().register(eventListener);
    }

    @Override
    public boolean onCloseBar() {
        return false;
    }

    @Override
    public void inflateLayout(Context context) {
        inflate(getContext(), R.layout.layout_photoed_sticker_bar, this);
        // ButterKnife looks up CollageStickerView_ViewBinding here, which fills the three view
        // fields and the store click. Before this call those fields are null.
        ButterKnife.bind(this);

        // The dot shows only when no value is stored under these keys. goToStore stores "false",
        // so after the first trip to the store the dot stays hidden on every later inflate.
        String point = PrefUtils.getValue(getContext(), "StorePoint", "sticker");
        if (point == null) {
            storeNewPoint.setVisibility(View.VISIBLE);
        }
    }

    public void populateTabs() {
        // The body runs later on the main thread and reads the fields at that moment, so data or a
        // listener set after this call but before the post runs is still used. If the views are
        // not bound yet or no data is set, nothing is built.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (stickerGroup == null ||
                    stickerData == null) {
                return;
            }
            stickerItems = new ArrayList<>();
            for (StickerItem sticker : stickerData) {
                CollageStickerViewItem item = new CollageStickerViewItem(getContext(), sticker);
                item.setClickListener(itemClickListener);
                item.onRefresh();
                stickerItems.add(item);
            }

            stickerIcon.setAdapter(new ViewPagerAdapter(stickerItems));
            // setupWithViewPager makes one tab per adapter page, so tab i matches stickerData i.
            // The custom icons are applied only after this call, because it recreates the tabs.
            stickerGroup.setupWithViewPager(stickerIcon);

            for (int i = 0; i < stickerItems.size(); i++) {
                TabLayout.Tab tab = stickerGroup.getTabAt(i);
                setupTabIcon(i, stickerData.get(i), tab);
            }

        });
    }

    private void setupTabIcon(int pos, StickerItem sticker, TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        // The view is inflated without a parent and then attached to the tab as its custom view.
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_photoed_bar_layout, null);
        ImageView icon = (ImageView) tabView.findViewById(R.id.icon);
        tab.setCustomView(tabView);
        // Online groups use the icon URL with a placeholder drawable. Other groups use their
        // bundled icon asset.
        if (sticker.isOnline()) {
            Glide.with(getContext().getApplicationContext())
                    .load(sticker.getIconUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.sticker_banner_placeholder))
                    .into(icon);
        } else {
            Glide.with(getContext().getApplicationContext())
                    .load("file:///android_asset/" + sticker.getIconUrl())
                    .into(icon);
        }

        // For example, setSelectedPos(2) before populateTabs selects the third tab once its icon
        // is set.
        if (selectedPos == pos) {
            tab.select();
        }
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.sticker);
    }

    void goToStore() {
        getContext().startActivity(new Intent(getContext(), StickerStoreActivity.class));
        storeNewPoint.setVisibility(View.GONE);
        PrefUtils.setValue(getContext(), "StorePoint", "sticker", "false");
    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof StickerItem) {
            for (int i = 0; i < stickerData.size(); i++) {
                StickerItem _data = stickerData.get(i);
                StickerItem _item = (StickerItem) event;
                if (_item.getName().equals(_data.getName())) {
                    final int _idx = i;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        stickerIcon.setCurrentItem(_idx);
                        TabLayout.Tab tab = stickerGroup.getTabAt(_idx);
                        if (tab != null) {
                            tab.select();
                        }
                    });

                }
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach are paired, so the bus holds these subscribers only while the view is
        // in a window.
        registerListeners();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StickerEventBus.getInstance(StickerEventBus.EVENT_DETAIL_BACK).unregister(this);
        StickerEventBus.getDefault().unregister(eventListener);
    }

    public void setAdapterData(List<StickerItem> data) {
        // Stored as a copy, so later changes to the caller's list are not seen until
        // setAdapterData is called again.
        this.stickerData = new CopyOnWriteArrayList<>(data);
    }

    public void setOnBarViewItemClickListener(GroupAdapter.GroupSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public void setStickerGroupSelected(String group) {
        if (this.stickerData == null) {
            return;
        }
        if (TextUtils.isEmpty(group)) {
            return;
        }
        // Besides selecting the matching tab, it records the position so that a later populateTabs
        // selects the same group again.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (int i = 0; i < stickerData.size(); i++) {
                StickerItem _item = stickerData.get(i);
                if (group.equals(_item.getName())) {
                    final int _idx = i;
                    setSelectedPos(_idx);
                    TabLayout.Tab tab = stickerGroup.getTabAt(_idx);
                    if (tab != null) {
                        tab.select();
                    }
                }
            }
        });
    }
}
