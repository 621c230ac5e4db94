/*
 * Holds a cell's vertex list and turns it into drawing geometry and drag limits. rawBounds gives
 * the vertex box, and getBounds and getPath inset it through inset, which treats coordinates at 0
 * or 3060 as the template border. getCellInfos finds one handle per distinct line number,
 * calcLimits measures how far a line may move, and moveLine shifts its vertices. The points list
 * is held by reference, so moveLine's edits are seen by whoever else holds it.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One polygon cell of a template in 3060-unit space. Vertices on a draggable line carry its index
 * (column lines in cornerX, row lines in cornerY). Edges on the template border are inset by the
 * outer width, shared edges by half the inner width.
 */
public class CollageCell {
    static final int SIZE = 3060;
    private List<CollagePoint> points = new ArrayList<>();
    private int templateType;
    private int innerWidth;
    private int outerWidth;
    private String maskPath;
    private Context context;
    private boolean frame = false;
    private boolean hasCorner = true;
    private boolean useShadow = true;
    private boolean enabled = true;
    private boolean rounded;
    private boolean filled;
    private boolean movable = true;

    public CollageCell() {
    }

    public CollageCell(List<CollagePoint> points, int templateType, int innerWidth, int outerWidth) {
        this.points = points;
        this.templateType = templateType;
        this.innerWidth = innerWidth;
        this.outerWidth = outerWidth;
    }

    public CollageCell(List<CollagePoint> points, int templateType, int innerWidth, int outerWidth, String maskPath, Context context) {
        this(points, templateType, innerWidth, outerWidth);
        this.maskPath = maskPath;
        this.context = context;
    }

    public List<CollagePoint> getPoints() {
        return points;
    }

    public void setPoints(List<CollagePoint> points) {
        this.points = points;
    }

    private int inset(int v, boolean isMin) {
        // Example with outerWidth 20 and innerWidth 10: a left edge at 0 becomes 20. A shared edge
        // at 1530 becomes 1535 on one side and 1525 on the other, so neighbouring cells leave a
        // 10-unit gap.
        int w = (v <= 0 || v >= SIZE) ? outerWidth : innerWidth / 2;
        return isMin ? v + w : v - w;
    }

    private Rect rawBounds() {
        // Starting from the extremes lets any vertex set the box. An empty list leaves left at
        // MAX_VALUE and right at MIN_VALUE.
        Rect r = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
        for (CollagePoint cp : points) {
            Point p = cp.getPoint();
            r.left = Math.min(r.left, p.x);
            r.top = Math.min(r.top, p.y);
            r.right = Math.max(r.right, p.x);
            r.bottom = Math.max(r.bottom, p.y);
        }
        return r;
    }

    /**
     * The inset bounds; y values are multiplied by ratio (height over width).
     */
    public Rect getBounds(float ratio) {
        Rect r = rawBounds();
        // The inset is taken in 3060-unit space before scaling y. With outer 20 and ratio 0.75, a
        // top at 0 gives 15.
        return new Rect(inset(r.left, true), (int) (inset(r.top, true) * ratio),
                inset(r.right, false), (int) (inset(r.bottom, false) * ratio));
    }

    public Rect getRect(float ratio) {
        return getBounds(ratio);
    }

