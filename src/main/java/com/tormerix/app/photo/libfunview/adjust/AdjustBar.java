/*
 * A tone-curve editor built from a GPU preview of the bitmap, a square touch view for drawing
 * curves, buttons that pick the RGB, red, green or blue curve, and a row of preset filters. Curve
 * edits arrive through CurveChangeListener and preset picks through FilterSelectListener; both
 * write points into the shared GPUCurveFilter and ask the preview to re-render. Apply runs the
 * same filter over the full bitmap via ApplyClickListener and hands the result to the
 * BarViewControlListener, while cancel and the back key call onCancel. Everything depends on
 * initViews, which the constructor skips for a null or recycled bitmap.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tormerix.app.photo.R;

import java.util.ArrayList;
import java.util.List;

import lib.photo.base.util.DensityUtils;
import lib.editor.core.bar.listener.BarViewControlListener;
import org.alvanor.lib.filter.gpu.GPUImageView;
import org.alvanor.lib.filter.gpu.filters.GPUCurveFilter;

public class AdjustBar extends FrameLayout implements View.OnClickListener {
    private FrameLayout curveContainer;
    private Context context;

    /**
     * Package-visible so the listener classes can call requestRender on it.
     */
    GPUImageView imageView;
    AdjustCurveTouchView curveView;
    private RecyclerView filterList;
    private View rgbButton;
    private View redButton;
    private View greenButton;
    private View blueButton;
    private View toggleButton;
    /**
     * Four point arrays in the fixed order RGB, red, green, blue.
     */
    private List<PointF[]> curves;
    /**
     * The one curve filter shared by the preview, the listeners and the apply step; the output
     * gets whatever points it holds when apply is pressed.
     */
    GPUCurveFilter filterChain;

    BarViewControlListener barListener;

    Bitmap bitmap;

    private AdjustAdapter adapter;
    private FilterManager filterManager;

    public AdjustBar(@NonNull Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        // Without a usable bitmap no layout is inflated and the view fields stay null.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        initViews();
    }

    /**
     * Selection is shown on the icon views, not on the clickable buttons whose ids come in;
     * exactly one of the four icons ends up selected, and any other id changes nothing.
     */
    private void setSelect(int id) {
        if (id == R.id.adjust_rgb_btn) {
            rgbButton.setSelected(true);
            redButton.setSelected(false);
            greenButton.setSelected(false);
            blueButton.setSelected(false);
        } else if (id == R.id.adjust_red_btn) {
            rgbButton.setSelected(false);
            redButton.setSelected(true);
            greenButton.setSelected(false);
            blueButton.setSelected(false);
        } else if (id == R.id.adjust_green_btn) {
            rgbButton.setSelected(false);
            redButton.setSelected(false);
            greenButton.setSelected(true);
            blueButton.setSelected(false);
        } else if (id == R.id.adjust_blue_btn) {
            rgbButton.setSelected(false);
            redButton.setSelected(false);
            greenButton.setSelected(false);
            blueButton.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.adjust_rgb_btn) {
            setSelect(id);
            curveView.setCurveCurrent(AdjustCurveTouchView.CurveChannel.RGB);
        } else if (id == R.id.adjust_red_btn) {
            setSelect(id);
            curveView.setCurveCurrent(AdjustCurveTouchView.CurveChannel.Red);
        } else if (id == R.id.adjust_green_btn) {
            setSelect(id);
            curveView.setCurveCurrent(AdjustCurveTouchView.CurveChannel.Green);
        } else if (id == R.id.adjust_blue_btn) {
            setSelect(id);
            curveView.setCurveCurrent(AdjustCurveTouchView.CurveChannel.Blue);
        } else if (id == R.id.toggle_button) {
            // Shows or hides the curve editor, and the tapped toggle's selected state follows its
            // visibility.
            if (curveView.getVisibility() == View.VISIBLE) {
                curveView.setVisibility(View.INVISIBLE);
                view.setSelected(false);
            } else {
                curveView.setVisibility(View.VISIBLE);
                view.setSelected(true);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back triggers cancel; true is returned for every key, so no key event passes on from
        // this view.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (barListener != null) {
                barListener.onCancel();
            }
        }
        return true;
    }

    public void setBarViewControlListener(BarViewControlListener listener) {
        this.barListener = listener;
    }

    private void initRecycler() {
        filterList = (RecyclerView) findViewById(R.id.filterList);
        filterManager = new FilterManager(context);
        adapter = new AdjustAdapter(context,filterManager.getFilters(),this.bitmap);
        filterList.setAdapter(adapter);
        filterList.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        adapter.setOnItemSelectListener(new FilterSelectListener(this));
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must be inflated into this view before any of the findViewById calls below.
        layoutInflater.inflate(R.layout.adjust_bar_layout, this, true);

        // Focus is needed for onKeyDown to receive the back key.
        setFocusableInTouchMode(true);
        this.requestFocusFromTouch();

        findViewById(R.id.bar_cancel).setOnClickListener(new BarCancelClickListener(this));
        findViewById(R.id.bar_apply).setOnClickListener(new ApplyClickListener(this));


        initRecycler();

        curveContainer = (FrameLayout) findViewById(R.id.adjust_container);
        imageView = (GPUImageView) findViewById(R.id.adjust_image_view);
        imageView.setImage(bitmap);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));

        //初始化滤镜
        filterChain = new GPUCurveFilter();
        //初始化初始曲线
        curves = defaultCurves();
        // Indexes 0 to 3 follow the order built by defaultCurves.
        filterChain.setRgbPoints(curves.get(0));
        filterChain.setRedPoints(curves.get(1));
        filterChain.setGreenPoints(curves.get(2));
        filterChain.setBluePoints(curves.get(3));
        imageView.setFilter(filterChain);


        // Square side is the screen width less 40 dp; on a 1080 px screen where 40 dp is 120 px,
        // that gives 960 px.
        int size = DensityUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 40);
        curveView = new AdjustCurveTouchView(context, size);
        curveView.setBitmap(bitmap);
        curveView.setCurveTouchEventCallBack(new CurveChangeListener(this));
        curveContainer.addView(curveView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        findViewById(R.id.adjust_rgb_btn).setOnClickListener(this);
        findViewById(R.id.adjust_red_btn).setOnClickListener(this);
        findViewById(R.id.adjust_green_btn).setOnClickListener(this);
        findViewById(R.id.adjust_blue_btn).setOnClickListener(this);
        rgbButton = findViewById(R.id.adjust_rgb_icon);
        redButton = findViewById(R.id.adjust_red_icon);
        greenButton = findViewById(R.id.adjust_green_icon);
        blueButton = findViewById(R.id.adjust_blue_icon);
        toggleButton = findViewById(R.id.toggle_icon);
        findViewById(R.id.toggle_button).setOnClickListener(this);
        // Starts selected because the curve view starts visible.
        toggleButton.setSelected(true);
    }

    private void resetSelection(){
        rgbButton.setSelected(true);
        redButton.setSelected(false);
        greenButton.setSelected(false);
        blueButton.setSelected(false);
    }

    final void applyFilter(AdjustFilter filter){
        // The icons go back to RGB on each preset pick; an AdjustFilter's curves list holds RGB,
        // red, green and blue at indexes 0 to 3.
        resetSelection();
        filterChain.setRgbPoints(filter.getCurves().get(0).getPointArray());
        filterChain.setRedPoints(filter.getCurves().get(1).getPointArray());
        filterChain.setGreenPoints(filter.getCurves().get(2).getPointArray());
        filterChain.setBluePoints(filter.getCurves().get(3).getPointArray());
        imageView.requestRender();
    }

    /**
     * Every channel starts as the identity line from (0,0) to (1,1).
     */
    private static List<PointF[]> defaultCurves(){
        List<PointF[]> result = new ArrayList<>();
        result.add(makeCurve(0,0,1,1));  //rgb
        result.add(makeCurve(0,0,1,1));  //red
        result.add(makeCurve(0,0,1,1));  //green
        result.add(makeCurve(0,0,1,1));  //blue
        return result;
    }

    /**
     * Reads args as x0, y0, x1, y1; fewer than four values throw ArrayIndexOutOfBoundsException,
     * and any extras are ignored.
     */
    private static PointF[] makeCurve(float... args){
        PointF[] points = new PointF[2];
        points[0] = new PointF(args[0],args[1]);
        points[1] = new PointF(args[2],args[3]);
        return points;
    }
}
