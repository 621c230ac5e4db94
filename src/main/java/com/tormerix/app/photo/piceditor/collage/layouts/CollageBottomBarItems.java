/*
 * Builds the six entries of the collage editor's bottom bar once in the constructor, each with a
 * name, an icon path and a localized label. getItems then hands out copies of that stored list.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;

import app.editor.bar.api.ColorPresetSource;
import com.tormerix.app.photo.piceditor.R;
import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;

import java.util.ArrayList;
import java.util.List;

public class CollageBottomBarItems implements ColorPresetSource {
    private Context mContext;
    /**
     * Filled once in the constructor and never changed afterwards, in display order: layout,
     * Border, background, filter, sticker, text.
     */
    private List<BitmapBackgroundRes> mItems;

    public CollageBottomBarItems(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
        mItems.add(createItem("layout", "collagebottombar/collage_bottom_icon_layout.png", R.string.layout));
        mItems.add(createItem("Border", "collagebottombar/collage_bottom_icon_border.png", R.string.border));
        mItems.add(createItem("background", "collagebottombar/collage_bottom_icon_bg.png", R.string.background));
        mItems.add(createItem("filter", "collagebottombar/collage_bottom_icon_filter.png", R.string.filter));
        mItems.add(createItem("sticker", "bottombar/square_bottom_icon_stickers.png", R.string.sticker));
        mItems.add(createItem("text", "bottombar/square_bottom_icon_text.png", R.string.text));
    }

    /**
     * Reads the label through mContext, so the constructor must assign mContext before the first
     * call. Labels are fixed at construction time.
     */
    private BitmapBackgroundRes createItem(String name, String assetPath, int resID) {
        BitmapBackgroundRes bgRes = new BitmapBackgroundRes();
        bgRes.setName(name);
        bgRes.setIconFileName(assetPath);
        bgRes.setIconType(BackgroundRes.BackgroundType.ASSERT);
        bgRes.setLabel(mContext.getString(resID));
        return bgRes;
    }

    /**
     * Copies into a fresh List<BackgroundRes> because Java generics are invariant. The item
     * objects themselves are shared, so a change to one shows up in every list returned.
     */
    public List<BackgroundRes> getItems() {
        List<BackgroundRes> result = new ArrayList<>();

        for (BitmapBackgroundRes item : mItems) {
            result.add(item);

        }
        return result;
    }
}
