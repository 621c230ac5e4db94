/*
 * Appends a single-cell template named "g1_1" to the caller's list.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageCell;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import editor.lib.base.resource.BitmapBackgroundRes.GroupTitleType;

import java.util.ArrayList;
import java.util.List;

/**
 * The single-photo template: one cell over the whole canvas, sized to the photo.
 */
class OnePicCollageLoader {
    public static void addOnePicCollages(int innerPadding, int spacing, int cornerPadding, int width, int height, List<CollageTemplate> templates, Context context) {
        List<CollageCell> cells = new ArrayList<>();
        // The one cell's rect points span 0 to 3060 on both axes, with innerPadding and
        // cornerPadding passed through.
        cells.add(new CollageCell(CollageFactory.makeRectPoints(0, 3060, 0, 3060), 0, innerPadding, cornerPadding));
        CollageTemplate template = CollageFactory.createCollageGroup("g1_1", GroupTitleType.TITLE, cells, cornerPadding, 0, spacing);
        template.setContext(context);
        // The template takes the caller's context, width and height, so its size comes from the
        // caller rather than from the cell's rect.
        template.setWidth(width);
        template.setHeight(height);
        templates.add(template);
    }
}
