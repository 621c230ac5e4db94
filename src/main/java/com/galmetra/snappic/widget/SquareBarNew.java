/*
 * Full-screen square-format editor around a SquareView that holds the given bitmap. A strip of
 * three labels swaps one sub-bar at a time (background, border, position) into the bottom
 * container, each built fresh around the shared SquareView. The back key and the cancel button
 * report onCancel. OK asks the SquareView for its result, which arrives through
 * PreviewBitmapListener as onBitmapReady. OK does nothing unless a listener is set.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.BgEffectBar;
import com.galmetra.snappic.widget.square.BgSquareBar;
import com.galmetra.snappic.widget.square.ShapeBar;
import com.galmetra.snappic.widget.square.SquareView;
import com.galmetra.snappic.widget.square.bgbar.BgBarView;

import lib.photo.base.util.DensityUtils;

import java.util.ArrayList;

public class SquareBarNew extends FrameLayout {
    /**
     * Shared with every sub-bar, which receive it in their constructors.
     */
    SquareView squareView;
    // Bar
    SquareGravityBar gravityBar;
    SquareBgBar bgBar;
    SquareBorderBar borderBar;
    private BgEffectBar bgEffectBar;
    private BgBarView bgBarView;
    private BgSquareBar bgSquareBar;
    private ShapeBar shapeBar;
    private FrameLayout container;


    /**
     * Applied as blur strength 0.6 when the view is built.
     */
    private int blurValue = 60;
    private int mosaicValue = 20;
    private int tileValue = 40;
    private int colorValue = 0;
    private int colorIndex = 0;
    private int selectedColor = 0;
    private long lastClickTime = 0;

    private int pendingState  = 0;

    private Context context;
    /**
     * Must be non-null: during construction its size sets the square scale, and it later gives the
     * position bar its ratio.
     */
    Bitmap bitmap;
    SquareBarNew.OnSquareBarListener listener;

    public SquareBarNew(Context context, Bitmap source) {
        super(context);
        // Assigned before initView, which reads it.
        bitmap = source;
        initView(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if(listener!=null)
                    listener.onCancel();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Reaches the background bar only while that tab is shown; otherwise bgBar is null and the URI
     * is ignored.
     */
    public void setBgBitmap( Uri bgUri) {
        if(bgBar != null){
            bgBar.setBgBitmap(bgUri);
        }
    }

    public void setOnSquareBarClickListner(SquareBarNew.OnSquareBarListener listner) {
        listener = listner;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true inflates the layout directly into this FrameLayout.
        inflater.inflate(R.layout.square_bar_new, this, true);
        // Focus in touch mode lets this view receive key events such as back.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();

        container = (FrameLayout) findViewById(R.id.bar_layout);
        squareView = (SquareView) findViewById(R.id.imageview);
        squareView.setPictureBitmap(bitmap);
        squareView.setBlurBackground(0, blurValue / 100.0f, true);
        squareView.setOnGetResultBitmapListener(new PreviewBitmapListener(this));
        adjustSquareSize();

        RecyclerView labelRv = (RecyclerView) findViewById(R.id.label_list);

        ArrayList<BarItem> labels = new ArrayList<>();
        labels.add(new BarItem("Background", R.string.square_bar_background));
        labels.add(new BarItem("Border", R.string.square_bar_border));
        labels.add(new BarItem("Position", R.string.square_bar_position));

        LabelAdapter labelAdapter = new LabelAdapter(this.context, labels);
        labelRv.setAdapter(labelAdapter);
        labelRv.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        labelAdapter.setItemSelectListener(new LabelAdapter.OnItemSelectListener() {
            // Positions 0, 1 and 2 follow the order in which the labels were added; any other
            // position is ignored.
            @Override
            public void onItemSelect(int position, BarItem item, boolean pendingState, boolean only) {
                switch (position){
                    case 0:
                        showBgBar();
                        break;
                    case 1:
                        showBorderBar();
                        break;
                    case 2:
                        showGravityBar();
                        break;
                }
            }
        });
        // Highlights the first tab. setSelectedIndex does not call the select listener, so the
        // background bar is shown directly below.
        labelAdapter.setSelectedIndex(0);
        // add bar
        showBgBar();

        findViewById(R.id.cancel_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SquareBarNew.this.listener != null) {
                    SquareBarNew.this.listener.onCancel();
                }
            }
        });
        findViewById(R.id.ok_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SquareBarNew.this.listener != null) {
                    // The bitmap comes back through PreviewBitmapListener, not from this call.
                    SquareBarNew.this.squareView.requestResultBitmap();
                }
            }
        });
    }

    void showBgBar(){
        // Clears the previous bar first, so only one sub-bar sits in the container. The new
        // SquareBgBar starts from its own default values.
        removeBars();
        bgBar = new SquareBgBar(this.context, squareView);
        bgBar.setPhotoSelectClickListener(new SquareBgBar.PhotoSelectListener() {
            @Override
            public void onPhotoSelect() {
                if (SquareBarNew.this.listener != null) {
                    SquareBarNew.this.listener.onPhotoSelect();
                }
            }
        });

        // Full width, sized to its content and pinned to the bottom of the container.
        container.addView(bgBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    void showBorderBar(){
        removeBars();
        borderBar = new SquareBorderBar(this.context, squareView);

        container.addView(borderBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    void showGravityBar(){
        // Float division, e.g. 1200x800 gives 1.5.
        float ratio = (float)bitmap.getWidth() / bitmap.getHeight();
        removeBars();
        gravityBar = new SquareGravityBar(this.context, squareView, ratio);

        container.addView(gravityBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Null-checks each bar, removes it and clears its field, so calling this with no bar shown
     * only requests focus.
     */
    private void removeBars(){
        if(gravityBar != null) {
            container.removeView(gravityBar);
            gravityBar = null;
        }

        if(bgBar != null) {
            container.removeView(bgBar);
            bgBar = null;
        }

        if(borderBar != null) {
            container.removeView(borderBar);
            borderBar = null;
        }

        if(bgEffectBar != null) {
            container.removeView(bgEffectBar);
            bgEffectBar = null;
        }

        if(shapeBar != null) {
            container.removeView(shapeBar);
            shapeBar = null;
        }

        if(bgBarView != null) {
            container.removeView(bgBarView);
            bgBarView = null;
        }

        if(bgSquareBar != null) {
            container.removeView(bgSquareBar);
            bgSquareBar= null;
        }

        // Focus is requested again after children are removed, so this view keeps receiving key
        // events.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();
    }

    private void adjustSquareSize() {
        // The square side is the smaller of screen height minus 210 dp and screen width. Example:
        // width 1080, height 1920 and 630 px for 210 dp give min(1290, 1080) = 1080.
        int newSize = DensityUtils.getScreenHeight(context) - DensityUtils.dip2px(context, 210);
        int defaultSize = DensityUtils.getScreenWidth(context);
        // The cast needs the SquareView's parent to supply FrameLayout.LayoutParams.
        LayoutParams params = (LayoutParams) squareView.getLayoutParams();
        if (newSize > defaultSize) {
            params.width = defaultSize;
            params.height = defaultSize;
        } else {
            params.width = newSize;
            params.height = newSize;
        }
        squareView.setLayoutParams(params);

        float raio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        // Only an exactly square picture gets a default scale, set to 90% of screen width over
        // picture width (e.g. 1080 * 0.9 / 2160 = 0.45), and is then centered.
        if (raio == 1.0) {
            squareView.setDefaultScale(defaultSize * 0.9f / bitmap.getWidth());
            squareView.setSquarePicToCenter();
        }
    }

    /**
     * Host callbacks: cancel from the back key or cancel button, the result bitmap after OK, and
     * photo selection forwarded from the background bar.
     */
    public interface OnSquareBarListener {
        void onCancel();

        void onBitmapReady(Bitmap bitmap);

        void onPhotoSelect();
    }
}
