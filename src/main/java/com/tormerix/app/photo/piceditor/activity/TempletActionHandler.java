/*
 * Maps template list clicks to StoragePermissionHelper requests: the icon and the title both
 * request a save of the templet, and the action button requests applying it.
 */
package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

class TempletActionHandler implements HomeActivity.TemplateAdapter.TemplateClickListener {
    final HomeActivity activity;

    TempletActionHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIconClick(Templet templet) {
        StoragePermissionHelper.requestSaveTemplet(activity, templet);
    }

    @Override
    public void onActionClick(Templet templet) {
        StoragePermissionHelper.requestApplyTemplet(activity, templet);
    }

    @Override
    public void onTitleClick(Templet templet) {
        StoragePermissionHelper.requestSaveTemplet(activity, templet);
    }
}
