/*
 * Fills the shared typeface list from the font manager the first time any screen calls it; later
 * calls see a non-empty list and return, and null typefaces are skipped.
 */
package org.alvanor.instatextview.textview;

import android.content.Context;
import android.graphics.Typeface;

import lib.editor.text.font.manager.FontManager;

/**
 * Makes the text tool ready on a screen: loads the fonts if the application has not.
 */
public class InstaTextInitializer {

    public static void init(Context context) {
        if (!TxInstaTextView3.tfList.isEmpty()) return;
        FontManager fontManager = new FontManager(context.getApplicationContext());
        for (int i = 0; i < fontManager.getCount(); i++) {
            Typeface tf = fontManager.getRes(i).getTypeface(context);
            if (tf != null) TxInstaTextView3.tfList.add(tf);
        }
    }
}
