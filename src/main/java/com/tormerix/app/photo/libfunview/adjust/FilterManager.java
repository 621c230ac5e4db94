/*
 * Builds every preset curve filter once, in the constructor, and keeps them in one list in NAMES
 * order. For each name it makes an AdjustFilter, edits the points of its four curves from the
 * matching row of POINTS, calls buildFilter and stores the result. getFilters hands out that same
 * list, not a copy.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import editor.lib.base.resource.BackgroundRes;

/**
 * The preset curves of the curve tool. Each preset adds points (x, y pairs in 0..1) to the RGB,
 * red, green and blue curves between the ends (0,0) and (1,1); a pair with x 0 lifts the start.
 */
public class FilterManager {
    private static final String[] NAMES = {"Original", "Bright", "Contrast", "Fade", "Warm", "Cool", "Film"};
    /**
     * Indexed as [preset][curve][flattened x, y pairs]. Rows line up with NAMES by position, and
     * each row needs four curve arrays, because the loop below reads c from 0 to 3.
     */
    private static final float[][][] POINTS = {
            {{}, {}, {}, {}},
            {{0.5f, 0.62f}, {}, {}, {}},
            {{0.25f, 0.18f, 0.75f, 0.82f}, {}, {}, {}},
            {{0.0f, 0.12f, 0.5f, 0.52f}, {}, {}, {}},
            {{}, {0.5f, 0.58f}, {}, {0.5f, 0.42f}},
            {{}, {0.5f, 0.42f}, {}, {0.5f, 0.58f}},
            {{0.25f, 0.2f, 0.75f, 0.8f}, {0.5f, 0.54f}, {0.5f, 0.48f}, {0.0f, 0.1f}},
    };
    private final List<BackgroundRes> filters = new ArrayList<>();

    public FilterManager(Context context) {
        for (int i = 0; i < NAMES.length; i++) {
            AdjustFilter filter = new AdjustFilter();
            filter.setName(NAMES[i]);
            for (int c = 0; c < 4; c++) {
                List<PointF> points = filter.getCurves().get(c).getPoints();
                float[] extra = POINTS[i][c];
                // Pairs are read two values at a time, so each curve array must have an even
                // length.
                for (int k = 0; k < extra.length; k += 2) {
                    if (extra[k] == 0) {
                        points.get(0).y = extra[k + 1];
                    } else {
                        // Inserting before the last point keeps (1,1) at the end. Pairs must
                        // appear in rising x to keep the curve sorted. For example, Contrast turns
                        // [(0,0),(1,1)] into [(0,0),(0.25,0.18),(0.75,0.82),(1,1)].
                        points.add(points.size() - 1, new PointF(extra[k], extra[k + 1]));
                    }
                }
            }
            filter.buildFilter();
            filters.add(filter);
        }
    }

    public List<BackgroundRes> getFilters() {
        return filters;
    }
}
