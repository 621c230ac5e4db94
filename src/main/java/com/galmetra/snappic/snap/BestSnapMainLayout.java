/*
 * Holds a caption strip's view together with public fields for its text view, vertical margin,
 * height, colour, image flag and style. It adds no behaviour of its own.
 */
package com.galmetra.snappic.snap;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A caption strip on the snap layer: its text, place, height, colour and optional image.
 */
public class BestSnapMainLayout extends FrameLayout {
    public TextView textView;
    public int topMargin;
    public int height;
    public int backgroundColor;
    public boolean showImage;
    public SnapItem snapItem;

    public BestSnapMainLayout(Context context) {
        super(context);
    }
}
