/*
 * Appends ten collage templates to the caller's list, each made by
 * CollageFactory.createCollageInfo with a count of 13 and a folder under collageinfo/13pics/. The
 * same gap, rounding and Context go to every template.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.List;

class ThirteenPicCollageLoader {
    /**
     * Appends g13_1 to g13_10 in that order after the list's current contents. The list is never
     * cleared, so repeat calls duplicate entries, and a null list throws NullPointerException.
     */
    public static void addThirteenPicCollages(int grids, int gapSize, int round, List<CollageTemplate> templateList, Context context) {
        // Id and folder numbers line up: g13_N reads collageinfo/13pics/N/. Constants 1 and "2"
        // are common to all ten.
        templateList.add(CollageFactory.createCollageInfo("g13_1", "collageinfo/13pics/1/", 13, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g13_2", "collageinfo/13pics/2/", 13, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g13_3", "collageinfo/13pics/3/", 13, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g13_4", "collageinfo/13pics/4/", 13, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g13_5", "collageinfo/13pics/5/", 13, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g13_6", "collageinfo/13pics/6/", 13, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g13_7", "collageinfo/13pics/7/", 13, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g13_8", "collageinfo/13pics/8/", 13, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g13_9", "collageinfo/13pics/9/", 13, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g13_10", "collageinfo/13pics/10/", 13, 1, "2", gapSize, round, context));
    }
}
