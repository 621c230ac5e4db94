/*
 * Appends ten collage templates to the caller's list, each from CollageFactory.createCollageInfo
 * with a count of 12 and its own folder under collageinfo/12pics/. The caller's gapSize, round and
 * context pass unchanged to each one.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.List;

class TwelvePicCollageLoader {
    /**
     * Insertion order is g12_1 through g12_10, following anything already in templateList. Nothing
     * is removed, so calling again duplicates the ten, and a null list throws
     * NullPointerException.
     */
    public static void addTwelvePicCollages(int grids, int gapSize, int round, List<CollageTemplate> templateList, Context context) {
        // Id g12_N always pairs with folder collageinfo/12pics/N/. Every entry passes the same
        // constants 1 and "2".
        templateList.add(CollageFactory.createCollageInfo("g12_1", "collageinfo/12pics/1/", 12, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g12_2", "collageinfo/12pics/2/", 12, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g12_3", "collageinfo/12pics/3/", 12, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g12_4", "collageinfo/12pics/4/", 12, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g12_5", "collageinfo/12pics/5/", 12, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g12_6", "collageinfo/12pics/6/", 12, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g12_7", "collageinfo/12pics/7/", 12, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g12_8", "collageinfo/12pics/8/", 12, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g12_9", "collageinfo/12pics/9/", 12, 1, "2", gapSize, round, context));
        templateList.add(CollageFactory.createCollageInfo("g12_10", "collageinfo/12pics/10/", 12, 1, "2", gapSize, round, context));
    }
}
