/*
 * Appends ten collage templates to the caller's list, each from CollageFactory.createCollageInfo
 * with a count of 14 and a folder under collageinfo/14pics/. The supplied gap, rounding and
 * Context reach every template unchanged.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.List;

class FourteenPicCollageLoader {
    /**
     * Order of insertion is g14_1 through g14_10, after anything already in templateList. Nothing
     * is removed, so repeated calls add duplicates, and a null list throws NullPointerException.
     */
    public static void addFourteenPicCollages(int grids, int gapSize, int round, List<CollageTemplate> templateList, Context context) {
        // For each entry, g14_N pairs with folder collageinfo/14pics/N/. The arguments 1 and "2"
        // are identical across all ten.
        templateList.add(CollageFactory.createCollageInfo("g14_1", "collageinfo/14pics/1/", 14, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g14_2", "collageinfo/14pics/2/", 14, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g14_3", "collageinfo/14pics/3/", 14, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g14_4", "collageinfo/14pics/4/", 14, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g14_5", "collageinfo/14pics/5/", 14, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g14_6", "collageinfo/14pics/6/", 14, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g14_7", "collageinfo/14pics/7/", 14, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g14_8", "collageinfo/14pics/8/", 14, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g14_9", "collageinfo/14pics/9/", 14, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g14_10", "collageinfo/14pics/10/", 14, 1, "2", gapSize, round, context));
    }
}
