/*
 * Groups media items taken on the same day. The first item fixes the group's date, and addItem
 * accepts later items only when their date gives the same day label from LabelFormatter. Items are
 * stored in the order they are added.
 */
package com.tormerix.app.photo.piceditor.model;

import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.util.LabelFormatter;

import java.util.ArrayList;
import java.util.List;

public class DateGroup {
    private long date;// 分组的起始时间
    private List<PeImageMediaItem> items;

    public DateGroup(PeImageMediaItem item) {
        date = item.getDateTaken();
        items = new ArrayList<PeImageMediaItem>();
        items.add(item);
    }

    /**
     * Returns false for a null item or a different day, so a caller can start a new group when
     * false comes back. The same item can be added more than once.
     */
    public boolean addItem(PeImageMediaItem item) {
        if (items == null || item == null) {
            return false;
        }

        if (isSameDay(item.getDateTaken())) {
            items.add(item);
            return true;
        }

        return false;
    }

    public long getDate() {
        return date;
    }

    /**
     * Same local calendar day, the day the section header shows.
     */
    private boolean isSameDay(long otherDate) {
        return LabelFormatter.formatDay(date).equals(LabelFormatter.formatDay(otherDate));
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * A negative or out-of-range index returns null instead of throwing.
     */
    public PeImageMediaItem getItem(int index) {
        if (items == null) {
            return null;
        }

        if (index < items.size() && index >= 0) {
            return items.get(index);
        } else {
            return null;
        }
    }

}
