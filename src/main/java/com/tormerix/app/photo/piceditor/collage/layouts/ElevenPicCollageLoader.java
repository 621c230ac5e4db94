/*
 * Appends ten collage templates to the caller's list, each built by
 * CollageFactory.createCollageInfo with a count of 11 and its own folder under
 * collageinfo/11pics/. The caller's gap, rounding and Context are applied to every template.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.List;

class ElevenPicCollageLoader {
    /**
     * Adds after whatever templateList already holds, in order g11_1 to g11_10, and never clears
     * it, so a second call appends the same ten again. A null list fails with NullPointerException
     * on the first add.
     */
    public static void addElevenPicCollages(int grids, int gapSize, int round, List<CollageTemplate> templateList, Context context) {
        // Id and folder move together: g11_N reads collageinfo/11pics/N/. Every entry uses the
        // same constants 1 and "2".
        templateList.add(CollageFactory.createCollageInfo("g11_1", "collageinfo/11pics/1/", 11, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g11_2", "collageinfo/11pics/2/", 11, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g11_3", "collageinfo/11pics/3/", 11, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g11_4", "collageinfo/11pics/4/", 11, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g11_5", "collageinfo/11pics/5/", 11, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g11_6", "collageinfo/11pics/6/", 11, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g11_7", "collageinfo/11pics/7/", 11, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g11_8", "collageinfo/11pics/8/", 11, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g11_9", "collageinfo/11pics/9/", 11, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g11_10", "collageinfo/11pics/10/", 11, 1, "2", gapSize, round, context));
    }
}
