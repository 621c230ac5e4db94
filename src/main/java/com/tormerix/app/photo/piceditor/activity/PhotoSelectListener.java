/*
 * Receives bottom panel events: removing a single image lowers that path's BucketCounter and
 * refreshes the grid, and the batch event finishes the activity with the panel's list.
 */
package com.tormerix.app.photo.piceditor.activity;

import com.tormerix.app.photo.piceditor.adapter.PhotoGridAdapter;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.ui.BottomPhotoSelectPanel;

import java.util.ArrayList;

class PhotoSelectListener
  implements BottomPhotoSelectPanel.PhotoSelectListener
{
  final SinglePhotoActivity activity;

  PhotoSelectListener(SinglePhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onImageSelected(PeImageMediaItem item)
  {
    if (item != null)
    {
      // Counters are keyed by the path's hashCode; a null item or a key with no counter changes
      // nothing, and the count never goes below 0.
      int pathKey = item.getPath().hashCode();
      SinglePhotoActivity.BucketCounter counter = this.activity.bucketCounts.get(pathKey);
      if (counter != null)
      {
        int count = counter.getCount();
        if (count > 0)
          counter.setCount(count - 1);
        if (this.activity.photoRecycler != null)
        {
          PhotoGridAdapter adapter = (PhotoGridAdapter)this.activity.photoRecycler.getAdapter();
          if (adapter != null)
          {
            adapter.updateSelection();
            // With selection enabled only the position counter.getTotal() is redrawn; otherwise
            // the whole data set is.
            if (adapter.isSelectionEnabled())
              adapter.notifyItemChanged(counter.getTotal());
            else
              adapter.notifyDataSetChanged();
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
