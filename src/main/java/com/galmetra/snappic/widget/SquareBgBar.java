/*
 * Background tab of the square editor. A list of background types drives, through BgTypeListener,
 * which bar is swapped into the bottom container: an effect bar (blur, mosaic or tile, each a
 * BgEffectBar) or the color and asset bar BgSquareBar. currentType records what is showing and
 * decides how slider callbacks and newly loaded background bitmaps are applied to the shared
 * SquareView. Slider values and the chosen tint live in fields for as long as this bar exists, so
 * switching types restores them.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.galmetra.snappic.R;
import com.galmetra.snappic.activity.BackgroundAssets;
import com.galmetra.snappic.widget.square.BgEffectBar;
import com.galmetra.snappic.widget.square.BgSquareBar;
import com.galmetra.snappic.widget.square.SquareView;
import com.galmetra.snappic.widget.square.editor.EffectItemProvider;
import com.galmetra.snappic.widget.square.loader.BgImageLoader;

import lib.editor.base.resource.BitmapCallback;
import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.ColorItem;

public class SquareBgBar extends FrameLayout implements BgEffectBar.BgEffectListener{
    /**
     * Codes stored in currentType; they are public static but not final.
     */
    public static int TYPE_BLUR = 1;
    public static int TYPE_MOSAIC = 2;
    public static int TYPE_TILE = 3;
    public static int TYPE_COLOR = 4;

    /**
     * Slider progress for each effect, divided by 100 when applied, e.g. 60 becomes 0.6.
     */
    int blurValue = 60;
    int mosaicValue = 20;
    int tileValue = 40;

    /**
     * Stays 0 until initView shows the blur bar.
     */
    int currentType;
    /**
     * colorIndex restores the tint selection in effect bars; colorValue is the masked tint
     * reapplied with every effect.
     */
    private int colorIndex = 0;
    private int colorValue = 0;
    private Context context;
    SquareView squareView;

    private BgEffectBar effectBar;
    private BgSquareBar colorBar;

    private FrameLayout container;

    SquareBgBar.PhotoSelectListener listener;

    public SquareBgBar(Context context, SquareView squareView) {
        super(context);
        this.context = context;
        this.squareView = squareView;
        initView(context);
    }

    public void setBgBitmap(Uri bgUri) {
        // The size limit is capped at 800, e.g. 1200 from getMaxSize becomes 800.
        int maxNum = BackgroundAssets.getMaxSize(context,"middle");
        if(maxNum > 800){
            maxNum = 800;
        }
        BgImageLoader.loadBitmap(this.context, bgUri, maxNum, new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // After the new source is set, the active effect is reapplied with its stored
                // value; in TYPE_COLOR nothing is reapplied.
                squareView.setBgsrc(bitmap);
                if(currentType == TYPE_BLUR)
                    squareView.setBlurBackground(0, blurValue / 100.0f, true);
                else if(currentType == TYPE_MOSAIC)
                    squareView.setMosaicBackgroud(mosaicValue / 100.0f);
                else if(currentType == TYPE_TILE)
                    squareView.setTileBackgroud(tileValue / 100.0f);
            }
        });
    }

    public void setPhotoSelectClickListener(SquareBgBar.PhotoSelectListener listner) {
        listener = listner;
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_bg_bar, this, true);

        container = (FrameLayout) findViewById(R.id.container);

        RecyclerView rv = (RecyclerView) findViewById(R.id.label_list);
        EffectItemProvider bgItems = new EffectItemProvider(context);
        BackgroundAdapter adapter = new BackgroundAdapter(context, bgItems.getItems());
        rv.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(linearLayoutManager);

        // BgTypeListener receives this bar; the package-private show...Bar methods are reachable
        // from it.
        adapter.setOnItemSelectListener(new BgTypeListener(this));
        adapter.setSelectedPosition(0);
        // Called directly, so the bar opens in blur mode with the stored 60.
        showBlurBar();
    }

    void showTileBar(){
        removeBars();

        currentType = TYPE_TILE;
        effectBar = new BgEffectBar(context, currentType);
        // Restores the slider to the stored value and the tint selection to colorIndex.
        effectBar.setDefalutValue(tileValue,colorIndex);
        // e.g. tileValue 40 is applied as 0.4, and the stored tint is applied along with it.
        squareView.setTileBackgroud(tileValue / 100.0f);
        squareView.setColorbg(colorValue);

        // This bar receives the slider, color and photo callbacks implemented below.
        effectBar.setBgEffectClickListner(this);
        container.addView(effectBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    void showMosaicBar(){
        removeBars();

        currentType = TYPE_MOSAIC;
        effectBar = new BgEffectBar(context, currentType);
        effectBar.setDefalutValue(mosaicValue , colorIndex);
        squareView.setMosaicBackgroud(mosaicValue / 100.0f);
        squareView.setColorbg(colorValue);

        effectBar.setBgEffectClickListner(this);
        container.addView(effectBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    void showBlurBar(){
        removeBars();

        currentType = TYPE_BLUR;
        effectBar = new BgEffectBar(context, currentType);
        effectBar.setDefalutValue(blurValue,colorIndex);
        squareView.setBlurBackground(0, blurValue / 100.0f, true);
        squareView.setColorbg(colorValue);

        effectBar.setBgEffectClickListner(this);
        container.addView(effectBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    void showColorBar(){
        removeBars();

        currentType = TYPE_COLOR;
        // Color mode shows a BgSquareBar instead of an effect bar; removeBars has already cleared
        // effectBar.
        colorBar = new BgSquareBar(this.context);
        colorBar.setOnBgBarItemClickListener(new BgSquareBar.BgBarListener() {
            @Override
            public void onClosed() {
                if (SquareBgBar.this.listener != null) {
                    SquareBgBar.this.listener.onPhotoSelect();
                }
            }

            @Override
            public void onReset() {
                // Reset returns to the blur bar with its stored value.
                showBlurBar();
            }

            @Override
            public void onBgSelected(BackgroundRes bg) {
                // Any non-color resource switches to color mode 0 and loads the asset
                // "background/<name>.jpg".
                if (!(bg instanceof ColorItem)) {
                    squareView.setBgColorMode(0);
                    squareView.setBgFileAsset("background/"+ bg.getName() +".jpg");
                    return;
                }
                ColorItem color = (ColorItem) bg;
                if(color.getType() == ColorItem.COLOR){
                    squareView.setBgColorMode(0);
                    squareView.setColorbg(color.getColor());
                }else if(color.getType()  == ColorItem.NONE){
                    // NONE switches SquareView to mode 1 without a color; other ColorItem types
                    // change nothing.
                    squareView.setBgColorMode(1);
                }
            }
        });

        container.addView(colorBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Null-checked, so neither effectBar nor colorBar stays in the container after this.
     */
    private void removeBars(){
        if(effectBar != null) {
            container.removeView(effectBar);
            effectBar = null;
        }

        if(colorBar!= null) {
            container.removeView(colorBar);
            colorBar = null;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Mosaic is applied only when the thumb is released; onProgressChanged ignores it during
        // the drag.
        if(currentType == TYPE_MOSAIC){
            int t = seekBar.getProgress();
            mosaicValue  = t;
            squareView.setMosaicBackgroud(t / 100.0f);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar) {
        // Blur and tile update live while dragging, e.g. progress 75 applies 0.75; other types are
        // ignored here.
        int t = seekBar.getProgress();
        if(currentType == TYPE_BLUR){
            blurValue = t;
            squareView.setBlurBackground(0, t / 100.0f, true);
        }else if(currentType == TYPE_TILE){
            tileValue = t;
            squareView.setTileBackgroud(t / 100.0f);
        }
    }

    @Override
    public void onColorSelected(ColorItem color, int index) {
        colorIndex = index;
        colorValue = color.getColor();
        // ANDs with 0x55ffffff: the low 24 bits pass unchanged, and the top byte keeps only the
        // bits set in 0x55, so an opaque 0xFF alpha becomes 0x55.
        colorValue = 0x55ffffff & colorValue;
        squareView.setColorbg(colorValue);
    }

    /**
     * The photo button of an effect bar is forwarded to the host listener if one is set.
     */
    @Override
    public void onPhotoSelect() {
        if (SquareBgBar.this.listener != null) {
            SquareBgBar.this.listener.onPhotoSelect();
        }
    }

    /**
     * Implemented in SquareBarNew, which forwards to its own listener.
     */
    public interface PhotoSelectListener {
        void onPhotoSelect();
    }


}
