/*
 * Holds one shared, ordered list of 52 background ColorItems, each built from a name and the color
 * resource ID at the same index of colorResIds. getInstance creates the list on first use with the
 * application context. getSize and getColor then serve entries by position, which the adapter and
 * the item click handler use as list positions. Entries are added only in the constructor, so the
 * size and order stay fixed after construction.
 */
package com.galmetra.snappic.widget.square.bgsquarebar.background;

import android.content.Context;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.common.release.Releasable;
import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.ColorItem;
import editor.lib.base.resource.ColorSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared palette of background colors.
 * The colors are built from the color resource IDs kept in an array of Integer.
 */
public class ColorPalette implements ColorSource, Releasable {
    /**
     * Static shared instance, created lazily by getInstance and kept while the class is loaded,
     * since no code in this class clears it.
     */
    private static ColorPalette instance;
    /**
     * Holds 52 resource IDs at indexes 0 to 51. The constructor reads them by fixed index, so this
     * order sets the palette order. As an instance field initializer, the array is filled before
     * the constructor body runs.
     */
    public Integer[] colorResIds = new Integer[]{
            R.color.pp_white,//0
            R.color.pp_black,//1
            R.color.pp_color2,//2
            R.color.pp_color3,//3
            R.color.pp_color4,//4
            R.color.pp_color5,//5

            R.color.pp_color6,//6
            R.color.pp_color7,//7
            R.color.pp_color8,//8
            R.color.pp_color9,//9
            R.color.pp_color10,//10
            R.color.pp_color11,//11

            R.color.pp_color12,//12
            R.color.pp_color13,//13
            R.color.pp_color14,//14
            R.color.pp_color15,//15
            R.color.pp_color16,//16
            R.color.pp_color17,//17

            R.color.pp_color18,//18
            R.color.pp_color19,//19
            R.color.pp_color20,//20
            R.color.pp_color21,//21
            R.color.pp_color22,//22
            R.color.pp_color23,//23

            R.color.pp_color24,//24
            R.color.pp_color25,//25
            R.color.pp_color26,//26
            R.color.pp_color27,//27
            R.color.pp_color28,//28
            R.color.pp_color29,//29

            R.color.pp_color30,//30
            R.color.pp_color31,//31
            R.color.pp_color32,//32
            R.color.pp_color33,//33
            R.color.pp_color34,//34
            R.color.pp_color35,//35

            R.color.pp_color36,//36
            R.color.pp_color37,//37
            R.color.pp_color38,//38
            R.color.pp_color39,//39
            R.color.pp_color40,//40
            R.color.pp_color41,//41

            R.color.pp_color42,//42
            R.color.pp_color43,//43
            R.color.pp_color44,//44
            R.color.pp_color45,//45
            R.color.pp_color46,//46
            R.color.pp_color47,//47

            R.color.pp_color48,//48
            R.color.pp_color49,//49
            R.color.pp_color50,//50
            R.color.pp_color51//51
    };

    /**
     * Context given to every ColorItem; when the palette comes through getInstance, this is the
     * application context.
     */
    private Context context;
    /**
     * Palette entries in display order; a list position here is the index that getColor takes.
     */
    private List<ColorItem> colors;

