/*
 * Appends ten asset-backed templates for eight photos, g8_1 to g8_10, each read from
 * collageinfo/8pics/<n>/CollageConfigInfo.xml with scale 8. They join the caller's list in call
 * order. CollageFactory.createCollageInfo stores spacing as all three spacing values and
 * cornerPadding as the template type.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.ArrayList;
import java.util.List;

public class EightPicsTemplates {
    /**
     * Only appends, never clears; CollageRenderer.buildLayout clears the list before calling this.
     */
    public static void addEightPicsTemplates(int padding, int spacing, int cornerPadding, List<CollageTemplate> infos,
                                             Context context) {
        List cells = new ArrayList();
        List points = new ArrayList();
    
        infos.add(CollageFactory.createCollageInfo("g8_1", "collageinfo/8pics/1/", 8 , 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g8_2", "collageinfo/8pics/2/", 8, 1, "2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g8_3", "collageinfo/8pics/3/", 8, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g8_4", "collageinfo/8pics/4/", 8, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g8_5", "collageinfo/8pics/5/", 8, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g8_6", "collageinfo/8pics/6/", 8, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g8_7", "collageinfo/8pics/7/", 8, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g8_8", "collageinfo/8pics/8/", 8, 1,"2", spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g8_9", "collageinfo/8pics/9/", 8, 1, "2",spacing, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g8_10", "collageinfo/8pics/10/", 8, 1, "2",spacing, cornerPadding, context));
    }
}
