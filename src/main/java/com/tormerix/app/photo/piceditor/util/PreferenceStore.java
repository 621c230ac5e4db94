/*
 * Reads Strings from the private "pphotomaster" SharedPreferences, returning an empty string for a
 * missing key.
 */
package com.tormerix.app.photo.piceditor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    /**
     * Static, so each new PreferenceStore replaces it for all instances; getString needs at least
     * one construction first.
     */
    private static SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("pphotomaster", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
