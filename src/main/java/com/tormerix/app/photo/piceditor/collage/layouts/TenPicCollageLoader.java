/*
 * Appends nineteen collage templates to the caller's list, each built by
 * CollageFactory.createCollageInfo with a count of 10 and its own folder under
 * collageinfo/10pics/. This set is nearly twice the size of the sibling loaders for counts 11 to
 * 15, which add ten each. gapSize, round and context are forwarded unchanged to every template.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.List;

class TenPicCollageLoader {
    /**
     * Adds after the list's existing contents, in order g10_1 to g10_19. Nothing is cleared, so a
     * second call appends all nineteen again. A null templateList throws NullPointerException on
     * the first add.
     */
    public static void addTenPicCollages(int grids, int gapSize, int round, List<CollageTemplate> templateList, Context context) {
        // Each id number matches its folder number: g10_N loads from collageinfo/10pics/N/. All
        // entries share the constants 1 and "2".
        templateList.add(CollageFactory.createCollageInfo("g10_1", "collageinfo/10pics/1/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_2", "collageinfo/10pics/2/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_3", "collageinfo/10pics/3/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_4", "collageinfo/10pics/4/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_5", "collageinfo/10pics/5/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_6", "collageinfo/10pics/6/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_7", "collageinfo/10pics/7/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_8", "collageinfo/10pics/8/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_9", "collageinfo/10pics/9/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_10", "collageinfo/10pics/10/", 10, 1, "2", gapSize, round, context));
        // Numbering continues past ten here. Adding a template means a new folder
        // collageinfo/10pics/20/ and id g10_20 placed after the last line to keep list order.
        templateList.add(CollageFactory.createCollageInfo("g10_11", "collageinfo/10pics/11/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_12", "collageinfo/10pics/12/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_13", "collageinfo/10pics/13/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_14", "collageinfo/10pics/14/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_15", "collageinfo/10pics/15/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_16", "collageinfo/10pics/16/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_17", "collageinfo/10pics/17/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_18", "collageinfo/10pics/18/", 10, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g10_19", "collageinfo/10pics/19/", 10, 1, "2", gapSize, round, context));
    }
}
