/*
 * Builds a row with a Photo button and a slider, above a horizontal list of palette colours. Each
 * control's events go to a helper class constructed with this bar, which can reach the owner
 * through the package-visible listener field. setDefalutValue sets the slider and the colour
 * selection together.
 */
package com.galmetra.snappic.widget.square;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.editor.ColorPalette;
import app.ui.adapter.FilterAdapter;
import editor.lib.base.resource.ColorItem;

/**
 * One background effect (blur, mosaic or tile, by the SquareBgBar TYPE_*): a photo button, a 0..100
 * slider and a row of overlay colours. Every event goes to one BgEffectListener.
 */
public class BgEffectBar extends FrameLayout {
    /**
     * Package-visible, so classes in this package, such as the helpers built with this bar, can
     * read it. It is null until setBgEffectClickListner is called.
     */
    BgEffectListener listener;
    private final SeekBar seekBar;
    private final FilterAdapter adapter;

    public interface BgEffectListener {
        void onProgressChanged(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);

        void onColorSelected(ColorItem color, int index);

        void onPhotoSelect();
    }

    public BgEffectBar(Context context, int type) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        TextView photo = new TextView(context);
        photo.setText("Photo");
        // 8 dp of padding; e.g. 16 px at density 2.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        photo.setPadding(pad, pad, pad, pad);
        photo.setOnClickListener(new BgEffectBarClickListener(this));
        row.addView(photo);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new BgEffectBarSeekListener(this));
        row.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        layout.addView(row);
        RecyclerView colors = new RecyclerView(context);
        // The colours come from a new palette built here. Their positions in this list are what
        // setColorIndex selects.
        adapter = new FilterAdapter(context, new ColorPalette(context).getItems());
        adapter.setListener(new BgEffectBarFilterListener(this));
        colors.setAdapter(adapter);
        colors.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The colour row is fixed at 56 dp high.
        layout.addView(colors, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (56 * getResources().getDisplayMetrics().density)));
        addView(layout);
    }

    public void setDefalutValue(int progress, int colorIndex) {
        // SeekBar reports programmatic changes too (fromUser false), so this can fire the progress
        // callback.
        seekBar.setProgress(progress);
        setColorIndex(colorIndex);
    }

    public void setColorIndex(int colorIndex) {
        // Selects by adapter position, which is the colour's index in the palette list.
        adapter.setSelectedPosition(colorIndex);
    }

    public void setBgEffectClickListner(BgEffectListener listener) {
        this.listener = listener;
    }
}
