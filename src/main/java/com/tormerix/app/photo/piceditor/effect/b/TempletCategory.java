/*
 * Named group of templets with an int sort order that stays 0 until setSortOrder is called.
 * addTemplet ignores null, and getTemplets returns the internal list itself, so a caller's changes
 * to it alter the category.
 */
package com.tormerix.app.photo.piceditor.effect.b;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

import java.util.ArrayList;
import java.util.List;

public class TempletCategory {

    private String name;

    private int sortOrder;

    private List<Templet> templets = new ArrayList<>();

    public TempletCategory(String name) {
        this.name = name;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getName() {
        return name;
    }

    public List<Templet> getTemplets() {
        return templets;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void addTemplet(Templet templet) {
        if (templet == null) {
            return;
        }
        templets.add(templet);
    }

}
