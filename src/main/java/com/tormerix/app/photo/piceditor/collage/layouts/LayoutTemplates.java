/*
 * Appends twenty-two five-cell collage templates to a list the caller supplies, always in the same
 * order. Each cell is an ordered list of three or four points made by CollageFactory on a square
 * grid. The grid runs from 0 to 3060, except in one template that uses 0 to 1024. Each point list
 * is wrapped in a CollageCell together with the container size, and createCollageGroupAlt bundles
 * the five cells of each template into a CollageTemplate. Where two cells meet at a makeCorner
 * vertex, both lists normally repeat it with the same coordinates and index pair. Three templates
 * also load mask assets through the Context and disable their fifth cell, which overlaps the other
 * four.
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
 * Holds no state, and its single static method only appends to the list it is handed, so callers
 * in the package use it without making an instance.
 */
class LayoutTemplates {
    /**
     * Appends twenty-two templates on every call and clears nothing first, so calling it twice on
     * the same list leaves each template in it twice. templates must accept add. paddingSize goes
     * unchanged to every createCollageGroupAlt call. containerW and containerH reach the
     * CollageCell constructors, except in g5_n_3, which passes the width for both. context is used
     * only by the constructors that take a mask asset path.
     */
    static public void addTemplates(int containerH, int containerW, int paddingSize, List<CollageTemplate> templates, Context context) {
        // Reassigned to a fresh list before each template, so no two templates are handed the same
        // list object.
        List<CollageCell> collageCells;

        // Carries the container width into the templates that pass it in place of containerW.
        int imageSizeW;


        // Replaced by a new list before every cell, so each CollageCell gets its own point list
        // rather than one that the next cell would keep adding points to.
        List<CollagePoint> allPoints;
        // Never reassigned afterwards, so every later use of imageSizeW is the same value as
        // containerW.
        imageSizeW = containerW;

        {

            // g5_1 starts with a full-width top band from y 0 to 1020, a third of 3060. Below it
            // are two rows, each split at x 1530 into halves. That gives 1 + 2 + 2 = 5 cells
            // tiling the whole 3060 by 3060 grid.
            collageCells = new ArrayList<>();
            {
                // template 5_1 -----------------
                //cell 0
                allPoints = new ArrayList<>();
                // In this template the four frame corners use makePoint, while points where a
                // divider meets the frame or another divider use makeCorner with two extra
                // indices. Vertices go top-left, top-right, bottom-right, bottom-left.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                // The band's lower edge at y 1020 carries the pair (0,1) at both frame ends, and
                // cells 1 and 2 repeat those same pairs when they start from these points.
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
                // Every cell in this template passes 10 as the second argument and the container
                // width and height, so the size is handed to each cell rather than once per
                // template.
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell 1
                allPoints = new ArrayList<>();
                // Left half of the middle row, 1530 by 1020. Its first point repeats cell 0's last
                // one with the same (0,1) pair.
                allPoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
                // (1530,1020) is where the middle-row divider meets the band. Cell 2 starts from
                // it with the identical (1,1) pair, so both cells share that vertex.
                allPoints.add(CollageFactory.makeCorner(1530, 1020, 1, 1));
                allPoints.add(CollageFactory.makeCorner(1530, 2040, 1, 2));
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell2
                allPoints = new ArrayList<>();
                // Right half of the middle row, from the x 1530 divider to the frame. With cell 1
                // it spans 1530 + 1530 = 3060.
                allPoints.add(CollageFactory.makeCorner(1530, 1020, 1, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
                allPoints.add(CollageFactory.makeCorner(1530, 2040, 1, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell3

                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
                // The bottom-row divider also sits at x 1530 but is given first index 2, not the 1
                // used by the middle-row divider at the same x. The two dividers therefore do not
                // share an index even though their x values match.
                allPoints.add(CollageFactory.makeCorner(1530, 2040, 2, 2));
                allPoints.add(CollageFactory.makeCorner(1530, 3060, 2, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell4
                allPoints = new ArrayList<>();
                // Bottom-right cell, mirroring cell 3 across the x 1530 divider and closing the
                // grid at the frame corner (3060,3060).
                allPoints.add(CollageFactory.makeCorner(1530, 2040, 2, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(1530, 3060, 2, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // The sixth argument counts up by one per template in the order of the add calls,
                // from 0 here to 21 for g5_24. The last argument is containerW in the first two
                // templates, 0 in g5_n_0, and imageSizeW, the same value as containerW, in all
                // others. Each icon string is the template name followed by _icon.
                templates.add(CollageFactory.createCollageGroupAlt("g5_1",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_1_icon", // icon
                        collageCells,
                        paddingSize, 0, containerW));

            }

            // g5_2 has a left column 1224 wide, split at y 1530 into two halves. Beside it is a
            // right column 1836 wide (3060 − 1224), split at y 1020 and 2040 into three thirds.
            collageCells = new ArrayList<>();
            {
                // template 5_2 -----------------

                // cell 0
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(0, 0));
                // The column divider opens at (1224,0) with pair (1,0) and keeps first index 1
                // down to (1224,3060), also (1,0), where cells 1 and 4 meet it.
                allPoints.add(CollageFactory.makeCorner(1224, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(1224, 1530, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 1530, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell 1
                allPoints = new ArrayList<>();
                // Lower half of the left column, 1224 by 1530. It shares the (1224,1530) vertex
                // and its (1,1) pair with cell 0.
                allPoints.add(CollageFactory.makeCorner(0, 1530, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1224, 1530, 1, 1));
                allPoints.add(CollageFactory.makeCorner(1224, 3060, 1, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell2
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1224, 0, 1, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                // The right column's cuts at y 1020 and y 2040 take second indices 2 and 3. These
                // are distinct from the 1 used for the left column's cut at y 1530.
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 2));
                allPoints.add(CollageFactory.makeCorner(1224, 1020, 1, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell3
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1224, 1020, 1, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 2));
                // Middle third of the right column, 1836 by 1020, bounded by the pairs ending in 2
                // above and 3 below.
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 3));
                allPoints.add(CollageFactory.makeCorner(1224, 2040, 1, 3));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell4
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1224, 2040, 1, 3));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 3));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(1224, 3060, 1, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_2",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_2_icon", // icon
                        collageCells,
                        paddingSize, 1, containerW));
            }
            // g5_n_0 has four masked 1530 quadrants plus a fifth, disabled cell laid over the
            // middle. Only makePoint is used here, so none of these vertices carries a makeCorner
            // index pair.
            collageCells = new ArrayList<>();
            {
                // template 5_n_0 -----------------

                //cell 0
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makePoint(1530, 0));
                allPoints.add(CollageFactory.makePoint(1530, 1530));
                allPoints.add(CollageFactory.makePoint(0, 1530));
                // This constructor form also takes an asset path and the Context. The mask numbers
                // img1 to img4 run clockwise from the top-left, while the cells are listed left
                // column first. So the bottom-left cell 1 gets img4 and the top-right cell 2 gets
                // img2.
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/img1.png", context));

                //cell 1
                allPoints = new ArrayList<>();
                // Bottom-left quadrant. All four masked quadrants meet at (1530,1530), a point
                // that lies inside the overlay's rectangle.
                allPoints.add(CollageFactory.makePoint(0, 1530));
                allPoints.add(CollageFactory.makePoint(1530, 1530));
                allPoints.add(CollageFactory.makePoint(1530, 3060));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/img4.png", context));

                //cell2
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(1530, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makePoint(3060, 1530));
                allPoints.add(CollageFactory.makePoint(1530, 1530));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/img2.png", context));

                //cell3
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(1530, 1530));
                allPoints.add(CollageFactory.makePoint(3060, 1530));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makePoint(1530, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/img3.png", context));

                //cell4
                allPoints = new ArrayList<>();
                // The overlay spans x 622 to 2437 and y 764 to 2295, 1815 by 1531 units. It
                // crosses both the x 1530 and y 1530 dividers and covers part of all four
                // quadrants.
                allPoints.add(CollageFactory.makePoint(622, 764));
                allPoints.add(CollageFactory.makePoint(2437, 764));
                allPoints.add(CollageFactory.makePoint(2437, 2295));
                allPoints.add(CollageFactory.makePoint(622, 2295));
                // Held in a local so that setEnabled(false) can be applied before it joins the
                // list as the fifth cell.
                CollageCell overlayCell = new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/img5.png", context);
                overlayCell.setEnabled(false);
                collageCells.add(overlayCell);

                // The list handed over ends with the disabled overlay, so this template still gets
                // five cells, the last one disabled.
                templates.add(CollageFactory.createCollageGroupAlt("g5_n_0",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_n_0_icon",
                        collageCells,
                        paddingSize, 2, 0));
            }
            // g5_n_3 has four trapezoids running in from the frame edges to an inner square, with
            // a disabled overlay on top. Its cells pass 0 as the second argument where every other
            // template passes 10. They also pass imageSizeW for both size arguments, so containerH
            // plays no part in them.
            collageCells = new ArrayList<>();
            {
                // template 5_n_3 -----------------
                //cell 0
                allPoints = new ArrayList<>();
                // Top trapezoid: the full top edge, narrowing to the inner square's top side at y
                // 935, between x 934 and 2123.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makePoint(2123, 935));
                allPoints.add(CollageFactory.makePoint(934, 935));
                collageCells.add(new CollageCell(allPoints, 0, imageSizeW, imageSizeW, "collageinfo/5pics/mask/img6.png", context));



                //cell 1
                allPoints = new ArrayList<>();
                // Right trapezoid: the whole right frame edge, running inward to the inner
                // square's right side.
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makePoint(2123, 2124));
                allPoints.add(CollageFactory.makePoint(2122, 934));
                collageCells.add(new CollageCell(allPoints, 0, imageSizeW, imageSizeW, "collageinfo/5pics/mask/img7.png", context));

                //cell2
                allPoints = new ArrayList<>();
                // Bottom trapezoid, listed from the inner square's lower side out to the two
                // bottom frame corners.
                allPoints.add(CollageFactory.makePoint(934, 2123));
                allPoints.add(CollageFactory.makePoint(2125, 2123));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 0, imageSizeW, imageSizeW, "collageinfo/5pics/mask/img9.png", context));

                //cell3
                allPoints = new ArrayList<>();
                // Left trapezoid, listed from the top-left frame corner down the inner edge at x
                // 937 and back to the bottom-left corner. With y growing downward this keeps the
                // same clockwise turn as the other cells.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makePoint(937, 935));
                allPoints.add(CollageFactory.makePoint(937, 2123));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 0, imageSizeW, imageSizeW, "collageinfo/5pics/mask/img10.png", context));

                //cell4
                allPoints = new ArrayList<>();
                // The overlay is a 1683-unit square from 689 to 2372. It is larger than the inner
                // square, so it also covers the inner ends of all four trapezoids.
                allPoints.add(CollageFactory.makePoint(689, 689));
                allPoints.add(CollageFactory.makePoint(2372, 689));
                allPoints.add(CollageFactory.makePoint(2372, 2372));
                allPoints.add(CollageFactory.makePoint(689, 2372));
                // Disabled before it is added, like the overlay in g5_n_0. It takes img8, while
                // the trapezoids take img6, img7, img9 and img10 in cell order.
                CollageCell overlayCell = new CollageCell(allPoints, 0, imageSizeW, imageSizeW, "collageinfo/5pics/mask/img8.png", context);
                overlayCell.setEnabled(false);
                collageCells.add(overlayCell);

                templates.add(CollageFactory.createCollageGroupAlt("g5_n_3",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_n_3_icon",
                        collageCells,
                        paddingSize, 3, imageSizeW));

            }
            // g5_n_1 uses the same four 1530 quadrants as g5_n_0, with masks img11 to img14
            // assigned in cell order. A disabled circle-masked square sits in the middle.
            collageCells = new ArrayList<>();
            {
                // template 5_n_1-----------------
                //cell 0
                allPoints = new ArrayList<>();
                // Same top-left quadrant coordinates as in g5_n_0; only the mask path differs.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makePoint(1530, 0));
                allPoints.add(CollageFactory.makePoint(1530, 1530));
                allPoints.add(CollageFactory.makePoint(0, 1530));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/img11.png", context));

                //cell 1
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(0, 1530));
                allPoints.add(CollageFactory.makePoint(1530, 1530));
                allPoints.add(CollageFactory.makePoint(1530, 3060));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/img12.png", context));

