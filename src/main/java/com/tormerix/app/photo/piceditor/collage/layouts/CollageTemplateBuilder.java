/*
 * Fills a caller-supplied list with four-photo collage templates, each either assembled here from
 * explicit cell outlines or built by CollageFactory from an asset folder. Most templates get their
 * own brace block: point lists come from CollageFactory.makePoint, makeCorner or makeRectPoints,
 * each list becomes one CollageCell, and the four cells go to createCollageGroup or
 * createCollageGroupWithIcon along with a name, maxSlots, a running number and height. The other
 * templates come from createCollageInfo or createCollageInfoExtended calls, which take a folder
 * path instead of a cell list. Every hand-written coordinate lies between 0 and 3060 on both axes,
 * and templates are appended in the order written, after whatever the list already holds.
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
 * Holds only a static method and has package-private access, so it is reached by calling
 * addLayouts from classes in the same package; no instance state is kept between calls.
 */
class CollageTemplateBuilder {

    /**
     * Appends templates one after another to collageTemplates; the list is never cleared or read,
     * so calling this twice adds every template twice. width is only handed to CollageCell
     * constructors, height goes to every cell and every factory call, and context is needed only
     * by the cells that carry a mask path and by the asset-folder calls. maxSlots is passed
     * through unchanged to each factory call, and nothing is returned, so callers see the result
     * only through the list they passed in.
     */
    public static void addLayouts(int width, int height, int maxSlots, List<CollageTemplate> collageTemplates, Context context) {

        {
            // Each template lives in its own brace block so the names collageCells and
            // collagePoints can be declared again for the next template without clashing, and no
            // list from one template can be reached from the next one.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            // Four free-standing rectangles rather than a tiling. Taking the first number of each
            // point as x, this first one spans 226 to 1202 across and 90 to 1491 down, leaving a
            // 226-unit margin on the left and 90 at the top.
            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            // Mask
            collagePoints.add(CollageFactory.makePoint(226, 90));
            collagePoints.add(CollageFactory.makePoint(1202, 90));
            collagePoints.add(CollageFactory.makePoint(1202, 1491));
            collagePoints.add(CollageFactory.makePoint(226, 1491));
            // Mask cells use the longer constructor that takes an asset path and the context; in
            // this block every cell gets a different image, img14 to img17, each tied to the
            // outline listed just above it.
            collageCells.add(new CollageCell(collagePoints, 10, height, width,  "collageinfo/4pics/mask/img14.png", context));


            // A new list is created instead of clearing the old one, so the list already handed to
            // the previous CollageCell stays unchanged whether or not that cell keeps a reference
            // to it.
            collagePoints = new ArrayList<CollagePoint>();
            // Mask
            collagePoints.add(CollageFactory.makePoint(1904, 1595));
            collagePoints.add(CollageFactory.makePoint(2834, 1595));
            collagePoints.add(CollageFactory.makePoint(2834, 2971));
            collagePoints.add(CollageFactory.makePoint(1904, 2971));
            // This second cell is the bottom-right one (1904 to 2834 by 1595 to 2971), so the
            // cells of this block are listed top-left, bottom-right, top-right, bottom-left and
            // their position in collageCells does not follow reading order.
            collageCells.add(new CollageCell(collagePoints, 10, height, width,  "collageinfo/4pics/mask/img15.png", context));


            collagePoints = new ArrayList<CollagePoint>();
            // Mask
            collagePoints.add(CollageFactory.makePoint(1683, 90));
            collagePoints.add(CollageFactory.makePoint(2868, 90));
            collagePoints.add(CollageFactory.makePoint(2868, 1485));
            collagePoints.add(CollageFactory.makePoint(1683, 1485));
            // Top-right cell, 1683 to 2868 by 90 to 1485; at 1185 units it is wider than the
            // 976-unit top-left cell, so the two top cells differ in size.
            collageCells.add(new CollageCell(collagePoints, 10, height, width,  "collageinfo/4pics/mask/img16.png", context));


            collagePoints = new ArrayList<CollagePoint>();
            // Mask
            collagePoints.add(CollageFactory.makePoint(226, 1586));
            collagePoints.add(CollageFactory.makePoint(1349, 1586));
            collagePoints.add(CollageFactory.makePoint(1349, 2969));
            collagePoints.add(CollageFactory.makePoint(226, 2969));
            // Bottom-left cell, 226 to 1349 by 1586 to 2969; its right edge stops at 1349 while
            // the bottom-right cell starts at 1904, leaving a 555-unit gap between the lower pair.
            collageCells.add(new CollageCell(collagePoints, 10, height, width,  "collageinfo/4pics/mask/img17.png", context));

            // Registered as g4_n_5 with running number 0 and background bg/3.png;
            // createCollageGroupWithIcon is the variant that takes that trailing image path, while
            // createCollageGroup further down takes none.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4_n_5", GroupTitleType.TITLE, collageCells, maxSlots, 0, height, "collageinfo/bg/3.png"));
        }

        {
            // Two-by-two grid with a 270-unit inset at the top and left and a 250-unit gutter
            // between 1400 and 1650. The top-left and bottom-right cells are 1130-unit squares;
            // the top-right and bottom-left ones reach 30 units further down (to 1430 and 2810),
            // making them 1130 by 1160.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(270, 270));
            collagePoints.add(CollageFactory.makePoint(1400, 270));
            collagePoints.add(CollageFactory.makePoint(1400, 1400));
            collagePoints.add(CollageFactory.makePoint(270, 1400));
            // Plain cells use the four-argument constructor with 10 as the second argument and no
            // mask path or context, so none of the four cells in this block needs the context.
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1650, 270));
            collagePoints.add(CollageFactory.makePoint(2780, 270));
            collagePoints.add(CollageFactory.makePoint(2780, 1430));
            collagePoints.add(CollageFactory.makePoint(1650, 1430));
            collageCells.add(new CollageCell(collagePoints, 10,
                    height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(270, 1650));
            collagePoints.add(CollageFactory.makePoint(1400, 1650));
            collagePoints.add(CollageFactory.makePoint(1400, 2810));
            collagePoints.add(CollageFactory.makePoint(270, 2810));
            collageCells.add(new CollageCell(collagePoints, 10,
                    height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1650, 1650));
            collagePoints.add(CollageFactory.makePoint(2780, 1650));
            collagePoints.add(CollageFactory.makePoint(2780, 2780));
            collagePoints.add(CollageFactory.makePoint(1650, 2780));
            collageCells.add(new CollageCell(collagePoints, 10,
                    height, width));

            // Registered as g4X_2 with background bg/6.png and running number 1.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4X_2", GroupTitleType.TITLE, collageCells, maxSlots, 1,
                    height, "collageinfo/bg/6.png"));
        }

        {
            // makeRectPoints replaces four hand-listed corners with two pairs of bounds. Across
            // the four cells the first pair is either 252 to 1473 or 1583 to 2804 and the second
            // either 256 to 1477 or 1583 to 2804, giving a two-by-two grid of 1221-unit squares
            // with gaps of 110 and 106 units.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = CollageFactory.makeRectPoints(252, 1473, 256, 1477);
            // Masked square cells pass 0 as the second argument instead of the 10 used by the
            // plain cells, and in this block all four cells share the single mask img18.
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img18.png", context));

            collagePoints = CollageFactory.makeRectPoints(1583, 2804, 256, 1477);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img18.png", context));

            collagePoints = CollageFactory.makeRectPoints(252, 1473, 1583, 2804);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img18.png", context));

            collagePoints = CollageFactory.makeRectPoints(1583, 2804, 1583, 2804);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img18.png", context));

            // Registered as g4_n_11 with background bg/4.png and running number 1.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4_n_11", GroupTitleType.TITLE, collageCells, maxSlots, 1,
                    height, "collageinfo/bg/4.png"));
        }

        {
            // One tall cell on the left, 330 to 1314 by 394 to 2708, beside three stacked cells on
            // the right, each 984 by 600. The outer two sit at 1552 to 2536 across while the
            // middle one is pushed right to 1812 to 2796, giving a staggered column; the three
            // rows run 400 to 1000, 1256 to 1856 and 2101 to 2701.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = CollageFactory.makeRectPoints(330, 1314, 394, 2708);
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = CollageFactory.makeRectPoints(1552, 2536, 400, 1000);
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = CollageFactory.makeRectPoints(1812, 2796, 1256, 1856);
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = CollageFactory.makeRectPoints(1552, 2536, 2101, 2701);
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4_n_13 with running number 2; the background bg/11.png is the same
            // file that g4_n_15 uses further down.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4_n_13", GroupTitleType.TITLE, collageCells, maxSlots, 2, height, "collageinfo/bg/11.png"));
        }


        {
            // Same two-by-two arrangement as g4_n_11 with bounds moved by one or two units, for
            // example 254 to 1475 instead of 252 to 1473, and with mask img19 on every cell
            // instead of img18.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = CollageFactory.makeRectPoints(254, 1475, 255, 1476);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img19.png", context));

            collagePoints = CollageFactory.makeRectPoints(1584, 2805, 255, 1476);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img19.png", context));

            collagePoints = CollageFactory.makeRectPoints(254, 1476, 1583, 2804);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img19.png", context));

            collagePoints = CollageFactory.makeRectPoints(1584, 2805, 1583, 2804);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img19.png", context));

            // Registered as g4_n_12 with background bg/12.png and running number 3.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4_n_12", GroupTitleType.TITLE, collageCells, maxSlots, 3, height, "collageinfo/bg/12.png"));
        }


        {
            // Four cells of different sizes, each with its own mask img20 to img23. The first
            // spans 433 to 1529 by 305 to 1570, 1096 by 1265, while the last spans 1609 to 2627 by
            // 1628 to 2858, only 1018 by 1230.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = CollageFactory.makeRectPoints(433, 1529, 305, 1570);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img20.png", context));

            collagePoints = CollageFactory.makeRectPoints(1505, 2626, 306, 1571);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img21.png", context));

            collagePoints = CollageFactory.makeRectPoints(431, 1490, 1590, 2926);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img22.png", context));

            collagePoints = CollageFactory.makeRectPoints(1609, 2627, 1628, 2858);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img23.png", context));

            // Registered as g4_n_14 with background bg/8.png and running number 4.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4_n_14", GroupTitleType.TITLE, collageCells, maxSlots, 4, height, "collageinfo/bg/8.png"));
        }

        {
            // Edge-to-edge two-by-two grid split at 1530, half of 3060. Outer corners use
            // makePoint; other points use makeCorner, whose third argument is 0 on the left or
            // right border and otherwise numbers the divider across the width that the point lies
            // on, while the fourth does the same for dividers down the height. Here the line
            // x=1530 carries 1 as the third argument, y=1530 carries 1 as the fourth, and the
            // centre (1530,1530,1,1) is listed identically in all four cells.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 1530, 0, 1));
            // Points go round each cell in the same turn, top-left, top-right, bottom-right,
            // bottom-left, which every cell of this block follows.
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // The second cell is the lower-left quadrant and the third the upper-right, so the
            // cells are listed column by column rather than row by row.
            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 1530, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1530, 0, 1, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));



            // Registered as g4_1 with running number 5 and no background path.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_1", GroupTitleType.TITLE, collageCells, maxSlots, 5,
                    height));
        }

        {
            // Left column cut into three rows at 1020 and 2040, thirds of 3060, beside one
            // full-height right cell. The fourth makeCorner argument numbers the horizontal lines,
            // 1 at y=1020 and 2 at y=2040, while every point on the x=1530 line keeps 1 as its
            // third argument.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 1020, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 1020, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 2040, 1, 2));
            collagePoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(1530, 2040, 1, 2));
            collagePoints.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // The right cell lists only the two ends of the x=1530 line, (1530,0,1,0) and
            // (1530,3060,1,0), and not the 1020 and 2040 points on it, so it stays one full-height
            // rectangle.
            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1530, 0, 1, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4_2 with running number 6.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_2", GroupTitleType.TITLE, collageCells, maxSlots, 6,
                    height));
        }

        {
            // Mirror of g4_2: one full-height cell on the left from x=0 to 1530, and three stacked
            // cells on the right between x=1530 and 3060.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // The right column rows are tagged through the fourth argument, 1 at y=1020 and 2 at
            // y=2040, and the x=1530 line keeps 1 as its third argument, matching the left cell's
            // two corners at 274 and 275.
            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1530, 0, 1, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 1020, 1, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1530, 1020, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(1530, 2040, 1, 2));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1530, 2040, 1, 2));
            collagePoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makeCorner(1530, 3060, 1, 0));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4_3 with running number 7.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_3", GroupTitleType.TITLE, collageCells, maxSlots, 7,
                    height));
        }


        // These three templates are not built from cell lists: each call passes a name, a folder
        // under collageinfo/4pics/, the count 4 matching the four cells of the hand-built blocks,
        // 1, the string "2", height, maxSlots and context, and no running number. The hand-built
        // numbering jumps from 7 to 11 around them.
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_1", "collageinfo/4pics/1/", 4, 1, "2", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_2", "collageinfo/4pics/2/", 4, 1, "2", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_8", "collageinfo/4pics/8/", 4, 1, "2", height, maxSlots, context));

        {
            // These four rectangles overlap rather than tile. The first covers 0 to 1980 on both
            // axes and the third 1080 to 3060, so they share the square from 1080 to 1980, which
            // also overlaps the second and fourth cells, 1530-unit quadrants at the top right and
            // bottom left.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makePoint(1980, 0));
            collagePoints.add(CollageFactory.makePoint(1980, 1980));
            collagePoints.add(CollageFactory.makePoint(0, 1980));
            // Each cell of this block brings its own mask, img6 to img9, together with the
            // plain-cell value 10 as second argument.
            collageCells.add(new CollageCell(collagePoints, 10, height,
                                             width, "collageinfo/4pics/mask/img6.png", context));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1530, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 1530));
            collagePoints.add(CollageFactory.makePoint(1530, 1530));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                                             width, "collageinfo/4pics/mask/img7.png", context));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1080, 1080));
            collagePoints.add(CollageFactory.makePoint(3060, 1080));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makePoint(1080, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                                             width, "collageinfo/4pics/mask/img8.png", context));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 1530));
            collagePoints.add(CollageFactory.makePoint(1530, 1530));
            collagePoints.add(CollageFactory.makePoint(1530, 3060));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                                             width, "collageinfo/4pics/mask/img9.png", context));

            // Registered as g4_x with running number 11.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_x", GroupTitleType.TITLE, collageCells, maxSlots, 11,
                    height));
        }

        {
            // Four overlapping bands, each with its own mask img10 to img13: the left half at full
            // height, a top strip nearly the full width, the right half at full height, and a
            // bottom strip. The two strips stop 4 units either side of 1530, at 1526 and 1534, and
            // are inset 4 or 5 units from the side borders.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makePoint(1530, 0));
            collagePoints.add(CollageFactory.makePoint(1530, 3060));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            // Masked cells here use 0 as the second argument, as in the other masked blocks that
            // use makeRectPoints, even though their outlines are listed point by point.
            collageCells.add(new CollageCell(collagePoints, 0, height,
                                             height, "collageinfo/4pics/mask/img10.png", context));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(4, 0));
            collagePoints.add(CollageFactory.makePoint(3056, 0));
            collagePoints.add(CollageFactory.makePoint(3052, 1526));
            collagePoints.add(CollageFactory.makePoint(4, 1526));
            collageCells.add(new CollageCell(collagePoints, 0, height,
                                             height, "collageinfo/4pics/mask/img11.png", context));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1530, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makePoint(1530, 3060));

            collageCells.add(new CollageCell(collagePoints, 0, height,
                                             height, "collageinfo/4pics/mask/img12.png", context));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(5, 1534));
            collagePoints.add(CollageFactory.makePoint(3055, 1534));
            collagePoints.add(CollageFactory.makePoint(3055, 3060));
            collagePoints.add(CollageFactory.makePoint(5, 3060));
            collageCells.add(new CollageCell(collagePoints, 0, height,
                                             height, "collageinfo/4pics/mask/img13.png", context));

            // Registered as g4_n_3 with running number 12.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_n_3", GroupTitleType.TITLE, collageCells, maxSlots, 12,
                    height));
        }


        {
            // Two straight dividers cross at the centre: (2040,0) to (1530,1530) to (1020,3060),
            // moving 510 across for each 1530 down, and (0,1020) to (1530,1530) to (3060,2040),
            // moving 510 down for each 1530 across. The makeCorner tags follow the lines: points
            // on the first carry 1 as third argument, points on the second carry 1 as fourth, and
            // the crossing carries 1,1.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
            // First cell is the top-left wedge bounded by the top border up to 2040, both
            // dividers, and the left border down to 1020; the other three cells take the remaining
            // wedges in the same way.
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 1530, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            // Registered as g4_n_1 with running number 13.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_n_1", GroupTitleType.TITLE, collageCells, maxSlots, 13,
                    height));
        }

        {
            // One slanted divider from (2040,0) to (1020,3060) with a single cell on its left and
            // three stacked cells on its right. The line moves 340 left per 1020 down, so it
            // crosses y=1020 at x=1700 and y=2040 at x=1360; the code uses 1699 and 1359. Every
            // point here is a plain makePoint with no tags.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makePoint(2040, 0));
            collagePoints.add(CollageFactory.makePoint(1020, 3060));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(2040, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 1020));
            // The lower edge of this cell runs from 3060 back to 1699 at y=1020, and the next cell
            // starts from those same two points, so the two edits must stay in step.
            collagePoints.add(CollageFactory.makePoint(1699, 1020));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1699, 1020));
            collagePoints.add(CollageFactory.makePoint(3060, 1020));
            collagePoints.add(CollageFactory.makePoint(3060, 2040));
            collagePoints.add(CollageFactory.makePoint(1359, 2040));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1359, 2040));
            collagePoints.add(CollageFactory.makePoint(3060, 2040));
            collagePoints.add(CollageFactory.makePoint(3060, 3059));
            collagePoints.add(CollageFactory.makePoint(1020, 3059));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));
            // Registered as g4_n_2 with running number 14.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_n_2", GroupTitleType.TITLE, collageCells, maxSlots, 14,
                    height));
        }


        {
            // One full-width top cell above three bottom columns split at x=1020 and 2040. The
            // third makeCorner argument numbers those two verticals 1 and 2, and every point on
            // the horizontal line at y=1530 carries 1 as the fourth.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 1530, 0, 1));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 1530, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1020, 1530, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1020, 1530, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(2040, 1530, 2, 1));
            collagePoints.add(CollageFactory.makeCorner(2040, 3060, 2, 0));
            collagePoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(2040, 1530, 2, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makeCorner(2040, 3060, 2, 0));
            collageCells.add(new CollageCell(collagePoints,
                    10, height, width));

            // Registered as g4_4 with running number 15.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_4", GroupTitleType.TITLE, collageCells, maxSlots, 15,
                    height));
        }


        {
            // Three portrait cells along the top, 190 to 960, 1150 to 1910 and 2100 to 2870
            // across, all 140 to 1410 down, so about 770 by 1270 each, the middle one 760 wide.
            // Below them one wide cell spans 190 to 2870 by 1530 to 2930, and margins are left on
            // every side.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(190, 140));
            collagePoints.add(CollageFactory.makePoint(960, 140));
            collagePoints.add(CollageFactory.makePoint(960, 1410));
            collagePoints.add(CollageFactory.makePoint(190, 1410));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1150, 140));
            collagePoints.add(CollageFactory.makePoint(1910, 140));
            collagePoints.add(CollageFactory.makePoint(1910, 1410));
            collagePoints.add(CollageFactory.makePoint(1150, 1410));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(2100, 140));
            collagePoints.add(CollageFactory.makePoint(2870, 140));
            collagePoints.add(CollageFactory.makePoint(2870, 1410));
            collagePoints.add(CollageFactory.makePoint(2100, 1410));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(190, 1530));
            collagePoints.add(CollageFactory.makePoint(2870, 1530));
            collagePoints.add(CollageFactory.makePoint(2870, 2930));
            collagePoints.add(CollageFactory.makePoint(190, 2930));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4X_5 with background bg/1.png and running number 16.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4X_5", GroupTitleType.TITLE, collageCells, maxSlots,
                    16, height, "collageinfo/bg/1.png"));
        }

        {
            // Four near-square cells about 1030 units a side, each with its own mask img1 to img4,
            // laid out two by two with small offsets; the first spans 410 to 1437 by 475 to 1509,
            // which is 1027 by 1034.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = CollageFactory.makeRectPoints(410, 1437, 475, 1509);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img1.png", context));

            collagePoints = CollageFactory.makeRectPoints(1605, 2639, 481, 1508);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img2.png", context));

            collagePoints = CollageFactory.makeRectPoints(420, 1454, 1659, 2686);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img3.png", context));

            collagePoints = CollageFactory.makeRectPoints(1602, 2629, 1675, 2709);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img4.png", context));

            // Registered as g4_n_15 with background bg/11.png and running number 17.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4_n_15", GroupTitleType.TITLE, collageCells, maxSlots, 17, height, "collageinfo/bg/11.png"));
        }

        {
            // A tall left cell, 180 to 1360 by 160 to 2900, beside three 800-unit-high cells on
            // the right. The middle one starts further left at 1530 than the outer two at 1750,
            // giving a zig-zag, and still clears the left cell by 170 units.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(180, 160));
            collagePoints.add(CollageFactory.makePoint(1360, 160));
            collagePoints.add(CollageFactory.makePoint(1360, 2900));
            collagePoints.add(CollageFactory.makePoint(180, 2900));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1750, 160));
            collagePoints.add(CollageFactory.makePoint(2890, 160));
            collagePoints.add(CollageFactory.makePoint(2890, 960));
            collagePoints.add(CollageFactory.makePoint(1750, 960));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1530, 1130));
            collagePoints.add(CollageFactory.makePoint(2680, 1130));
            collagePoints.add(CollageFactory.makePoint(2680, 1930));
            collagePoints.add(CollageFactory.makePoint(1530, 1930));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1750, 2100));
            collagePoints.add(CollageFactory.makePoint(2880, 2100));
            collagePoints.add(CollageFactory.makePoint(2880, 2900));
            collagePoints.add(CollageFactory.makePoint(1750, 2900));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4X_1 with background bg/2.png and running number 18.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4X_1", GroupTitleType.TITLE, collageCells, maxSlots, 18, height, "collageinfo/bg/2.png"));
        }

        {
            // One large square, 180 to 1738 by 194 to 1752 (1558 a side), and three 1036-unit
            // squares that step down and to the left from the top-right corner: 1838 to 2874, then
            // 1527 to 2563, then 489 to 1525 across. All four share mask img5.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = CollageFactory.makeRectPoints(180, 1738, 194, 1752);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img5.png", context));

            collagePoints = CollageFactory.makeRectPoints(1838, 2874, 208, 1244);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img5.png", context));

            collagePoints = CollageFactory.makeRectPoints(1527, 2563, 1231, 2267);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img5.png", context));

            collagePoints = CollageFactory.makeRectPoints(489, 1525, 1826, 2862);
            collageCells.add(new CollageCell(collagePoints, 0, height,
                    height, "collageinfo/4pics/mask/img5.png", context));

            // Registered as g4_n_16 with background bg/9.png and running number 19.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4_n_16", GroupTitleType.TITLE, collageCells, maxSlots, 19, height, "collageinfo/bg/9.png"));
        }


        // Same arguments as createCollageInfo plus a trailing background path, bg/5.png, in the
        // same way that createCollageGroupWithIcon adds one to createCollageGroup.
        collageTemplates.add(CollageFactory.createCollageInfoExtended("g4p_7", "collageinfo/4pics/7/", 4, 1, "2", height, maxSlots, context, "collageinfo/bg/5.png"));

        {
            // Two-by-two grid of 984-unit squares that uses the same bounds on both axes, 371 to
            // 1355 and 1704 to 2688, so it is symmetric about 1529.5 with a 349-unit gap and a
            // 371-unit margin on every border.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();


            List<CollagePoint> collagePoints = CollageFactory.makeRectPoints(371, 1355, 371, 1355);
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = CollageFactory.makeRectPoints(1704, 2688, 371, 1355);
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));


            collagePoints = CollageFactory.makeRectPoints(371, 1355, 1704, 2688);
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = CollageFactory.makeRectPoints(1704, 2688, 1704, 2688);
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));


            // Registered as g4_n_10 with background bg/1.png, the same file as g4X_5, and running
            // number 21.
            collageTemplates.add(CollageFactory.createCollageGroupWithIcon("g4_n_10", GroupTitleType.TITLE, collageCells, maxSlots, 21, height, "collageinfo/bg/1.png"));
        }


        // Extended call with the string "3" instead of "2" and background bg/10.png.
        collageTemplates.add(CollageFactory.createCollageInfoExtended("g4p_13", "collageinfo/4pics/13/", 4, 1, "3", height, maxSlots, context, "collageinfo/bg/10.png"));



        {
            // Four full-height columns split at x=765, 1530 and 2295, quarters of 3060. The third
            // makeCorner argument numbers those verticals 1, 2 and 3, and the fourth stays 0
            // because each tagged point lies on the top or bottom border.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makeCorner(765, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(765, 3060, 1, 0));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(765, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 0, 2, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 3060, 2, 0));
            collagePoints.add(CollageFactory.makeCorner(765, 3060, 1, 0));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1530, 0, 2, 0));
            collagePoints.add(CollageFactory.makeCorner(2295, 0, 3, 0));
            collagePoints.add(CollageFactory.makeCorner(2295, 3060, 3, 0));
            collagePoints.add(CollageFactory.makeCorner(1530, 3060, 2, 0));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(2295, 0, 3, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makeCorner(2295, 3060, 3, 0));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4_5 with running number 23.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_5", GroupTitleType.TITLE, collageCells, maxSlots, 23,
                    height));
        }


        {
            // The g4_5 split turned sideways: four full-width rows between y = 0, 765, 1530, 2295
            // and 3060, with the three inner lines numbered 1 to 3 through the fourth argument and
            // the third argument left at 0 on both side borders.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 765, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 765, 0, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 765, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 765, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 1530, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(0, 1530, 0, 2));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 1530, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(3060, 1530, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(3060, 2295, 0, 3));
            collagePoints.add(CollageFactory.makeCorner(0, 2295, 0, 3));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 2295, 0, 3));
            collagePoints.add(CollageFactory.makeCorner(3060, 2295, 0, 3));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4_6 with running number 24.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_6", GroupTitleType.TITLE, collageCells, maxSlots, 24,
                    height));
        }

        {
            // A 2040-unit square at the top left, two stacked 1020-unit cells to its right, and a
            // full-width strip below from y=2040. The fourth argument gives 1 to the line at
            // y=2040, which the square and the bottom strip share, and 2 to the short line at
            // y=1020 that only the right column uses.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(2040, 2040, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 2040, 0, 1));

            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 1020, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(2040, 1020, 1, 2));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(2040, 1020, 1, 2));
            collagePoints.add(CollageFactory.makeCorner(3060, 1020, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(2040, 2040, 1, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 2040, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));


            // Registered as g4_9 with running number 25.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_9", GroupTitleType.TITLE, collageCells, maxSlots, 25,
                    height));
        }

        {
            // Full-width top strip down to y=1020, then a left column 1020 wide split at y=2040
            // beside one large cell that fills the rest. The line at y=1020 is tagged 1 and the
            // line at y=2040, used only by the left column, is tagged 2.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1020, 1020, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(1020, 2040, 1, 2));
            collagePoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(1020, 2040, 1, 2));
            collagePoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1020, 1020, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));


            // Registered as g4_10 with running number 26.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_10", GroupTitleType.TITLE, collageCells, maxSlots, 26,
                    height));
        }


        {
            // Three 1020-wide cells across the top down to y=1020, over one full-width lower cell.
            // The verticals at x=1020 and 2040 carry 1 and 2 as third argument, and the horizontal
            // at y=1020 carries 1 as fourth.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makeCorner(1020, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(1020, 1020, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1020, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(2040, 0, 2, 0));
            collagePoints.add(CollageFactory.makeCorner(2040, 1020, 2, 1));
            collagePoints.add(CollageFactory.makeCorner(1020, 1020, 1, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(2040, 0, 2, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(2040, 1020, 2, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4_11 with running number 27.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_11", GroupTitleType.TITLE, collageCells, maxSlots, 27,
                    height));
        }


        {
            // Four slanted columns, each 765 wide, whose top and bottom edges alternate by 578
            // units. The first runs from y=0 to 2482 at its left edge and from 578 to 3060 at its
            // right, and the next column flips that, giving a zig-zag. Since 2482 is 3060 minus
            // 578, every edge spans 2482. Only plain makePoint values are used.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makePoint(765, 578));
            collagePoints.add(CollageFactory.makePoint(765, 3060));
            collagePoints.add(CollageFactory.makePoint(0, 2482));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(765, 578));
            collagePoints.add(CollageFactory.makePoint(1530, 0));
            collagePoints.add(CollageFactory.makePoint(1530, 2482));
            collagePoints.add(CollageFactory.makePoint(765, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(1530, 0));
            collagePoints.add(CollageFactory.makePoint(2295, 578));
            collagePoints.add(CollageFactory.makePoint(2295, 3060));
            collagePoints.add(CollageFactory.makePoint(1530, 2482));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(2295, 578));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 2482));
            collagePoints.add(CollageFactory.makePoint(2295, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4_n_4 with running number 28.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_n_4", GroupTitleType.TITLE, collageCells, maxSlots, 28, height));
        }

        {
            // Top strip to y=765, a middle band from 765 to 2295 split at x=1530, and a bottom
            // strip from 2295 to 3060. The fourth argument tags y=765 as 1 and y=2295 as 2, and
            // the middle split carries 1 as third argument.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 765, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 765, 0, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 765, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 765, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(1530, 2295, 1, 2));
            collagePoints.add(CollageFactory.makeCorner(0, 2295, 0, 2));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1530, 765, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 765, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 2295, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(1530, 2295, 1, 2));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 2295, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(3060, 2295, 0, 2));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            // Registered as g4_12 with running number 29.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_12", GroupTitleType.TITLE, collageCells, maxSlots, 29,
                    height));
        }


        {
            // Left column 1224 wide, split at y=1836, and the right part split at y=1224, which
            // are 40 and 60 percent of 3060. The two horizontal lines get different fourth tags, 1
            // and 2, since they sit at different heights on opposite sides of x=1224.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makeCorner(1224, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(1224, 1836, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 1836, 0, 1));

            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 1836, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1224, 1836, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(1224, 3060, 1, 0));
            collagePoints.add(CollageFactory.makePoint(0, 3060));

            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1224, 0, 1, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 1224, 0, 2));
            collagePoints.add(CollageFactory.makeCorner(1224, 1224, 1, 2));

            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1224, 1224, 1, 2));
            collagePoints.add(CollageFactory.makeCorner(3060, 1224, 0, 2));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makeCorner(1224, 3060, 1, 0));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));


            // Registered as g4_13 with running number 30.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_13", GroupTitleType.TITLE, collageCells, maxSlots, 30,
                    height));
        }


        {
            // Top row split at x=1836 and bottom row split at x=1224, on either side of a
            // full-width line at y=1530. The two verticals are not aligned, so they carry
            // different third tags, 1 and 2, while the y=1530 line carries 1 as fourth.
            List<CollageCell> collageCells = new ArrayList<CollageCell>();

            List<CollagePoint> collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makePoint(0, 0));
            collagePoints.add(CollageFactory.makeCorner(1836, 0, 1, 0));
            collagePoints.add(CollageFactory.makeCorner(1836, 1530, 1, 1));
            collagePoints.add(CollageFactory.makeCorner(0, 1530, 0, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1836, 0, 1, 0));
            collagePoints.add(CollageFactory.makePoint(3060, 0));
            collagePoints.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1836, 1530, 1, 1));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(0, 1530, 0, 1));
            collagePoints.add(CollageFactory.makeCorner(1224, 1530, 2, 1));
            collagePoints.add(CollageFactory.makeCorner(1224, 3060, 2, 0));
            collagePoints.add(CollageFactory.makePoint(0, 3060));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));

            collagePoints = new ArrayList<CollagePoint>();
            collagePoints.add(CollageFactory.makeCorner(1224, 1530, 2, 1));
            collagePoints.add(CollageFactory.makeCorner(3060, 1530, 0, 1));
            collagePoints.add(CollageFactory.makePoint(3060, 3060));
            collagePoints.add(CollageFactory.makeCorner(1224, 3060, 2, 0));
            collageCells.add(new CollageCell(collagePoints, 10, height,
                    width));


            // Registered as g4_14 with running number 31, the last hand-built template of the
            // method.
            collageTemplates.add(CollageFactory.createCollageGroup("g4_14", GroupTitleType.TITLE, collageCells, maxSlots, 31,
                    height));
        }







        // Each name g4p_N pairs with folder collageinfo/4pics/N/, a pattern every asset-folder
        // call in this method follows, so a new entry needs its name and folder kept in step.
        // These four still pass the string "2" like the first three.
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_3", "collageinfo/4pics/3/", 4, 1, "2", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_4", "collageinfo/4pics/4/", 4, 1, "2", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_5", "collageinfo/4pics/5/", 4, 1, "2", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_6", "collageinfo/4pics/6/", 4, 1, "2", height, maxSlots, context));

        // From here on the fifth argument is "3"; the only earlier call that passes "3" is the
        // extended g4p_13.
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_10", "collageinfo/4pics/10/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_11", "collageinfo/4pics/11/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_12", "collageinfo/4pics/12/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_14", "collageinfo/4pics/14/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_15", "collageinfo/4pics/15/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_16", "collageinfo/4pics/16/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_17", "collageinfo/4pics/17/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_18", "collageinfo/4pics/18/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_19", "collageinfo/4pics/19/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_20", "collageinfo/4pics/20/", 4, 1, "3", height, maxSlots, context));
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_21", "collageinfo/4pics/21/", 4, 1, "3", height, maxSlots, context));
        // Last template appended; it lands at the end of collageTemplates after every hand-built
        // block and folder call above.
        collageTemplates.add(CollageFactory.createCollageInfo("g4p_22", "collageinfo/4pics/22/", 4, 1, "3", height, maxSlots, context));

    }

}
