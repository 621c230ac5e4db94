package com.tormerix.app.photo.piceditor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.qq.e.R;
import com.tormerix.app.photo.piceditor.util.ShareHelper;

/**
 * Settings screen. Each of the four views registered in onCreate has one case in onClick, and any
 * other ID does nothing.
 */
public class SettingActivity extends AppCompatActivity
  implements View.OnClickListener
{
  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case 2131230769:
      finish();
      break;
    case 2131230917:
      // The mail subject is the app name, then two spaces, then "feedback".
      ShareHelper.sendEmail(this, new String[] { "feedback@photoapp.example" }, getResources().getString(R.string.app_name) + "  feedback", "open with", null);
      break;
    case 2131231189:
      // Uses LaunchActivity.privacyUrl, so both screens open the same page.
      ShareHelper.openLink(this, LaunchActivity.privacyUrl, "open with");
      break;
    case 2131231342:
      ShareHelper.shareText(this, "share with");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2131427362);
    findViewById(2131230769).setOnClickListener(this);
    findViewById(2131230917).setOnClickListener(this);
    findViewById(2131231342).setOnClickListener(this);
    findViewById(2131231189).setOnClickListener(this);
  }
}
