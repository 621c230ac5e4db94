package com.tormerix.app.photo.piceditor;

import android.view.View;

import com.tormerix.app.photo.piceditor.util.AgreementState;
import com.tormerix.app.photo.piceditor.util.ClickUtils;

class PrivacyRejectClickListener implements View.OnClickListener {
    final PrivacyDialogActivity activity;

    PrivacyRejectClickListener(PrivacyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Proceeds only when isFastClick returns true. Other clicks are ignored.
        if (!ClickUtils.isFastClick(v))
            return;
        activity.finish();
        // Nothing is stored, so startPrivacy shows the dialog again on its next call.
        AgreementState.getLiveData().postValue(false);
    }
}
