/*
 * Supplies a fixed palette of color entries through ColorPresetSource. The constructor builds the
 * whole list once, in the order written, by passing a name and a color int to createColor, which
 * wraps them in a ColorItem. The first entry, named "none", is the only one that also gets an icon
 * file. getItems hands back the built list itself, not a copy.
 */
package app.editor;

import android.content.Context;

import app.editor.bar.api.ColorPresetSource;
import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.ColorItem;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette implements ColorPresetSource{

    /**
     * Typed as List<BackgroundRes> so getItems can return it directly, with none of the copying
     * that a list of ColorItem would need.
     */
    private List<BackgroundRes> colors;

    private Context context;

    public ColorPalette(Context context){
        this.context=context;
        this.colors = new ArrayList<>();
        // Index 0 is the "none" entry. Every later call passes a name other than "none", so those
        // entries carry a color but no icon.
        this.colors.add(createColor("none",16777215));
        this.colors.add(createColor("",-16777216));
        this.colors.add(createColor("",-7701));
        this.colors.add(createColor("",-17743));
        this.colors.add(createColor("",-13908));
        this.colors.add(createColor("",-1920859));
        this.colors.add(createColor("",-1784143));
        this.colors.add(createColor("",-792616));
        this.colors.add(createColor("",-68929));
        this.colors.add(createColor("",-3150156));
        this.colors.add(createColor("",-4722737));
        this.colors.add(createColor("",-3674645));
        this.colors.add(createColor("",-2039059));
        this.colors.add(createColor("",-15652164));
        this.colors.add(createColor("",-16729662));
        this.colors.add(createColor("",-11156677));
        this.colors.add(createColor("",-3948996));
        this.colors.add(createColor("",-3647205));
        this.colors.add(createColor("",-3604466));
        this.colors.add(createColor("",-6157635));
        this.colors.add(createColor("",-13229243));
        this.colors.add(createColor("",-11984064));
        this.colors.add(createColor("",-10479585));
        this.colors.add(createColor("",-12573142));
        this.colors.add(createColor("",-11525857));
        this.colors.add(createColor("",-10016216));
        this.colors.add(createColor("",-7973819));
        this.colors.add(createColor("",-8231867));
        this.colors.add(createColor("",-8229279));
        this.colors.add(createColor("",-9744334));
        this.colors.add(createColor("",-12107224));
        this.colors.add(createColor("",-12562380));
        this.colors.add(createColor("",-16763343));
        this.colors.add(createColor("",-2500135));
        this.colors.add(createColor("",-5723992));
        this.colors.add(createColor("",-11250604));
        this.colors.add(createColor("",-14277082));
        this.colors.add(createColor("",-5029252));
        this.colors.add(createColor("",-5807969));
        this.colors.add(createColor("",-10335043));
        this.colors.add(createColor("",-13350725));
        this.colors.add(createColor("",-14713174));
        this.colors.add(createColor("",-16418177));
        this.colors.add(createColor("",-16735596));
        this.colors.add(createColor("",-14501230));
        this.colors.add(createColor("",-11229837));
        this.colors.add(createColor("",-10371198));
        this.colors.add(createColor("",-8205157));
        this.colors.add(createColor("",-5125515));
        this.colors.add(createColor("",-3614387));
        this.colors.add(createColor("",-2299283));
        this.colors.add(createColor("",-1114541));
        this.colors.add(createColor("",-67233));
        this.colors.add(createColor("",-71574));
        this.colors.add(createColor("",-209810));
        this.colors.add(createColor("",-25804));
        this.colors.add(createColor("",-26505));
        this.colors.add(createColor("",-1416399));
        this.colors.add(createColor("",-1882035));
        this.colors.add(createColor("",-708809));
    }

    /**
     * The same int is stored as both the color and the display color, so the two start out equal
     * for every palette entry. The check calls equals on key, so key must be non-null; each call
     * in the constructor passes a literal.
     */
    private BackgroundRes createColor(String key, int color){
        ColorItem item = new ColorItem();
        item.setName(key);
        item.setColor(color);
        item.setDisplayColor(color);
        // Only for "none" are an icon file and the ASSERT icon type set, giving that one entry an
        // image in addition to its color.
        if(key.equals("none")){
            item.setIconFileName("square/square_adjust_color_none.png");
            item.setIconType(BackgroundRes.BackgroundType.ASSERT);
        }
        return item;
    }

    /**
     * Returns the stored list without copying, so an item that a caller adds or removes also
     * changes what every later call returns.
     */
    @Override
    public List<BackgroundRes> getItems() {
        return colors;
    }
}
