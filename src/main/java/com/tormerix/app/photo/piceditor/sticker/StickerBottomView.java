/*
 * Bottom container that builds one CollageStickerView in each constructor and shows it as its bar.
 * It passes data, the click listener and the selected position to that bar, then asks it to build
 * its tabs. The data and listener are read only when the posted build runs. Setting them, and the
 * position, before initView makes sure the first build uses them.
 */
package com.tormerix.app.photo.piceditor.sticker;

import android.content.Context;
import android.util.AttributeSet;

import com.tormerix.app.photo.piceditor.collage.view.CollageBarContainer;
import com.tormerix.app.photo.piceditor.sticker.adapter.GroupAdapter;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import java.util.List;

public class StickerBottomView extends CollageBarContainer {
    public StickerBottomView(Context context) {
        super(context);
        closeContainer();
    }

    public StickerBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeContainer();
    }

    public StickerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        closeContainer();
    }

    private CollageStickerView collageStickerView;

    public void closeContainer() {
        collageStickerView = new CollageStickerView(getContext());
        // Runs in every constructor, so the bar exists before any setter here is called. Calling
        // it again replaces the bar, and settings given to the old bar are lost.
        showBar(collageStickerView);
    }

    /**
     * initView and refreshStickers both rebuild every tab.
     */
    public void initView() {
        collageStickerView.populateTabs();
    }

    public void refreshStickers() {
        collageStickerView.populateTabs();
    }

    public void setSelectedPos(int pos) {
        // Affects only which tab is selected on the next build. For an already built bar, use the
        // bar's setStickerGroupSelected.
        collageStickerView.setSelectedPos(pos);
    }

    public void setStickerAdapterData(List<StickerItem> data) {
        collageStickerView.setAdapterData(data);
    }

    public void setStickerListener(GroupAdapter.GroupSelectListener listener) {
        collageStickerView.setOnBarViewItemClickListener(listener);
    }

}
