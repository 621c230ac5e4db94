/*
 * Offers a fixed list of four system font families by index; each resource creates its typeface
 * when asked, and the context is not used.
 */
package lib.editor.text.font.manager;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The fonts offered to the text tool: the font families that the system has.
 */
public class FontManager {

    private static final String[] FAMILIES = {"sans-serif", "serif", "monospace", "sans-serif-condensed"};

    public FontManager(Context context) {
    }

    public int getCount() {
        return FAMILIES.length;
    }

    /**
     * index must lie in 0 to getCount() − 1, else the array access throws.
     */
    public FontRes getRes(int index) {
        return new FontRes(FAMILIES[index]);
    }

    public static class FontRes {
        private final String family;

        FontRes(String family) {
            this.family = family;
        }

        public Typeface getTypeface(Context context) {
            return Typeface.create(family, Typeface.NORMAL);
        }
    }
}
