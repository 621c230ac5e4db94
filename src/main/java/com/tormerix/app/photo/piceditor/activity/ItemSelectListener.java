/*
 * Reacts to a tap on a photo grid item: a null item shows an error toast, single-select mode
 * finishes at once with a one-item list, and multi-select mode adds to the bottom panel until
 * photoSelectSize is reached. In multi-select mode with no bottom panel the tap does nothing.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.widget.Toast;

import com.tormerix.app.photo.piceditor.adapter.PhotoGridAdapter;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.util.ToastUtil;

import java.util.ArrayList;

class ItemSelectListener
  implements PhotoGridAdapter.OnGridItemClickListener
{
  final SinglePhotoActivity activity;

  ItemSelectListener(SinglePhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(PeImageMediaItem item)
  {
    if (item == null)
      ToastUtil.show(this.activity, "failed to open file, pls check if file is exist or not!", Toast.LENGTH_SHORT);
    else if (!this.activity.multiSelect)
    {
      ArrayList items = new ArrayList(1);
      items.add(item);
      this.activity.finishWithResult(items);
    }
    else if (this.activity.bottomPanel != null)
    {
      // E.g. with photoSelectSize 9, items are added while the panel holds 0 to 8; the tap after
      // that takes the else branch.
      if (this.activity.bottomPanel.getImageSize() < this.activity.photoSelectSize)
      {
        this.activity.bottomPanel.addItem(item);
      }
      else
      {
        // Once full, the BucketCounter for the tapped path, keyed by the path's hashCode, is
        // lowered by one but never below 0, and the grid is refreshed before the limit toast.
        int pathKey = item.getPath().hashCode();
        SinglePhotoActivity.BucketCounter counter = this.activity.bucketCounts.get(pathKey);
        if (counter != null)
        {
          int count = counter.getCount();
          if (count > 0)
            counter.setCount(counter.getCount() - 1);
          if (this.activity.photoRecycler != null)
          {
            PhotoGridAdapter adapter = (PhotoGridAdapter)this.activity.photoRecycler.getAdapter();
            if (adapter != null)
            {
              adapter.updateSelection();
              // With selection enabled only the position counter.getTotal() is redrawn; otherwise
              // the whole grid is.
              if (adapter.isSelectionEnabled())
                adapter.notifyItemChanged(counter.getTotal());
              else
                adapter.notifyDataSetChanged();
            }
          }
        }
        ToastUtil.show(this.activity, "photo select count more than " + this.activity.photoSelectSize + "!", Toast.LENGTH_SHORT);
      }
    }
  }
}
