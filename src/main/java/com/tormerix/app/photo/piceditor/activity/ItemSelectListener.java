package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.adapter.PhotoGridAdapter;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.util.ToastUtil;

import java.util.ArrayList;

/**
 * Grid click handler. A null item shows an error toast. In single mode the item is returned alone.
 * In multi mode it is added to the bottom panel until photoSelectSize is reached.
 */
class ItemSelectListener
  implements PhotoGridAdapter.OnGridItemClickListener
{
  final SinglePhotoActivity activity;

  ItemSelectListener(SinglePhotoActivity paramSinglePhotoActivity)
  {
    this.activity = paramSinglePhotoActivity;
  }

  @Override
  public void onItemClick(PeImageMediaItem paramPeImageMediaItem)
  {
    if (paramPeImageMediaItem == null)
      ToastUtil.show(this.activity, "failed to open file, pls check if file is exist or not!", 0);
    else if (!this.activity.multiSelect)
    {
      ArrayList localArrayList = new ArrayList(1);
      localArrayList.add(paramPeImageMediaItem);
      this.activity.finishWithResult(localArrayList);
    }
    else if (this.activity.bottomPanel != null)
    {
      // Example: with photoSelectSize 9, the 10th click is not added and falls to the branch
      // below.
      if (this.activity.bottomPanel.getImageSize() < this.activity.photoSelectSize)
      {
        this.activity.bottomPanel.addItem(paramPeImageMediaItem);
      }
      else
      {
        // When the panel is full, the clicked path's bucket count is lowered (never below zero)
        // and the grid is refreshed, the same way as when the panel drops an image. Then the limit
        // toast is shown.
        int i = paramPeImageMediaItem.getPath().hashCode();
        SinglePhotoActivity.BucketCounter localBucketCounter = (SinglePhotoActivity.BucketCounter)this.activity.bucketCounts.get(i);
        if (localBucketCounter != null)
        {
          int j = localBucketCounter.getCount();
          if (j > 0)
            localBucketCounter.setCount(localBucketCounter.getCount() - 1);
          if (this.activity.photoRecycler != null)
          {
            PhotoGridAdapter localPhotoGridAdapter = (PhotoGridAdapter)this.activity.photoRecycler.getAdapter();
            if (localPhotoGridAdapter != null)
            {
              localPhotoGridAdapter.updateSelection();
              if (localPhotoGridAdapter.isSelectionEnabled())
                localPhotoGridAdapter.notifyItemChanged(localBucketCounter.getTotal());
              else
                localPhotoGridAdapter.notifyDataSetChanged();
            }
          }
        }
        ToastUtil.show(this.activity, "photo select count more than " + this.activity.photoSelectSize + "!", 0);
      }
    }
  }
}
