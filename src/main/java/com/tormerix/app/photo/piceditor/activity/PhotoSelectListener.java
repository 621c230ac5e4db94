package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.adapter.PhotoGridAdapter;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.ui.BottomPhotoSelectPanel;

import java.util.ArrayList;

/**
 * Bottom panel listener. A single-image callback lowers that image's bucket count and refreshes
 * the grid; the full selection is handed to finishWithResult.
 */
class PhotoSelectListener
  implements BottomPhotoSelectPanel.PhotoSelectListener
{
  final SinglePhotoActivity activity;

  PhotoSelectListener(SinglePhotoActivity paramSinglePhotoActivity)
  {
    this.activity = paramSinglePhotoActivity;
  }

  @Override
  public void onImageSelected(PeImageMediaItem paramPeImageMediaItem)
  {
    if (paramPeImageMediaItem != null)
    {
      int i = paramPeImageMediaItem.getPath().hashCode();
      // Bucket counters are looked up by the hashCode of the image path.
      SinglePhotoActivity.BucketCounter localBucketCounter = (SinglePhotoActivity.BucketCounter)this.activity.bucketCounts.get(i);
      if (localBucketCounter != null)
      {
        int j = localBucketCounter.getCount();
        // The count never goes below zero.
        if (j > 0)
          localBucketCounter.setCount(j - 1);
        if (this.activity.photoRecycler != null)
        {
          PhotoGridAdapter localPhotoGridAdapter = (PhotoGridAdapter)this.activity.photoRecycler.getAdapter();
          if (localPhotoGridAdapter != null)
          {
            localPhotoGridAdapter.updateSelection();
            // With selection enabled, only the item at getTotal() is refreshed, used as the
            // adapter position. Otherwise the whole grid is redrawn.
            if (localPhotoGridAdapter.isSelectionEnabled())
              localPhotoGridAdapter.notifyItemChanged(localBucketCounter.getTotal());
            else
              localPhotoGridAdapter.notifyDataSetChanged();
          }
        }
      }
    }
  }

  @Override
  public void onImagesSelected(ArrayList<PeImageMediaItem> paramArrayList)
  {
    this.activity.finishWithResult(paramArrayList);
  }
}
