/*
 * Ratio sub-bar that lists proportion presets and resizes the template view to fit the chosen
 * ratio. setTemplateView must run before applyProportion or setTlViewRatio. It records the
 * template view's layout width and height as the box that every ratio is fitted into.
 * RatioSelectListener calls setTlViewRatio on each preset click. Close and back always report the
 * event as handled.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.adapter.SpaceItemDecoration;
import com.tormerix.app.photo.piceditor.collage.TemplateView;
import com.tormerix.app.photo.piceditor.collage.adapter.PresetAdapter;

import lib.photo.base.util.DensityUtils;

/**
 * 版面比例的bar
 */

public class CollageRatioBar extends CollageBaseBar {
    private RecyclerView recyclerView;
    private PresetAdapter presetAdapter;
    /**
     * Starts at 1.0 and is overwritten from the template view by applyProportion.
     */
    private float proportion = 1.0f;
    /**
     * Taken once in setTemplateView and not updated by setTlViewRatio, so each ratio is fitted
     * into the original box rather than into the last result.
     */
    private int templateHeight;
    private int templateWidth;

    public CollageRatioBar(Context context) {
        super(context);
    }

    public CollageRatioBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageRatioBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_list_bar, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        presetAdapter = new PresetAdapter(context);
        presetAdapter.setOnPresetClickListener(new RatioSelectListener(this));
        recyclerView.setAdapter(presetAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(getContext(), 4.0f)));
        // 指定上下文和布局的方向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public boolean onCloseBar() {
        // Always consumed; CollageLayoutBar removes this bar itself before returning this value.
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.ratio);
    }

    @Override
    public void setTemplateView(TemplateView templateView) {
        super.setTemplateView(templateView);
        ViewGroup.LayoutParams layoutParams = templateView.getLayoutParams();
        // Layout param values are stored as read; Android's special sizes such as MATCH_PARENT are
        // negative constants and would be kept unchanged.
        templateHeight = layoutParams.height;
        templateWidth = layoutParams.width;
    }

    public void applyProportion() {
        //避免出现空指针
        if (templateView != null) {
            proportion = templateView.getProportion();
            presetAdapter.selectByValue(proportion);
        }
    }

    public void setTlViewRatio(float ratio) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.templateView.getLayoutParams();
        // ratio is height divided by width. Example with a 1000 wide, 800 high box: ratio 0.75
        // gives 750, below 800, so the width stays 1000 and the height becomes 750. Ratio 1.5
        // gives 1500, so the height stays 800 and the width becomes 800 / 1.5 + 0.5 = 533. Adding
        // 0.5 before the int cast rounds to the nearest pixel.
        if (this.templateHeight > ((int) ((((float) this.templateWidth) * ratio) + 0.5f))) {
            layoutParams.width = this.templateWidth;
            layoutParams.height = (int) ((((float) this.templateWidth) * ratio) + 0.5f);
        } else {
            layoutParams.width = (int) ((((float) this.templateHeight) / ratio) + 0.5f);
            layoutParams.height = this.templateHeight;
        }
        this.templateView.setProportion(ratio);
        // Passes a null style with height then width, the same order
        // CollageLayoutBar.setCollageStyle uses.
        this.templateView.setCollageStyle(null, layoutParams.height, layoutParams.width);
    }
}
