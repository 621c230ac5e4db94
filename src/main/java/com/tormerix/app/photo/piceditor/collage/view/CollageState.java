/*
 * Plain holder of collage settings: template, radius, an overall filter and filters per photo
 * index, background, inner and outer widths, proportion, template size and a pending flag. A
 * static active flag is shared by all instances. It is read with getActive, cleared by deactivate
 * and set by setActive.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import java.util.HashMap;

import editor.lib.base.resource.BackgroundRes;

/**
 * Saved collage settings.
 */

public class CollageState {
    private static boolean active;
    public CollageTemplate collageStyle = null;
    public int radius;
    public FilterCreator.FilterInfo filterInfo;
    public BackgroundRes background = null;
    public int innerWidth;
    public int outerWidth;
    public float proportion;
    public int templateHeight;
    public int templateWidth;
    public boolean pending = false;
    public HashMap<Integer, FilterCreator.FilterInfo> filterInfoByIndex = new HashMap<>();

    public static boolean getActive() {
        return active;
    }

    public static void deactivate() {
        active = false;
    }

    public static void setActive(boolean active) {
        CollageState.active = active;
    }
}
