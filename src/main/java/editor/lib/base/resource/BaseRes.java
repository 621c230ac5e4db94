/*
 * Base fields shared by every resource: the context that asset and resource lookups go through, a
 * name and an image path, all set by plain setters and null until set.
 */
package editor.lib.base.resource;

import android.content.Context;

/** The root of the maker's resource model: a named item with a context. */
public class BaseRes {
    protected Context context;
    protected String name;
    protected String imagePath;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
