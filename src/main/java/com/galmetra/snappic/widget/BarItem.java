package com.galmetra.snappic.widget;

/** A tab of a bar: its key name. */
public class BarItem {
    private final String name;

    public BarItem(String name, int textResId) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
