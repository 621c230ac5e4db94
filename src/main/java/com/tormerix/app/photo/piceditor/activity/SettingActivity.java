/*
 * Settings screen whose four views share one click handler: back finishes, feedback opens an email
 * chooser, privacy opens LaunchActivity.privacyUrl, and share sends text through a chooser.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.qq.e.R;
import com.tormerix.app.photo.piceditor.util.ShareHelper;

public class SettingActivity extends AppCompatActivity
  implements View.OnClickListener
{
  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.back:
      finish();
      break;
    case R.id.feedback:
      // The subject is the app name followed by two spaces and the word feedback.
      ShareHelper.sendEmail(this, new String[] { "feedback@photoapp.example" }, getResources().getString(R.string.app_name) + "  feedback", "open with", null);
      break;
    case R.id.privacy:
      ShareHelper.openLink(this, LaunchActivity.privacyUrl, "open with");
      break;
    case R.id.share_app:
      ShareHelper.shareText(this, "share with");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);
    // Each view registered here needs a matching case in onClick, or its taps do nothing.
    findViewById(R.id.back).setOnClickListener(this);
    findViewById(R.id.feedback).setOnClickListener(this);
    findViewById(R.id.share_app).setOnClickListener(this);
    findViewById(R.id.privacy).setOnClickListener(this);
  }
}