    /**
     * The inset polygon relative to (left, top), scaled by sx and sy.
     */
    public Path getPath(float sx, float sy, int left, int top, float ratio) {
        Rect r = rawBounds();
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i).getPoint();
            // Only vertices lying on the bounding box edges are inset. An interior vertex, such as
            // the inner corner of an L shape, keeps its raw coordinate.
            int x = p.x == r.left ? inset(p.x, true) : p.x == r.right ? inset(p.x, false) : p.x;
            int y = p.y == r.top ? inset(p.y, true) : p.y == r.bottom ? inset(p.y, false) : p.y;
            float px = (x - left) * sx;
            // y is scaled by ratio before top is subtracted, because top is in the same
            // ratio-scaled units that getBounds returns.
            float py = (y * ratio - top) * sy;
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
        return path;
    }

    /**
     * The int ratio is widened to float, so only whole ratios can be passed this way.
     */
    public Path createPath(float sx, float sy, int left, int top, int ratio) {
        return getPath(sx, sy, left, top, ratio);
    }

    public int getInnerWidth() {
        return innerWidth;
    }

    public void setInnerWidth(int innerWidth) {
        this.innerWidth = innerWidth;
    }

    public int getOuterWidth() {
        return outerWidth;
    }

    public void setOuterWidth(int outerWidth) {
        this.outerWidth = outerWidth;
    }

    public void setInnerSpacing(int spacing) {
        this.innerWidth = spacing;
    }

    public void setOuterSpacing(int spacing) {
        this.outerWidth = spacing;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    /**
     * The mask image from the assets, or null when the cell has none.
     */
    public Bitmap getMaskBitmap(Context ctx) {
        if (TextUtils.isEmpty(maskPath)) {
            return null;
        }
        // The argument wins over the stored context. If both are null, the resulting exception is
        // caught and null is returned. decodeStream may also return null for data it can't decode.
        try (InputStream in = (ctx != null ? ctx : context).getAssets().open(maskPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public Bitmap loadBitmap(Context ctx) {
        return getMaskBitmap(ctx);
    }

    public void setFrame(boolean frame) {
        this.frame = frame;
    }

    public boolean isShowFrame() {
        return frame;
    }

    public void setHasCorner(boolean hasCorner) {
        this.hasCorner = hasCorner;
    }

    public boolean isCanCorner() {
        return hasCorner;
    }

    public boolean isUseShadow() {
        return useShadow;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    private static int lineOf(CollagePoint p, int orient) {
        return orient == 0 ? p.getCornerX() : p.getCornerY();
    }

    private static int coordOf(CollagePoint p, int orient) {
        return orient == 0 ? p.getPoint().x : p.getPoint().y;
    }

    /**
     * Moves every vertex on the given line (orient 0 = column, 1 = row) by offset units.
     */
    public void moveLine(int line, int orient, int offset) {
        for (CollagePoint p : points) {
            if (line > 0 && lineOf(p, orient) == line) {
                if (orient == 0) {
                    p.getPoint().x += offset;
                } else {
                    p.getPoint().y += offset;
                }
            }
        }
    }

    /**
     * Stores in info how far this cell lets the line move: down to its nearest vertex on the
     * near side, up to its nearest vertex on the far side (±3060 when unbounded).
     */
    public void calcLimits(int line, int orient, CellInfo info) {
        // Both limits start at the full template size, so a line with no other vertices on a side
        // may move up to 3060 that way.
        int min = -SIZE;
        int max = SIZE;
        for (CollagePoint p : points) {
            if (line <= 0 || lineOf(p, orient) != line) {
                continue;
            }
            int c = coordOf(p, orient);
            for (CollagePoint o : points) {
                if (lineOf(o, orient) == line) {
                    continue;
                }
                // Offsets are measured from each vertex on the line to every vertex off it.
                // Example: line vertices at x 1530 and other vertices at 0 and 3060 give min -1530
                // and max 1530. Vertices at the same coordinate (d 0) set no limit, and insets are
                // not taken into account.
                int d = coordOf(o, orient) - c;
                if (d < 0) {
                    min = Math.max(min, d);
                } else if (d > 0) {
                    max = Math.min(max, d);
                }
            }
        }
        info.setMinOffset(min);
        info.setMaxOffset(max);
    }

    /**
     * One handle per line of this cell, placed at the middle of the cell's vertices on that line.
     */
    public List<CellInfo> getCellInfos() {
        List<CellInfo> infos = new ArrayList<>();
        for (int orient = 0; orient < 2; orient++) {
            List<Integer> seen = new ArrayList<>();
            for (CollagePoint p : points) {
                int line = lineOf(p, orient);
                // seen keeps one handle per line even though several vertices carry that line
                // number.
                if (line <= 0 || seen.contains(line)) {
                    continue;
                }
                seen.add(line);
                int sx = 0, sy = 0, n = 0;
                for (CollagePoint o : points) {
                    if (lineOf(o, orient) == line) {
                        sx += o.getPoint().x;
                        sy += o.getPoint().y;
                        n++;
                    }
                }
                // n is at least 1 because p itself is on the line. The integer average puts the
                // handle at the middle of those vertices. Only the field matching orient gets the
                // line number; the other is 0.
                infos.add(new CellInfo(orient, new Point(sx / n, sy / n), orient == 0 ? line : 0, orient == 1 ? line : 0));
            }
        }
        return infos;
    }

    /**
     * A drag handle: the line it moves and the limits found when the drag starts.
     */
    public static class CellInfo {
        /**
         * Uses the same encoding as moveLine and calcLimits: 0 is a column line and 1 is a row
         * line.
         */
        private final int orientation;
        private final Point point;
        private final int columnLine;
        private final int rowLine;
        private int minOffset;
        private int maxOffset;
        private int minPosition;
        private int maxPosition;
        private int index;

        public CellInfo(int orientation, Point point, int columnLine, int rowLine) {
            this.orientation = orientation;
            this.point = point;
            this.columnLine = columnLine;
            this.rowLine = rowLine;
        }

        public int getOrientation() {
            return orientation;
        }

        public Point getPoint() {
            return point;
        }

        public int getColumnLine() {
            return columnLine;
        }

        public int getRowLine() {
            return rowLine;
        }

        public int getMinOffset() {
            return minOffset;
        }

        public void setMinOffset(int minOffset) {
            this.minOffset = minOffset;
        }

        public int getMaxOffset() {
            return maxOffset;
        }

        public void setMaxOffset(int maxOffset) {
            this.maxOffset = maxOffset;
        }

        public int getMinPosition() {
            return minPosition;
        }

        public void setMinPosition(int minPosition) {
            this.minPosition = minPosition;
        }

        public int getMaxPosition() {
            return maxPosition;
        }

        public void setMaxPosition(int maxPosition) {
            this.maxPosition = maxPosition;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
