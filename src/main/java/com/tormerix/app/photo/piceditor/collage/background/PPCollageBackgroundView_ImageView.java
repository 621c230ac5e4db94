/*
 * Panel that shows one background group in a horizontal list and reports the user's choice. The
 * constructor stores height, group type and count, then init inflates the layout, sizes it,
 * fetches the group's items and wires a DownloadAdapter plus item and close handlers. Taps go
 * through ItemClickListener to onChosen; the close button goes through ViewClickListener, which
 * releases the adapter and calls onClear.
 */
package com.tormerix.app.photo.piceditor.collage.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.adapter.DownloadAdapter;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;
import lib.photo.base.util.DensityUtils;

import org.alvanor.lib.resource.widget.RsWBHorizontalListView;

public class PPCollageBackgroundView_ImageView extends FrameLayout
{
  /**
   * These fields are package-visible because ItemClickListener and ViewClickListener read them
   * directly.
   */
  DownloadAdapter adapter;
  BackgroundChooseListener listener;
  int minHeight = 0;
  int groupType = 1;
  int groupCount = 0;
  Context context;
  private RsWBHorizontalListView listView;

  public PPCollageBackgroundView_ImageView(Context context, AttributeSet attrs, int minHeight, int groupType, int groupCount)
  {
    super(context, attrs);
    this.context = context;
    this.minHeight = minHeight;
    this.groupType = groupType;
    this.groupCount = groupCount;
    // The fields are set before init, since init reads minHeight, groupType and groupCount.
    init(context);
  }

  public void setOnCommonCollageBackgroundImageChooseListener(BackgroundChooseListener listener)
  {
    this.listener = listener;
  }
  
  private void init(Context context)
  {
    ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.view_common_collage_bg, this, true);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)((RelativeLayout)findViewById(R.id.layout_device_main)).getLayoutParams();
    // The panel height is the larger of minHeight and the dip2px value of 110, so a smaller
    // minHeight is raised to it.
    int i = DensityUtils.dip2px(this.context, 110.0F);
    if (this.minHeight > i)
    {
      layoutParams.height = this.minHeight;
    }
    else
    {
      layoutParams.height = i;
    }
    this.listView = ((RsWBHorizontalListView)findViewById(R.id.listView));

    BitmapBackgroundRes[] items = null;
    // Group types other than 1 to 4 leave items null when it reaches the adapter.
    switch (this.groupType)
    {
    case 1: 
      items = BackgroundGroup1.getInstance(context, this.groupCount).getItems();
      break;
    case 2: 
      items = BackgroundGroup2.getInstance(context, this.groupCount).getItems();
      break;
    case 3: 
      items = BackgroundGroup3.getInstance(context, this.groupCount).getItems();
      break;
    case 4: 
      items = BackgroundGroup4.getInstance(context, this.groupCount).getItems();
    }
    this.adapter = new DownloadAdapter(context, items);
    this.adapter.setItemSize(110, 70, 70);
    this.adapter.setBorderColor(getResources().getColor(R.color.bg_border));
    this.adapter.setBorderWidth((float) DensityUtils.dip2px(context, 2.0F));
    this.adapter.setRoundCorner(false, DensityUtils.dip2px(getContext(), 5.0F));
    this.listView.setAdapter(this.adapter);
    // Starts at -1, a position no item has, until a tap sets a real one.
    this.adapter.setSelectPosition(-1);
    this.listView.setOnItemClickListener(new ItemClickListener(this));
    findViewById(R.id.btnClose).setOnClickListener(new ViewClickListener(this));
  }
  
  public void release()
  {
    // The null check makes a second release, for example a second close tap, do nothing.
    if (this.adapter != null)
    {
      this.adapter.dispose();
      this.adapter = null;
    }
  }
  
  /**
   * onChosen receives the tapped item; onClear follows the close button.
   */
  public static abstract interface BackgroundChooseListener
  {
    public abstract void onChosen(BackgroundRes res);
    
    public abstract void onClear();
  }
}
