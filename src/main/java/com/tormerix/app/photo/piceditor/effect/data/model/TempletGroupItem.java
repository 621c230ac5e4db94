/*
 * Pairs a group's id, name and sort order with one templet, which may be null.
 */
package com.tormerix.app.photo.piceditor.effect.data.model;

public class TempletGroupItem {
    public int groupId;
    public String groupName;
    public int sortOrder;
    public Templet templet;
}
