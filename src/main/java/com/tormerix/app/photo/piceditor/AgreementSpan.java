/*
 * Clickable span in the privacy dialog's link text that starts WebViewActivity with the action
 * "agreement" when tapped.
 */
package com.tormerix.app.photo.piceditor;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class AgreementSpan extends ClickableSpan {
    final PrivacyDialogActivity activity;

    AgreementSpan(PrivacyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // WebViewActivity only tests for "policy", so this action, like any other, shows user.txt.
        intent.setAction("agreement");
        activity.startActivity(intent);
    }
}
