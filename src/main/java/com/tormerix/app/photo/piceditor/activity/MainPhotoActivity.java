/*
 * Replaces the picker's result handling: instead of returning a result it opens MainActivity with
 * the first chosen item as image_data and HomeActivity.sharedPath as next_action.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.content.Intent;

import com.tormerix.app.photo.piceditor.MainActivity;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainPhotoActivity extends SinglePhotoActivity
{
  @Override
  public void finishWithResult(ArrayList<PeImageMediaItem> results)
  {
    // A null or empty list does nothing, any items after the first are ignored, and this activity
    // stays open after the launch.
    if ((results != null) && (!results.isEmpty()))
    {
      MobclickAgent.onEvent(this, "ActivityPage", "MainPhotoActivity_setResult");
      Intent intent = new Intent(this, MainActivity.class);
      intent.putExtra("image_data", results.get(0));
      intent.putExtra("next_action", HomeActivity.sharedPath);
      startActivity(intent);
    }
  }
}
