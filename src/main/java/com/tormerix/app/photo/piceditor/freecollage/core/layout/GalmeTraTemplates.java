/*
 * Builds and caches two catalogues of collage frame templates. Each template is a PointPath that
 * receives ControlPoint objects through addPoint; every ControlPoint carries an integer anchor, a
 * selected flag and two float offsets. getFrames picks the catalogue for a ComposeMode. On first
 * use it fills that catalogue by calling buildTemplates or buildCompose43Frames, and each builder
 * appends 51 frames ordered by point count, from one point up to nine. getFramesByCellCount calls
 * getFrames and keeps only the frames whose points collection has the requested size, in build
 * order. Both lists belong to the instance and are handed out by reference, so each catalogue is
 * built once per object unless a caller empties it.
 */
package com.tormerix.app.photo.piceditor.freecollage.core.layout;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are independent: the two lists are instance fields, so two GalmeTraTemplates objects
 * each build and own separate PointPath and ControlPoint objects. Nothing is built in
 * construction. The first getFrames call for a mode allocates that mode's 51 frames and 267 points
 * (3 one-point frames plus six frames for each count from two to nine, 3 + 6 × 44), and later
 * calls reuse them. The names given to frames are never read by this class; selection goes by mode
 * and by point count only.
 */
public class GalmeTraTemplates {

    /**
     * Chooses which catalogue getFrames returns: COMPOSE_11 maps to compose11Frames and its
     * builder buildTemplates, and COMPOSE_43 maps to compose43Frames and buildCompose43Frames. Any
     * other value, null included, falls through to a fresh empty list. A constant added here
     * without its own branch in getFrames therefore yields no frames rather than an exception.
     */
    public enum ComposeMode {
        COMPOSE_11,
        COMPOSE_43,
    }

    /**
     * Cache for COMPOSE_11, filled only by buildTemplates. It starts as an empty ArrayList rather
     * than null, which is what lets getFrames use size() == 0 as its not-built-yet test. This list
     * object itself is returned to callers, so adding, removing or reordering through a returned
     * reference changes what later calls see. Emptying it makes the next getFrames call rebuild
     * all 51 frames.
     */
    private List<PointPath> compose11Frames = new ArrayList<>();
    /**
     * Cache for COMPOSE_43, filled only by buildCompose43Frames. As with compose11Frames, the
     * empty initial list doubles as the not-built-yet flag, and the same object goes out to every
     * caller. Its order defines the index each frame has inside a getFramesByCellCount result for
     * this mode.
     */
    private List<PointPath> compose43Frames = new ArrayList<>();

    /**
     * Appends the COMPOSE_43 templates to compose43Frames in the order written: three one-point
     * frames, then six frames for each count from two to nine, 51 in all. It only appends and
     * never clears, so it has to run against an empty list. getFrames ensures that by calling it
     * only when size() is 0; a second call on a filled list would duplicate every entry. Each
     * frame, point and anchor is a new object, so changing one template's values cannot leak into
     * another.
     */
    private void buildCompose43Frames() {
        PointPath frame = new PointPath();
        ControlPoint point = new ControlPoint();

        // First one-point frame. Its single anchor at (153, 153) is shared with the next two
        // one-point frames, so the three differ only in posX (-0.3, 0.0, 0.3), while posY stays at
        // 1.5, the largest posY used anywhere in this class. These values match freeone1 to
        // freeone3 in buildTemplates.
        frame = new PointPath();
        frame.setName("freeoneframe_rect_1");

        // A new ControlPoint is created for every point instead of reusing the previous one. If
        // addPoint keeps the reference it receives, rewriting anchor or offsets on a reused object
        // would also change the point already added to an earlier frame.
        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        // selected is set to true on every point either builder creates, so each template starts
        // with all of its points in that state; nothing in this class ever sets it to false.
        point.selected = true;
        point.posX = -0.3f;
        point.posY = 1.5f;
        frame.addPoint(point);

        // Appending right after the frame is filled keeps list order equal to source order.
        // getFramesByCellCount preserves that order, so this frame is index 0 in a cellCount 1
        // result, and moving blocks around here shifts indexes for callers.
        compose43Frames.add(frame);


        // Index 1 among one-point frames: same anchor as index 0, with posX moved from -0.3 to
        // 0.0, giving a step of 0.3 between neighbouring one-point templates.
        frame = new PointPath();
        frame.setName("freeoneframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.5f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Index 2 among one-point frames, which ends the one-point group. posX 0.3 mirrors the
        // first frame's -0.3 about zero.
        frame = new PointPath();
        frame.setName("freeoneframe_rect_3");

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.3f;
        point.posY = 1.5f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Two-point frames start here and fill indexes 0 to 5 of a cellCount 2 result. This one
        // lays its anchors on a diagonal, (206,106) and (100,200), 106 apart in x and 94 apart in
        // y. Both points share posY 1.1, while posX differs (-0.05 and 0.2).
        frame = new PointPath();
        frame.setName("freetwoframe_rect_1");

        point = new ControlPoint();
        point.anchor = new Point(206, 106);
        point.selected = true;
        point.posX = -0.05f;
        point.posY = 1.1f;
        frame.addPoint(point);

        // The order of addPoint calls sets the order inside the frame. Provided points keeps
        // insertion order, (206,106) is the frame's first point and (100,200) its second, and
        // swapping these blocks would swap which point a caller reaches by index.
        point = new ControlPoint();
        point.anchor = new Point(100, 200);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 1.1f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Anchors (106,106) and (206,206) lie on the main diagonal, 47 below and 53 above 153 on
        // both axes. Their posX values mirror each other (-0.1 and 0.1), and both use posY 1.1.
        frame = new PointPath();
        frame.setName("freetwoframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(106, 106);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 1.1f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(206, 206);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 1.1f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Both anchors share y = 153 and sit at x = 85 and x = 220, which is 68 left and 67 right
        // of 153. posX flips sign between them (0.2 and -0.2), and both posY values are 0.8.
        frame = new PointPath();
        frame.setName("freetwoframe_rect_3");

        point = new ControlPoint();
        point.anchor = new Point(85, 153);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(220, 153);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Anchors (153,198) and (183,61) are 137 apart vertically, and their posY values differ
        // sharply: 1.2 for the lower one and 0.55 for the upper one. 0.55 is the only posY with
        // two decimals in this builder.
        frame = new PointPath();
        frame.setName("freetwoframe_rect_4");

        point = new ControlPoint();
        point.anchor = new Point(153, 198);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 1.2f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(183, 61);
        point.selected = true;
        point.posX = -0.3f;
        point.posY = 0.55f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Anchors (115,180) and (230,80) run from lower left to upper right. The first point has
        // posY 1.3 and posX 0.2, the second posY 0.8 and posX -0.3.
        frame = new PointPath();
        frame.setName("freetwoframe_rect_5");

        point = new ControlPoint();
        point.anchor = new Point(115, 180);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 1.3f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 80);
        point.selected = true;
        point.posX = -0.3f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Both anchors are on x = 153, at y = 100 and y = 230, 130 apart. The upper point has the
        // larger posY, 1.5 against 0.8, so the two points in this frame are not treated alike.
        frame = new PointPath();
        frame.setName("freetwoframe_rect_6");

        point = new ControlPoint();
        point.anchor = new Point(153, 100);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 1.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 230);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Three-point frames start here (indexes 0 to 5 for cellCount 3). One anchor at (153,100)
        // sits above a pair at y = 230, with x = 96 and x = 210, each 57 from 153. The pair's posX
        // mirrors (-0.2, 0.2), and the first point's posY of 1.2 is twice the pair's 0.6.
        frame = new PointPath();
        frame.setName("freethreeframe_rect_1");

        point = new ControlPoint();
        point.anchor = new Point(153, 100);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.2f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(96, 230);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(210, 230);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Same x values and the same offsets, in the same order, as the previous frame, but the
        // single point moves down to y = 204 and the pair moves up to y = 70. The 1.2 posY
        // therefore now belongs to the lower point.
        frame = new PointPath();
        frame.setName("freethreeframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(153, 204);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.2f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(96, 70);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(210, 70);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Three scattered anchors, (85,85), (140,221) and (230,100), all with posY 0.9. Only posX
        // varies here (0.2, -0.2, -0.1), so no point stands out by posY.
        frame = new PointPath();
        frame.setName("freethreeframe_rect_3");

        point = new ControlPoint();
        point.anchor = new Point(85, 85);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.9f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(140, 221);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.9f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 100);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.9f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Anchors step along the main diagonal: (70,70), (153,153), (230,235), about 80 apart on
        // each axis. All posY values are 0.8, and only the middle point has a nonzero posX (0.2).
        frame = new PointPath();
        frame.setName("freethreeframe_rect_4");

        point = new ControlPoint();
        point.anchor = new Point(70, 70);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 235);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The mirror image of the previous frame along the other diagonal: (230,70), (153,153),
        // (70,235). The offsets are identical and in the same order, so index 1 is again the
        // centre point.
        frame = new PointPath();
        frame.setName("freethreeframe_rect_5");

