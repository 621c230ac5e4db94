/*
 * Accept button of the privacy dialog: records consent in preferences, closes the dialog and posts
 * true to AgreementState's live data.
 */
package com.tormerix.app.photo.piceditor;

import android.view.View;

import com.tormerix.app.photo.piceditor.util.AgreementState;
import com.tormerix.app.photo.piceditor.util.ClickFilter;

import lib.photo.core.prefs.PrefUtils;

class PrivacyAcceptClickListener implements View.OnClickListener {
    final PrivacyDialogActivity activity;

    PrivacyAcceptClickListener(PrivacyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (!ClickFilter.allowClick(v))
            return;

        // Any stored value makes isPrivacyPending false, so startPrivacy will not open the dialog
        // again.
        PrefUtils.setValue(activity.getApplicationContext(), "sys", "privacy", "yes");
        activity.finish();
        AgreementState.getLiveData().postValue(true);
    }
}
