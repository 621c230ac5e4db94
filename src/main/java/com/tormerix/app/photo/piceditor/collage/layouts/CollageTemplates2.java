/*
 * Builds the three-photo collage templates by appending one CollageTemplate per entry to the
 * caller's list, in a fixed order. Two kinds of entry are mixed. Some are loaded from an asset
 * directory through createCollageInfo or createCollageInfoExtended. The others have cells built
 * here from hand-placed points and are passed to createCollageGroup or createCollageGroupWithIcon.
 * Hand-built points fall within a square from 0 to 3060 on each axis; below, a point's first
 * coordinate is called x and its second y. Nothing is returned: the list is changed in place, and
 * the order of the add calls is the order of the templates in it.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageCell;
import com.tormerix.app.photo.piceditor.collage.CollagePoint;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;
import editor.lib.base.resource.BitmapBackgroundRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields; its only member is the static method below, and the class has no access modifier,
 * so only code in this package can reach it.
 */
class CollageTemplates2 {

    /**
     * Appends 48 templates to collageList, one per add call. It does not clear the list first or
     * check for repeated names, so calling it twice adds every template twice. gap is used only by
     * the point-list cells that pass it as CollageCell's last argument. radius goes to every
     * factory call and every cell. context is needed by the asset-based entries and by the masked
     * cells of g3_n_9 and g3_n_10.
     */
    public static void addTemplates(int gap, int radius, int canvasSize, List<CollageTemplate> collageList, Context context) {


        //3 photos
        String baseDir = "collageinfo/3pics/";
        // Directories are baseDir plus a number and a slash, e.g. "collageinfo/3pics/" + "4/". ext
        // is passed only by the asset entries numbered 1 to 9; entries 10 to 30 pass the literal
        // "3" instead, so editing ext leaves those unchanged.
        String ext = "2";


        // The directory is baseDir plus the template number. The optional last argument is an asset
        // path under collageinfo/bg/, and several entries leave it out.
        collageList.add(CollageFactory.createCollageInfoExtended("g3p_4", baseDir + "4/", 3, 1, ext, radius, canvasSize, context, "collageinfo/bg/3.png"));


        // Every asset-based entry in this method passes the same 3 and 1 after its directory; only
        // the name, directory, fifth argument and background asset vary.
        collageList.add(CollageFactory.createCollageInfoExtended("g3p_5", baseDir + "5/", 3, 1, ext, radius, canvasSize, context, "collageinfo/bg/9.png"));

        // g3_n_7 is built from three boxes made by makeRectPoints, each call taking two ascending
        // pairs. The first box spans 1458 by 2498 (251 to 1709, 281 to 2779). The other two are
        // 834-unit squares that lie past it in the first pair (from 1980, against its 1709). They
        // are separated from each other in the second pair, at 479–1313 and 1789–2623.
        List<CollageCell> g3_n_7 = new ArrayList<>();

        List<CollagePoint> points = CollageFactory.makeRectPoints(251, 1709, 281, 2779);
        // Every makeRectPoints cell in this method passes 0 as the second argument and radius
        // again as the last. The point-list cells further down pass 10 (or canvasSize) and gap
        // instead.
        g3_n_7.add(new CollageCell(points, 0, radius, radius));

        points = CollageFactory.makeRectPoints(1980, 2814, 479, 1313);
        g3_n_7.add(new CollageCell(points, 0, radius, radius));

        points = CollageFactory.makeRectPoints(1902, 2736, 1789, 2623);
        g3_n_7.add(new CollageCell(points, 0, radius, radius));

        // The sixth argument is 2 here and rises with each hand-built group down the method,
        // ending at 22 with g3X_4. The last argument names a background asset under
        // collageinfo/bg/.
        collageList.add(CollageFactory.createCollageGroupWithIcon("g3_n_7", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_7, canvasSize, 2, radius, "collageinfo/bg/5.png"));

        // g3_n_8 is one 1499-unit square (274 to 1773, 294 to 1793) plus two 831-unit squares. The
        // two squares share the first pair 1954 to 2785 and sit at 825–1656 and 1934–2765 in the
        // second pair.
        List<CollageCell> g3_n_8 = new ArrayList<>();


        points = CollageFactory.makeRectPoints(274, 1773, 294, 1793);
        g3_n_8.add(new CollageCell(points, 0, radius, radius));

        points = CollageFactory.makeRectPoints(1954, 2785, 825, 1656);
        g3_n_8.add(new CollageCell(points, 0, radius, radius));

        points = CollageFactory.makeRectPoints(1954, 2785, 1934, 2765);
        g3_n_8.add(new CollageCell(points, 0, radius, radius));

        // g3X_10 below uses the same 10.png background asset, so replacing that file changes both
        // templates.
        collageList.add(CollageFactory.createCollageGroupWithIcon("g3_n_8", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_8, canvasSize, 3, radius, "collageinfo/bg/10.png"));


        // g3X_12 is three columns, each 770 wide (190–960, 1150–1920, 2110–2880) with 190 between
        // them. Each column starts lower than the one before, with tops at 260, 610 and 970. The
        // last column is 1740 tall; the first two are 1840.
        List<CollageCell> g3X12 = new ArrayList<>();
        // A new list is allocated for every cell rather than clearing and refilling the previous
        // one, so no two cells are handed the same list object. New cells should follow the same
        // pattern.
        points = new ArrayList<>();
        // Every axis-aligned rectangle built point by point in this method lists its corners in
        // the same order: (x1,y1), (x2,y1), (x2,y2), (x1,y2).
        points.add(CollageFactory.makePoint(190, 260));
        points.add(CollageFactory.makePoint(960, 260));
        points.add(CollageFactory.makePoint(960, 2100));
        points.add(CollageFactory.makePoint(190, 2100));

        // This point-list cell passes 10 and gap. The full-canvas and overlay cells of g3_n_4 to
        // g3_n_6 pass canvasSize in the second position instead.
        g3X12.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1150, 610));
        points.add(CollageFactory.makePoint(1920, 610));
        points.add(CollageFactory.makePoint(1920, 2450));
        points.add(CollageFactory.makePoint(1150, 2450));

        g3X12.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(2110, 970));
        points.add(CollageFactory.makePoint(2880, 970));
        points.add(CollageFactory.makePoint(2880, 2710));
        points.add(CollageFactory.makePoint(2110, 2710));

        g3X12.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroupWithIcon("g3X_12", BitmapBackgroundRes.GroupTitleType.TITLE, g3X12, canvasSize, 4, radius, "collageinfo/bg/7.png"));

        // g3X_10 keeps a 270-unit margin and 270-unit spacing. The left column holds two 1120-unit
        // squares at y 270–1390 and 1660–2780. The right column is one 1120-wide cell from y 270
        // to 2810, which ends 30 units below the left column.
        List<CollageCell> g3X10 = new ArrayList<>();
        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(270, 270));
        points.add(CollageFactory.makePoint(1390, 270));
        points.add(CollageFactory.makePoint(1390, 1390));
        points.add(CollageFactory.makePoint(270, 1390));

        g3X10.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(270, 1660));
        points.add(CollageFactory.makePoint(1390, 1660));
        points.add(CollageFactory.makePoint(1390, 2780));
        points.add(CollageFactory.makePoint(270, 2780));

        g3X10.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1660, 270));
        points.add(CollageFactory.makePoint(2780, 270));
        points.add(CollageFactory.makePoint(2780, 2810));
        points.add(CollageFactory.makePoint(1660, 2810));

        g3X10.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroupWithIcon("g3X_10", BitmapBackgroundRes.GroupTitleType.TITLE, g3X10, canvasSize, 5, radius, "collageinfo/bg/10.png"));

        // g3_5 halves the square at x = 1530. The left half is one full-height cell, and the right
        // half is cut at y = 1530 into two. Points on a divider are made with makeCorner rather
        // than makePoint. They carry 1 in the third argument when they lie on x = 1530, 1 in the
        // fourth when they lie on y = 1530, and both at the crossing (1530,1530).
        List<CollageCell> g3_5 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        // Each cell that shares this vertex repeats the same makeCorner call. Moving a divider
        // means editing every copy; otherwise neighbouring cells would no longer meet along it.
        points.add(CollageFactory.makeCorner(1530, 0, 1, 0));
        points.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_5.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(1530, 0, 1, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
        points.add(CollageFactory.makeCorner(1530, 1530, 1, 1));

        g3_5.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
        points.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makeCorner(1530, 3060, 1, 0));

        g3_5.add(new CollageCell(points, 10, radius, gap));

        // Uses the variant without a background asset argument, as every group from here to g3_n_6
        // does.
        collageList.add(CollageFactory.createCollageGroup("g3_5", BitmapBackgroundRes.GroupTitleType.TITLE, g3_5, canvasSize, 6, radius));


        // g3_6 reverses which half is split: the left half is cut at y = 1530 into two cells, and
        // the right half stays one full-height cell.
        List<CollageCell> g3_6 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makeCorner(1530, 0, 1, 0));
        points.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
        // This point lies on the canvas edge at x = 0, yet it is built with makeCorner and 1 in
        // the fourth argument because it lies on the y = 1530 divider. The plain canvas corners
        // use makePoint.
        points.add(CollageFactory.makeCorner(0, 1530, 0, 1));

        g3_6.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(0, 1530, 0, 1));
        points.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
        points.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_6.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(1530, 0, 1, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makeCorner(1530, 3060, 1, 0));

        g3_6.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroup("g3_6", BitmapBackgroundRes.GroupTitleType.TITLE, g3_6, canvasSize, 7, radius));


        // g3_8 splits the top half at x = 1530 into two quarter cells; the bottom half is a single
        // full-width cell.
        List<CollageCell> g3_8 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makeCorner(1530, 0, 1, 0));
        points.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
        points.add(CollageFactory.makeCorner(0, 1530, 0, 1));

        g3_8.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(1530, 0, 1, 0));
        // This canvas corner goes through makeCorner with both trailing arguments 0, where g3_5
        // builds the same point with makePoint. The third cell's (0,3060) is made the same way.
        points.add(CollageFactory.makeCorner(3060, 0, 0, 0));
        points.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
        points.add(CollageFactory.makeCorner(1530, 1530, 1, 1));

        g3_8.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(0, 1530, 0, 1));
        points.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makeCorner(0, 3060, 0, 0));

        g3_8.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroup("g3_8", BitmapBackgroundRes.GroupTitleType.TITLE, g3_8, canvasSize, 8, radius));


        // g3_7 is the reverse of g3_8: the top half is one full-width cell, and the bottom half is
        // split at x = 1530.
        List<CollageCell> g3_7 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
        points.add(CollageFactory.makeCorner(0, 1530, 0, 1));

        g3_7.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(0, 1530, 0, 1));
        points.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
        points.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_7.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
        points.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makeCorner(1530, 3060, 1, 0));

        g3_7.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroup("g3_7", BitmapBackgroundRes.GroupTitleType.TITLE, g3_7, canvasSize, 9, radius));


        // In g3_n_9 each CollageCell also receives an image path under collageinfo/3pics/mask/
        // together with context. The first two boxes share the first pair 68 to 2992 and overlap
        // in the second pair between 1428 and 1613. The third box (855–2205, 925–2046) lies within
        // the area the other two cover.
        List<CollageCell> g3_n_9 = new ArrayList<>();


        points = CollageFactory.makeRectPoints(68, 2992, 68, 1613);
        g3_n_9.add(new CollageCell(points, 0, radius, radius, "collageinfo/3pics/mask/img1.png", context));

        points = CollageFactory.makeRectPoints(68, 2992, 1428, 2991);
        g3_n_9.add(new CollageCell(points, 0, radius, radius, "collageinfo/3pics/mask/img2.png", context));

        points = CollageFactory.makeRectPoints(855, 2205, 925, 2046);
        g3_n_9.add(new CollageCell(points, 0, radius, radius, "collageinfo/3pics/mask/img3.png", context));

        collageList.add(CollageFactory.createCollageGroup("g3_n_9", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_9, canvasSize, 10, radius));


        // g3_n_10 repeats the layout of g3_n_9 with mask images img4 to img6. The first box
        // reaches 1644 instead of 1613, so its overlap with the second box is 1428 to 1644. The
        // third box is a 1028-unit square, running 1016 to 2044 on both pairs.
        List<CollageCell> g3_n_10 = new ArrayList<>();


        points = CollageFactory.makeRectPoints(69, 2992, 68, 1644);
        g3_n_10.add(new CollageCell(points, 0, radius, radius, "collageinfo/3pics/mask/img4.png", context));

        points = CollageFactory.makeRectPoints(69, 2992, 1428, 2991);
        g3_n_10.add(new CollageCell(points, 0, radius, radius, "collageinfo/3pics/mask/img5.png", context));

        points = CollageFactory.makeRectPoints(1016, 2044, 1016, 2044);
        g3_n_10.add(new CollageCell(points, 0, radius, radius, "collageinfo/3pics/mask/img6.png", context));

        collageList.add(CollageFactory.createCollageGroup("g3_n_10", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_10, canvasSize, 11, radius));


        // Asset entries 2 and 3 use the plain createCollageInfo form, which takes no background
        // asset argument.
        collageList.add(CollageFactory.createCollageInfo("g3p_2", baseDir + "2/", 3, 1, ext, radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_3", baseDir + "3/", 3, 1, ext, radius, canvasSize, context));


        // g3_n_1 cuts the square into three diagonal bands along two parallel lines,
        // (3060,0)–(0,1530) and (3060,1530)–(0,3060). The outer cells are triangles of 3060 × 1530
        // / 2 = 2,340,900 each. The middle cell is a parallelogram of 3060 × 1530 = 4,681,800.
        // Together they make 3060² = 9,363,600, so the three cells tile the square exactly.
        List<CollageCell> g3_n_1 = new ArrayList<>();

        points = new ArrayList<>();
        // Only three points are listed here, so cells in this method are not always four-sided.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(0, 1530));

        g3_n_1.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 1530));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 1530));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_n_1.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 3060));
        points.add(CollageFactory.makePoint(3060, 1530));
        points.add(CollageFactory.makePoint(3060, 3060));

        g3_n_1.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroup("g3_n_1", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_1, canvasSize, 13, radius));

        // g3_n_2 has three cells meeting at (1444,1502). That point lies on the line from (0,1020)
        // to (3060,2040), whose height at x = 1444 is 1020 + 1444 / 3 ≈ 1501. The lower cell's top
        // edge is that line, and the two upper cells split the region above it. If the meeting
        // point changes, it must be edited in both upper cells and kept on the line.
        List<CollageCell> g3_n_2 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(2040, 0));
        points.add(CollageFactory.makePoint(1444, 1502));
        points.add(CollageFactory.makePoint(0, 1020));

        g3_n_2.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(2040, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 2040));
        points.add(CollageFactory.makePoint(1444, 1502));

        g3_n_2.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 1020));
        points.add(CollageFactory.makePoint(3060, 2040));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_n_2.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroup("g3_n_2", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_2, canvasSize, 14, radius));


        // g3_n_3 is three strips, each 1020 wide, shaped as parallelograms whose vertical edges
        // are 2440 long and offset by 620. The outer strips slope one way and the middle strip the
        // other, so neighbours meet along x = 1020 and x = 2040 with matching end points.
        // Triangles up to 620 deep are left uncovered along the top and bottom edges.
        List<CollageCell> g3_n_3 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 620));
        points.add(CollageFactory.makePoint(1020, 0));
        points.add(CollageFactory.makePoint(1020, 2440));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_n_3.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1020, 0));
        points.add(CollageFactory.makePoint(2040, 620));
        points.add(CollageFactory.makePoint(2040, 3060));
        points.add(CollageFactory.makePoint(1020, 2440));

        g3_n_3.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(2040, 620));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 2440));
        points.add(CollageFactory.makePoint(2040, 3060));

        g3_n_3.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroup("g3_n_3", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_3, canvasSize, 15, radius));

        // g3_1 is three horizontal bands, each 1020 tall, with dividers at y = 1020 and y = 2040.
        // Points on the first divider carry 1 in makeCorner's fourth argument and points on the
        // second carry 2. The value therefore tells the two dividers apart rather than being only
        // 0 or 1.
        List<CollageCell> g3_1 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
        points.add(CollageFactory.makeCorner(0, 1020, 0, 1));

        g3_1.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(0, 1020, 0, 1));
        points.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
        points.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
        points.add(CollageFactory.makeCorner(0, 2040, 0, 2));

        g3_1.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(0, 2040, 0, 2));
        points.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_1.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroup("g3_1", BitmapBackgroundRes.GroupTitleType.TITLE, g3_1, canvasSize, 16, radius));


        // g3_2 is the same split turned sideways: vertical bands with dividers at x = 1020 and x =
        // 2040, marked by 1 and 2 in makeCorner's third argument.
        List<CollageCell> g3_2 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makeCorner(1020, 0, 1, 0));
        points.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_2.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(1020, 0, 1, 0));
        points.add(CollageFactory.makeCorner(2040, 0, 2, 0));
        points.add(CollageFactory.makeCorner(2040, 3060, 2, 0));
        points.add(CollageFactory.makeCorner(1020, 3060, 1, 0));

        g3_2.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makeCorner(2040, 0, 2, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makeCorner(2040, 3060, 2, 0));

        g3_2.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroup("g3_2", BitmapBackgroundRes.GroupTitleType.TITLE, g3_2, canvasSize, 17, radius));


        // g3_n_4 adds a full-canvas cell first, so it is index 0, then two four-point cells
        // centred on (1530,1530). The first has its vertices 1190 from the centre (1530 − 340).
        // The second's are about 1075 away (1530 − 455), so it lies inside the first.
        List<CollageCell> g3_n_4 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));

        // Every cell of g3_n_4, g3_n_5 and g3_n_6 passes canvasSize as the second argument, where
        // the earlier point-list cells pass 10.
        g3_n_4.add(new CollageCell(points, canvasSize, radius, gap));


        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1530, 340));
        points.add(CollageFactory.makePoint(2720, 1530));
        points.add(CollageFactory.makePoint(1530, 2720));
        points.add(CollageFactory.makePoint(340, 1530));

        // The overlay cells of g3_n_4 and g3_n_5 get setRounded(true) and setMovable(false) after
        // construction and before being added. The full-canvas cells get neither call.
        CollageCell circleCell = new CollageCell(points, canvasSize, radius, gap);
        circleCell.setRounded(true);
        circleCell.setMovable(false);
        g3_n_4.add(circleCell);

        // This cell lists its left vertex first, whereas the previous one started from its top
        // vertex.
        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(455, 1530));
        points.add(CollageFactory.makePoint(1530, 455));
        points.add(CollageFactory.makePoint(2606, 1530));
        points.add(CollageFactory.makePoint(1530, 2606));

        // circleCell is reassigned to a new CollageCell before the setters run, so these calls
        // affect only this second cell.
        circleCell = new CollageCell(points, canvasSize, radius, gap);
        circleCell.setRounded(true);
        circleCell.setMovable(false);
        g3_n_4.add(circleCell);

        collageList.add(CollageFactory.createCollageGroup("g3_n_4", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_4, canvasSize, 18, radius));


        // g3_n_5 is a full-canvas cell plus two six-point cells with the same x values (1880,
        // 2354, 2828). The second is offset by 1394 in y (286 to 1680). Each is 948 wide and 1094
        // tall; 1094 / 948 ≈ 1.154, close to 2/√3, the proportions of a regular hexagon standing
        // on a vertex.
        List<CollageCell> g3_n_5 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_n_5.add(new CollageCell(points, canvasSize, radius, gap));


        points = new ArrayList<>();
        // Apart from its top and bottom vertices, this cell's points sit 273 and 821 below the top
        // vertex (559 − 286, 1107 − 286). Moving the hexagon means shifting all six points by the
        // same amount.
        points.add(CollageFactory.makePoint(1880, 559));
        points.add(CollageFactory.makePoint(2354, 286));
        points.add(CollageFactory.makePoint(2828, 559));
        points.add(CollageFactory.makePoint(2828, 1107));
        points.add(CollageFactory.makePoint(2354, 1380));
        points.add(CollageFactory.makePoint(1880, 1107));

        circleCell = new CollageCell(points, canvasSize, radius, gap);
        circleCell.setRounded(true);
        circleCell.setMovable(false);
        g3_n_5.add(circleCell);

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1880, 1953));
        points.add(CollageFactory.makePoint(2354, 1680));
        points.add(CollageFactory.makePoint(2828, 1953));
        points.add(CollageFactory.makePoint(2828, 2501));
        points.add(CollageFactory.makePoint(2354, 2774));
        points.add(CollageFactory.makePoint(1880, 2501));

        circleCell = new CollageCell(points, canvasSize, radius, gap);
        circleCell.setRounded(true);
        circleCell.setMovable(false);
        g3_n_5.add(circleCell);

        collageList.add(CollageFactory.createCollageGroup("g3_n_5", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_5, canvasSize, 19, radius));

        // g3_n_6 is a full-canvas cell plus two seven-point outlines on either side of x ≈ 1530.
        // Their outer vertices mirror across the middle: 386 + 2674 = 3060, at the shared y values
        // 932 and 1740. Near the centre the inner edges are not exact mirrors. At y = 1500, for
        // example, they sit at 1566 and 1600 without sharing a vertex.
        List<CollageCell> g3_n_6 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));

        g3_n_6.add(new CollageCell(points, canvasSize, radius, gap));


        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(386, 932));
        points.add(CollageFactory.makePoint(926, 475));
        points.add(CollageFactory.makePoint(1490, 757));
        points.add(CollageFactory.makePoint(1566, 1500));
        points.add(CollageFactory.makePoint(1452, 2244));
        points.add(CollageFactory.makePoint(1494, 2722));
        points.add(CollageFactory.makePoint(386, 1740));


        // No setters are called on these outlines, unlike the overlay cells of g3_n_4 and g3_n_5.
        g3_n_6.add(new CollageCell(points, canvasSize, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1527, 776));
        points.add(CollageFactory.makePoint(2133, 475));
        points.add(CollageFactory.makePoint(2674, 932));
        points.add(CollageFactory.makePoint(2674, 1740));
        points.add(CollageFactory.makePoint(1532, 2756));
        points.add(CollageFactory.makePoint(1487, 2244));
        points.add(CollageFactory.makePoint(1600, 1500));

        g3_n_6.add(new CollageCell(points, canvasSize, radius, gap));


        collageList.add(CollageFactory.createCollageGroup("g3_n_6", BitmapBackgroundRes.GroupTitleType.TITLE, g3_n_6, canvasSize, 20, radius));

        // g3_13 keeps a 270-unit margin and spacing. The left cell is tall, spanning 270–1390 by
        // 270–2810. The right column, 1660–2780 wide, is split into y ranges 270–1380 and
        // 1660–2780.
        List<CollageCell> g3_13 = new ArrayList<>();

        points = new ArrayList<>();

        points.add(CollageFactory.makePoint(270, 270));
        points.add(CollageFactory.makePoint(1390, 270));
        points.add(CollageFactory.makePoint(1390, 2810));
        points.add(CollageFactory.makePoint(270, 2810));

        g3_13.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1660, 270));
        points.add(CollageFactory.makePoint(2780, 270));
        points.add(CollageFactory.makePoint(2780, 1380));
        points.add(CollageFactory.makePoint(1660, 1380));

        g3_13.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1660, 1660));
        points.add(CollageFactory.makePoint(2780, 1660));
        points.add(CollageFactory.makePoint(2780, 2780));
        points.add(CollageFactory.makePoint(1660, 2780));

        g3_13.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroupWithIcon("g3_13", BitmapBackgroundRes.GroupTitleType.TITLE, g3_13, canvasSize, 21, radius, "collageinfo/bg/2.png"));

        // g3X_4 is three 860-unit squares stepped diagonally, with left edges at 240, 1100 and
        // 1950 and tops at 120, 1100 and 2080. They do not overlap: each square's y range ends
        // (960, 1960) before the next one begins (1100, 2080). Their x ranges touch at 1100 and
        // share 1950 to 1960.
        List<CollageCell> g3X_4 = new ArrayList<>();

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(240, 120));
        points.add(CollageFactory.makePoint(1100, 120));
        points.add(CollageFactory.makePoint(1100, 960));
        points.add(CollageFactory.makePoint(240, 960));

        g3X_4.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1100, 1100));
        points.add(CollageFactory.makePoint(1960, 1100));
        points.add(CollageFactory.makePoint(1960, 1960));
        points.add(CollageFactory.makePoint(1100, 1960));

        g3X_4.add(new CollageCell(points, 10, radius, gap));

        points = new ArrayList<>();
        points.add(CollageFactory.makePoint(1950, 2080));
        points.add(CollageFactory.makePoint(2810, 2080));
        points.add(CollageFactory.makePoint(2810, 2940));
        points.add(CollageFactory.makePoint(1950, 2940));

        g3X_4.add(new CollageCell(points, 10, radius, gap));

        collageList.add(CollageFactory.createCollageGroupWithIcon("g3X_4", BitmapBackgroundRes.GroupTitleType.TITLE, g3X_4, canvasSize, 22, radius, "collageinfo/bg/4.png"));


        // Asset entry 1 comes after all the hand-built groups, so list order does not follow
        // directory numbers.
        collageList.add(CollageFactory.createCollageInfoExtended("g3p_1", baseDir + "1/", 3, 1, ext, radius, canvasSize, context, "collageinfo/bg/11.png"));

        // Entry 29 is the only extended entry that passes the literal "3" rather than ext.
        collageList.add(CollageFactory.createCollageInfoExtended("g3p_29", baseDir + "29/", 3, 1, "3", radius, canvasSize, context, "collageinfo/bg/6.png"));

        // The plain entries 6 to 9 pass ext; from 10 onward each passes "3" directly, so ext does
        // not reach them.
        collageList.add(CollageFactory.createCollageInfo("g3p_6", baseDir + "6/", 3, 1, ext, radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_7", baseDir + "7/", 3, 1, ext, radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_8", baseDir + "8/", 3, 1, ext, radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_9", baseDir + "9/", 3, 1, ext, radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_10", baseDir + "10/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_11", baseDir + "11/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_12", baseDir + "12/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_13", baseDir + "13/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_14", baseDir + "14/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_15", baseDir + "15/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_16", baseDir + "16/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_17", baseDir + "17/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_18", baseDir + "18/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_19", baseDir + "19/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_20", baseDir + "20/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_21", baseDir + "21/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_22", baseDir + "22/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_23", baseDir + "23/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_24", baseDir + "24/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_25", baseDir + "25/", 3, 1, "3", radius, canvasSize, context));
        collageList.add(CollageFactory.createCollageInfo("g3p_28", baseDir + "28/", 3, 1, "3", radius, canvasSize, context));
        // This is the last add call, so entries inserted after it come last in the list.
        collageList.add(CollageFactory.createCollageInfo("g3p_30", baseDir + "30/", 3, 1, "3", radius, canvasSize, context));


    }


}