    /**
     * Builds all 52 entries in order. A new color needs both an array entry and an add line here,
     * since reading colorResIds past index 51 throws ArrayIndexOutOfBoundsException.
     */
    public ColorPalette(Context context) {
        this.context = context;
        colors = new ArrayList<ColorItem>();

//        register your color here
        colors.add(createColor("white", colorResIds[0]));
        colors.add(createColor("black", colorResIds[1]));
        // Each entry's name matches its array index, e.g. color2 pairs with colorResIds[2].
        colors.add(createColor("color2", colorResIds[2]));
        colors.add(createColor("color3", colorResIds[3]));
        colors.add(createColor("color4", colorResIds[4]));
        colors.add(createColor("color5", colorResIds[5]));
        colors.add(createColor("color6", colorResIds[6]));
        colors.add(createColor("color7", colorResIds[7]));
        colors.add(createColor("color8", colorResIds[8]));
        colors.add(createColor("color9", colorResIds[9]));
        colors.add(createColor("color10", colorResIds[10]));
        colors.add(createColor("color11", colorResIds[11]));
        colors.add(createColor("color12", colorResIds[12]));
        colors.add(createColor("color13", colorResIds[13]));
        colors.add(createColor("color14", colorResIds[14]));
        colors.add(createColor("color15", colorResIds[15]));
        colors.add(createColor("color16", colorResIds[16]));
        colors.add(createColor("color17", colorResIds[17]));
        colors.add(createColor("color18", colorResIds[18]));
        colors.add(createColor("color19", colorResIds[19]));
        colors.add(createColor("color20", colorResIds[20]));
        colors.add(createColor("color21", colorResIds[21]));
        colors.add(createColor("color22", colorResIds[22]));
        colors.add(createColor("color23", colorResIds[23]));
        colors.add(createColor("color24", colorResIds[24]));
        colors.add(createColor("color25", colorResIds[25]));
        colors.add(createColor("color26", colorResIds[26]));
        colors.add(createColor("color27", colorResIds[27]));
        colors.add(createColor("color28", colorResIds[28]));
        colors.add(createColor("color29", colorResIds[29]));
        colors.add(createColor("color30", colorResIds[30]));
        colors.add(createColor("color31", colorResIds[31]));
        colors.add(createColor("color32", colorResIds[32]));
        colors.add(createColor("color33", colorResIds[33]));
        colors.add(createColor("color34", colorResIds[34]));
        colors.add(createColor("color35", colorResIds[35]));
        colors.add(createColor("color36", colorResIds[36]));
        colors.add(createColor("color37", colorResIds[37]));
        colors.add(createColor("color38", colorResIds[38]));
        colors.add(createColor("color39", colorResIds[39]));
        colors.add(createColor("color40", colorResIds[40]));
        colors.add(createColor("color41", colorResIds[41]));
        colors.add(createColor("color42", colorResIds[42]));
        colors.add(createColor("color43", colorResIds[43]));
        colors.add(createColor("color44", colorResIds[44]));
        colors.add(createColor("color45", colorResIds[45]));
        colors.add(createColor("color46", colorResIds[46]));
        colors.add(createColor("color47", colorResIds[47]));
        colors.add(createColor("color48", colorResIds[48]));
        colors.add(createColor("color49", colorResIds[49]));
        colors.add(createColor("color50", colorResIds[50]));
        // Last entry, index 51, which makes getSize return 52.
        colors.add(createColor("color51", colorResIds[51]));
    }

    /**
     * Only the first call uses its context, and only that context's application context, so the
     * static field does not keep an Activity alive. Later calls return the same object whatever
     * context they pass, even null.
     */
    public static ColorPalette getInstance(Context context) {
        if (instance == null) {
            instance = new ColorPalette(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Creates a color item with the given name and color resource ID.
     *
     * @param name     name of the color
     * @param resource color resource ID
     * @return the new color item
     */
    protected ColorItem createColor(String name, int resource) {
        // Each call makes a new ColorItem, so no two palette positions share one object.
        ColorItem colorItem = new ColorItem();
        colorItem.setContext(this.context);
        colorItem.setName(name);
        colorItem.setColorResId(resource);
        return colorItem;
    }

    /**
     * Stays 52, since colors is private and is filled only in the constructor.
     */
    public int getSize() {
        return colors.size();
    }

    /**
     * Returns null instead of throwing for positions outside 0 to size - 1, e.g. -1 or 52. Callers
     * cast the result to ColorItem, which holds because only ColorItems are stored.
     */
    public BackgroundRes getColor(int position) {
        int size = this.getSize();
        if (position >= 0 && position < size) {
            return colors.get(position);
        }

        return null;
    }
}
