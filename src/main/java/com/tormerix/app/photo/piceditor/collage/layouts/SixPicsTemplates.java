/*
 * Appends thirteen templates for six photos: eleven read from asset folders and two built in code
 * from polygons. The two coded groups, g6_n_1 and g6_n_2, divide a 1024-unit square, which
 * makeScaledPoint scales to 3060 units, into four corner pentagons around a central diamond with
 * corners (512,150), (874,512), (512,874) and (150,512). The groups differ only in how they split
 * the diamond into two triangles. innerPadding is the value passed on as spacing everywhere.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageCell;
import com.tormerix.app.photo.piceditor.collage.CollagePoint;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.ArrayList;
import java.util.List;

public class  SixPicsTemplates {

    public static void addSixPicsTemplates(int outerPadding, int innerPadding, int cornerPadding, List<CollageTemplate> infos,
                                           Context context) {
        // This list goes to g6_n_1, and the second group starts a new one instead of clearing it,
        // so the first group's cells are left as built.
        List<CollageCell> cells = new ArrayList();
        List<CollagePoint> points;
 

        infos.add(CollageFactory.createCollageInfo("g6_1", "collageinfo/6pics/1/", 6, 1, "2", innerPadding, cornerPadding, context));
        // Top-left pentagon, which scales to (0,0), (1530,0), (1530,448), (448,1530), (0,1530);
        // its slanted edge is the diamond's upper-left side.
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(0, 0));
        points.add(CollageFactory.makeScaledPoint(512, 0));
        points.add(CollageFactory.makeScaledPoint(512, 150));
        points.add(CollageFactory.makeScaledPoint(150, 512));
        points.add(CollageFactory.makeScaledPoint(0, 512));
        // All six cells of a group share the same constructor arguments apart from their points.
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));

        // Top-right pentagon, whose slanted edge runs from (512,150) to (874,512).
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(512, 0));
        points.add(CollageFactory.makeScaledPoint(1024, 0));
        points.add(CollageFactory.makeScaledPoint(1024, 512));
        points.add(CollageFactory.makeScaledPoint(874, 512));
        points.add(CollageFactory.makeScaledPoint(512, 150));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));

        // Bottom-left pentagon, whose slanted edge runs from (150,512) to (512,874).
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(0, 512));
        points.add(CollageFactory.makeScaledPoint(150, 512));
        points.add(CollageFactory.makeScaledPoint(512, 874));
        points.add(CollageFactory.makeScaledPoint(512, 1024));
        points.add(CollageFactory.makeScaledPoint(0, 1024));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));

        // Bottom-right pentagon, whose slanted edge runs from (874,512) to (512,874).
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(874, 512));
        points.add(CollageFactory.makeScaledPoint(1024, 512));
        points.add(CollageFactory.makeScaledPoint(1024, 1024));
        points.add(CollageFactory.makeScaledPoint(512, 1024));
        points.add(CollageFactory.makeScaledPoint(512, 874));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));

        // Left half of the diamond, cut along the vertical line x=512 from (512,150) to (512,874).
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(512, 150));
        points.add(CollageFactory.makeScaledPoint(512, 874));
        points.add(CollageFactory.makeScaledPoint(150, 512));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));
        // Right half of the diamond, sharing that same vertical cut.
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(512, 150));
        points.add(CollageFactory.makeScaledPoint(874, 512));
        points.add(CollageFactory.makeScaledPoint(512, 874));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));
        // cornerPadding becomes the template type, 2 fills createCollageGroupAlt's cornerPadding
        // parameter, innerPadding sets the spacing, and "g6_n_1_icon" is stored as both the icon
        // path and the source path.
        infos.add(CollageFactory.createCollageGroupAlt("g6_n_1", editor.lib.base.resource.BitmapBackgroundRes.GroupTitleType.TITLE, "g6_n_1_icon", cells, cornerPadding, 2, innerPadding));



   
        // The four pentagons below repeat the first group's exactly; only the two center cells
        // change.
        cells = new ArrayList();
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(0, 0));
        points.add(CollageFactory.makeScaledPoint(512, 0));
        points.add(CollageFactory.makeScaledPoint(512, 150));
        points.add(CollageFactory.makeScaledPoint(150, 512));
        points.add(CollageFactory.makeScaledPoint(0, 512));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));

        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(512, 0));
        points.add(CollageFactory.makeScaledPoint(1024, 0));
        points.add(CollageFactory.makeScaledPoint(1024, 512));
        points.add(CollageFactory.makeScaledPoint(874, 512));
        points.add(CollageFactory.makeScaledPoint(512, 150));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));

        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(0, 512));
        points.add(CollageFactory.makeScaledPoint(150, 512));
        points.add(CollageFactory.makeScaledPoint(512, 874));
        points.add(CollageFactory.makeScaledPoint(512, 1024));
        points.add(CollageFactory.makeScaledPoint(0, 1024));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));

        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(874, 512));
        points.add(CollageFactory.makeScaledPoint(1024, 512));
        points.add(CollageFactory.makeScaledPoint(1024, 1024));
        points.add(CollageFactory.makeScaledPoint(512, 1024));
        points.add(CollageFactory.makeScaledPoint(512, 874));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));

        // Upper half of the diamond, cut along the horizontal line y=512 from (150,512) to
        // (874,512).
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(512, 150));
        points.add(CollageFactory.makeScaledPoint(874, 512));
        points.add(CollageFactory.makeScaledPoint(150, 512));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));
        // Lower half of the diamond, below that same horizontal cut.
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(150, 512));
        points.add(CollageFactory.makeScaledPoint(874, 512));
        points.add(CollageFactory.makeScaledPoint(512, 874));
        cells.add(new CollageCell(points, 10, innerPadding, outerPadding));
        // Built like g6_n_1 except that 3 fills the cornerPadding parameter and the icon name
        // differs.
        infos.add(CollageFactory.createCollageGroupAlt("g6_n_2", editor.lib.base.resource.BitmapBackgroundRes.GroupTitleType.TITLE, "g6_n_2_icon", cells, cornerPadding, 3, innerPadding));
    




        // Asset templates resume at g6_4, so the two coded groups take the second and third places
        // in the list.
        infos.add(CollageFactory.createCollageInfo("g6_4", "collageinfo/6pics/4/", 6, 1, "2", innerPadding, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g6_5", "collageinfo/6pics/5/", 6, 1, "2", innerPadding, cornerPadding, context));



        infos.add(CollageFactory.createCollageInfo("g6_6", "collageinfo/6pics/6/", 6, 1, "2", innerPadding, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g6_7", "collageinfo/6pics/7/", 6, 1, "2", innerPadding, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g6_8", "collageinfo/6pics/8/", 6, 1, "2", innerPadding, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g6_9", "collageinfo/6pics/9/", 6, 1, "2", innerPadding, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g6_10", "collageinfo/6pics/10/", 6, 1, "2", innerPadding, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g6_11", "collageinfo/6pics/11/", 6, 1, "2", innerPadding, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g6_12", "collageinfo/6pics/12/", 6, 1, "2", innerPadding, cornerPadding, context));
        infos.add(CollageFactory.createCollageInfo("g6_13", "collageinfo/6pics/13/", 6, 1, "2", innerPadding, cornerPadding, context));
    }
}
