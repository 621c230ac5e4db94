package com.galmetra.snappic.widget;

/** A tab of a bar: its key name and the string resource of its label. */
public class BarItem {
    private final String name;
    private final int textResId;

    public BarItem(String name, int textResId) {
        this.name = name;
        this.textResId = textResId;
    }

    public String getName() {
        return name;
    }

    public int getTextResId() {
        return textResId;
    }
}
