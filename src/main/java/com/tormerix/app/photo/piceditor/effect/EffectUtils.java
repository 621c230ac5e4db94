/*
 * Helpers that walk a view's context chain back to the effect screen and return it as a PanelHost
 * or return its view model. Both return null when no such screen is found. It also offers a
 * dp-to-pixel conversion.
 */
package com.tormerix.app.photo.piceditor.effect;

import android.content.Context;
import android.content.ContextWrapper;

import com.tormerix.app.photo.piceditor.activity.EffectActivity;

import lib.photo.base.util.DensityUtils;

/** Finds the effect screen behind a view's context. */
public class EffectUtils {

    /**
     * Unwraps base contexts until it reaches an EffectActivity or a context that is not a
     * ContextWrapper. The result can be neither, so callers must type-check it.
     */
    private static Context unwrap(Context context) {
        while (!(context instanceof EffectActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public static PanelHost getPanelHost(Context context) {
        Context c = unwrap(context);
        // The walk stops at EffectActivity, so this succeeds only if that activity, or the last
        // context reached, implements PanelHost.
        return c instanceof PanelHost ? (PanelHost) c : null;
    }

    public static EffectActivity.EffectViewModel getViewModel(Context context) {
        Context c = unwrap(context);
        return c instanceof EffectActivity ? ((EffectActivity) c).getViewModel() : null;
    }

    /**
     * Delegates to the base library's DensityUtils.
     */
    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
