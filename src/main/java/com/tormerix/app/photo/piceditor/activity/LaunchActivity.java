/*
 * Entry screen that decides between the splash flow and going straight to HomeActivity. start
 * picks the path by channel: outside HuaWei it shows the splash through SdkInit, and on HuaWei
 * only when the per-version online flag in preferences is Y. Otherwise it opens home at once and,
 * unless today's date is already stored, starts a background version check on its own thread;
 * handleVersionResponse can set that flag for later launches.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.bean.VarsionBean;
import com.tormerix.app.photo.piceditor.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import local.server.Hosts;

import photo.photoeditor.snappycamera.sparkle.SdkInit;

public class LaunchActivity extends AppCompatActivity
{
  /**
   * Built into onlineFlagKey, so each version string has its own flag; ShareActivity builds the
   * same key and reads it.
   */
  private String version = "1.2";
  private String onlineFlagKey = "keyVarCodeIsOnline" + this.version;
  private boolean started = false;
  private String dateKey = "keyVarCodeDate";
  String configUrl = Hosts.url("https://www.photoapp.example/callflash/pphoto_huawei.json");
  int delayMillis = 3000;
  private Context context;
  private Intent intent;
  private FrameLayout rootLayout;
  boolean finished = false;
  String today;
  public static String privacyUrl = "http://www.photoapp.example/privacy.html";

  private void showPrivacyDialog()
  {
    SdkInit.showSplash(this, View.inflate(this, R.layout.activity_splash, null), new LaunchFinishListener(this));
  }

  final void openHome()
  {
    // finished stops a second call from starting HomeActivity again.
    if (!this.finished)
    {
      this.intent = new Intent(this, HomeActivity.class);
      this.intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(this.intent);
      if (this.rootLayout != null)
        this.rootLayout.removeAllViews();
      this.finished = true;
      finish();
    }
  }

  private void start()
  {
    this.rootLayout = ((FrameLayout)findViewById(R.id.launch_root));
    this.context = getBaseContext();
    this.today = formatDate(new Date(), "yyyy-MM-dd");
    String channel = BaseApplication.getChannel();
    reportChannel(channel);
    // On the HuaWei channel the splash is only shown once this version has been marked online
    if ("HuaWei".equals(channel))
    {
      String strFlag = PreferenceHelper.getInstance(this.context).getString(this.onlineFlagKey, "N");
      if ("Y".equals(strFlag))
        showPrivacyDialog();
      else
      {
        // The date is only written when a matching version is found, so a recorded day skips the
        // fetch, while a day with no match fetches on every launch.
        String strLastOnlineDate = PreferenceHelper.getInstance(this.context).getString(this.dateKey, "0");
        if (!this.today.equals(strLastOnlineDate))
          fetchVersionInfo();
        openHome();
      }
    }
    else
    {
      reportChannel("3");
      showPrivacyDialog();
    }
  }

  private void fetchVersionInfo()
  {
    new Thread(new VersionCheckTask(this)).start();
  }

  private String formatDate(Date date, String pattern)
  {
    SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
    return dateFormat.format(date);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView adds the content.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_launch);
    start();
  }

  private void reportChannel(String channel)
  {
  }

  void handleVersionResponse(String body)
  {
    if (body == null)
      return;
    // An index below 1 rejects both a body without the key and one where it sits at position 0.
    if (body.indexOf("mVarsion") < 1)
      return;
    try
    {
      Gson gson = new Gson();
      // VersionListTypeToken supplies the generic list type that Gson needs to build VarsionBean
      // items.
      ArrayList versions = (ArrayList)gson.fromJson(body, new VersionListTypeToken(this).getType());
      Iterator iterator = versions.iterator();
      while (iterator.hasNext())
      {
        VarsionBean versionBean = (VarsionBean)iterator.next();
        // Only an entry whose version equals this.version and whose isonline is Y counts; the
        // first such entry writes both keys and ends the loop.
        if ((!this.version.equals(versionBean.getVarsion().toString())) || (!versionBean.getIsonline().toString().equals("Y")))
          continue;
        PreferenceHelper.getInstance(this.context).putString(this.onlineFlagKey, "Y");
        PreferenceHelper.getInstance(this.context).putString(this.dateKey, this.today);
        break;
      }
    }
    catch (Exception e)
    {
      // Parse failures, including a null list or null fields, are printed and ignored, leaving
      // both preferences unchanged.
      e.printStackTrace();
    }
  }
}