                //cell2
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(1530, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makePoint(3060, 1530));
                allPoints.add(CollageFactory.makePoint(1530, 1530));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/img13.png", context));

                //cell3
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(1530, 1530));
                allPoints.add(CollageFactory.makePoint(3060, 1530));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makePoint(1530, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/img14.png", context));

                //cell4

                allPoints = new ArrayList<>();
                // The centre square runs from 838 to 2222, 1384 units a side, centred on 1530 (838
                // + 692 = 1530). It overlaps the inner corner of each quadrant by the same amount.
                allPoints.add(CollageFactory.makePoint(838, 838));
                allPoints.add(CollageFactory.makePoint(2222, 838));
                allPoints.add(CollageFactory.makePoint(2222, 2222));
                allPoints.add(CollageFactory.makePoint(838, 2222));
                // Uses the circle.png mask and is disabled before joining the list as the fifth
                // cell, as in the other two overlay templates.
                CollageCell lastCell = new CollageCell(allPoints, 10, containerW, containerH, "collageinfo/5pics/mask/circle.png", context);
                lastCell.setEnabled(false);
                collageCells.add(lastCell);

                templates.add(CollageFactory.createCollageGroupAlt("g5_n_1",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_n_1_icon",
                        collageCells,
                        paddingSize, 4, imageSizeW));
            }
            // g5_n_2 has four trapezoids around a central square. It is the only template built
            // with makeScaledPoint, and its coordinates run from 0 to 1024 instead of 0 to 3060.
            collageCells = new ArrayList<>();
            {
                // template 5_n_2 -----------------

                //cell 0
                allPoints = new ArrayList<>();
                // Top trapezoid: the frame's top edge narrowing to the centre square's top side,
                // 256 to 768, which is the middle half of 1024.
                allPoints.add(CollageFactory.makeScaledPoint(0, 0));
                allPoints.add(CollageFactory.makeScaledPoint(1024, 0));
                allPoints.add(CollageFactory.makeScaledPoint(768, 256));
                allPoints.add(CollageFactory.makeScaledPoint(256, 256));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell 1
                allPoints = new ArrayList<>();
                // Left trapezoid, from the frame's left edge in to the centre square's left side
                // at x 256.
                allPoints.add(CollageFactory.makeScaledPoint(0, 0));
                allPoints.add(CollageFactory.makeScaledPoint(256, 256));
                allPoints.add(CollageFactory.makeScaledPoint(256, 768));
                allPoints.add(CollageFactory.makeScaledPoint(0, 1024));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell2
                allPoints = new ArrayList<>();
                // Right trapezoid, from the frame's right edge in to x 768.
                allPoints.add(CollageFactory.makeScaledPoint(1024, 0));
                allPoints.add(CollageFactory.makeScaledPoint(1024, 1024));
                allPoints.add(CollageFactory.makeScaledPoint(768, 768));
                allPoints.add(CollageFactory.makeScaledPoint(768, 256));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell3
                allPoints = new ArrayList<>();
                // Bottom trapezoid; its inner side runs from (256,768) to (768,768).
                allPoints.add(CollageFactory.makeScaledPoint(256, 768));
                allPoints.add(CollageFactory.makeScaledPoint(768, 768));
                allPoints.add(CollageFactory.makeScaledPoint(1024, 1024));
                allPoints.add(CollageFactory.makeScaledPoint(0, 1024));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell4
                allPoints = new ArrayList<>();
                // The centre square, 512 units a side, is never passed to setEnabled, unlike the
                // overlays of g5_n_0 and g5_n_1. It touches the four trapezoids instead of
                // overlapping them.
                allPoints.add(CollageFactory.makeScaledPoint(256, 256));
                allPoints.add(CollageFactory.makeScaledPoint(768, 256));
                allPoints.add(CollageFactory.makeScaledPoint(768, 768));
                allPoints.add(CollageFactory.makeScaledPoint(256, 768));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                templates.add(CollageFactory.createCollageGroupAlt("g5_n_2",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_n_2_icon",
                        collageCells,
                        paddingSize, 5, imageSizeW));
            }
            // g5_10 has three columns at x 1020 and 2040, each a third of 3060. The left column is
            // full height, and the other two are split at y 1530.
            collageCells = new ArrayList<>();
            {
                // template 5_10 -----------------
                //cell 0
                allPoints = new ArrayList<>();
                // Left column, 1020 wide and full height. The x 1020 divider carries (1,0) at both
                // its top and bottom ends.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(1020, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell 1
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1020, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(2040, 0, 2, 0));
                // The middle column's cut takes second index 1 and the right column's cut at the
                // same y takes 2. So (2040,1530) appears as (2,1) in cells 1 and 2 but as (2,2) in
                // cells 3 and 4.
                allPoints.add(CollageFactory.makeCorner(2040, 1530, 2, 1));
                allPoints.add(CollageFactory.makeCorner(1020, 1530, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell2
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1020, 1530, 1, 1));
                allPoints.add(CollageFactory.makeCorner(2040, 1530, 2, 1));
                allPoints.add(CollageFactory.makeCorner(2040, 3060, 2, 0));
                allPoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell3
                allPoints = new ArrayList<>();
                // Top of the right column. Its bottom corners are (3060,1530) with (0,2) and
                // (2040,1530) with (2,2).
                allPoints.add(CollageFactory.makeCorner(2040, 0, 2, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 1530, 0, 2));
                allPoints.add(CollageFactory.makeCorner(2040, 1530, 2, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell4
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2040, 1530, 2, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 1530, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(2040, 3060, 2, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_10",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_10_icon",
                        collageCells,
                        paddingSize, 6, imageSizeW));
            }
            // g5_16 has two rows of half-width cells, from y 0 to 1020 and from 1020 to 2040.
            // Below them is a full-width band from 2040 down.
            collageCells = new ArrayList<>();
            {
                // template 5_16 -----------------
                // cell 0
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(1530, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(1530, 1020, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 1
                allPoints = new ArrayList<>();
                // Top-right half; cells 0 and 1 each measure 1530 by 1020.
                allPoints.add(CollageFactory.makeCorner(1530, 0, 1, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1530, 1020, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 2
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
                // The second row's divider at x 1530 takes first index 2, while the top row's
                // divider uses 1. So (1530,1020) is written as (1,1) in the cells above and as
                // (2,1) in those below.
                allPoints.add(CollageFactory.makeCorner(1530, 1020, 2, 1));
                allPoints.add(CollageFactory.makeCorner(1530, 2040, 2, 2));
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 3
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1530, 1020, 2, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
                allPoints.add(CollageFactory.makeCorner(1530, 2040, 2, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 4
                allPoints = new ArrayList<>();
                // The band's top edge at y 2040 runs the full width. Both its ends carry (0,2),
                // matching the outer lower corners of the second row.
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_16",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_16_icon",
                        collageCells,
                        paddingSize, 7, imageSizeW));
            }
            // g5_5 has a 2040 square at the top-left beside a 1020-wide strip, over a bottom row
            // of three 1020 cells.
            collageCells = new ArrayList<>();
            {
                // template 5_5 -----------------
                // cell 0
                allPoints = new ArrayList<>();
                // Top-left 2040 square, two thirds of the frame in each direction.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(2040, 2040, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 1
                allPoints = new ArrayList<>();
                // Strip to the right of the square, 1020 by 2040.
                allPoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
                allPoints.add(CollageFactory.makeCorner(2040, 2040, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 2
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 1));
                // The bottom row's left divider at x 1020 takes first index 2.
                allPoints.add(CollageFactory.makeCorner(1020, 2040, 2, 1));
                allPoints.add(CollageFactory.makeCorner(1020, 3060, 2, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 3
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1020, 2040, 2, 1));
                // The bottom row's right divider shares x 2040 with the top divider but takes
                // first index 3. So (2040,2040) is (1,1) in cells 0 and 1 and (3,1) in cells 3 and
                // 4.
                allPoints.add(CollageFactory.makeCorner(2040, 2040, 3, 1));
                allPoints.add(CollageFactory.makeCorner(2040, 3060, 3, 0));
                allPoints.add(CollageFactory.makeCorner(1020, 3060, 2, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 4
                allPoints = new ArrayList<>();
                // Bottom-right 1020 square; each of the bottom row's three cells is 1020 by 1020.
                allPoints.add(CollageFactory.makeCorner(2040, 2040, 3, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(2040, 3060, 3, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_5",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_5_icon",
                        collageCells,
                        paddingSize, 8, imageSizeW));
            }
            // g5_6 has a left panel 2040 wide and full height. Beside it is a right column 1020
            // wide, cut into four 765-high cells (3060 / 4 = 765).
            collageCells = new ArrayList<>();
            {
                // template 5_6 -----------------
                //cell 0
                allPoints = new ArrayList<>();
                // Left panel, 2040 by 3060, two thirds of the whole area.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(2040, 3060, 1, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell 1
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                // The right column's cuts at y 765, 1530 and 2295 take second indices 1, 2 and 3
                // from top to bottom. Each shares first index 1 where it meets the x 2040 divider.
                allPoints.add(CollageFactory.makeCorner(3060, 765, 0, 1));
                allPoints.add(CollageFactory.makeCorner(2040, 765, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell2
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2040, 765, 1, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 765, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 1530, 0, 2));
                allPoints.add(CollageFactory.makeCorner(2040, 1530, 1, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell3
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2040, 1530, 1, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 1530, 0, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 2295, 0, 3));
                allPoints.add(CollageFactory.makeCorner(2040, 2295, 1, 3));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell4
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2040, 2295, 1, 3));
                allPoints.add(CollageFactory.makeCorner(3060, 2295, 0, 3));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(2040, 3060, 1, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_6",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_6_icon",
                        collageCells,
                        paddingSize, 9, imageSizeW));

            }
            // g5_3 has a 1020 square with a 2040-wide cell to its right, then a full-width middle
            // band from y 1020 to 2040. The bottom row is split the other way, 2040 then 1020.
            collageCells = new ArrayList<>();
            {
                // template 5_3 -----------------
                // cell 0
                allPoints = new ArrayList<>();
                // Top-left 1020 square.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(1020, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(1020, 1020, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 1
                allPoints = new ArrayList<>();
                // Top-right cell, 2040 by 1020.
                allPoints.add(CollageFactory.makeCorner(1020, 0, 1, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1020, 1020, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 2
                allPoints = new ArrayList<>();
                // The middle band repeats the pairs (0,1) at its top corners and (0,2) at its
                // bottom ones, the same pairs the rows above and below use at the frame.
                allPoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 3
                allPoints = new ArrayList<>();
                // Bottom-left cell, 2040 by 1020. Its right edge is the x 2040 divider, with first
                // index 2, while the top row's divider at x 1020 uses 1.
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
                allPoints.add(CollageFactory.makeCorner(2040, 2040, 2, 2));
                allPoints.add(CollageFactory.makeCorner(2040, 3060, 2, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 4
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2040, 2040, 2, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(2040, 3060, 2, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_3",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_3_icon",
                        collageCells,
                        paddingSize, 10, imageSizeW));
            }
            // g5_7 has a 2040 square at the top-left with a right column of two 1020 cells beside
            // it. Below them is a bottom row split at x 1020.
            collageCells = new ArrayList<>();
            {
                // template 5_7 -----------------
                // cell 0
                allPoints = new ArrayList<>();
                // Top-left 2040 square, as in g5_5.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(2040, 2040, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 1
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2040, 0, 1, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                // The right column's cut at y 1020 uses second index 2, while y 2040 keeps second
                // index 1 for the line under the square. So (2040,2040) is (1,1) in cell 2 just as
                // in cell 0.
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 2));
                allPoints.add(CollageFactory.makeCorner(2040, 1020, 1, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 2
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2040, 1020, 1, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
                allPoints.add(CollageFactory.makeCorner(2040, 2040, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 3
                allPoints = new ArrayList<>();
                // Bottom-left 1020 square; the bottom row is split 1020 + 2040.
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1020, 2040, 2, 1));
                allPoints.add(CollageFactory.makeCorner(1020, 3060, 2, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // cell 4
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1020, 2040, 2, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 1));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(1020, 3060, 2, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_7",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_7_icon",
                        collageCells,
                        paddingSize, 11, imageSizeW));
            }
            // g5_15 has a left column 1020 wide, split at y 2040. To its right are two 1020
            // squares along the top. One 2040 by 2040 cell fills the bottom right (3060 − 1020 =
            // 2040 both ways).
            collageCells = new ArrayList<>();
            {
                // template 5_15 -----------------

                //cell 0
                allPoints = new ArrayList<>();
                // Upper part of the left column, 1020 by 2040.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(1020, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(1020, 2040, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell 1
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1020, 2040, 1, 1));
                allPoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell2
                allPoints = new ArrayList<>();
                // (1020,1020) carries (1,2) here and again as the top-left of cell 4. Its second
                // index matches the y 1020 cut, not the left column's cut at y 2040, which uses 1.
                allPoints.add(CollageFactory.makeCorner(1020, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(2040, 0, 2, 0));
                allPoints.add(CollageFactory.makeCorner(2040, 1020, 2, 2));
                allPoints.add(CollageFactory.makeCorner(1020, 1020, 1, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell3
                allPoints = new ArrayList<>();
                // Top-right 1020 square, right of the x 2040 divider, whose first index is 2.
                allPoints.add(CollageFactory.makeCorner(2040, 0, 2, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 2));
                allPoints.add(CollageFactory.makeCorner(2040, 1020, 2, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell4
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1020, 1020, 1, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(1020, 3060, 1, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_15",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_15_icon",
                        collageCells,
                        paddingSize, 12, imageSizeW));
            }
            // g5_25 has a top row cut at y 1167 and split at x 1105. Below it, the area is split
            // at x 1891 into a tall left cell and a right column, cut again at y 2113.
            collageCells = new ArrayList<>();
            {
                // template 5_25 -----------------
                //cell 0
                allPoints = new ArrayList<>();
                // Top-left cell, 1105 by 1167.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(1105, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(1105, 1167, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 1167, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell 1
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1105, 0, 1, 0));
                // From here on, several templates write frame corners such as (3060,0) with
                // makeCorner and pair (0,0) rather than makePoint. The corner (3060,3060) stays a
                // makePoint throughout.
                allPoints.add(CollageFactory.makeCorner(3060, 0, 0, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 1167, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1105, 1167, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell2
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 1167, 0, 1));
                // The lower divider at x 1891 takes first index 2, separate from the top one at x
                // 1105 with index 1. The right column's cut at y 2113 takes second index 2.
                allPoints.add(CollageFactory.makeCorner(1891, 1167, 2, 1));
                allPoints.add(CollageFactory.makeCorner(1891, 3060, 2, 0));
                allPoints.add(CollageFactory.makeCorner(0, 3060, 0, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell3
                allPoints = new ArrayList<>();
                // Upper cell of the right column, 1169 by 946 (3060 − 1891 and 2113 − 1167).
                allPoints.add(CollageFactory.makeCorner(1891, 1167, 2, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 1167, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 2113, 0, 2));
                allPoints.add(CollageFactory.makeCorner(1891, 2113, 2, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                //cell4
                allPoints = new ArrayList<>();
                // Lower cell of the right column, 1169 by 947 (3060 − 2113).
                allPoints.add(CollageFactory.makeCorner(1891, 2113, 2, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 2113, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(1891, 3060, 2, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_25",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_25_icon",
                        collageCells,
                        paddingSize, 13, imageSizeW));

            }
            // g5_17 has a top band to y 936 and a middle row of three columns cut at x 1022 and
            // 2055, down to y 2081. A bottom band finishes it. Cells are added top band, the three
            // middle cells left to right, then the bottom band.
            collageCells = new ArrayList<>();
            {
                // template 5_17 -----------------

                allPoints = new ArrayList<>();
                // Top band, full width and 936 high.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 0, 0, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 936, 0, 1));
                allPoints.add(CollageFactory.makeCorner(0, 936, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // The middle row's three cells are 1022, 1033 (2055 − 1022) and 1005 (3060 − 2055)
                // units wide.
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 936, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1022, 936, 1, 1));
                allPoints.add(CollageFactory.makeCorner(1022, 2081, 1, 2));
                allPoints.add(CollageFactory.makeCorner(0, 2081, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1022, 936, 1, 1));
                allPoints.add(CollageFactory.makeCorner(2055, 936, 2, 1));
                allPoints.add(CollageFactory.makeCorner(2055, 2081, 2, 2));
                allPoints.add(CollageFactory.makeCorner(1022, 2081, 1, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2055, 936, 2, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 936, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 2081, 0, 2));
                allPoints.add(CollageFactory.makeCorner(2055, 2081, 2, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // Bottom band, 3060 by 979 (3060 − 2081).
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 2081, 0, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 2081, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(0, 3060, 0, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                templates.add(CollageFactory.createCollageGroupAlt("g5_17",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_17_icon",
                        collageCells,
                        paddingSize, 14, imageSizeW));
            }
            // g5_18 has three rows split at y 1020 and 2040. The top and bottom rows are divided
            // by slanted lines rather than vertical ones.
            collageCells = new ArrayList<>();
            {
                // template 5_18 -----------------


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(0, 0));
                // The top divider leans from (1970,0) to (1689,1020), moving 281 units left over
                // one row. Both its ends use first index 1, as vertical dividers do elsewhere.
                allPoints.add(CollageFactory.makeCorner(1970, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(1689, 1020, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                // Top-right cell, a trapezoid: 1090 wide at the top (3060 − 1970) and 1371 wide at
                // y 1020 (3060 − 1689).
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1970, 0, 1, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1689, 1020, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                // Middle band, a full-width rectangle from y 1020 to 2040, whose corners reuse the
                // frame-side pairs (0,1) and (0,2).
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 1020, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 2040, 0, 2));
                // The bottom divider leans the same way, from (1346,2040) to (1053,3060), a
                // 293-unit shift, and takes first index 2.
                allPoints.add(CollageFactory.makeCorner(1346, 2040, 2, 2));
                allPoints.add(CollageFactory.makeCorner(1053, 3060, 2, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1346, 2040, 2, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 2040, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(1053, 3060, 2, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                templates.add(CollageFactory.createCollageGroupAlt("g5_18",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_18_icon",
                        collageCells,
                        paddingSize, 15, imageSizeW));
            }
            // g5_19 has a top cell whose lower edge runs from y 1169 at the left to y 870 at the
            // right. The bottom cell's upper edge runs from y 1932 to 2230. Three columns between
            // them have corners lying close to those two lines.
            collageCells = new ArrayList<>();
            {
                // template 5_19-----------------

                allPoints = new ArrayList<>();
                // Top cell, a four-sided shape whose lower edge falls from the left corner at y
                // 1169 to 870 at the right.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 0, 0, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 870, 0, 1));
                allPoints.add(CollageFactory.makeCorner(0, 1169, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 1169, 0, 1));
                // (986,1073) sits close to the top line, since 1169 − 299 × 986 / 3060 ≈ 1072.7.
                // Likewise (1998,975) compares with ≈ 973.8, and the lower corners 2028 and 2126
                // with ≈ 2028.0 and 2126.6 on the bottom line.
                allPoints.add(CollageFactory.makeCorner(986, 1073, 0, 1));
                allPoints.add(CollageFactory.makeCorner(986, 2028, 0, 2));
                allPoints.add(CollageFactory.makeCorner(0, 1932, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(986, 1073, 0, 1));
                // Every makeCorner in this template uses first index 0, even at the interior x
                // values 986 and 1998. Earlier templates give their interior vertical dividers 1,
                // 2 or 3.
                allPoints.add(CollageFactory.makeCorner(1998, 975, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1998, 2126, 0, 2));
                allPoints.add(CollageFactory.makeCorner(986, 2028, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // Right column, 1062 wide (3060 − 1998). It is taller on the frame side: 2230 −
                // 870 = 1360, against 2126 − 975 = 1151 on the inner side.
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1998, 975, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 870, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 2230, 0, 2));
                allPoints.add(CollageFactory.makeCorner(1998, 2126, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                // Bottom cell, bounded above by the line from (0,1932) to (3060,2230).
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 1932, 0, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 2230, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(0, 3060, 0, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                templates.add(CollageFactory.createCollageGroupAlt("g5_19",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_19_icon",
                        collageCells,
                        paddingSize, 16, imageSizeW));
            }
            // g5_20 slopes the opposite way to g5_19. The top cell's lower edge drops from y 829
            // at the left to 1126 at the right, and the bottom cell's upper edge rises from 2188
            // to 1889.
            collageCells = new ArrayList<>();
            {
                // template 5_20 -----------------

                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 0, 0, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 1126, 0, 1));
                allPoints.add(CollageFactory.makeCorner(0, 829, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 829, 0, 1));
                // The middle columns sit at x 1058 and 2070 and follow the two slanted lines. For
                // example, 829 + 297 × 1058 / 3060 ≈ 931.7, against the stored 933. Again every
                // first index is 0.
                allPoints.add(CollageFactory.makeCorner(1058, 933, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1058, 2084, 0, 2));
                allPoints.add(CollageFactory.makeCorner(0, 2188, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1058, 933, 0, 1));
                allPoints.add(CollageFactory.makeCorner(2070, 1031, 0, 1));
                allPoints.add(CollageFactory.makeCorner(2070, 1986, 0, 2));
                allPoints.add(CollageFactory.makeCorner(1058, 2084, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // Right column of the middle row, 990 wide (3060 − 2070).
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2070, 1031, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 1126, 0, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 1889, 0, 2));
                allPoints.add(CollageFactory.makeCorner(2070, 1986, 0, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 2188, 0, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 1889, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(0, 3060, 0, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                templates.add(CollageFactory.createCollageGroupAlt("g5_20",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_20_icon",
                        collageCells,
                        paddingSize, 17, imageSizeW));
            }
            // g5_21 has two rows split at y 1551. The top row has two slanted dividers, (869,0) to
            // (1060,1551) and (2184,0) to (1992,1551). The bottom row has one, from (1593,1551) to
            // (1324,3060).
            collageCells = new ArrayList<>();
            {
                // template 5_21 -----------------


                allPoints = new ArrayList<>();
                // Top-left cell; its right edge leans from x 869 at the frame out to x 1060 at y
                // 1551.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makeCorner(869, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(1060, 1551, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 1551, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(869, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(2184, 0, 2, 0));
                allPoints.add(CollageFactory.makeCorner(1992, 1551, 2, 1));
                allPoints.add(CollageFactory.makeCorner(1060, 1551, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                // Top-right cell, from the second slanted divider to the frame.
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2184, 0, 2, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 0, 0, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 1551, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1992, 1551, 2, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 1551, 0, 1));
                allPoints.add(CollageFactory.makeCorner(1593, 1551, 3, 1));
                // The bottom divider takes first index 3, so the three slanted dividers carry 1, 2
                // and 3, while every makeCorner on the frame edge uses 0.
                allPoints.add(CollageFactory.makeCorner(1324, 3060, 3, 0));
                allPoints.add(CollageFactory.makeCorner(0, 3060, 0, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(1593, 1551, 3, 1));
                allPoints.add(CollageFactory.makeCorner(3060, 1551, 0, 1));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(1324, 3060, 3, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                templates.add(CollageFactory.createCollageGroupAlt("g5_21",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_21_icon",
                        collageCells,
                        paddingSize, 18, imageSizeW));
            }
            // g5_22 is a pinwheel of four cells around a central diamond. It is built only with
            // makePoint, so no vertex carries a makeCorner index pair.
            collageCells = new ArrayList<>();
            {
                // template 5_22 -----------------
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makePoint(2224, 0));
                // The edge from (2224,0) to (694,1530) has slope −1 and passes through the
                // diamond's top vertex (1530,694), because 2224 − 1530 = 694. The diamond's
                // upper-left side therefore lies along this edge.
                allPoints.add(CollageFactory.makePoint(694, 1530));
                allPoints.add(CollageFactory.makePoint(0, 835));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // Upper-right arm. It runs along the top frame from x 2224 to the corner, down the
                // right frame to y 2224, and back to the diamond's top vertex.
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(2224, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makePoint(3060, 2224));
                allPoints.add(CollageFactory.makePoint(1530, 694));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                allPoints = new ArrayList<>();
                // The diamond is centred on (1530,1530), with its vertices 836 or 835 units from
                // the centre.
                allPoints.add(CollageFactory.makePoint(1530, 694));
                allPoints.add(CollageFactory.makePoint(2365, 1530));
                allPoints.add(CollageFactory.makePoint(1530, 2365));
                allPoints.add(CollageFactory.makePoint(694, 1530));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // Lower-right arm, from the diamond's right vertex out to the frame edges.
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(2365, 1530));
                allPoints.add(CollageFactory.makePoint(3060, 2224));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makePoint(834, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                allPoints = new ArrayList<>();
                // Cell 4's upper edge rises one unit per unit across from (0,835), reaching about
                // (694,1529) beside the diamond's left vertex (694,1530). It thereby meets cell
                // 0's side running from (694,1530) to (0,835).
                allPoints.add(CollageFactory.makePoint(0, 835));
                allPoints.add(CollageFactory.makePoint(1530, 2365));
                allPoints.add(CollageFactory.makePoint(834, 3060));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                templates.add(CollageFactory.createCollageGroupAlt("g5_22",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_22_icon",
                        collageCells,
                        paddingSize, 19, imageSizeW));
            }
            // g5_23 is a pinwheel around a central 1129-unit square from 965 to 2094. A tall left
            // cell, a wide top strip, a tall right strip and a wide bottom cell each butt against
            // one side of it.
            collageCells = new ArrayList<>();
            {
                // template 5_23 -----------------


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(0, 0));
                // The divider at x 965 takes first index 1 and the one at x 2094 takes index 2.
                // Yet y 965 uses second index 2 and y 2094 uses second index 1, so the indices do
                // not follow position.
                allPoints.add(CollageFactory.makeCorner(965, 0, 1, 0));
                allPoints.add(CollageFactory.makeCorner(965, 2094, 1, 1));
                allPoints.add(CollageFactory.makeCorner(0, 2094, 0, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(965, 0, 1, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makeCorner(3060, 965, 0, 2));
                allPoints.add(CollageFactory.makeCorner(965, 965, 1, 2));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                // The central square, 965 to 2094 in both directions, 1129 units a side.
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(965, 965, 1, 2));
                allPoints.add(CollageFactory.makeCorner(2094, 965, 2, 2));
                allPoints.add(CollageFactory.makeCorner(2094, 2094, 2, 1));
                allPoints.add(CollageFactory.makeCorner(965, 2094, 1, 1));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(2094, 965, 2, 2));
                allPoints.add(CollageFactory.makeCorner(3060, 965, 0, 2));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makeCorner(2094, 3060, 2, 0));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makeCorner(0, 2094, 0, 1));
                allPoints.add(CollageFactory.makeCorner(2094, 2094, 2, 1));
                allPoints.add(CollageFactory.makeCorner(2094, 3060, 2, 0));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                templates.add(CollageFactory.createCollageGroupAlt("g5_23",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_23_icon",
                        collageCells,
                        paddingSize, 20, imageSizeW));
            }
            // g5_24 is a diamond joining the midpoints of the four frame edges, with the four
            // corner triangles around it. Each triangle has only three points, so CollageCell is
            // handed lists of both three and four points here.
            collageCells = new ArrayList<>();
            {
                // template 5_24 -----------------
                allPoints = new ArrayList<>();
                // Top-left triangle: the frame corner plus the midpoints (1530,0) and (0,1530),
                // each 1530 = 3060 / 2 from the corner.
                allPoints.add(CollageFactory.makePoint(0, 0));
                allPoints.add(CollageFactory.makePoint(1530, 0));
                allPoints.add(CollageFactory.makePoint(0, 1530));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // Top-right triangle, half of a 1530 square.
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(1530, 0));
                allPoints.add(CollageFactory.makePoint(3060, 0));
                allPoints.add(CollageFactory.makePoint(3060, 1530));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                // The diamond's four vertices are exactly the midpoints shared with the triangles,
                // so each of its sides is one triangle's long edge.
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(1530, 0));
                allPoints.add(CollageFactory.makePoint(3060, 1530));
                allPoints.add(CollageFactory.makePoint(1530, 3060));
                allPoints.add(CollageFactory.makePoint(0, 1530));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                // Bottom-right triangle, cut off by the diamond side from (3060,1530) to
                // (1530,3060).
                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(3060, 1530));
                allPoints.add(CollageFactory.makePoint(3060, 3060));
                allPoints.add(CollageFactory.makePoint(1530, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));

                allPoints = new ArrayList<>();
                allPoints.add(CollageFactory.makePoint(0, 1530));
                allPoints.add(CollageFactory.makePoint(1530, 3060));
                allPoints.add(CollageFactory.makePoint(0, 3060));
                collageCells.add(new CollageCell(allPoints, 10, containerW, containerH));


                // Last template, sixth argument 21; after this add the method returns without
                // touching templates again.
                templates.add(CollageFactory.createCollageGroupAlt("g5_24",
                        BitmapBackgroundRes.GroupTitleType.TITLE,
                        "g5_24_icon",
                        collageCells,
                        paddingSize, 21, imageSizeW));
            }


        }


    }
}
