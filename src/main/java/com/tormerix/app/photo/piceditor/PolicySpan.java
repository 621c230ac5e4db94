/*
 * Clickable span in the privacy dialog's link text that starts WebViewActivity with the action
 * "policy", the one value that makes it show policy.txt.
 */
package com.tormerix.app.photo.piceditor;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

class PolicySpan extends ClickableSpan {
    final PrivacyDialogActivity activity;

    PolicySpan(PrivacyDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.setAction("policy");
        activity.startActivity(intent);
    }
}
