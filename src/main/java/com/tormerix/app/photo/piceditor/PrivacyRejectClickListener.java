/*
 * Reject button of the privacy dialog: closes it and posts false to AgreementState's live data
 * without storing anything, so the next startPrivacy call opens the dialog again.
 */
package com.tormerix.app.photo.piceditor;

import android.view.View;

import com.tormerix.app.photo.piceditor.util.AgreementState;
import com.tormerix.app.photo.piceditor.util.ClickFilter;

class PrivacyRejectClickListener implements View.OnClickListener {
    final PrivacyDialogActivity activity;

    PrivacyRejectClickListener(PrivacyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Proceeds only when allowClick returns true. Other clicks are ignored.
        if (!ClickFilter.allowClick(v))
            return;
        activity.finish();
        AgreementState.getLiveData().postValue(false);
    }
}
