/*
 * Holds the paging constants for the background picker; the view itself only passes its context to
 * FrameLayout.
 */
package com.galmetra.snappic.widget.square.bgbar;

import android.content.Context;
import android.widget.FrameLayout;

/** The paged background picker: pages of PAGE_SIZE items in ROW_COUNT rows. */
public class BgBarView extends FrameLayout {
    public static final int PAGE_SIZE = 10;
    public static final int ROW_COUNT = 2;

    public BgBarView(Context context) {
        super(context);
    }
}
