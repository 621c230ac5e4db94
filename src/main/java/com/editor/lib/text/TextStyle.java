/*
 * Groups the text styling enums. ShadowLayer's unit offsets are multiplied in TextDrawer by a
 * sixteenth of the text size.
 */
package com.editor.lib.text;

/**
 * The styles a text can take.
 */
public class TextStyle {

    public enum TextAlign {
        LEFT, CENTER, RIGHT
    }

    /** The side the shadow falls to: dx and dy are -1, 0 or 1. */
    public enum ShadowLayer {
        NONE(0, 0), TOP(0, -1), BOTTOM(0, 1), LEFT_TOP(-1, -1), LEFT_BOTTOM(-1, 1), RIGHT_TOP(1, -1), RIGHT_BOTTOM(1, 1);

        public final int dx, dy;

        ShadowLayer(int dx, int dy) {
            this.dx = dx;
            this.dy = dy;
        }
    }

    public enum UnderlineStyle {
        NONE, SINGLE
    }
}
