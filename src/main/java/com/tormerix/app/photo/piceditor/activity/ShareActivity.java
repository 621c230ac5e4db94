/*
 * Shows an image for sharing and handles leaving the screen. onCreate reads the path extra, turns
 * it into a shareable Uri, sizes and loads the preview, runs a two-second progress animation and
 * starts loading an express ad. Share buttons send an ACTION_SEND image intent, to one package or
 * through a chooser, only while saved is false and the Uri exists. Back and home go through
 * handleBack or showHomeDialog, which pick a ConfirmDialogFragment by saved; the callback classes
 * dismiss it through the dialog fields and then finish or call goHome.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.SoftHolder;
import com.tormerix.app.photo.piceditor.activity.dialog.ConfirmDialogFragment;
import com.tormerix.app.photo.piceditor.util.PreferenceHelper;
import com.tormerix.app.photo.piceditor.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import lib.async.task.TaskHandle;
import photo.photoeditor.snappycamera.sparkle.adsdk.ExpressAdController;
import sdk.share.social.config.SharePackages;

public class ShareActivity extends AppCompatActivity
  implements View.OnClickListener
{
  /**
   * Built and loading in onCreate with the share_bk tag; showAdOrExit asks isReady before showing
   * it and otherwise exits directly.
   */
  public ExpressAdController adHelper;

  /**
   * Cancelled in onDestroy when set.
   */
  private TaskHandle subscription;
  /**
   * Null when the path is empty; every share method checks it before building an intent.
   */
  private Uri shareUri;
  private ImageView previewView;
  private String filePath;
  private TextView progressText;
  private ValueAnimator animator;
  private ConstraintLayout infoLayout;
  /**
   * Chooses which dialogs exitWithSave and showHomeDialog show, and while true every share method
   * does nothing.
   */
  private boolean saved = false;
  private String version = "1.2";
  /**
   * Same key that LaunchActivity writes Y under; handleBack reads it here, so both version strings
   * must match for the flag to carry over.
   */
  private String onlineFlagKey = "keyVarCodeIsOnline" + this.version;
  /**
   * Package-private so the callback classes can dismiss the shown dialog; each field is replaced
   * every time its dialog is shown.
   */
  ConfirmDialogFragment homeBackDialog;
  ConfirmDialogFragment backSavingDialog;
  ConfirmDialogFragment homeSavingDialog;

  /**
   * Reads only the bounds, so the layout can be sized without decoding any pixels. A width or height
   * of 0 or less (-1 for an unreadable file) shows a toast and finishes.
   */
  private void loadImageInfo()
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(this.filePath, options);
    int width = options.outWidth;
    int height = options.outHeight;
    if ((height <= 0) || (width <= 0))
    {
      ToastUtil.show(this, "failed to open file due to incorrect image size, pls use other file!", Toast.LENGTH_SHORT);
      finish();
    }
    else
    {
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(this.infoLayout);
      // The ratio string is width : height, e.g. 1080 by 1920 gives "1080 : 1920", so the view
      // keeps the photo's shape before the bitmap arrives.
      constraintSet.setDimensionRatio(R.id.image_view, width + " : " + height);
      constraintSet.applyTo(this.infoLayout);
      File file = new File(this.filePath);
      // Glide loads the file asynchronously into the preview.
      RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
      requestBuilder.load(file);
      requestBuilder.into(this.previewView);
      // A fixed 0 to 100 run over 2000 ms; ShareProgressListener passes each value to
      // updateProgress, which hides the text at 99 or above.
      this.animator = ValueAnimator.ofInt(new int[] { 0, 100 });
      this.animator.setDuration(2000L);
      this.animator.addUpdateListener(new ShareProgressListener(this));
      this.animator.start();
    }
  }

  private void bindViews()
  {
    findViewById(R.id.top_back).setOnClickListener(this);
    findViewById(R.id.top_home).setOnClickListener(this);
    findViewById(R.id.share_qq).setOnClickListener(this);
    findViewById(R.id.share_wechat).setOnClickListener(this);
    findViewById(R.id.share_weibo).setOnClickListener(this);
    findViewById(R.id.share_more).setOnClickListener(this);
    this.previewView = ((ImageView)findViewById(R.id.share_preview));
    this.infoLayout = ((ConstraintLayout)findViewById(R.id.share_info));
    this.progressText = ((TextView)findViewById(R.id.share_progress));
  }

  private void shareToSystem()
  {
    // Nothing happens while saved is true or the Uri is null.
    if ((!this.saved) && (this.shareUri != null))
      try
      {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", this.shareUri);
        startActivity(Intent.createChooser(intent, "share to"));
      }
      catch (ActivityNotFoundException e)
      {
        ToastUtil.show(this, "pls install any share app!", Toast.LENGTH_SHORT);
      }
  }

  private void showAdOrExit()
  {
    // When ready, the ad is shown and AdCloseListener calls exitWithSave once it closes; otherwise
    // the exit runs at once.
    if (this.adHelper.isReady())
      this.adHelper.show("", new AdCloseListener(this), this);
    else
      exitWithSave();
  }

  private void shareToQq()
  {
    if ((!this.saved) && (this.shareUri != null))
      try
      {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", this.shareUri);
        // Limiting the intent to one package and checking resolveActivity shows the install toast
        // instead of starting nothing; the catch shows the same toast if the start still fails.
        intent.setPackage(SharePackages.QQ_PACKAGE);
        if (intent.resolveActivity(getPackageManager()) != null)
          startActivity(intent);
        else
          ToastUtil.show(this, "pls install QQ app!", Toast.LENGTH_SHORT);
      }
      catch (ActivityNotFoundException e)
      {
        ToastUtil.show(this, "pls install QQ app!", Toast.LENGTH_SHORT);
      }
  }

  private void shareToWeibo()
  {
    if ((!this.saved) && (this.shareUri != null))
      try
      {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", this.shareUri);
        // Same pattern as shareToQq, with the Weibo package.
        intent.setPackage(SharePackages.WEIBO_PACKAGE);
        if (intent.resolveActivity(getPackageManager()) != null)
          startActivity(intent);
        else
          ToastUtil.show(this, "pls install weibo app!", Toast.LENGTH_SHORT);
      }
      catch (ActivityNotFoundException e)
      {
        ToastUtil.show(this, "pls install weibo app!", Toast.LENGTH_SHORT);
      }
  }

  private void handleBack()
  {
    // On the HuaWei channel the ad is only offered once this version has been marked online
    if ("HuaWei".equals(BaseApplication.getChannel()))
    {
      String onlineFlag = PreferenceHelper.getInstance(this).getString(this.onlineFlagKey, "N");
      if ("Y".equals(onlineFlag))
        showAdOrExit();
      else
        exitWithSave();
    }
    else
    {
      // Other channels always try the ad first.
      showAdOrExit();
    }
  }

  final void exitWithSave()
  {
    if (this.saved)
    {
      // While saved, leaving needs confirmation: BackSavingCallback finishes on confirm, and
      // cancel only dismisses.
      this.backSavingDialog = ConfirmDialogFragment.newInstance(R.string.dialog_back_saving);
      this.backSavingDialog.setListener(new BackSavingCallback(this, this));
      try
      {
        // Showing a fragment after onSaveInstanceState throws, so the dialog is skipped then; any
        // other exception is swallowed too, leaving the user on this screen.
        if (!getSupportFragmentManager().isStateSaved())
          this.backSavingDialog.show(getSupportFragmentManager(), "back_saving");
      }
      catch (Exception e)
      {
      }
    }
    else
    {
      // Nothing needs confirming, so the screen finishes right away.
      finish();
    }
  }

  private void showHomeDialog()
  {
    // Both branches lead to goHome on confirm and differ only in message string, callback and tag.
    if (this.saved)
    {
      this.homeSavingDialog = ConfirmDialogFragment.newInstance(R.string.dialog_home_saving);
      this.homeSavingDialog.setListener(new HomeSavingCallback(this, this));
      try
      {
        if (!getSupportFragmentManager().isStateSaved())
          this.homeSavingDialog.show(getSupportFragmentManager(), "home_saving");
      }
      catch (Exception e)
      {
      }
    }
    else
    {
      this.homeBackDialog = ConfirmDialogFragment.newInstance(R.string.dialog_home_back);
      this.homeBackDialog.setListener(new HomeBackCallback(this, this));
      try
      {
        if (!getSupportFragmentManager().isStateSaved())
          this.homeBackDialog.show(getSupportFragmentManager(), "home_back");
      }
      catch (Exception e)
      {
      }
    }
  }

  private void shareToWeChat()
  {
    if ((!this.saved) && (this.shareUri != null))
      try
      {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", this.shareUri);
        // Same pattern as shareToQq, with the WeChat package.
        intent.setPackage(SharePackages.WECHAT_PACKAGE);
        if (intent.resolveActivity(getPackageManager()) != null)
          startActivity(intent);
        else
          ToastUtil.show(this, "pls install WeChat app!", Toast.LENGTH_SHORT);
      }
      catch (ActivityNotFoundException e)
      {
        ToastUtil.show(this, "pls install WeChat app!", Toast.LENGTH_SHORT);
      }
  }

  void goHome()
  {
    // A plain intent, so HomeActivity starts with no flags; this screen then finishes.
    startActivity(new Intent(this, HomeActivity.class));
    finish();
  }

  @Override
  public void onBackPressed()
  {
    // super is not called, so system back leaves only through handleBack and its ad or dialog.
    handleBack();
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.top_back:
      handleBack();
      break;
    case R.id.top_home:
      showHomeDialog();
      break;
    case R.id.share_wechat:
      shareToWeChat();
      break;
    case R.id.share_more:
      shareToSystem();
      break;
    case R.id.share_weibo:
      shareToWeibo();
      break;
    case R.id.share_qq:
      shareToQq();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.share_activity);
    MobclickAgent.onEvent(this, "ActivityPage", "ShareActivity");
    Intent intent = getIntent();
    if (intent != null)
    {
      // A missing or empty path finishes without a toast, unlike a missing intent.
      this.filePath = intent.getStringExtra("SRC_FILE_PATH_NAME");
      if (TextUtils.isEmpty(this.filePath))
        finish();
      else
      {
        this.shareUri = toUri(this, this.filePath);
        // bindViews must run before loadImageInfo, which uses infoLayout, previewView and
        // progressText.
        bindViews();
        // loadImageInfo may call finish for a bad image, but onCreate still goes on to create and
        // load the ad.
        loadImageInfo();
        this.adHelper = new ExpressAdController(this, "YOUR_AD_SLOT_ID", true, "share_bk");
        this.adHelper.loadAd();
      }
    }
    else
    {
      ToastUtil.show(this, "activity force finish due to startActivity with no data!", Toast.LENGTH_SHORT);
      finish();
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.subscription != null)
      this.subscription.cancel();
  }

  protected static Uri toUri(Context context, String path)
  {
    // Null or empty paths give a null Uri, which turns every share button into a no-op.
    if ((path == null) || (path.isEmpty()))
      return null;
    // From API 24 on, files must be shared through the FileProvider as content URIs
    Uri uri;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      uri = FileProvider.getUriForFile(context, "com.tormerix.app.photo.piceditor.fileprovider", new File(path));
    else
      uri = Uri.fromFile(new File(path));
    return uri;
  }

  void updateProgress(int progress)
  {
    // E.g. 42 shows "Loading...42%".
    if (this.progressText != null)
      this.progressText.setText("Loading..." + progress + "%");
    // Greater-or-equal rather than equality, so the text hides whichever of 99 or 100 the animator
    // reports first.
    if (progress >= 99)
      if (this.progressText != null)
        this.progressText.setVisibility(View.GONE);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }

  /**
   * Base for the dialog callbacks: the constructor hands the activity to SoftHolder, and
   * subclasses read it back with get() and check for null before dismissing or navigating.
   */
  public static abstract class ActivityRefCallback extends SoftHolder<ShareActivity>
    implements ConfirmDialogFragment.DialogActionListener
  {
    public ActivityRefCallback(ShareActivity activity)
    {
      super(activity);
    }
  }
}
