/*
 * Lists the file names in the category's asset folder so getCount can report how many there are.
 */
package app.editor;

import android.content.Context;

/** The sticker images of one category: the files in the assets folder "sticker/<type>". */
public class Stickers {
    private String[] files;

    public Stickers(Context context, StickerType type) {
        try {
            files = context.getAssets().list("sticker/" + type.name().toLowerCase());
        } catch (Exception e) {
            files = null;
        }
        // A failed or null listing becomes an empty array, so getCount returns 0 instead of
        // throwing.
        if (files == null) files = new String[0];
    }

    public int getCount() {
        return files.length;
    }
}
