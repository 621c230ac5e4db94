/*
 * Appends eleven asset-backed templates for nine photos, g9_1 to g9_11, each read from
 * collageinfo/9pics/<n>/CollageConfigInfo.xml with scale 9, in call order. Through
 * CollageFactory.createCollageInfo, spacing sets all three spacing values and cornerPadding sets
 * the template type.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.List;

class NinePicsTemplates {
    NinePicsTemplates() {
    }

    /**
     * Appends to infos without clearing it, so the caller controls whether earlier entries remain;
     * the padding argument is passed on to nothing.
     */
    public static void addNinePicsTemplates(int padding, int spacing, int cornerPadding, List<CollageTemplate> infos,
                                            Context context) {
        infos.add(CollageFactory.createCollageInfo("g9_1", "collageinfo/9pics/1/", 9, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_2", "collageinfo/9pics/2/", 9, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_3", "collageinfo/9pics/3/", 9, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_4", "collageinfo/9pics/4/", 9, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_5", "collageinfo/9pics/5/", 9, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_6", "collageinfo/9pics/6/", 9, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_7", "collageinfo/9pics/7/", 9, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_8", "collageinfo/9pics/8/", 9, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_9", "collageinfo/9pics/9/", 9, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_10", "collageinfo/9pics/10/", 9, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g9_11", "collageinfo/9pics/11/", 9, 1,"2", spacing, cornerPadding, context));
    }
}
