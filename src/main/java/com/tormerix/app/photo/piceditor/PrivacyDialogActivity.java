/*
 * Shows the privacy consent screen and reports the user's choice through AgreementState's live
 * data. startPrivacy is the entry point: when no privacy value is stored, it replaces the live
 * data with a fresh instance and opens this activity; otherwise it posts true at once. onCreate
 * sizes the root layout to the screen, fills in the title and message, and builds one line of link
 * text with two clickable ranges that open the agreement page and the policy page. The accept and
 * reject listeners finish the activity and post true or false.
 */
package com.tormerix.app.photo.piceditor;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.piceditor.util.AgreementState;
import lib.photo.base.util.DensityUtils;

import lib.photo.core.prefs.PrefUtils;

public class PrivacyDialogActivity extends Activity {
    public static void startPrivacy(Activity activity) {
        if (isPrivacyPending()) {
            // Replacing the instance drops any earlier value, and observers still attached to the
            // old object will not receive this dialog's result.
            AgreementState.liveData = new MutableLiveData<>();
            activity.startActivity(new Intent(activity, PrivacyDialogActivity.class));
        } else
            AgreementState.getLiveData().postValue(true);
    }

    private static boolean isPrivacyPending() {
        // The privacy key under "sys" stays null until the accept listener writes "yes" there.
        return PrefUtils.getValue(BaseApplication.getAppContext(), "sys", "privacy") == null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        FrameLayout frameLayout = this.findViewById(R.id.parent);
        frameLayout.getLayoutParams().width = DensityUtils.getScreenWidth(this);
        // Adding dpToPx of 0 leaves the height equal to the screen height.
        frameLayout.getLayoutParams().height = DensityUtils.getScreenHeight(this) + DensityUtils.dpToPx(this, 0f);
        ((TextView)findViewById(R.id.privacy_title)).setText("用户协议及隐私条款");
        String content = "我们依据最新的法律，向您说明P图特效大师的用户政策及隐私协议，" +
                "特向您推送本提示。请您阅读并充分理解相关条款。";
        ((TextView)this.findViewById(R.id.privacy_content)).setText(content);
        // The span offsets index characters of this literal. 5–11 covers 《服务协议》 and 12–18
        // runs from the second 《 to the end. Changing the text means recomputing them.
        Spannable spannableString = new SpannableString("查看完整版《服务协议》及《隐私政策》");
        int providerColor = this.getResources().getColor(R.color.link_color);
        spannableString.setSpan(new AgreementSpan(this), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(providerColor), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new PolicySpan(this), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(providerColor), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView privacyLink =  this.findViewById(R.id.privacy_link);
        privacyLink.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        privacyLink.setMovementMethod(LinkMovementMethod.getInstance());
        this.findViewById(R.id.privacy_btn_negative).setOnClickListener(new PrivacyRejectClickListener(this));
        this.findViewById(R.id.privacy_btn_positive).setOnClickListener(new PrivacyAcceptClickListener(this));
    }
}