        point = new ControlPoint();
        point.anchor = new Point(230, 70);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 235);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // One anchor at (96,153) on the left and two on x = 230 at y = 75 and y = 231, 78 above
        // and below 153, so the right pair is symmetric about the horizontal centre line. The left
        // point's posY is 1.2; the pair shares posX -0.2 and posY 0.8.
        frame = new PointPath();
        frame.setName("freethreeframe_rect_6");

        point = new ControlPoint();
        point.anchor = new Point(96, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.2f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 75);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 231);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Four-point frames start here. Two anchors, (90,216) and (210,95), carry posY 1.0, and
        // two more near the corners, (71,71) and (235,235), carry 0.7. The first two points added
        // are therefore the ones with the larger posY.
        frame = new PointPath();
        frame.setName("freefourframe_rect_1");

        point = new ControlPoint();
        point.anchor = new Point(90, 216);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(210, 95);
        point.selected = true;
        point.posX = -0.15f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(71, 71);
        point.selected = true;
        point.posX = 0.15f;
        point.posY = 0.7f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(235, 235);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.7f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // A diamond: (138,60) and (138,240) on one vertical line, 180 apart, and (90,158) and
        // (210,158) on one horizontal line, 120 apart. The vertical pair has posX 0 and the
        // horizontal pair ±0.2, all with posY 0.8.
        frame = new PointPath();
        frame.setName("freefourframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(138, 60);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(138, 240);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(90, 158);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(210, 158);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // One anchor at (153,100) with posY 1.2 above a row of three at y = 247, at x = 70, 153
        // and 236, spaced 83 apart (153-70 = 83, 236-153 = 83). The row shares posY 0.6.
        frame = new PointPath();
        frame.setName("freefourframe_rect_3");

        point = new ControlPoint();
        point.anchor = new Point(153, 100);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.2f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 247);
        point.selected = true;
        point.posX = 0.15f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 247);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(236, 247);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The previous layout flipped vertically: the single point moves to (153,200) with posY
        // 1.3, and the row of three moves to y = 60 with the same x values and offsets in the same
        // order.
        frame = new PointPath();
        frame.setName("freefourframe_rect_4");

        point = new ControlPoint();
        point.anchor = new Point(153, 200);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.3f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 60);
        point.selected = true;
        point.posX = 0.15f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 60);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(236, 60);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // One anchor at (96,153) with posY 1.2 on the left. The right column at x = 234, 225, 234
        // has y = 60, 153, 246, spaced 93 apart, and all three share posY 0.6.
        frame = new PointPath();
        frame.setName("freefourframe_rect_5");

        point = new ControlPoint();
        point.anchor = new Point(96, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.2f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(234, 60);
        point.selected = true;
        point.posX = 0.15f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(225, 153);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(234, 246);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The previous layout mirrored left to right: the single point sits at (210,153), and the
        // column at x = 72, 81, 72 uses the same y values and offsets, in the same order.
        frame = new PointPath();
        frame.setName("freefourframe_rect_6");

        point = new ControlPoint();
        point.anchor = new Point(210, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.2f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(72, 60);
        point.selected = true;
        point.posX = 0.15f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(81, 153);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(72, 246);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Five-point frames start here. Four corner anchors, (75,51), (225,51), (75,255) and
        // (225,255), use posY 0.6. The centre point is added last, so it is index 4 inside this
        // frame rather than index 0.
        frame = new PointPath();
        frame.setName("freefiveframe_rect_1");

        point = new ControlPoint();
        point.anchor = new Point(75, 51);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(225, 51);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(75, 255);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(225, 255);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        // The centre point's posY of 0.7 is the only value in this frame above the corners' 0.6,
        // and every posX in the frame is 0.
        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.7f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Five scattered anchors, (60,143), (143,50), (246,123), (103,246) and (230,240), all with
        // posY 0.8. They differ only in posX, from -0.1 to 0.12.
        frame = new PointPath();
        frame.setName("freefiveframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(60, 143);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(143, 50);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(246, 123);
        point.selected = true;
        point.posX = 0.12f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(103, 246);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 240);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Three anchors along the bottom, (76,230), (153,246) and (230,230), use posY 0.6; the
        // left and right ones are each 77 from 153. Two more at (92,92) and (214,92) use posY 0.8
        // and come last.
        frame = new PointPath();
        frame.setName("freefiveframe_rect_3");

        point = new ControlPoint();
        point.anchor = new Point(76, 230);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 246);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 230);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(92, 92);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 92);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The previous layout flipped vertically: three points along the top at (76,76), (153,60)
        // and (230,76) with posY 0.6, then two at y = 214 with posY 0.8 and posX 0.
        frame = new PointPath();
        frame.setName("freefiveframe_rect_4");

        point = new ControlPoint();
        point.anchor = new Point(76, 76);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 60);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 76);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(92, 214);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 214);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);

        // Two anchors on x = 214 (y = 76 and y = 214) with posY 0.8 come first. A left column at x
        // = 76, 92, 76 with y = 61, 138, 230 follows with posY 0.6, its middle point pushed 16
        // inward.
        frame = new PointPath();
        frame.setName("freefiveframe_rect_5");

        point = new ControlPoint();
        point.anchor = new Point(214, 76);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 214);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(76, 61);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(92, 138);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(76, 230);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The previous layout mirrored left to right: the 0.8 pair moves to x = 92, and the column
        // moves to x = 230, 214, 230. The offsets are unchanged and in the same order.
        frame = new PointPath();
        frame.setName("freefiveframe_rect_6");

        point = new ControlPoint();
        point.anchor = new Point(92, 76);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(92, 214);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 61);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 138);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 230);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Six-point frames start here. One anchor at (200,183) has posY 1.2; the other five have
        // 0.6. Those five form an L: x = 45 at y = 138, 230 and 46, and y = 46 at x = 45, 145 and
        // 245, 100 apart, with (45,46) as the shared corner. The column is not added in y order.
        frame = new PointPath();
        frame.setName("freesixframe_rect_1");

        point = new ControlPoint();
        point.anchor = new Point(200, 183);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 1.2f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(45, 138);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(45, 230);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(45, 46);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(145, 46);
        point.selected = true;
        point.posX = -0.05f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 46);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Two columns, at x = 75 and x = 225, each with anchors at y = 75, 150 and 225, spaced 75.
        // The whole left column is added before the right one, and all six points share posY 0.8.
        frame = new PointPath();
        frame.setName("freesixframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(75, 75);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(75, 150);
        point.selected = true;
        point.posX = -0.15f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(75, 225);
        point.selected = true;
        point.posX = 0.12f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(225, 75);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(225, 150);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(225, 225);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);


        compose43Frames.add(frame);


        // Two anchors on x = 107 (y = 76 and y = 230) carry posY 1.0. A column of four on x = 236
        // at y = 46, 110, 180 and 245 (gaps 64, 70, 65) carries posY 0.5.
        frame = new PointPath();
        frame.setName("freesixframe_rect_3");

        point = new ControlPoint();
        point.anchor = new Point(107, 76);
        point.selected = true;
        point.posX = -0.05f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(107, 230);
        point.selected = true;
        point.posX = -0.05f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(236, 46);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(236, 110);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(236, 180);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(236, 245);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 0.5f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Two 0.9-posY anchors, at (102,75) and (204,225), lie on a diagonal. Each is paired with
        // two 0.5-posY points on the opposite side: (225,45) and (225,125) on the right, (75,185)
        // and (75,250) on the left.
        frame = new PointPath();
        frame.setName("freesixframe_rect_4");

        point = new ControlPoint();
        point.anchor = new Point(102, 75);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.9f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(225, 45);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(225, 125);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(75, 185);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(75, 250);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(204, 225);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.9f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The mirror of the x = 107 / x = 236 layout: a pair on x = 199 with posY 1.0 and a column
        // of four on x = 70 at the same y values, 46, 110, 180 and 245. The pair's posX here is
        // 0.05 and 0.0.
        frame = new PointPath();
        frame.setName("freesixframe_rect_5");

        point = new ControlPoint();
        point.anchor = new Point(199, 76);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(199, 230);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 46);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 110);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 180);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 245);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 0.5f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // A 2 × 3 grid with columns x = 92 and x = 214 (122 apart) and rows y = 61, 153 and 245
        // (92 apart), added row by row, left then right. Every point uses posY 0.6.
        frame = new PointPath();
        frame.setName("freesixframe_rect_6");

        point = new ControlPoint();
        point.anchor = new Point(92, 61);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 61);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(92, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 153);
        point.selected = true;
        point.posX = -0.05f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(92, 245);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 245);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Seven-point frames start here. The centre (153,153) has posY 1.2. Two side points at
        // (50,153) and (250,153) have 0.4, the smallest posY used. The four corners, from (65,55)
        // to (240,245), have 0.6 with posX ±0.2.
        frame = new PointPath();
        frame.setName("freesevenframe_rect_1");

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.2f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(50, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(250, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(65, 55);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 55);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(65, 245);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 245);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // A left column at x = 95, 80, 95 (y = 61, 153, 230) with posY 0.8, then a right column
        // alternating x = 230 and 199 at y = 46, 107, 168 and 240 with posY 0.6. Every posX is 0.
        frame = new PointPath();
        frame.setName("freesevenframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(95, 61);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(80, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(95, 230);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 46);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(199, 107);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 168);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(199, 240);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Rows of 2, 3 and 2: y = 46 at x = 92 and 214, y = 138 at x = 61, 153 and 245 (spaced
        // 92), and y = 240 at x = 92 and 200. Every point uses posY 0.6, so only posX separates
        // them.
        frame = new PointPath();
        frame.setName("freesevenframe_rect_3");

        point = new ControlPoint();
        point.anchor = new Point(92, 46);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 46);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(61, 138);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 138);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 138);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(92, 240);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(200, 240);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // A left column of four on x = 70 at y = 61, 122, 183 and 244 (spaced 61), with posX
        // alternating -0.2 and 0.2 and posY 0.5. A right column of three on x = 199 at y = 61, 153
        // and 244 follows with posY 0.7.
        frame = new PointPath();
        frame.setName("freesevenframe_rect_4");

        point = new ControlPoint();
        point.anchor = new Point(70, 61);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 122);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 183);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 244);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(199, 61);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.7f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(199, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.7f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(199, 244);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.7f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Index 4 among seven-point frames, matching freeseven5 in buildTemplates point for point.
        // (100,90) has posY 1.1 and is followed by a pair on x = 230 with 0.5. A row of four at y
        // = 224 follows, x = 50, 120, 180 and 240, with posX rising -0.3, -0.1, 0.1, 0.3 in steps
        // of 0.2.
        frame = new PointPath();
        frame.setName("freenineframe_rect_5");

        point = new ControlPoint();
        point.anchor = new Point(100, 90);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.1f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 45);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 130);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(50, 224);
        point.selected = true;
        point.posX = -0.3f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(120, 224);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(180, 224);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 224);
        point.selected = true;
        point.posX = 0.3f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The centre (153,153) has posY 0.9. Two rows of three follow, at y = 50 and y = 250, each
        // at x = 60, 153 and 240, all with posY 0.6. The top row is added before the bottom row.
        frame = new PointPath();
        frame.setName("freesevenframe_rect_6");

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.9f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(60, 50);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 50);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 50);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(60, 250);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 250);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 250);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Eight-point frames start here. Two columns on x = 60 and x = 240 at y = 75, 150 and 225
        // carry the same six posX values as the x = 75 / x = 225 six-point grid, with the columns
        // moved 15 outward. Two points at (153,100) and (153,200) close the frame; all eight use
        // posY 0.8.
        frame = new PointPath();
        frame.setName("freeeightframe_rect_1");

        point = new ControlPoint();
        point.anchor = new Point(60, 75);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(60, 150);
        point.selected = true;
        point.posX = -0.15f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(60, 225);
        point.selected = true;
        point.posX = 0.12f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 75);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 150);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 225);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 100);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 200);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Index 1 among eight-point frames. The centre (153,153) has posY 0.9. A top row of four
        // at y = 50 (x = 50, 120, 180, 250) uses posY 0.4, 0.5, 0.5 and 0.4, and a bottom row of
        // three at y = 250 (x = 60, 153, 240) uses 0.6.
        frame = new PointPath();
        frame.setName("freesevenframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.9f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(50, 50);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(120, 50);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(180, 50);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(250, 50);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(60, 250);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 250);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 250);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // (107,76) with posY 1.0 leads. Next come a pair on x = 245 at y = 47 and y = 110 and a
        // full row at y = 183 (x = 61, 153, 245), all with posY 0.4. A bottom pair at (76,260) and
        // (230,260) uses 0.6.
        frame = new PointPath();
        frame.setName("freeeightframe_rect_3");

        point = new ControlPoint();
        point.anchor = new Point(107, 76);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 47);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 110);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(61, 183);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 183);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 183);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(76, 260);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 260);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Four staggered rows of two, all with posX 0 and posY 0.6: y = 46 at x = 107 and 230, y =
        // 107 at x = 76 and 199, y = 199 at x = 107 and 230, and y = 260 at x = 76 and 230. The
        // first three rows shift by 31 from one row to the next.
        frame = new PointPath();
        frame.setName("freeeightframe_rect_4");

        point = new ControlPoint();
        point.anchor = new Point(107, 46);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 46);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(76, 107);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(199, 107);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(107, 199);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 199);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(76, 260);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 260);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);



        // The same middle row and bottom pair as the frame built two steps earlier. The leading
        // point moves to (200,76), and the side pair moves to x = 70 with posY 0.6 instead of 0.4.
        // Here the bottom pair is added before the middle row, so point indexes 3 to 7 differ from
        // that frame's.
        frame = new PointPath();
        frame.setName("freeeightframe_rect_5");

        point = new ControlPoint();
        point.anchor = new Point(200, 76);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 47);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(70, 110);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(76, 260);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(230, 260);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(61, 183);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 183);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 183);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Four corner-area anchors at x = 92 and 214 (y = 61 and 235) use posY 0.8. A row of four
        // across y = 153 at x = 61, 122, 183 and 245, spaced 61 apart, uses posY 0.4.
        frame = new PointPath();
        frame.setName("freeeightframe_rect_6");

        point = new ControlPoint();
        point.anchor = new Point(92, 61);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 61);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(92, 235);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(214, 235);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(61, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(122, 153);
        point.selected = true;
        point.posX = 0.05f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(183, 153);
        point.selected = true;
        point.posX = -0.05f;
        point.posY = 0.4f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.4f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Nine-point frames start here. A pair on x = 72 (y = 62 and 160) uses posY 0.8. A 2 × 2
        // block at x = 168 and 260, y = 55 and 140, uses 0.6, as does a bottom row at y = 235
        // whose posX runs -0.2, 0 and 0.2.
        frame = new PointPath();
        frame.setName("freenineframe_rect_1");

        point = new ControlPoint();
        point.anchor = new Point(72, 62);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(72, 160);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.8f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(168, 55);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(260, 55);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(168, 140);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(260, 140);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(61, 235);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 235);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 235);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // (115,91) with posY 1.0 leads. Every other point has posX 0 and posY 0.5: a column on x =
        // 234 at y = 61, 122, 183 and 244 (spaced 61), plus x = 71 and x = 153 on the two lower
        // rows.
        frame = new PointPath();
        frame.setName("freenineframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(115, 91);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(234, 61);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(234, 122);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(71, 183);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 183);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(234, 183);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(71, 244);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 244);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(234, 244);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // Index 2 among nine-point frames. (226,216) with posY 1.0 comes first. A 2 × 2 block
        // follows, added bottom row first and right to left: (123,261), (51,261), (123,176),
        // (51,176). A top row at y = 82 ends the frame with posX -0.3 to 0.3.
        frame = new PointPath();
        frame.setName("freenineframe_3");

        point = new ControlPoint();
        point.anchor = new Point(226, 216);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(123, 261);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(51, 261);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(123, 176);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(51, 176);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(50, 82);
        point.selected = true;
        point.posX = -0.3f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(120, 82);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(180, 82);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 82);
        point.selected = true;
        point.posX = 0.3f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The centre (153,153) has posY 0.9 and two side points at x = 55 and x = 245 have 0.5.
        // Rows of three at y = 46 and y = 245, each at x = 60, 153 and 245, carry posY 0.6 with
        // varied posX.
        frame = new PointPath();
        frame.setName("freenineframe_rect_4");

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.9f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(55, 153);
        point.selected = true;
        point.posX = 0.15f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 153);
        point.selected = true;
        point.posX = -0.05f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(60, 46);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 46);
        point.selected = true;
        point.posX = -0.05f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 46);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(60, 245);
        point.selected = true;
        point.posX = -0.2f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(153, 245);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(245, 245);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The centre (153,153) has posY 1.1. The top row of four alternates y = 40 and 35 from x =
        // 45 to 250. The bottom row is added right to left, x = 250, 183, 120, 52, with y between
        // 250 and 264, the largest y in either builder.
        frame = new PointPath();
        frame.setName("freenineframe_rect_5");

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.1f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(45, 40);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(110, 35);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(178, 40);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(250, 35);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(250, 250);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(183, 264);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(120, 262);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(52, 260);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // (80,90) with posY 1.0 leads. A 2 × 2 block at x = 183 and 255, y = 45 and 130, uses 0.5.
        // The same y = 224 row of four used by index 4 among seven-point frames closes the frame,
        // with posX -0.3 to 0.3.
        frame = new PointPath();
        frame.setName("freenineframe_rect_6");

        point = new ControlPoint();
        point.anchor = new Point(80, 90);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.0f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(183, 45);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(255, 45);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(183, 130);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(255, 130);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.5f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(50, 224);
        point.selected = true;
        point.posX = -0.3f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(120, 224);
        point.selected = true;
        point.posX = -0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(180, 224);
        point.selected = true;
        point.posX = 0.1f;
        point.posY = 0.6f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(240, 224);
        point.selected = true;
        point.posX = 0.3f;
        point.posY = 0.6f;
        frame.addPoint(point);

        // This append completes the 51 COMPOSE_43 frames. Anything added after it falls at the end
        // of its point-count group in getFramesByCellCount results, whatever its name.
        compose43Frames.add(frame);

    }

    /**
     * Returns a new list, so adding to or removing from the result leaves the cache alone, but its
     * elements are the cached PointPath objects themselves. Calling getFrames first means asking
     * for a count also triggers the lazy build. Example: COMPOSE_43 with cellCount 3 scans all 51
     * entries and returns the six three-point frames in build order, while cellCount 1 returns
     * three. A null or unknown mode gives an empty result.
     */
    public List<PointPath> getFramesByCellCount(ComposeMode composeMode, int cellCount) {
        List<PointPath> frames = getFrames(composeMode);
        List<PointPath> result = new ArrayList<>();

        // An index loop over the ArrayList that getFrames returns. The scan is linear in the
        // catalogue size (51 for either mode) and repeats on every call, because per-count groups
        // are not cached.
        for (int i = 0; i < frames.size(); i++) {
            PointPath frame = frames.get(i);

            // The match is exact: a frame is kept only when its point count equals cellCount, with
            // no fallback to a nearby count. As long as points reflects the addPoint calls made by
            // the builders (one to nine per frame), a count of 0, a negative count or 10 returns
            // an empty list.
            if (frame.points.size() == cellCount) {
                result.add(frame);
            }
        }

        // The result may be empty but is never null, so callers can iterate it without a null
        // check.
        return result;
    }

    // Frames are built lazily on first request for each compose mode.
    public List<PointPath> getFrames(ComposeMode composeMode) {
        // The == tests tolerate null: a null mode fails both and reaches the final branch instead
        // of throwing. The emptiness test doubles as the built flag, so a builder runs on the
        // first request and again only if the list has been emptied through a returned reference.
        if (composeMode == ComposeMode.COMPOSE_11) {
            if (compose11Frames.size() == 0) {
                // buildTemplates appends to compose11Frames in place. The same list object is
                // returned before and after the build, so a reference obtained earlier also sees
                // the new frames.
                buildTemplates();
            }

            return compose11Frames;
        }else if (composeMode == ComposeMode.COMPOSE_43) {
            if (compose43Frames.size() == 0) {
                // buildCompose43Frames appends to compose43Frames in place and must start from an
                // empty list, which the size() check just above guarantees.
                buildCompose43Frames();
            }

            return compose43Frames;
        }else  {
            // A fresh empty ArrayList on each call, not shared with either cache, so writing to it
            // has no effect on either catalogue.
            return new ArrayList<>();
        }

    }

    /**
     * Appends the 51 COMPOSE_11 templates to compose11Frames: freeone1 to freeone3, then six
     * frames for each count from two to nine, in the order written. Like buildCompose43Frames it
     * only appends, so it relies on getFrames calling it while the list is empty. Points go
     * through two reused variables, cp1 for each frame's first point and cp2 for all the others,
     * and each variable is pointed at a new ControlPoint before its fields are written.
     */
    private void buildTemplates() {

        //1: one control point
        PointPath temp = new PointPath();
        new ControlPoint();
        temp = new PointPath();
        // freeone1, freeone2 and freeone3 share the anchor (153,153) and posY 1.5 and step posX
        // through -0.3, 0 and 0.3, the same values as the three one-point frames of the COMPOSE_43
        // list.
        temp.setName("freeone1");
        ControlPoint cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 153);
        cp1.selected = true;
        cp1.posX = -0.3f;
        cp1.posY = 1.5f;
        temp.addPoint(cp1);
        // Appended first, so freeone1 is index 0 in both getFrames and a cellCount 1 result for
        // this mode.
        compose11Frames.add(temp);

        // temp is reassigned to a new PointPath before each frame. Without that, the next setName
        // and addPoint calls would go to the frame already stored in the list.
        temp = new PointPath();
        temp.setName("freeone2");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 153);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.5f;
        temp.addPoint(cp1);
        compose11Frames.add(temp);

        // freeone3 is the last one-point frame, so a cellCount 1 query on this mode returns
        // exactly three frames, with posX -0.3, 0 and 0.3 in that order.
        temp = new PointPath();
        temp.setName("freeone3");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 153);
        cp1.selected = true;
        cp1.posX = 0.3f;
        cp1.posY = 1.5f;
        temp.addPoint(cp1);
        compose11Frames.add(temp);

        //2: two control points
        temp = new PointPath();
        // freetwo1 starts the two-point group, indexes 0 to 5 for cellCount 2. Its anchors
        // (206,106) and (100,200) and offsets equal those of the first COMPOSE_43 two-point frame.
        temp.setName("freetwo1");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(206, 106);
        cp1.selected = true;
        cp1.posX = -0.05f;
        cp1.posY = 1.1f;
        temp.addPoint(cp1);
        // cp2 is declared here and reused for every non-first point from now on. Each use starts
        // with new ControlPoint(), so points of different frames never share an object.
        ControlPoint cp2 = new ControlPoint();
        cp2.anchor = new Point(100, 200);
        cp2.selected = true;
        cp2.posX = 0.2f;
        cp2.posY = 1.1f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freetwo2 places its points on the main diagonal at (106,106) and (206,206), with posX
        // -0.1 and 0.1 around a shared posY of 1.1.
        temp = new PointPath();
        temp.setName("freetwo2");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(106, 106);
        cp1.selected = true;
        cp1.posX = -0.1f;
        cp1.posY = 1.1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(206, 206);
        cp2.selected = true;
        cp2.posX = 0.1f;
        cp2.posY = 1.1f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freetwo3 puts both points on y = 153, at x = 85 and x = 220. Setting posX before
        // selected on the second point changes nothing, since these are independent field writes
        // on a fresh object.
        temp = new PointPath();
        temp.setName("freetwo3");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(85, 153);
        cp1.selected = true;
        cp1.posX = 0.2f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(220, 153);
        cp2.posX = -0.2f;
        cp2.selected = true;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freetwo4 pairs a posY of 1.2 at (153,198) with 0.55 at (183,61). 0.55 is the only
        // two-decimal posY in this builder as well.
        temp = new PointPath();
        temp.setName("freetwo4");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 198);
        cp1.selected = true;
        cp1.posX = 0.2f;
        cp1.posY = 1.2f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(183, 61);
        cp2.posX = -0.3f;
        cp2.selected = true;
        cp2.posY = 0.55f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freetwo5 spans (115,180) to (230,80), 115 across and 100 up, with posY 1.3 on the first
        // point and 0.8 on the second.
        temp = new PointPath();
        temp.setName("freetwo5");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(115, 180);
        cp1.selected = true;
        cp1.posX = 0.2f;
        cp1.posY = 1.3f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(230, 80);
        cp2.posX = -0.3f;
        cp2.selected = true;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freetwo6 stacks two points on x = 153, at y = 100 and y = 230. The upper one takes posY
        // 1.5, the same as the one-point frames.
        temp = new PointPath();
        temp.setName("freetwo6");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 100);
        cp1.selected = true;
        cp1.posX = -0.1f;
        cp1.posY = 1.5f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(153, 230);
        cp2.selected = true;
        cp2.posX = 0.2f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        //3: three control points
        temp = new PointPath();
        // freethree1 opens the three-point group: (153,100) with posY 1.2 over two points at y =
        // 230 that sit 57 either side of 153 with posX ∓0.2.
        temp.setName("freethree1");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 100);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.2f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(96, 230);
        cp2.selected = true;
        cp2.posX = -0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        // cp2 is overwritten with a new ControlPoint after the previous one was added, so the
        // earlier second point keeps its (96,230) anchor and -0.2 posX.
        cp2 = new ControlPoint();
        cp2.anchor = new Point(210, 230);
        cp2.selected = true;
        cp2.posX = 0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freethree2 keeps freethree1's x values and offsets but moves the single point down to y
        // = 204 and the pair up to y = 70.
        temp = new PointPath();
        temp.setName("freethree2");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 204);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.2f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(96, 70);
        cp2.selected = true;
        cp2.posX = -0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(210, 70);
        cp2.selected = true;
        cp2.posX = 0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freethree3 scatters its points at (85,85), (140,221) and (230,100), all with posY 0.9,
        // so only posX (0.2, -0.2, -0.1) sets them apart.
        temp = new PointPath();
        temp.setName("freethree3");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(85, 85);
        cp1.selected = true;
        cp1.posX = 0.2f;
        cp1.posY = 0.9f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(140, 221);
        cp2.selected = true;
        cp2.posX = -0.2f;
        cp2.posY = 0.9f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(230, 100);
        cp2.posX = -0.1f;
        cp2.selected = true;
        cp2.posY = 0.9f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freethree4 runs down the main diagonal from (70,70) through (153,153) to (230,235). Only
        // the middle point has a nonzero posX, 0.2.
        temp = new PointPath();
        temp.setName("freethree4");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(70, 70);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(153, 153);
        cp2.selected = true;
        cp2.posX = 0.2f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(230, 235);
        cp2.posX = 0f;
        cp2.selected = true;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freethree5 runs along the other diagonal, (230,70) to (70,235), with the same offsets in
        // the same order as freethree4.
        temp = new PointPath();
        temp.setName("freethree5");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(230, 70);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(153, 153);
        cp2.selected = true;
        cp2.posX = 0.2f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(70, 235);
        cp2.posX = 0f;
        cp2.selected = true;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freethree6 has (96,153) with posY 1.2 on the left and two points on x = 230 at y = 75
        // and 231, each 78 from 153, with posY 0.8.
        temp = new PointPath();
        temp.setName("freethree6");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(96, 153);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.2f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(230, 75);
        cp2.selected = true;
        cp2.posX = -0.2f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(230, 231);
        cp2.selected = true;
        cp2.posX = -0.2f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        //4: four control points
        temp = new PointPath();
        // freefour1 opens the four-point group. (90,216) and (210,95) carry posY 1.0, and the
        // near-corner points (71,71) and (235,235) carry 0.7.
        temp.setName("freefour1");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(90, 216);
        cp1.selected = true;
        cp1.posX = 0.1f;
        cp1.posY = 1.0f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(210, 95);
        cp2.selected = true;
        cp2.posX = -0.15f;
        cp2.posY = 1f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(71, 71);
        cp2.posX = 0.15f;
        cp2.posY = 0.7f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(235, 235);
        cp2.posX = -0.1f;
        cp2.posY = 0.7f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefour2 forms a diamond whose vertical axis runs from (138,60) to (138,240) and whose
        // horizontal axis runs from (90,158) to (210,158). All four points share posY 0.8.
        temp = new PointPath();
        temp.setName("freefour2");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(138, 60);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(138, 240);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(90, 158);
        cp2.selected = true;
        cp2.posX = -0.2f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(210, 158);
        cp2.posX = 0.2f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefour3 places (153,100) with posY 1.2 above a row at y = 247 spaced 83 apart (x = 70,
        // 153, 236) with posY 0.6.
        temp = new PointPath();
        temp.setName("freefour3");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 100);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.2f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(70, 247);
        cp2.selected = true;
        cp2.posX = 0.15f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 247);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(236, 247);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefour4 flips freefour3 vertically: the single point goes to (153,200) with posY 1.3
        // and the row to y = 60.
        temp = new PointPath();
        temp.setName("freefour4");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 200);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.3f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(70, 60);
        cp2.selected = true;
        cp2.posX = 0.15f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 60);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(236, 60);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefour5 has (96,153) on the left and a right column at x = 234, 225, 234, spaced 93 in
        // y from 60 to 246.
        temp = new PointPath();
        temp.setName("freefour5");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(96, 153);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.2f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(234, 60);
        cp2.selected = true;
        cp2.posX = 0.15f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(225, 153);
        cp2.posX = -0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(234, 246);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefour6 mirrors freefour5 left to right: the single point at (210,153) and the column
        // at x = 72, 81, 72.
        temp = new PointPath();
        temp.setName("freefour6");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(210, 153);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.2f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(72, 60);
        cp2.selected = true;
        cp2.posX = 0.15f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(81, 153);
        cp2.posX = -0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(72, 246);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        //5: five control points
        temp = new PointPath();
        // freefive1 opens the five-point group with four corners at x = 75 and 225, y = 51 and 255
        // (posY 0.6), and adds the centre (153,153) last with posY 0.8.
        temp.setName("freefive1");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(75, 51);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.6f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(225, 51);
        cp2.selected = true;
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(75, 255);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(225, 255);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 153);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefive2 uses five scattered anchors, all with posY 0.8, so posX (from -0.1 to 0.12) is
        // the only offset that varies.
        temp = new PointPath();
        temp.setName("freefive2");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(60, 143);
        cp1.selected = true;
        cp1.posX = 0.1f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(143, 50);
        cp2.selected = true;
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(246, 123);
        cp2.posX = 0.12f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(103, 246);
        cp2.posX = -0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 240);
        cp2.posX = 0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefive3 has three points along the bottom (x = 76, 153, 230) with posY 0.6, then two
        // at y = 92 with posY 0.8.
        temp = new PointPath();
        temp.setName("freefive3");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(76, 230);
        cp1.selected = true;
        cp1.posX = -0.1f;
        cp1.posY = 0.6f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(153, 246);
        cp2.selected = true;
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 230);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(92, 92);
        cp2.posX = -0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(214, 92);
        cp2.posX = -0.2f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefive4 flips freefive3's layout vertically: a top row of three with posY 0.6, then
        // (92,214) and (214,214) with posX 0 and posY 0.8.
        temp = new PointPath();
        temp.setName("freefive4");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(76, 76);
        cp1.selected = true;
        cp1.posX = -0.1f;
        cp1.posY = 0.6f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(153, 60);
        cp2.selected = true;
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 76);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(92, 214);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(214, 214);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefive5 leads with a pair on x = 214 (y = 76 and 214) with posY 0.8, then a left
        // column whose middle point at (92,138) sits 16 right of the others at x = 76.
        temp = new PointPath();
        temp.setName("freefive5");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(214, 76);
        cp1.selected = true;
        cp1.posX = -0.1f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(214, 214);
        cp2.selected = true;
        cp2.posX = 0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(76, 61);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(92, 138);
        cp2.posX = 0.05f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(76, 230);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freefive6 mirrors freefive5: the pair moves to x = 92 and the column to x = 230, 214,
        // 230, with offsets in the same order.
        temp = new PointPath();
        temp.setName("freefive6");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(92, 76);
        cp1.selected = true;
        cp1.posX = -0.1f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.anchor = new Point(92, 214);
        cp2.selected = true;
        cp2.posX = 0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 61);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(214, 138);
        cp2.posX = 0.05f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 230);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        //6: six control points
        temp = new PointPath();
        // freesix1 opens the six-point group: (200,183) with posY 1.2, then an L of five points
        // along x = 45 and y = 46. The row steps 100 in x (45, 145, 245), and the two lines share
        // the corner (45,46).
        temp.setName("freesix1");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(200, 183);
        cp1.selected = true;
        cp1.posX = 0.05f;
        cp1.posY = 1.2f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(45, 138);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(45, 230);
        cp2.posX = 0.05f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(45, 46);
        cp2.posX = 0.05f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(145, 46);
        cp2.posX = -0.05f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 46);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freesix2 is two columns at x = 75 and 225, each with y = 75, 150 and 225. All of the
        // left column comes before the right, and every point uses posY 0.8.
        temp = new PointPath();
        temp.setName("freesix2");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(75, 75);
        cp1.selected = true;
        cp1.posX = 0.1f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(75, 150);
        cp2.posX = -0.15f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(75, 225);
        cp2.posX = 0.12f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(225, 75);
        cp2.posX = -0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(225, 150);
        cp2.posX = 0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(225, 225);
        cp2.posX = 0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freesix3 has a pair on x = 107 with posY 1.0 and a column of four on x = 236 at y = 46,
        // 110, 180 and 245 with posY 0.5.
        temp = new PointPath();
        temp.setName("freesix3");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(107, 76);
        cp1.selected = true;
        cp1.posX = -0.05f;
        cp1.posY = 1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(107, 230);
        cp2.posX = -0.05f;
        cp2.posY = 1f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(236, 46);
        cp2.posX = -0.1f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(236, 110);
        cp2.posX = -0.1f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(236, 180);
        cp2.posX = 0.05f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(236, 245);
        cp2.posX = 0.05f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freesix4 places two 0.9-posY points at (102,75) and (204,225). Each has a 0.5-posY pair
        // on the opposite side, at x = 225 (y = 45, 125) and at x = 75 (y = 185, 250).
        temp = new PointPath();
        temp.setName("freesix4");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(102, 75);
        cp1.selected = true;
        cp1.posX = -0.1f;
        cp1.posY = 0.9f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(225, 45);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(225, 125);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(75, 185);
        cp2.posX = -0.1f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(75, 250);
        cp2.posX = 0.1f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(204, 225);
        cp2.posX = 0f;
        cp2.posY = 0.9f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freesix5 mirrors freesix3's layout: the pair sits on x = 199 with posY 1.0 and the
        // four-point column on x = 70 with posY 0.5.
        temp = new PointPath();
        temp.setName("freesix5");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(199, 76);
        cp1.selected = true;
        cp1.posX = 0.05f;
        cp1.posY = 1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(199, 230);
        cp2.posX = 0f;
        cp2.posY = 1f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(70, 46);
        cp2.posX = -0.1f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(70, 110);
        cp2.posX = -0.1f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(70, 180);
        cp2.posX = 0.05f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(70, 245);
        cp2.posX = 0.05f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freesix6 is a 2 × 3 grid with columns x = 92 and 214 and rows y = 61, 153 and 245
        // (spaced 92), added row by row, all with posY 0.6.
        temp = new PointPath();
        temp.setName("freesix6");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(92, 61);
        cp1.selected = true;
        cp1.posX = -0.1f;
        cp1.posY = 0.6f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(214, 61);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(92, 153);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(214, 153);
        cp2.posX = -0.05f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(92, 245);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(214, 245);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        //7: seven control points
        temp = new PointPath();
        // freeseven1 opens the seven-point group: the centre with posY 1.2, side points at x = 50
        // and 250 with 0.4, and four corners at x = 65 and 240, y = 55 and 245, with 0.6.
        temp.setName("freeseven1");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 153);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.2f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(50, 153);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(250, 153);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(65, 55);
        cp2.posX = -0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 55);
        cp2.posX = 0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(65, 245);
        cp2.posX = 0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 245);
        cp2.posX = -0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeseven2 pairs a left column at x = 95, 80, 95 (posY 0.8) with a right column
        // alternating x = 230 and 199 (posY 0.6). Every posX is 0.
        temp = new PointPath();
        temp.setName("freeseven2");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(95, 61);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(80, 153);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(95, 230);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 46);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(199, 107);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 168);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(199, 240);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeseven3 is rows of 2, 3 and 2 at y = 46, 138 and 240. The middle row spans x = 61 to
        // 245 in steps of 92, and every point has posY 0.6.
        temp = new PointPath();
        temp.setName("freeseven3");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(92, 46);
        cp1.selected = true;
        cp1.posX = 0.2f;
        cp1.posY = 0.6f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(214, 46);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(61, 138);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 138);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 138);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(92, 240);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(200, 240);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeseven4 has a left column of four on x = 70, spaced 61, with posX alternating -0.2
        // and 0.2, then a right column of three on x = 199 with posY 0.7.
        temp = new PointPath();
        temp.setName("freeseven4");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(70, 61);
        cp1.selected = true;
        cp1.posX = -0.2f;
        cp1.posY = 0.5f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(70, 122);
        cp2.posX = 0.2f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(70, 183);
        cp2.posX = -0.2f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(70, 244);
        cp2.posX = 0.2f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(199, 61);
        cp2.posX = 0.1f;
        cp2.posY = 0.7f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(199, 153);
        cp2.posX = 0f;
        cp2.posY = 0.7f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(199, 244);
        cp2.posX = -0.1f;
        cp2.posY = 0.7f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeseven5 leads with (100,90) at posY 1.1, then a 0.5 pair on x = 230, then a row of
        // four at y = 224 whose posX climbs from -0.3 to 0.3 in steps of 0.2.
        temp = new PointPath();
        temp.setName("freeseven5");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(100, 90);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 45);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 130);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(50, 224);
        cp2.posX = -0.3f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(120, 224);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(180, 224);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 224);
        cp2.posX = 0.3f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeseven6 has the centre with posY 0.9, followed by rows of three at y = 50 and y = 250
        // (x = 60, 153, 240) with posY 0.6.
        temp = new PointPath();
        temp.setName("freeseven6");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 153);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.9f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(60, 50);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 50);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 50);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(60, 250);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 250);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 250);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        //8: eight control points
        temp = new PointPath();
        // freeeight1 opens the eight-point group. It reuses freesix2's six posX values on columns
        // moved 15 outward to x = 60 and 240 and adds (153,100) and (153,200), all with posY 0.8.
        temp.setName("freeeight1");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(60, 75);
        cp1.selected = true;
        cp1.posX = 0.1f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(60, 150);
        cp2.posX = -0.15f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(60, 225);
        cp2.posX = 0.12f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 75);
        cp2.posX = -0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 150);
        cp2.posX = 0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 225);
        cp2.posX = 0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 100);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 200);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeeight2 has the centre with posY 0.9, a top row of four at y = 50 with posY 0.4, 0.5,
        // 0.5 and 0.4, and a bottom row of three at y = 250 with posY 0.6.
        temp = new PointPath();
        temp.setName("freeeight2");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 153);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.9f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(50, 50);
        cp2.posX = -0.1f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(120, 50);
        cp2.posX = -0.1f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(180, 50);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(250, 50);
        cp2.posX = 0.1f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(60, 250);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 250);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 250);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeeight3 leads with (107,76) at posY 1.0. A pair on x = 245 and a full row at y = 183
        // use 0.4, and the bottom pair at y = 260 uses 0.6.
        temp = new PointPath();
        temp.setName("freeeight3");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(107, 76);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 47);
        cp2.posX = 0.2f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 110);
        cp2.posX = -0.2f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(61, 183);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 183);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 183);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(76, 260);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 260);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeeight4 is four staggered rows of two, at y = 46, 107, 199 and 260, and every point
        // has posX 0 and posY 0.6.
        temp = new PointPath();
        temp.setName("freeeight4");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(107, 46);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.6f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 46);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(76, 107);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(199, 107);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(107, 199);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 199);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(76, 260);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 260);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeeight5 shares freeeight3's middle row and bottom pair, but adds the bottom pair
        // first. Its side pair at x = 70 uses posY 0.6, and its leading point is (200,76).
        temp = new PointPath();
        temp.setName("freeeight5");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(200, 76);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(70, 47);
        cp2.posX = 0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(70, 110);
        cp2.posX = -0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(76, 260);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(230, 260);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(61, 183);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 183);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 183);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freeeight6 has four points at x = 92 and 214 (y = 61 and 235) with posY 0.8, and a row
        // of four across y = 153, spaced 61, with posY 0.4.
        temp = new PointPath();
        temp.setName("freeeight6");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(92, 61);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(214, 61);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(92, 235);
        cp2.posX = -0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(214, 235);
        cp2.posX = 0.1f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(61, 153);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(122, 153);
        cp2.posX = 0.05f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(183, 153);
        cp2.posX = -0.05f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 153);
        cp2.posX = 0f;
        cp2.posY = 0.4f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        //9: nine control points
        temp = new PointPath();
        // freenine1 opens the nine-point group: a pair on x = 72 with posY 0.8, a 2 × 2 block at x
        // = 168 and 260, y = 55 and 140, and a bottom row at y = 235 with posX -0.2, 0 and 0.2.
        temp.setName("freenine1");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(72, 62);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.8f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(72, 160);
        cp2.posX = 0f;
        cp2.posY = 0.8f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(168, 55);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(260, 55);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(168, 140);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(260, 140);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(61, 235);
        cp2.posX = -0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 235);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 235);
        cp2.posX = 0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freenine2 leads with (115,91) at posY 1.0. The other eight points have posX 0 and posY
        // 0.5 and include a column on x = 234 stepping 61 from y = 61 to 244.
        temp = new PointPath();
        temp.setName("freenine2");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(115, 91);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(234, 61);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(234, 122);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(71, 183);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 183);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(234, 183);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(71, 244);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 244);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(234, 244);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freenine3 leads with (226,216). Its 2 × 2 block at x = 51 and 123 is added bottom row
        // first and right to left, and its top row at y = 82 carries posX -0.3 to 0.3.
        temp = new PointPath();
        temp.setName("freenine3");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(226, 216);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(123, 261);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(51, 261);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(123, 176);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(51, 176);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(50, 82);
        cp2.posX = -0.3f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(120, 82);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(180, 82);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 82);
        cp2.posX = 0.3f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freenine4 has the centre with posY 0.9, side points at x = 55 and 245 with 0.5, and rows
        // of three at y = 46 and 245 with 0.6.
        temp = new PointPath();
        temp.setName("freenine4");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 153);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 0.9f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(55, 153);
        cp2.posX = 0.15f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 153);
        cp2.posX = -0.05f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(60, 46);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 46);
        cp2.posX = -0.05f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 46);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(60, 245);
        cp2.posX = -0.2f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(153, 245);
        cp2.posX = 0f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(245, 245);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freenine5 has the centre with posY 1.1, then four points along the top and four along
        // the bottom. The bottom row is added right to left from x = 250 to 52, and all eight use
        // posY 0.5.
        temp = new PointPath();
        temp.setName("freenine5");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(153, 153);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1.1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(45, 40);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(110, 35);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(178, 40);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(250, 35);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(250, 250);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(183, 264);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(120, 262);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(52, 260);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        compose11Frames.add(temp);

        // freenine6 leads with (80,90) at posY 1.0, then a 2 × 2 block at x = 183 and 255, then
        // the same y = 224 row of four that freeseven5 uses.
        temp = new PointPath();
        temp.setName("freenine6");
        cp1 = new ControlPoint();
        cp1.anchor = new Point(80, 90);
        cp1.selected = true;
        cp1.posX = 0f;
        cp1.posY = 1f;
        temp.addPoint(cp1);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(183, 45);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(255, 45);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(183, 130);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(255, 130);
        cp2.posX = 0f;
        cp2.posY = 0.5f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(50, 224);
        cp2.posX = -0.3f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(120, 224);
        cp2.posX = -0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(180, 224);
        cp2.posX = 0.1f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        cp2 = new ControlPoint();
        cp2.selected = true;
        cp2.anchor = new Point(240, 224);
        cp2.posX = 0.3f;
        cp2.posY = 0.6f;
        temp.addPoint(cp2);
        // This append completes the 51 COMPOSE_11 frames. getFrames returns the list only after
        // this call finishes, so callers never see a partly built catalogue from a single thread.
        compose11Frames.add(temp);
    }
}
