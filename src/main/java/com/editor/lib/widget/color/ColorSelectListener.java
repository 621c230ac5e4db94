/*
 * Declares the one callback a colour chooser calls with the picked colour int.
 */
package com.editor.lib.widget.color;

/**
 * Told the colour picked in a colour chooser.
 */
public interface ColorSelectListener {
    void onColorPicked(int color);
}
