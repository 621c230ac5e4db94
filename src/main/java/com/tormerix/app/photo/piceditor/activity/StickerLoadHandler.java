/*
 * Receives the result of the sticker group fetch started by StickerLoadTask and adds the locked
 * groups to the home banner; progress and error reports are ignored.
 */
package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.model.StickerModel;
import com.tormerix.app.photo.piceditor.model.TypedValue;
import com.tormerix.app.photo.piceditor.sticker.StickerCallback;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

class StickerLoadHandler implements StickerCallback {
    final StickerLoadTask task;

    StickerLoadHandler(StickerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess() {
        List<StickerItem> tplList = task.activity.stickerLoader.getItems();
        List<TypedValue> modelList = new ArrayList<>();
        for(StickerItem item: tplList){
            // Only items whose isLocked returns true become StickerModel banner entries.
            if(item.isLocked()){
                modelList.add(new StickerModel(item));
            }
        }
        task.activity.bannerItems.addAll(modelList);
        // The indicator page count is reset to the new banner size before the adapter refreshes,
        // so HomeScrollListener's range check covers the added pages.
        task.activity.indicator.setPageNum(task.activity.bannerItems.size());
        task.adapter.notifyDataSetChanged();
    }

    @Override
    public void onProgress(int pct) {

    }

    @Override
    public void onError(Error error) {

    }
}
