/*
 * Builds a fixed palette of background color presets once, in the constructor, and hands the same
 * list to every caller through getColors. Each entry is a ColorItem made by createColorPreset,
 * which uses one int for both the swatch color and the applied color value. Only the first entry,
 * named "none", is switched to an asset icon.
 */
package com.tormerix.app.photo.piceditor.freecollage.colors;

import android.content.Context;

import app.editor.bar.api.ColorPresetSource;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.ColorItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The order of the add calls below is the order the presets appear in the list that getColors
 * returns.
 */
public class ColorPresetProvider implements ColorPresetSource {

    private Context context;
    /**
     * Filled completely by the constructor; this class never adds or removes entries afterwards.
     */
    private List<BackgroundRes> colors = new ArrayList<>();

    public ColorPresetProvider(Context context) {
        this.context = context;
        // the first entry stands for "no color" and is shown with an asset icon
        colors.add(createColorPreset("none", 0xffffff));
        // Every remaining entry gets an empty name, so createColorPreset sets no icon file or icon
        // type for it and the swatch comes from the color alone.
        colors.add(createColorPreset("", 0xffffffff));
        colors.add(createColorPreset("", 0xff000000));
        colors.add(createColorPreset("", 0xffffe1eb));
        colors.add(createColorPreset("", 0xffffbab1));
        colors.add(createColorPreset("", 0xffffc9ac));
        colors.add(createColorPreset("", 0xffe2b0a5));
        colors.add(createColorPreset("", 0xffe4c6b1));
        colors.add(createColorPreset("", 0xfff3e7d8));
        colors.add(createColorPreset("", 0xfffef2bf));
        colors.add(createColorPreset("", 0xffcfeeb4));
        colors.add(createColorPreset("", 0xffb7efcf));
        colors.add(createColorPreset("", 0xffc7edeb));
        colors.add(createColorPreset("", 0xffe0e2ed));
        colors.add(createColorPreset("", 0xff112abc));
        colors.add(createColorPreset("", 0xff00b9c2));
        colors.add(createColorPreset("", 0xff55c33b));
        colors.add(createColorPreset("", 0xffc3be3c));
        colors.add(createColorPreset("", 0xffc8591b));
        colors.add(createColorPreset("", 0xffc9000e));
        colors.add(createColorPreset("", 0xffa20abd));
        colors.add(createColorPreset("", 0xff362345));
        colors.add(createColorPreset("", 0xff492340));
        colors.add(createColorPreset("", 0xff60181f));
        colors.add(createColorPreset("", 0xff40262a));
        colors.add(createColorPreset("", 0xff50211f));
        colors.add(createColorPreset("", 0xff672a28));
        colors.add(createColorPreset("", 0xff865445));
        colors.add(createColorPreset("", 0xff826445));
        colors.add(createColorPreset("", 0xff826e61));
        colors.add(createColorPreset("", 0xff6b5032));
        colors.add(createColorPreset("", 0xff474228));
        colors.add(createColorPreset("", 0xff405034));
        colors.add(createColorPreset("", 0xff003631));
        colors.add(createColorPreset("", 0xffd9d9d9));
        colors.add(createColorPreset("", 0xffa8a8a8));
        colors.add(createColorPreset("", 0xff545454));
        colors.add(createColorPreset("", 0xff262626));
        colors.add(createColorPreset("", 0xffb3427c));
        colors.add(createColorPreset("", 0xffa7609f));
        colors.add(createColorPreset("", 0xff624cbd));
        colors.add(createColorPreset("", 0xff3448bb));
        colors.add(createColorPreset("", 0xff1f7eaa));
        colors.add(createColorPreset("", 0xff057a7f));
        colors.add(createColorPreset("", 0xff00a294));
        colors.add(createColorPreset("", 0xff22ba92));
        colors.add(createColorPreset("", 0xff54a573));
        colors.add(createColorPreset("", 0xff61bf82));
        colors.add(createColorPreset("", 0xff82cc9b));
        colors.add(createColorPreset("", 0xffb1ca75));
        colors.add(createColorPreset("", 0xffc8d94d));
        colors.add(createColorPreset("", 0xffdcea6d));
        colors.add(createColorPreset("", 0xffeefe53));
        colors.add(createColorPreset("", 0xfffef95f));
        colors.add(createColorPreset("", 0xfffee86a));
        colors.add(createColorPreset("", 0xfffccc6e));
        colors.add(createColorPreset("", 0xffff9b34));
        colors.add(createColorPreset("", 0xffff9877));
        colors.add(createColorPreset("", 0xffea6331));
        colors.add(createColorPreset("", 0xffe3484d));
        colors.add(createColorPreset("", 0xfff52f37));
    }

    /**
     * Wraps one color as a ColorItem, using the same int for the icon swatch and for the color
     * value that gets applied. The name must be non-null because equals is called on it.
     */
    private BackgroundRes createColorPreset(String name, int color) {
        ColorItem colorItem = new ColorItem();
        colorItem.setName(name);
        colorItem.setIconColor(color);
        colorItem.setColorValue(color);
        // Only an exact, case-sensitive match on "none" gets the asset icon and the ASSERT icon
        // type; a name such as "None" would be treated as a plain color.
        if (name.equals("none")) {
            colorItem.setIconFileName("square/square_adjust_color_none.png");
            colorItem.setIconType(BackgroundRes.BackgroundType.ASSERT);
        }
        return colorItem;
    }

    /**
     * Returns the internal list itself, not a copy. A caller that adds, removes or reorders
     * entries changes what every later caller of getColors sees.
     */
    public List<BackgroundRes> getColors() {
        return colors;
    }
}
