/*
 * Plain holder for a tag's id, sort position and display name.
 */
package com.tormerix.app.photo.piceditor.effect.data.model;

public class TempletTag {
    public int tagId;
    public int sortId;
    public String tagName;

}
