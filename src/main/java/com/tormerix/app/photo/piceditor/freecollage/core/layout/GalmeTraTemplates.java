package com.tormerix.app.photo.piceditor.freecollage.core.layout;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the collage frame templates for each compose mode. A frame is a named PointPath of
 * ControlPoints, and its point count is the number of cells it offers. The lists are filled on
 * first request and then kept for the life of the instance.
 */
public class GalmeTraTemplates {

    /**
     * getFrames has a branch for each constant. A new constant with no branch there gets a fresh
     * empty list and never has frames built.
     */
    public enum ComposeMode {
        COMPOSE_11,
        COMPOSE_43,
    }

    /**
     * An empty list means the frames have not been built yet. Nothing in this class clears it once
     * filled, and getFrames hands out this list itself.
     */
    private List<PointPath> compose11Frames = new ArrayList<>();
    /**
     * Same rule as compose11Frames: empty means not built, and once filled it is returned directly
     * to callers.
     */
    private List<PointPath> compose43Frames = new ArrayList<>();

    /**
     * Appends to compose43Frames without clearing it, so running it on a filled list would add
     * every frame a second time. getFrames calls it only when the list is empty. It adds 51
     * frames: three with one point, then six each with two to nine points. The order of the blocks
     * is the order in which callers receive the frames.
     */
    private void buildCompose43Frames() {
        PointPath frame = new PointPath();
        ControlPoint point = new ControlPoint();

        // Each frame gets a new PointPath because the previous one is already held by the list.
        // ArrayList stores the reference, so reusing the object would alter an entry that was
        // already added.
        frame = new PointPath();
        frame.setName("freeoneframe_rect_1");

        // A new ControlPoint before each addPoint keeps each point's fields apart from the
        // assignments in the next block.
        point = new ControlPoint();
        // All three single-point frames use anchor (153, 153) and posY 1.5. They differ only in
        // posX: -0.3, 0.0 and 0.3.
        point.anchor = new Point(153, 153);
        // Every point in this table is created with selected set to true.
        point.selected = true;
        point.posX = -0.3f;
        point.posY = 1.5f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        frame = new PointPath();
        frame.setName("freeoneframe_rect_2");

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 1.5f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        frame = new PointPath();
        frame.setName("freeoneframe_rect_3");

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.3f;
        point.posY = 1.5f;
        frame.addPoint(point);

        compose43Frames.add(frame);


        // The two-point frames start here. getFramesByCellCount returns these six for a cellCount
        // of 2.
        frame = new PointPath();
        frame.setName("freetwoframe_rect_1");

        point = new ControlPoint();
        point.anchor = new Point(206, 106);
        point.selected = true;
        point.posX = -0.05f;
        point.posY = 1.1f;
        frame.addPoint(point);

        point = new ControlPoint();
        point.anchor = new Point(100, 200);
        point.selected = true;
        point.posX = 0.2f;
        point.posY = 1.1f;
        frame.addPoint(point);

        compose43Frames.add(frame);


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


        // The three-point frames start here, six in all.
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


        // The four-point frames start here, six in all.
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


        // The five-point frames start here, six in all.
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

        point = new ControlPoint();
        point.anchor = new Point(153, 153);
        point.selected = true;
        point.posX = 0.0f;
        point.posY = 0.7f;
        frame.addPoint(point);

        compose43Frames.add(frame);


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


        // The six-point frames start here, six in all.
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


        // The seven-point frames start here. With the block named freenineframe_rect_5 below,
        // there are six frames of seven points.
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


        // This frame has seven points. Grouping goes by point count only, so it is returned for a
        // cellCount of 7 whatever its name says.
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


        // The eight-point frames start here. With the block named freesevenframe_rect_2 below,
        // there are six frames of eight points.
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


        // This frame has eight points, so it is returned for a cellCount of 8. Its name does not
        // affect which group it falls in.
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


        // The nine-point frames start here, six in all, up to the end of the method.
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


        // This frame has nine points like the others in this group. Only its name lacks the
        // "_rect" part.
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

        compose43Frames.add(frame);

    }

    /**
     * Returns the frames of the given mode that have exactly cellCount points, in build order. For
     * COMPOSE_43 this gives 3 frames for 1, 6 frames for each count from 2 to 9, and an empty list
     * for 0, for negative counts and for anything above 9. It builds the mode's frames first if
     * needed, through getFrames.
     */
    public List<PointPath> getFramesByCellCount(ComposeMode composeMode, int cellCount) {
        List<PointPath> frames = getFrames(composeMode);
        // The result is a new list, but it holds the same PointPath objects as the cache. Changing
        // a returned frame changes it for every later call.
        List<PointPath> result = new ArrayList<>();

        for (int i = 0; i < frames.size(); i++) {
            PointPath frame = frames.get(i);

            // Only an exact match counts. There is no fallback to a nearby count, so an unmatched
            // count returns an empty list rather than null.
            if (frame.points.size() == cellCount) {
                result.add(frame);
            }
        }

        // Order follows the blocks in the builder. Moving a block changes the position at which
        // that frame comes back.
        return result;
    }

    // Frames are built lazily on first request for each compose mode.
    public List<PointPath> getFrames(ComposeMode composeMode) {
        // A null composeMode matches neither comparison and falls through to the empty list, with
        // nothing built.
        if (composeMode == ComposeMode.COMPOSE_11) {
            // Emptiness is the only sign that the frames are not built. If buildTemplates leaves
            // compose11Frames empty, every call runs it again.
            if (compose11Frames.size() == 0) {
                buildTemplates();
            }

            // This is the cached list itself, not a copy. Adding or removing items here changes
            // what later calls return, and emptying it makes the next call build again.
            return compose11Frames;
        }else if (composeMode == ComposeMode.COMPOSE_43) {
            // buildCompose43Frames always adds 51 frames, so on one instance this check passes
            // only on the first call.
            if (compose43Frames.size() == 0) {
                buildCompose43Frames();
            }

            return compose43Frames;
        }else  {
            // A fresh list each time, unconnected to either cache, so changes to it affect nothing
            // here.
            return new ArrayList<>();
        }

    }
}
