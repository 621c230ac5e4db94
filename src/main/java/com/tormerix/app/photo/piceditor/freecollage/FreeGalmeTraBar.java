/*
 * Edits the frame drawn around every collage cell. A horizontal list of preset colors sets the
 * frame color, and a seek bar sets the width through FrameWidthSeekListener. When given a collage
 * view, the bar moves the seek bar to the view's current width. On attach it records the color,
 * width, list position and progress, and onBackPressed puts all four back.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import app.ui.adapter.FilterAdapter;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.view.CollageBaseBar;
import com.tormerix.app.photo.piceditor.freecollage.colors.ColorPresetProvider;
import com.tormerix.app.photo.piceditor.freecollage.core.FreeCollageView;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.ColorItem;

import java.util.List;

/**
 * toolbar for freestyle collage view frame change.
 */

public class FreeGalmeTraBar extends CollageBaseBar {
    private RecyclerView frameList;
    private FilterAdapter frameAdapter;
    private SeekBar widthSeekBar;

    private int savedFrameIndex;
    private int savedColor;
    private int savedWidth;
    /**
     * Seek bar progress at attach time; progress and width are linked by the factor 40/100.
     */
    private int savedProgress;
    public FreeGalmeTraBar(Context context) {
        super(context);
    }

    public FreeGalmeTraBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeGalmeTraBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onCloseBar() {
        return false;
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.free_collage_frame_bar, this, true);
        List<BackgroundRes> presets = new ColorPresetProvider(context).getColors();
        frameAdapter = new FilterAdapter(context, presets);
        frameList = (RecyclerView) findViewById(R.id.frame_color_list);
        frameList.setAdapter(frameAdapter);
        frameList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter.setListener((position, item, extra) -> {
            int color;
            // Only ColorItem entries change the frame; other BackgroundRes items in the preset
            // list are ignored.
            if (item instanceof ColorItem) {
                color = ((ColorItem) item).getColor();
                freeCollageView.setAllFrameColor(color);
            }
        });
        widthSeekBar = (SeekBar) findViewById(R.id.sb_frame_width);
        widthSeekBar.setOnSeekBarChangeListener(new FrameWidthSeekListener(this));
    }


    @Override
    public String getTitle() {
        return getContext().getString(R.string.set_frame);
    }

    // restore the frame settings saved when the bar was attached.
    @Override
    public boolean onBackPressed() {
        freeCollageView.setAllFrameWidth(savedWidth);
        freeCollageView.setAllFrameColor(savedColor);
        frameAdapter.setSelectedPosition(savedFrameIndex);
        frameList.scrollToPosition(savedFrameIndex);
        // If the progress differs, setProgress calls FrameWidthSeekListener, which sets the width
        // again from savedProgress, so this step comes after setAllFrameWidth and decides the
        // final width.
        widthSeekBar.setProgress(savedProgress);

        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reads freeCollageView without a null check, so the view must be set before the bar is
        // attached.
        savedColor = freeCollageView.getFrameColor();
        savedWidth = freeCollageView.getFrameWidth();
        savedFrameIndex = frameAdapter.getSelectedPosition();
        savedProgress = widthSeekBar.getProgress();
    }

    @Override
    public void setFreeCollageView(FreeCollageView freeCollageView) {
        // widthSeekBar must already exist, so inflateLayout has to run before this is called.
        super.setFreeCollageView(freeCollageView);
        int maxFrameWidth = freeCollageView.getFrameWidth();
        // Inverse of the listener's mapping: a width of 8 gives 8 / 40 * 100 = 20, and a width of
        // 10 gives 25.
        int progress = (int) (1.0f * maxFrameWidth / 40 * 100);
        widthSeekBar.setProgress(progress);
    }
}
