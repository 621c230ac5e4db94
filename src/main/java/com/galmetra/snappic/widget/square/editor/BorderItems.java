/*
 * Builds the fixed list of border choices once, in display order. The four plain entries come
 * first and the two frames after them, at indices 4 and 5. Each entry gets its name and an icon
 * path from create; each frame also gets its eight piece paths and one border width used on all
 * four sides.
 */
package com.galmetra.snappic.widget.square.editor;

import android.content.Context;

import com.galmetra.snappic.widget.square.render.CollageConfig;

import java.util.ArrayList;
import java.util.List;

import editor.lib.base.resource.BackgroundRes;

/**
 * The border choices: none, shadow, feather, overlay, then the 8-piece frames whose pieces are the
 * assets square/border/<frame>/{tl,tr,bl,br,l,t,r,b}.png, each with its border widths.
 */
public class BorderItems {
    /**
     * FRAMES and WIDTHS are read by the same index, so they must stay the same length.
     */
    private static final String[] FRAMES = {"frame1", "frame2"};
    private static final int[] WIDTHS = {24, 40};
    private final List<BackgroundRes> items = new ArrayList<>();

    public BorderItems(Context context) {
        for (String name : new String[]{"none", "border_shadow", "border_feather", "border_overlay"}) {
            items.add(create(context, name));
        }
        for (int i = 0; i < FRAMES.length; i++) {
            CollageConfig config = create(context, FRAMES[i]);
            String dir = "square/border/" + FRAMES[i] + "/";
            config.setTopLeftPath(dir + "tl.png");
            config.setTopRightPath(dir + "tr.png");
            config.setBottomLeftPath(dir + "bl.png");
            config.setBottomRightPath(dir + "br.png");
            config.setLeftPath(dir + "l.png");
            config.setTopPath(dir + "t.png");
            config.setRightPath(dir + "r.png");
            config.setBottomPath(dir + "b.png");
            // All four sides of frame1 are 24 wide, and all four sides of frame2 are 40 wide.
            config.setLeft(WIDTHS[i]);
            config.setTop(WIDTHS[i]);
            config.setRight(WIDTHS[i]);
            config.setBottom(WIDTHS[i]);
            items.add(config);
        }
    }

    /**
     * The icon for a choice named n is the asset square/border/n.png, for example
     * square/border/frame1.png.
     */
    private static CollageConfig create(Context context, String name) {
        CollageConfig config = new CollageConfig(context);
        config.setContext(context);
        config.setName(name);
        config.setIconFileName("square/border/" + name + ".png");
        return config;
    }

    /**
     * Returns the live list, so changes a caller makes show up here too.
     */
    public List<BackgroundRes> getItems() {
        return items;
    }
}
