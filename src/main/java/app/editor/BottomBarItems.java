/*
 * Builds the fixed list of bottom-bar entries and serves it through ColorPresetSource. The
 * constructor creates every entry once, in the order written. Each entry comes from createItem,
 * which combines a key, an icon path and a string resource, and resolves the label with the stored
 * Context. getItems returns those same entry objects as BackgroundRes.
 */
package app.editor;

import android.content.Context;

import app.editor.bar.api.ColorPresetSource;
import com.tormerix.app.photo.piceditor.R;
import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;

import java.util.ArrayList;
import java.util.List;

public class BottomBarItems  implements ColorPresetSource {

    private Context context;

    private List<BitmapBackgroundRes> items;

    /**
     * context must be assigned before the first createItem call, because createItem resolves each
     * label with context.getString; without it the first add would throw a NullPointerException.
     */
    public BottomBarItems(Context context){
        this.context = context;
        items = new ArrayList<>();
        items.add(createItem("square","bottombar/square_bottom_icon_square.png",R.string.square));
        items.add(createItem("filter","bottombar/square_bottom_icon_filter.png",R.string.filter));
        items.add(createItem("curve","bottombar/square_bottom_icon_curve.png",R.string.curve));
        items.add(createItem("crop","bottombar/square_bottom_icon_crop.png",R.string.edit));
        items.add(createItem("sticker","bottombar/square_bottom_icon_stickers.png",R.string.sticker,true));
        items.add(createItem("text","bottombar/square_bottom_icon_text.png",R.string.text));
        items.add(createItem("mosaic","bottombar/square_bottom_icon_mosaic.png",R.string.mosaic));
        items.add(createItem("slimbody","bottombar/square_bottom_icon_slimbody.png",R.string.slim));
        items.add(createItem("stretch","bottombar/square_bottom_icon_streth.png",R.string.stretch));
    }

    /**
     * The entries are copied into a new List<BackgroundRes> because a List<BitmapBackgroundRes>
     * cannot be returned as that type. Each call gives a fresh list holding the same entry
     * objects.
     */
    @Override
    public List<BackgroundRes> getItems(){
        List<BackgroundRes> list = new ArrayList<>();
        for (BitmapBackgroundRes colorItem : this.items) {
            list.add(colorItem);
        }
        return list;
    }

    /**
     * Overload for entries that are not marked; only the sticker entry passes true to the
     * four-argument form.
     */
    private BitmapBackgroundRes createItem(String key, String icon, int text) {
        return createItem(key, icon, text, false);
    }

    private BitmapBackgroundRes createItem(String key, String icon, int text,boolean is) {
        BitmapBackgroundRes item = new BitmapBackgroundRes();
        item.setName(key);
        item.setMarked(is);
        item.setIconFileName(icon);
        item.setIconType(BackgroundRes.BackgroundType.ASSERT);
        item.setText(context.getString(text));
        return item;
    }
}
