/*
 * Appends eleven asset-backed templates for seven photos, g7_1 to g7_11, each read from
 * collageinfo/7pics/<n>/CollageConfigInfo.xml with scale 7. They join the caller's list in call
 * order. Through CollageFactory.createCollageInfo, spacing sets the inner, outer and general
 * spacing, and cornerPadding sets the template type.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageCell;
import com.tormerix.app.photo.piceditor.collage.CollagePoint;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.ArrayList;
import java.util.List;

public class SevenPicsTemplates {
    /**
     * Adds to infos without clearing it, so templates from earlier calls remain;
     * CollageRenderer.buildLayout clears the list before calling this.
     */
    public static void addSevenPicsTemplates(int padding, int spacing, int cornerPadding, List<CollageTemplate> infos,
                                             Context context) {
        List<CollageCell> cells = new ArrayList();
        List<CollagePoint> points = new ArrayList();

        infos.add(CollageFactory.createCollageInfo("g7_1", "collageinfo/7pics/1/", 7, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_2", "collageinfo/7pics/2/", 7, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_3", "collageinfo/7pics/3/", 7, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_4", "collageinfo/7pics/4/", 7, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_5", "collageinfo/7pics/5/", 7, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_6", "collageinfo/7pics/6/", 7, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_7", "collageinfo/7pics/7/", 7, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_8", "collageinfo/7pics/8/", 7, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_9", "collageinfo/7pics/9/", 7, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_10", "collageinfo/7pics/10/", 7, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g7_11", "collageinfo/7pics/11/", 7, 1, "2",spacing, cornerPadding, context));
    }
}
