/*
 * Builds one asset-icon item per aspect-ratio choice when constructed, and returns that same list
 * on every getItems call.
 */
package app.editor.bar.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import editor.lib.base.resource.BackgroundRes;

/** The crop bar's aspect-ratio choices, each named as AspectRatioListener matches them. */
public class AspectRatioItems {
    /**
     * NAMES and LABELS are parallel arrays. Index i gives an item's name, its icon file
     * crop/<name>.png and its label, so both arrays must keep the same length and order.
     */
    private static final String[] NAMES = {"crop_ori", "crop_free", "crop_gold", "crop_1to1", "crop_4to3", "crop_3to4", "crop_16to9", "crop_9to16"};
    private static final String[] LABELS = {"Original", "Free", "0.618", "1:1", "4:3", "3:4", "16:9", "9:16"};

    private final List<BackgroundRes> items = new ArrayList<>();

    public AspectRatioItems(Context context) {
        for (int i = 0; i < NAMES.length; i++) {
            BackgroundRes item = new BackgroundRes();
            item.setContext(context);
            item.setName(NAMES[i]);
            item.setIconFileName("crop/" + NAMES[i] + ".png");
            item.setIconType(BackgroundRes.BackgroundType.ASSERT);
            item.setText(LABELS[i]);
            items.add(item);
        }
    }

    /**
     * Returns the field itself, so a caller that changes the list changes what every later call
     * sees.
     */
    public List<BackgroundRes> getItems() {
        return items;
    }
}
