/*
 * Appends ten collage templates to the caller's list, each made by
 * CollageFactory.createCollageInfo with a count of 15 and its own folder under
 * collageinfo/15pics/. gapSize, round and context go unchanged to every one.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.List;

class FifteenPicCollageLoader {
    /**
     * Entries go after the existing contents in order g15_1 to g15_10. The list is not cleared, so
     * calling twice doubles them. A null list throws NullPointerException at the first add.
     */
    public static void addFifteenPicCollages(int grids, int gapSize, int round, List<CollageTemplate> templateList, Context context) {
        // Id number and folder number match, so g15_N loads from collageinfo/15pics/N/. Constants
        // 1 and "2" are shared by all ten.
        templateList.add(CollageFactory.createCollageInfo("g15_1", "collageinfo/15pics/1/", 15, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g15_2", "collageinfo/15pics/2/", 15, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g15_3", "collageinfo/15pics/3/", 15, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g15_4", "collageinfo/15pics/4/", 15, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g15_5", "collageinfo/15pics/5/", 15, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g15_6", "collageinfo/15pics/6/", 15, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g15_7", "collageinfo/15pics/7/", 15, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g15_8", "collageinfo/15pics/8/", 15, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g15_9", "collageinfo/15pics/9/", 15, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g15_10", "collageinfo/15pics/10/", 15, 1, "2", gapSize, round, context));
    }
}
