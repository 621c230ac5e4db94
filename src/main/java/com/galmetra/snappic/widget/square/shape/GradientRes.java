/*
 * Describes a gradient background. getDrawable builds a new GradientDrawable on every call from
 * the current colours, orientation and mode.
 */
package com.galmetra.snappic.widget.square.shape;

import android.graphics.drawable.GradientDrawable;

import editor.lib.base.resource.BackgroundRes;

/** A two-colour gradient background; mode 0 linear, 1 radial. */
public class GradientRes extends BackgroundRes {
    private int[] colors;
    /**
     * Until setOrientation is called, gradients run from top to bottom.
     */
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    private int mode;

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public GradientDrawable getDrawable() {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        // Any mode other than 1 falls back to a linear gradient.
        drawable.setGradientType(mode == 1 ? GradientDrawable.RADIAL_GRADIENT : GradientDrawable.LINEAR_GRADIENT);
        return drawable;
    }
}
