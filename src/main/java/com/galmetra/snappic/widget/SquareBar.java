/*
 * Panel that drives the square view's background effects. A seek bar sets blur, tile and mosaic
 * strength, a color list sets a translucent solid color, and setBgBitmap loads a background image
 * from a uri. The mode field decides which effect the seek bar drives, and each effect keeps its
 * last progress in its own field. The back key reports onCancel and choosing a photo reports
 * onConfirm to the SquareBarListener.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.editor.bar.api.ColorPresetSource;
import com.galmetra.snappic.activity.BackgroundAssets;
import com.galmetra.snappic.widget.square.BgEffectBar;
import com.galmetra.snappic.widget.square.SquareView;
import com.galmetra.snappic.widget.square.loader.BgImageLoader;
import editor.lib.base.resource.ColorItem;

public class SquareBar extends FrameLayout implements BgEffectBar.BgEffectListener, ColorPresetSource {

    /**
     * Values compared against mode; no seek bar branch in this class handles MODE_COLOR.
     */
    public static int MODE_BLUR = 1;
    public static int MODE_MOSAIC = 2;
    public static int MODE_TILE = 3;
    public static int MODE_COLOR = 4;

    private Context context;
    int mode;

    int blurProgress;
    int mosaicProgress;
    int tileProgress;

    private SquareBarListener listener;

    SquareView squareView;

    private int colorIndex;
    private int colorValue;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (listener != null) {
                listener.onCancel();
            }
        }

        // Returning true marks every key as handled, not only back.
        return true;
    }

    public void setBgBitmap(Uri bgUri) {

        // The "middle" size is capped at 800, so a reported 1080 loads at 800 while 640 stays 640.
        int mid_sz = BackgroundAssets.getImageSize(context, "middle");
        if(mid_sz > 800) {
            mid_sz = 800;
        }

        BgImageLoader.load(context, bgUri, mid_sz, new SquareBgBitmapListener(this));
    }

    public interface SquareBarListener {
        public void onConfirm();
        public void onCancel();
    }

    public void setOnSquareBarClickListner(SquareBarListener l) {
        this.listener = l;
    }

    /**
     * Blur and tile follow the thumb as it moves; a progress of 35 becomes a strength of 0.35f.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar){

        int progress = seekBar.getProgress();
        if( mode == MODE_BLUR) {

            blurProgress = progress;
            squareView.setBlurBackground(0, (float) progress / 100.0f, true);
        }
        else if( mode == MODE_TILE) {
            tileProgress = progress;
            squareView.setTileBackgroud((float) progress / 100.0f );
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Mosaic is applied only when the finger lifts, not on each progress change.
        if (mode == MODE_MOSAIC) {

            int progress = seekBar.getProgress();

            mosaicProgress = progress;

            squareView.setMosaicBackgroud((float) progress / 100.0f);
        }
    }

    @Override
    public void onColorSelected(ColorItem item, int position) {

        colorIndex = position;
        // Lower the alpha so the background color stays translucent
        colorValue = (item.getColor() & 0x55ffffff);

        squareView.setColorbg(colorValue);
    }

    @Override
    public void onPhotoSelect(){

        if(listener != null) {
            listener.onConfirm();
        }
    }

    protected SquareBar() {
        super(null);
    }
}
