/*
 * Routes taps on the home album menu by the item's type string. The filter and slim types set the
 * static HomeActivity.sharedPath before starting the album flow, and collage clears the sticker
 * group name first. Sticker items open the sticker store. A type that matches no branch does
 * nothing, and so does a null type.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.content.Intent;

import com.tormerix.app.photo.piceditor.adapter.AlbumAdapter;
import com.tormerix.app.photo.piceditor.model.StickerModel;
import com.tormerix.app.photo.piceditor.model.TypedValue;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreActivity;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

class HomeMenuHandler implements AlbumAdapter.OnAlbumClickListener {
    final HomeActivity activity;


    HomeMenuHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, TypedValue model) {
        String type = model.getType();

        if ("filter".equals(type)) {
            HomeActivity.sharedPath = "filter";
            activity.launchAlbumFlow();
        } else if ("slim".equals(type)) {

            HomeActivity.sharedPath = "slimbody";
            activity.launchAlbumFlow();
        } else if ("collage".equals(type)) {
            activity.stickerGroupName = null;
            activity.launchCollageFlow();
        } else if ("freecollage".equals(type)) {
            activity.launchShareFlow();
        } else if ("sticker".equals(type) && model instanceof StickerModel) {
            StickerStoreDetailActivity.targetType = 3;
            Intent intent = new Intent(activity, StickerStoreActivity.class);
            StickerItem sticker = ((StickerModel) model).getSticker();
            intent.putExtra("GROUP", sticker);
            intent.putExtra("NAME", sticker.getName());
            intent.putExtra("COUNT", sticker.getIndex());
            activity.startActivity(intent);
        }else if("Love".equals(type)){
            StoragePermissionHelper.requestCollage(activity);
        }
    }
}
