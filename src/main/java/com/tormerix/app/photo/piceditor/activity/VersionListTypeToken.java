/*
 * Gson type token for an ArrayList of VarsionBean, so Gson keeps the element type when it parses a
 * list.
 */
package com.tormerix.app.photo.piceditor.activity;

import com.google.gson.reflect.TypeToken;
import com.tormerix.app.photo.piceditor.bean.VarsionBean;

import java.util.ArrayList;

class VersionListTypeToken extends TypeToken<ArrayList<VarsionBean>> {
    final LaunchActivity activity;

    VersionListTypeToken(LaunchActivity activity) {
        this.activity = activity;
    }
}
