/*
 * Resolves its colour either from a stored colour resource id through the context or from a stored
 * colour value, and reports itself as the no-colour item when it has no name.
 */
package editor.lib.base.resource;

/** A plain colour background, given as a colour value or a colour resource. */
public class ColorItem extends BackgroundRes {
    public static final int COLOR = 0;
    /** The unnamed item that stands for "no colour". */
    public static final int NONE = 1;

    private int color;
    private int colorResId;

    /** The colour: the resource's value when a resource was given, else the colour value. */
    public int getColorValue() {
        // A non-zero resource id wins over any colour value set; resolving it needs the context
        // set.
        return colorResId != 0 ? context.getResources().getColor(colorResId) : color;
    }

    public int getColor() {
        return getColorValue();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorValue(int color) {
        this.color = color;
    }

    /**
     * All four colour setters write the same field.
     */
    public void setDisplayColor(int color) {
        this.color = color;
    }

    public void setIconColor(int color) {
        this.color = color;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }

    public int getType() {
        return name == null || name.isEmpty() ? NONE : COLOR;
    }
}
