/*
 * Bottom bar that sets the free collage's background, either from a square picker or from an image
 * URI. When the bar is attached, it saves the collage's current background, so that backing out
 * restores it. New choices are applied through the inherited freeCollageView.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.galmetra.snappic.activity.BackgroundAssets;
import com.galmetra.snappic.widget.square.loader.BgImageLoader;
import com.galmetra.snappic.widget.square.BgSquareBar;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.background.BitmapBackground;
import com.tormerix.app.photo.piceditor.collage.view.CollageBaseBar;

import editor.lib.base.resource.BackgroundRes;

public class FreeCollageBackgroundBar extends CollageBaseBar {

    /**
     * Background in effect when the bar was attached, restored when the bar is backed out of. It
     * stays null if the collage had none.
     */
    private BackgroundRes backgroundRes;
    private BgSquareBar bgSquareBar;

    public FreeCollageBackgroundBar(Context context) {
        super(context);
    }

    public FreeCollageBackgroundBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeCollageBackgroundBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.free_collage_background_bar, this, true);
        bgSquareBar = (BgSquareBar) findViewById(R.id.square_bar);
        // The picker's special button is hidden, and item clicks go to BgBarItemClickListener.
        bgSquareBar.hideSpecialButton();
        bgSquareBar.setOnBgBarItemClickListener(new BgBarItemClickListener(this));
    }

    public void setBgUri(Uri uri) {
        int maxSize = BackgroundAssets.getMaxSize(getContext(), "middle");
        // The decode size is capped at 800 px. For example, a reported maximum of 1080 becomes
        // 800, while 720 stays 720.
        if (maxSize > 800) {
            maxSize = 800;
        }
        BgImageLoader.loadBitmap(getContext(), uri, maxSize, bitmap -> {
            BitmapBackground background = new BitmapBackground();
            background.setBitmap(bitmap);
            // Without a collage view the loaded bitmap is simply dropped.
            if (freeCollageView != null) {
                freeCollageView.setBackgroundRes(background);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // The first back press only re-shows a hidden panel and consumes the event. The next press
        // restores the saved background and returns false, so the caller continues closing.
        if (bgSquareBar != null && bgSquareBar.isPanelHidden()) {
            bgSquareBar.restorePanel();
            return true;
        } else {
            if (freeCollageView != null) {
                if (backgroundRes != null) {
                    freeCollageView.setBackgroundRes(backgroundRes);
                }
            }

            return false;
        }
    }

    @Override
    public boolean onCloseBar() {
        // Unlike back, closing re-shows a hidden panel but keeps the current background, and it
        // never blocks the close.
        if (bgSquareBar != null) {
            if (bgSquareBar.isPanelHidden()) {
                bgSquareBar.restorePanel();
            }
        }

        return false;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.background_title);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 保存原来的背景图
        backgroundRes = freeCollageView.getBackgroundRes();
    }
}
