/*
 * Fills a caller's list with two-photo collage layouts, appending one CollageTemplate per layout
 * in a fixed order. Each hand-built layout follows the same path: vertices come from
 * CollageFactory into a fresh point list, and each point list becomes a CollageCell. The finished
 * cell list then goes to a CollageFactory group builder with a string key and an integer that
 * rises with every group call. Most polygons use a grid whose full-canvas corners are 0 and 3060,
 * and one layout uses a 0 to 1024 grid through the scaled point builders. Other layouts come whole
 * from asset folders through createCollageInfo, which needs the Context.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import com.tormerix.app.photo.piceditor.collage.CollageCell;
import com.tormerix.app.photo.piceditor.collage.CollagePoint;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import editor.lib.base.resource.BitmapBackgroundRes.GroupTitleType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; the constructor is package-private and all the work is in the static
 * addTemplates, so no instance is needed.
 */
class CollageTemplates {
    CollageTemplates() {
    }

    /**
     * Only appends to templates and never clears or reads it, so calling this twice adds every
     * layout twice. h reaches only the four-argument CollageCell constructor; masked cells get 0
     * and w in both size slots, and the group builders receive w but not h. spacing goes to every
     * group builder and to most plain cells, but the zigzag and staircase cells pass a literal 10
     * in that slot instead.
     */
    public static void addTemplates(int h, int w, int spacing, List<CollageTemplate> templates, Context context) {
        // cells and points are reassigned to new lists for each cell and layout rather than
        // cleared. A list already handed to an earlier CollageCell or group builder is therefore
        // never changed afterwards, whether or not that object kept the reference.
        List<com.tormerix.app.photo.piceditor.collage.CollageCell> cells = new ArrayList();
        List<CollagePoint> points = new ArrayList();
        // Two equal 1970 by 1230 rectangles. The top one is shifted right (x 830 to 2800) and the
        // bottom one left (240 to 2210), with a 200 gap between y 1430 and 1630.
        points.add(CollageFactory.makePoint(830, 200));
        points.add(CollageFactory.makePoint(2800, 200));
        points.add(CollageFactory.makePoint(2800, 1430));
        points.add(CollageFactory.makePoint(830, 1430));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(240, 1630));
        points.add(CollageFactory.makePoint(2210, 1630));
        points.add(CollageFactory.makePoint(2210, 2860));
        points.add(CollageFactory.makePoint(240, 2860));
        cells.add(new CollageCell(points, spacing, w, h));
        // createCollageGroupWithIcon takes the same arguments as createCollageGroup plus a
        // trailing background asset path. The integer after spacing, 0 here, goes up with each
        // later group call: 0 to 9, then 15 to 38.
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_x_2", GroupTitleType.TITLE, cells, spacing, 0, w, "collageinfo/bg/3.png"));
        cells = new ArrayList();
        points = new ArrayList();
        // Two 1250 by 1980 columns staggered vertically. The left one spans y 210 to 2190 and the
        // right one 940 to 2920, with a horizontal gap from x 1430 to 1640.
        points.add(CollageFactory.makePoint(180, 210));
        points.add(CollageFactory.makePoint(1430, 210));
        points.add(CollageFactory.makePoint(1430, 2190));
        points.add(CollageFactory.makePoint(180, 2190));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(1640, 940));
        points.add(CollageFactory.makePoint(2890, 940));
        points.add(CollageFactory.makePoint(2890, 2920));
        points.add(CollageFactory.makePoint(1640, 2920));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_x_4", GroupTitleType.TITLE, cells, spacing, 1, w, "collageinfo/bg/8.png"));
        cells = new ArrayList();
        points = new ArrayList();
        // Mirror of g2_x_2 with the same sizes and row gap, but the top rectangle now sits left
        // (240 to 2210) and the bottom one right (830 to 2800).
        points.add(CollageFactory.makePoint(240, 200));
        points.add(CollageFactory.makePoint(2210, 200));
        points.add(CollageFactory.makePoint(2210, 1430));
        points.add(CollageFactory.makePoint(240, 1430));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(830, 1630));
        points.add(CollageFactory.makePoint(2800, 1630));
        points.add(CollageFactory.makePoint(2800, 2860));
        points.add(CollageFactory.makePoint(830, 2860));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_n_x", GroupTitleType.TITLE, cells, spacing, 2, w, "collageinfo/bg/11.png"));
        cells = new ArrayList();
        points = new ArrayList();
        // Masked cells use the six-argument constructor with spacing fixed at 0, w in both size
        // positions, and a mask image path read through context. Here the two rectangles overlap
        // in x 1682 to 2316, y 1723 to 2127.
        points.add(CollageFactory.makePoint(108, 208));
        points.add(CollageFactory.makePoint(2316, 208));
        points.add(CollageFactory.makePoint(2316, 2127));
        points.add(CollageFactory.makePoint(108, 2127));
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img9.png", context));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(1682, 1723));
        points.add(CollageFactory.makePoint(2950, 1723));
        points.add(CollageFactory.makePoint(2950, 2869));
        points.add(CollageFactory.makePoint(1682, 2869));
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img10.png", context));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_n_7", GroupTitleType.TITLE, cells, spacing, 3, w, "collageinfo/bg/2.png"));
        cells = new ArrayList();
        points = new ArrayList();
        points.add(CollageFactory.makePoint(243, 793));
        points.add(CollageFactory.makePoint(1486, 793));
        points.add(CollageFactory.makePoint(1486, 2223));
        points.add(CollageFactory.makePoint(243, 2223));
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img1.png", context));
        // makeRectPoints replaces the four explicit makePoint calls with two bound pairs. The
        // first pair bounds one axis and the second pair the other, as g2_20 and g2_21 further
        // down show. Read with x first, 794 to 2228 lines up within a few units with the 793 to
        // 2223 span of the cell above.
        points = CollageFactory.makeRectPoints(1386, 2820, 794, 2228);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img2.png", context));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_7", GroupTitleType.TITLE, cells, spacing, 4, w, "collageinfo/bg/12.png"));
        cells = new ArrayList();
        // Both cells come only from makeRectPoints, each with its own mask image and no explicit
        // vertex list.
        points = CollageFactory.makeRectPoints(178, 1589, 985, 2221);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img3.png", context));
        points = CollageFactory.makeRectPoints(1380, 2876, 817, 2253);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img4.png", context));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_8", GroupTitleType.TITLE, cells, spacing, 5, w, "collageinfo/bg/4.png"));
        cells = new ArrayList();
        points = new ArrayList();
        // Vertical half split at x 1530, half of 3060. The divider vertices come from makeCorner
        // with trailing arguments 1, 0, and the right cell repeats the same two makeCorner calls,
        // so both cells share that edge.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makeCorner(1530, 0, 1, 0));
        points.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makeCorner(1530, 0, 1, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
        cells.add(new CollageCell(points, spacing, w, h));
        // Unlike the inset layouts above, no background asset path is passed.
        templates.add(CollageFactory.createCollageGroup("g2_2", GroupTitleType.TITLE, cells, spacing, 6, w));
        cells = new ArrayList();
        points = new ArrayList();
        // Horizontal split at y 1530, whose divider vertices use trailing arguments 0, 1. In this
        // method, makeCorner dividers running top to bottom always pass 1, 0, and those running
        // left to right pass 0, 1.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
        points.add(CollageFactory.makeCorner(0, 1530, 0, 1));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makeCorner(0, 1530, 0, 1));
        points.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_1", GroupTitleType.TITLE, cells, spacing, 7, w));
        cells = new ArrayList();
        points = new ArrayList();
        // Slanted divider from (2040, 0) at the top to (1020, 3060) at the bottom, two thirds and
        // one third of 3060. g2_n_16 below swaps these two values, so its divider leans the other
        // way.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makeCorner(2040, 0, 1, 0));
        points.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makeCorner(2040, 0, 1, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_n_15", GroupTitleType.TITLE, cells, spacing, 8, w));
        cells = new ArrayList();
        points = new ArrayList();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makeCorner(1020, 0, 1, 0));
        points.add(CollageFactory.makeCorner(2040, 3060, 1, 0));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makeCorner(1020, 0, 1, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makeCorner(2040, 3060, 1, 0));
        cells.add(new CollageCell(points, spacing, w, h));
        // Mirror of g2_n_15: the divider starts at x 1020 on top and ends at 2040 on the bottom.
        templates.add(CollageFactory.createCollageGroup("g2_n_16", GroupTitleType.TITLE, cells, spacing, 9, w));
        // These layouts are not built here. createCollageInfo takes a key, an asset folder, three
        // further values, then w, spacing and context in that order, with w before spacing, unlike
        // the group builders.
        templates.add(CollageFactory.createCollageInfo("g2_24", "collageinfo/2pics/3/", 2, 1, "2", w, spacing, context));
        templates.add(CollageFactory.createCollageInfo("g2_28", "collageinfo/2pics/7/", 2, 1, "2", w, spacing, context));
        templates.add(CollageFactory.createCollageInfo("g2_29", "collageinfo/2pics/8/", 2, 1, "2", w, spacing, context));
        templates.add(CollageFactory.createCollageInfo("g2_30", "collageinfo/2pics/9/", 2, 1, "2", w, spacing, context));
        templates.add(CollageFactory.createCollageInfo("g2_31", "collageinfo/2pics/10/", 2, 1, "2", w, spacing, context));
        cells = new ArrayList();
        points = new ArrayList();
        // Divider from (0, 1020) on the left edge to (3060, 2040) on the right. The top cell is
        // therefore 1020 tall at the left and 2040 tall at the right.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
        points.add(CollageFactory.makeCorner(0, 1020, 0, 1));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makeCorner(0, 1020, 0, 1));
        points.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_n_13", GroupTitleType.TITLE, cells, spacing, 15, w));
        cells = new ArrayList();
        points = new ArrayList();
        // Reverse slope of g2_n_13: the top cell is 2040 tall at the left and 1020 at the right.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
        points.add(CollageFactory.makeCorner(0, 2040, 0, 1));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makeCorner(0, 2040, 0, 1));
        points.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_n_14", GroupTitleType.TITLE, cells, spacing, 16, w));
        cells = new ArrayList();
        points = new ArrayList();
        // The first cell covers the whole 0 to 3060 canvas and the second lies inside it. The
        // inner cell is added last, as in every layout below that pairs a full canvas with an
        // inner shape.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(1744, 1744));
        points.add(CollageFactory.makePoint(2591, 1744));
        points.add(CollageFactory.makePoint(2591, 2591));
        points.add(CollageFactory.makePoint(1744, 2591));
        // Square 847 on a side (1744 to 2591) toward the lower right. setRounded(true) and
        // setFilled(false) are applied before the cell joins the list, and the same pair recurs on
        // most inner cells below.
        CollageCell circledCell = new CollageCell(points, spacing, w, h);
        circledCell.setRounded(true);
        circledCell.setFilled(false);
        cells.add(circledCell);
        templates.add(CollageFactory.createCollageGroup("g2_n_8", GroupTitleType.TITLE, cells, spacing, 17, w));
        cells = new ArrayList();
        points = new ArrayList();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        // Diamond centred on (1530, 1530) with each vertex 1190 from the centre (1530 - 340 =
        // 1190), also marked rounded and not filled.
        points.add(CollageFactory.makePoint(1530, 340));
        points.add(CollageFactory.makePoint(2720, 1530));
        points.add(CollageFactory.makePoint(1530, 2720));
        points.add(CollageFactory.makePoint(340, 1530));
        circledCell = new CollageCell(points, spacing, w, h);
        circledCell.setRounded(true);
        circledCell.setFilled(false);
        cells.add(circledCell);
        templates.add(CollageFactory.createCollageGroup("g2_n_9", GroupTitleType.TITLE, cells, spacing, 18, w));
        cells = new ArrayList();
        points = new ArrayList();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        // Downward-pointing triangle symmetric about x 1530, since 398 and 2662 are each 1132
        // away. Unlike the neighbouring inner cells it gets no setRounded or setFilled call.
        points.add(CollageFactory.makePoint(398, 760));
        points.add(CollageFactory.makePoint(2662, 760));
        points.add(CollageFactory.makePoint(1530, 2720));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_n_10", GroupTitleType.TITLE, cells, spacing, 19, w));
        cells = new ArrayList();
        points = new ArrayList();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        // Six-vertex cell symmetric about x 1530, with vertices at x 450, 1530 and 2610; it is
        // rounded and not filled like the diamond.
        points.add(CollageFactory.makePoint(450, 906));
        points.add(CollageFactory.makePoint(1530, 284));
        points.add(CollageFactory.makePoint(2610, 906));
        points.add(CollageFactory.makePoint(2610, 2154));
        points.add(CollageFactory.makePoint(1530, 2777));
        points.add(CollageFactory.makePoint(450, 2154));
        circledCell = new CollageCell(points, spacing, w, h);
        circledCell.setRounded(true);
        circledCell.setFilled(false);
        cells.add(circledCell);
        templates.add(CollageFactory.createCollageGroup("g2_n_11", GroupTitleType.TITLE, cells, spacing, 20, w));
        cells = new ArrayList();
        points = new ArrayList();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        // Eight-vertex cell mirrored about x 1530 to within one unit: 386 and 2674 are both 1144
        // away, and 926 and 2133 differ by one. It gets no setRounded or setFilled call.
        points.add(CollageFactory.makePoint(386, 932));
        points.add(CollageFactory.makePoint(926, 475));
        points.add(CollageFactory.makePoint(1530, 776));
        points.add(CollageFactory.makePoint(2133, 475));
        points.add(CollageFactory.makePoint(2674, 932));
        points.add(CollageFactory.makePoint(2674, 1740));
        points.add(CollageFactory.makePoint(1530, 2756));
        points.add(CollageFactory.makePoint(386, 1740));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_n_12", GroupTitleType.TITLE, cells, spacing, 21, w));
        cells = new ArrayList();
        points = new ArrayList();
        // Two side-by-side cells sharing the vertical edge at x 1530 from y 0 to 2478. Their outer
        // edges begin 682 down from the top, so each top edge slopes up toward the centre.
        points.add(CollageFactory.makePoint(0, 682));
        points.add(CollageFactory.makePoint(1530, 0));
        points.add(CollageFactory.makePoint(1530, 2478));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(1530, 0));
        points.add(CollageFactory.makePoint(3060, 682));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(1530, 2478));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_n_6", GroupTitleType.TITLE, cells, spacing, 22, w));
        cells = new ArrayList();
        points = new ArrayList();
        // Two full-width masked cells that overlap: the first runs y 0 to 1872 and the second 1188
        // to 3060. They share the band 1188 to 1872 (684 tall), and since 1872 + 1188 = 3060 the
        // pair is symmetric.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 1872));
        points.add(CollageFactory.makePoint(0, 1872));
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img11.png", context));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(0, 1188));
        points.add(CollageFactory.makePoint(3060, 1188));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img12.png", context));
        templates.add(CollageFactory.createCollageGroup("g2_n_4", GroupTitleType.TITLE, cells, spacing, 23, w));
        cells = new ArrayList();
        points = new ArrayList();
        // g2_n_4 turned sideways: columns x 0 to 1872 and 1188 to 3060 share a 684-wide band.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(1872, 0));
        points.add(CollageFactory.makePoint(1872, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img13.png", context));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(1188, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(1188, 3060));
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img14.png", context));
        templates.add(CollageFactory.createCollageGroup("g2_n_5", GroupTitleType.TITLE, cells, spacing, 24, w));
        cells = new ArrayList();
        points = new ArrayList();
        // Two 1250 by 1980 columns staggered opposite to g2_x_4: the left spans y 880 to 2860, the
        // right 210 to 2190.
        points.add(CollageFactory.makePoint(170, 880));
        points.add(CollageFactory.makePoint(1420, 880));
        points.add(CollageFactory.makePoint(1420, 2860));
        points.add(CollageFactory.makePoint(170, 2860));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(1610, 210));
        points.add(CollageFactory.makePoint(2860, 210));
        points.add(CollageFactory.makePoint(2860, 2190));
        points.add(CollageFactory.makePoint(1610, 2190));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_x_3", GroupTitleType.TITLE, cells, spacing, 25, w, "collageinfo/bg/6.png"));
        cells = new ArrayList();
        points = new ArrayList();
        // Side-by-side columns from y 290 to 2810, the left at x 220 to 1440 and the right at 1640
        // to 2840, with a 200 gap. Their widths differ slightly, 1220 against 1200.
        points.add(CollageFactory.makePoint(220, 290));
        points.add(CollageFactory.makePoint(1440, 290));
        points.add(CollageFactory.makePoint(1440, 2810));
        points.add(CollageFactory.makePoint(220, 2810));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(1640, 290));
        points.add(CollageFactory.makePoint(2840, 290));
        points.add(CollageFactory.makePoint(2840, 2810));
        points.add(CollageFactory.makePoint(1640, 2810));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_x_6", GroupTitleType.TITLE, cells, spacing, 26, w, "collageinfo/bg/9.png"));
        cells = new ArrayList();
        points = new ArrayList();
        // Stacked rows from x 260 to 2800, the top at y 180 to 1430 and the bottom at 1620 to
        // 2870, with a 190 gap.
        points.add(CollageFactory.makePoint(260, 180));
        points.add(CollageFactory.makePoint(2800, 180));
        points.add(CollageFactory.makePoint(2800, 1430));
        points.add(CollageFactory.makePoint(260, 1430));
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(260, 1620));
        points.add(CollageFactory.makePoint(2800, 1620));
        points.add(CollageFactory.makePoint(2800, 2870));
        points.add(CollageFactory.makePoint(260, 2870));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_x_10", GroupTitleType.TITLE, cells, spacing, 27, w, "collageinfo/bg/10.png"));
        cells = new ArrayList();
        // Read with the first pair as x, the cells are 993 by 1895 (479 to 1472, 896 to 2791) and
        // 991 by 1894 (1593 to 2584, 271 to 2165). They are staggered like g2_x_4.
        points = CollageFactory.makeRectPoints(479, 1472, 896, 2791);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img5.png", context));
        points = CollageFactory.makeRectPoints(1593, 2584, 271, 2165);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img6.png", context));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_13", GroupTitleType.TITLE, cells, spacing, 28, w, "collageinfo/bg/5.png"));
        cells = new ArrayList();
        // Read the same way, these give an upper-right cell at x 934 to 2828, y 474 to 1567 and a
        // lower-left one at x 232 to 2126, y 1594 to 2587. Both are 1894 wide, and 1093 and 993
        // tall.
        points = CollageFactory.makeRectPoints(934, 2828, 474, 1567);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img7.png", context));
        points = CollageFactory.makeRectPoints(232, 2126, 1594, 2587);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img8.png", context));
        templates.add(CollageFactory.createCollageGroupWithIcon("g2_14", GroupTitleType.TITLE, cells, spacing, 29, w, "collageinfo/bg/7.png"));
        cells = new ArrayList();
        points = new ArrayList();
        // The lower edge of the top cell zigzags between y 1310 and 1747 (437 apart) in x steps of
        // about 437. The bottom cell lists the same zigzag vertices, so the two meet along it.
        // Some vertices go through makeFlaggedPoint with true, and that set differs between the
        // cells.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(0, 1310));
        points.add(CollageFactory.makeFlaggedPoint(437, 1747, true));
        points.add(CollageFactory.makeFlaggedPoint(874, 1310, true));
        points.add(CollageFactory.makePoint(1310, 1747));
        points.add(CollageFactory.makePoint(1747, 1310));
        points.add(CollageFactory.makePoint(2184, 1747));
        points.add(CollageFactory.makeFlaggedPoint(2620, 1310, true));
        points.add(CollageFactory.makeFlaggedPoint(3060, 1747, true));
        points.add(CollageFactory.makePoint(3060, 0));
        cells.add(new CollageCell(points, 10, w, h));
        points = new ArrayList();
        // Flagged in this cell: (0, 1310), (437, 1747), (2184, 1747) and (2620, 1310). In the top
        // cell they are (437, 1747), (874, 1310), (2620, 1310) and (3060, 1747).
        points.add(CollageFactory.makePoint(0, 3060));
        points.add(CollageFactory.makeFlaggedPoint(0, 1310, true));
        points.add(CollageFactory.makeFlaggedPoint(437, 1747, true));
        points.add(CollageFactory.makePoint(874, 1310));
        points.add(CollageFactory.makePoint(1310, 1747));
        points.add(CollageFactory.makePoint(1747, 1310));
        points.add(CollageFactory.makeFlaggedPoint(2184, 1747, true));
        points.add(CollageFactory.makeFlaggedPoint(2620, 1310, true));
        points.add(CollageFactory.makePoint(3060, 1747));
        points.add(CollageFactory.makePoint(3060, 3060));
        cells.add(new CollageCell(points, 10, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_n_1", GroupTitleType.TITLE, cells, spacing, 30, w));
        cells = new ArrayList();
        points = new ArrayList();
        // Staircase divider in steps of 765, a quarter of 3060, running from (765, 3060) up to
        // (3060, 765). The first cell is the region above and left of it, and the second, from the
        // next list, the region below and right.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(0, 3060));
        points.add(CollageFactory.makeFlaggedPoint(765, 3060, true));
        points.add(CollageFactory.makeFlaggedPoint(765, 2295, true));
        points.add(CollageFactory.makePoint(1530, 2295));
        points.add(CollageFactory.makePoint(1530, 1530));
        points.add(CollageFactory.makePoint(2295, 1530));
        points.add(CollageFactory.makeFlaggedPoint(2295, 765, true));
        points.add(CollageFactory.makeFlaggedPoint(3060, 765, true));
        points.add(CollageFactory.makePoint(3060, 0));
        cells.add(new CollageCell(points, 10, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(765, 3060));
        points.add(CollageFactory.makeFlaggedPoint(765, 2295, true));
        points.add(CollageFactory.makeFlaggedPoint(1530, 2295, true));
        points.add(CollageFactory.makePoint(1530, 1530));
        points.add(CollageFactory.makeFlaggedPoint(2295, 1530, true));
        points.add(CollageFactory.makeFlaggedPoint(2295, 765, true));
        points.add(CollageFactory.makePoint(3060, 765));
        points.add(CollageFactory.makePoint(3060, 3060));
        cells.add(new CollageCell(points, 10, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_n_2", GroupTitleType.TITLE, cells, spacing, 31, w));
        cells = new ArrayList();
        points = new ArrayList();
        // The only layout on the 0 to 1024 grid, built with the scaled point builders. Its
        // staircase steps by 256, a quarter of 1024, between (0, 256) and (768, 1024). The first
        // cell takes the upper right and the second the lower left.
        points.add(CollageFactory.makeScaledPoint(0, 0));
        points.add(CollageFactory.makeScaledPoint(1024, 0));
        points.add(CollageFactory.makeScaledPoint(1024, 1024));
        points.add(CollageFactory.makeScaledFlaggedPoint(768, 1024, true));
        points.add(CollageFactory.makeScaledFlaggedPoint(768, 768, true));
        points.add(CollageFactory.makeScaledPoint(512, 768));
        points.add(CollageFactory.makeScaledPoint(512, 512));
        points.add(CollageFactory.makeScaledPoint(256, 512));
        points.add(CollageFactory.makeScaledFlaggedPoint(256, 256, true));
        points.add(CollageFactory.makeScaledFlaggedPoint(0, 256, true));
        cells.add(new CollageCell(points, 10, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makeScaledPoint(0, 256));
        points.add(CollageFactory.makeScaledFlaggedPoint(256, 256, true));
        points.add(CollageFactory.makeScaledFlaggedPoint(256, 512, true));
        points.add(CollageFactory.makeScaledPoint(512, 512));
        points.add(CollageFactory.makeScaledFlaggedPoint(512, 768, true));
        points.add(CollageFactory.makeScaledFlaggedPoint(768, 768, true));
        points.add(CollageFactory.makeScaledPoint(768, 1024));
        points.add(CollageFactory.makeScaledPoint(0, 1024));
        cells.add(new CollageCell(points, 10, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_n_3", GroupTitleType.TITLE, cells, spacing, 32, w));
        cells = new ArrayList();
        // Masked bands that share the first range (about 60 to 3000) and overlap on the second. 61
        // to 1725 against 1365 to 3007 leaves 1365 to 1725 covered by both.
        points = CollageFactory.makeRectPoints(60, 3001, 61, 1725);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img15.png", context));
        points = CollageFactory.makeRectPoints(60, 2998, 1365, 3007);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img16.png", context));
        templates.add(CollageFactory.createCollageGroup("g2_9", GroupTitleType.TITLE, cells, spacing, 33, w));
        cells = new ArrayList();
        // g2_9 on the other axis: the first ranges 59 to 1691 and 1346 to 3007 overlap between
        // 1346 and 1691.
        points = CollageFactory.makeRectPoints(59, 1691, 59, 2998);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img17.png", context));
        points = CollageFactory.makeRectPoints(1346, 3007, 60, 2999);
        cells.add(new CollageCell(points, 0, w, w, "collageinfo/2pics/mask/img18.png", context));
        templates.add(CollageFactory.createCollageGroup("g2_10", GroupTitleType.TITLE, cells, spacing, 34, w));
        cells = new ArrayList();
        points = new ArrayList();
        // A full-canvas cell plus an inner rounded, unfilled cell. makeRectPoints gets the same
        // pair for both axes, so the inner region is a square 917 on a side (582 to 1499) toward
        // the top left.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = CollageFactory.makeRectPoints(582, 1499, 582, 1499);
        circledCell = new CollageCell(points, spacing, w, h);
        circledCell.setRounded(true);
        circledCell.setFilled(false);
        cells.add(circledCell);
        templates.add(CollageFactory.createCollageGroup("g2_18", GroupTitleType.TITLE, cells, spacing, 35, w));
        cells = new ArrayList();
        points = new ArrayList();
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        // Larger inner square, 1145 on a side (957 to 2102), centred near the middle: (957 + 2102)
        // / 2 = 1529.5.
        points = CollageFactory.makeRectPoints(957, 2102, 957, 2102);
        circledCell = new CollageCell(points, spacing, w, h);
        circledCell.setRounded(true);
        circledCell.setFilled(false);
        cells.add(circledCell);
        templates.add(CollageFactory.createCollageGroup("g2_19", GroupTitleType.TITLE, cells, spacing, 36, w));
        cells = new ArrayList();
        // Top-left quarter from makeRectPoints(0, 1530, 0, 1530). The six-vertex L-shaped cell
        // after it covers the rest, tracing from (1530, 0) around the canvas back to (1530, 1530).
        points = CollageFactory.makeRectPoints(0, 1530, 0, 1530);
        cells.add(new CollageCell(points, spacing, w, h));
        points = new ArrayList();
        points.add(CollageFactory.makePoint(1530, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        points.add(CollageFactory.makePoint(0, 1530));
        points.add(CollageFactory.makePoint(1530, 1530));
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_20", GroupTitleType.TITLE, cells, spacing, 37, w));
        cells = new ArrayList();
        points = new ArrayList();
        // Mirror of g2_20: the L-shape comes first and leaves out the bottom-right quarter.
        // makeRectPoints(1530, 3060, 1530, 3060) fills that quarter.
        points.add(CollageFactory.makePoint(0, 0));
        points.add(CollageFactory.makePoint(3060, 0));
        points.add(CollageFactory.makePoint(3060, 1530));
        points.add(CollageFactory.makePoint(1530, 1530));
        points.add(CollageFactory.makePoint(1530, 3060));
        points.add(CollageFactory.makePoint(0, 3060));
        cells.add(new CollageCell(points, spacing, w, h));
        points = CollageFactory.makeRectPoints(1530, 3060, 1530, 3060);
        cells.add(new CollageCell(points, spacing, w, h));
        templates.add(CollageFactory.createCollageGroup("g2_21", GroupTitleType.TITLE, cells, spacing, 38, w));
        // More asset-folder layouts, keyed around g2_24 which was added earlier. In every
        // createCollageInfo call here the folder number is the key number minus 21, for example
        // g2_22 uses folder 1 and g2_31 folder 10.
        templates.add(CollageFactory.createCollageInfo("g2_22", "collageinfo/2pics/1/", 2, 1, "2", w, spacing, context));
        templates.add(CollageFactory.createCollageInfo("g2_23", "collageinfo/2pics/2/", 2, 1, "2", w, spacing, context));
        templates.add(CollageFactory.createCollageInfo("g2_25", "collageinfo/2pics/4/", 2, 1, "2", w, spacing, context));
        templates.add(CollageFactory.createCollageInfo("g2_26", "collageinfo/2pics/5/", 2, 1, "2", w, spacing, context));
        templates.add(CollageFactory.createCollageInfo("g2_27", "collageinfo/2pics/6/", 2, 1, "2", w, spacing, context));
    }
}
