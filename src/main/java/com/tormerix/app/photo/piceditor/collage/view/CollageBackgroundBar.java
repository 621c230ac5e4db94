/*
 * Background bar that hosts a BgSquareBar for picking backgrounds. It can also open a blur and
 * color effect sub-bar. Effect edits go to a CollageBackground set on the TemplateView: either the
 * one already there or a new one built from the view's first bitmap. A picked image is loaded
 * through BgImageLoader at the asset size for "middle", capped at 800. Back and close first
 * restore a hidden square panel, then remove the effect bar, and only then let the container
 * close.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.galmetra.snappic.activity.BackgroundAssets;
import com.galmetra.snappic.widget.SquareBgBar;
import com.galmetra.snappic.widget.square.BgEffectBar;
import com.galmetra.snappic.widget.square.BgSquareBar;
import com.galmetra.snappic.widget.square.loader.BgImageLoader;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.TemplateView;
import com.tormerix.app.photo.piceditor.collage.background.CollageBackground;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.ColorItem;

public class CollageBackgroundBar extends CollageBaseBar implements
        BgEffectBar.BgEffectListener {
    /**
     * Set in inflateLayout, which runs from the base constructor; it survives because the field
     * has no initializer.
     */
    private Context context;
    private BgSquareBar squareBar;
    BgEffectBar effectBar;
    boolean effectShown;
    private BackgroundRes backgroundRes;
    CollageBackground background;
    BackgroundRes currentBackgroundRes;
    BackgroundBarListener clickListener;

    public interface BackgroundBarListener {
        void onBarClick();
    }

    public CollageBackgroundBar(Context context) {
        super(context);
    }

    public CollageBackgroundBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageBackgroundBar(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void inflateLayout(Context context) {
        this.context = context;
        this.squareBar = new BgSquareBar(context);
        addView(squareBar);

        squareBar.setOnBgBarItemClickListener(new BackgroundSquareListener(this));
    }

    @Override
    public void setTemplateView(TemplateView value) {
        super.setTemplateView(value);
        // Reads from value without a null check, so the TemplateView passed in must be non-null.
        backgroundRes = value.getmBackgroundRes();
    }

    public void setBgBitmap(Uri uri) {
        int bgSize = BackgroundAssets.getBitmapSize(context, "middle");
        // Caps the load size; for example, 1080 becomes 800, while 640 stays 640.
        if (bgSize > 800)
            bgSize = 800;
        BgImageLoader.loadBitmap(context, uri, bgSize,
                new BackgroundBitmapListener(this));

    }

    public void setCollageBgBarClickListener(BackgroundBarListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar) {
        if (background != null) {
            // Progress 60 becomes a blur level of 0.6, the reverse of the ×100 used when the
            // effect bar is created.
            background.setBlurLevel((float) seekBar.getProgress() / 100);
            // Setting the background again makes the template view use the changed blur.
            templateView.setmBackgroundRes(background);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onColorSelected(ColorItem item, int position) {
        if (background != null) {
            background.setColorIndex(position);
            background.setEffect(item);
            templateView.setmBackgroundRes(background);
        }
    }

    @Override
    public void onPhotoSelect() {
        if (clickListener != null)
            clickListener.onBarClick();
    }

    /**
     * Reuses the CollageBackground already on the template view, or creates a default one. It then
     * builds an effect bar showing the current blur times 100, restoring the color index only when
     * an effect was chosen before. Each call adds a new effect bar view.
     */
    final void showEffectBar() {

        effectShown = true;
        background = null;
        currentBackgroundRes = templateView.getmBackgroundRes();
        float value = 0;
        if (currentBackgroundRes instanceof CollageBackground) {
            background = (CollageBackground) currentBackgroundRes;
            value = background.getBlurLevel();
        } else {
            createDefaultBackground();
            value = background.getBlurLevel();
        }
        effectBar = new BgEffectBar(context, SquareBgBar.TYPE_BLUR);
        // The default blur of 0.6 shows as 60.
        effectBar.setDefalutValue((int) (value * 100), 0);
        effectBar.setBgEffectClickListner(this);

        if (background.getEffect() != null) {
            int colorIndex = background.getColorIndex();
            effectBar.setColorIndex(colorIndex);
        }

        addView(effectBar);

    }

    private void createDefaultBackground() {
        background = new CollageBackground();
        // Uses the template's first bitmap, so the template view must hold at least one.
        Bitmap defaultBitmap = templateView.bitmaps.get(0);
        background.setBitmap(defaultBitmap);
        background.setBlurLevel(0.6f);
        templateView.setmBackgroundRes(background);

    }

    /**
     * Only the sub-bar goes away; the background edited through it stays on the template view.
     */
    private void hideEffectBar() {
        removeView(effectBar);
        effectShown = false;
        effectBar = null;
    }

    @Override
    public boolean onBackPressed() {

        // Back steps down one level at a time: first restore a hidden square panel, then close the
        // effect bar, and only then return false.
        if (squareBar != null && squareBar.isPanelHidden()) {
            squareBar.restorePanel();
            return true;
        } else if (effectBar != null) {
            hideEffectBar();
            return true;
        } else
            return false;
    }

    @Override
    public boolean onCloseBar() {
        if (squareBar != null && squareBar.isPanelHidden()) {
            squareBar.restorePanel();
            return true;
        } else if (effectBar != null) {
            hideEffectBar();
            return true;
        }
        return false;
    }

    @Override
    public String getTitle() {
        return getContext().getResources().getString(R.string.background);
    }

}
