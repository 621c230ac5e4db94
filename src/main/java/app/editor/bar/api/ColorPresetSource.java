/*
 * Declares a source of bar items. The default getItems returns a fresh empty list on each call, so
 * only sources that override it offer items.
 */
package app.editor.bar.api;

import java.util.ArrayList;
import java.util.List;

import editor.lib.base.resource.BackgroundRes;

/** Something that offers a list of items (colours, backgrounds, tools) to a bar. */
public interface ColorPresetSource {
    /** The items on offer; none unless the source lists some. */
    default List<BackgroundRes> getItems() {
        return new ArrayList<>();
    }
}
