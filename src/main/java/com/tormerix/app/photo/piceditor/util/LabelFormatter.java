package com.tormerix.app.photo.piceditor.util;

import lib.time.core.TimePoint;

public class LabelFormatter {
    /**
     * Both methods take the same kind of long and differ only in the output pattern.
     */
    public static String formatDay(long day) {
        TimePoint time = new TimePoint(day);
        return time.format("yyyy-MM-dd");
    }

    public static String formatTimestamp(long timestamp) {
        TimePoint time = new TimePoint(timestamp);
        return time.format("yyyyMMdd_HHmmss");
    }
}
