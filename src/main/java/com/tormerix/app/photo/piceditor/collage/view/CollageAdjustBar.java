/*
 * Border settings bar with three seek bars and a shadow toggle that act on the attached
 * TemplateView. setTemplateView copies the view's current radius (pixels shown as dp) and its
 * halved inner and outer widths into the bars, and restores the shadow state from CollageState.
 * Moving a bar writes the value back, doubling widths and turning dp into pixels. Closing the bar
 * stores the shadow state in CollageState again.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.TemplateView;

import lib.photo.base.util.DensityUtils;

public class CollageAdjustBar extends CollageBaseBar
        implements SeekBar.OnSeekBarChangeListener {

    /**
     * Current shadow state; onCloseBar saves it to CollageState.
     */
    boolean shadowEnabled;
    private SeekBar outerWidthBar;
    private SeekBar innerWidthBar;
    private SeekBar radiusBar;
    private View shadowToggle;
    private ImageView icon;
    private TextView shadowLabel;
    private boolean shadowSaved;

    private int outerWidthProgress;
    private int innerWidthProgress;
    private int radiusProgress;

    public CollageAdjustBar(Context context) {
        super(context);
    }

    public CollageAdjustBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageAdjustBar(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void inflateLayout(Context context) {
        // This runs from the base constructor before this class's constructor body. The fields it
        // assigns have no initializers, so the values stay.
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.collage_adjust_bar, this, true);


        radiusBar = (SeekBar) this.findViewById(R.id.border);
        innerWidthBar = (SeekBar) this.findViewById(R.id.width);
        outerWidthBar = (SeekBar) this.findViewById(R.id.inner_border);
        icon = (ImageView) this.findViewById(R.id.switchIcon);
        shadowLabel = (TextView) this.findViewById(R.id.switchLabel);
        shadowToggle = this.findViewById(R.id.collage_toggle_layout);
        shadowToggle.setOnClickListener(new ShadowToggleListener(this));
        radiusBar.setOnSeekBarChangeListener(this);
        innerWidthBar.setOnSeekBarChangeListener(this);
        outerWidthBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setTemplateView(TemplateView value) {
        super.setTemplateView(value);
        if (value != null) {
            radiusProgress = DensityUtils.pxToDp(getContext(), value.getRadius());
            // The listener does not check fromUser, so if the value differs, setProgress here
            // calls onProgressChanged and writes the value back to the view.
            radiusBar.setProgress(radiusProgress);

            // Halved because onProgressChanged sends progress times two; an inner width of 12
            // shows as 6 and goes back as 12.
            innerWidthProgress = value.getInnerWidth() / 2;
            innerWidthBar.setProgress(innerWidthProgress);

            outerWidthProgress = value.getOuterWidth() / 2;
            outerWidthBar.setProgress(outerWidthProgress);

            shadowSaved = CollageState.getActive();
            shadowEnabled = shadowSaved;
            setTlViewShadow(shadowEnabled);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (templateView == null)
            return;
        if (seekBar == innerWidthBar) {
            templateView.setBorderWidths(progress, progress * 2, -1);
            templateView.setRotationDegree(templateView.getRotaitonDegree());
        } else if (seekBar == radiusBar) {
            // Bar progress is in dp and the view radius is in pixels, which mirrors the conversion
            // done in setTemplateView.
            int pixelRadius = DensityUtils.dpToPx(getContext(), progress);
            templateView.setRadius(pixelRadius);
        } else if (seekBar == outerWidthBar) {
            templateView.setBorderWidths(progress, -1, progress * 2);
            templateView.setOutterHasSetting();
            templateView.setRotationDegree(templateView.getRotaitonDegree());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Tints the label and icon with the selected color when the shadow is on, or dark gray when it
     * is off. It then applies the shadow to the view, if one is attached.
     */
    final void setTlViewShadow(boolean set) {

        if (set) {
            shadowLabel.setTextColor(getResources().getColor(R.color.selected_color));
            icon.setColorFilter(getResources().getColor(R.color.selected_color));
        } else {
            shadowLabel.setTextColor(0xff333333);
            icon.setColorFilter(0xff333333);
        }

        if (templateView != null)
            templateView.setShadow(set);
    }

    @Override
    public boolean onBackPressed() {
        // Nothing to unwind, so the container goes on to close.
        return false;
    }

    @Override
    public boolean onCloseBar() {
        // Persists the toggle so the next setTemplateView restores it; returning false lets the
        // close proceed.
        CollageState.setActive(shadowEnabled);
        return false;
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.border);
    }


}
