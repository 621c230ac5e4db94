/*
 * Maps the name of a tapped bottom-bar item to the CollageActivity call that sets up the layout,
 * border-adjust or background bar.
 */
package com.tormerix.app.photo.piceditor.collage;

import com.galmetra.snappic.widget.BarItem;
import com.tormerix.app.photo.piceditor.collage.view.CollageBarContainer;

class BarSelectListener implements CollageBarContainer.BarContainerListener {
    final CollageActivity activity;

    BarSelectListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, BarItem item) {
        String name = item.getName();
        int id = -1;
        // The hash only narrows the candidate, and each case still checks equals, so a different
        // name with the same hash leaves id at -1.
        switch (name.hashCode()) {
            case -1332194002:
                if (name.equals("background")) {
                    id = 2;
                }
                break;
            case -1109722326:
                if (name.equals("layout")) {
                    id = 0;
                }
                break;
            case 1995530316:
                if (name.equals("Border")) {
                    id = 1;
                }
                break;
        }

        switch (id) {
            case 0:
                activity.initLayoutBar();
                return;
            case 1:
                activity.initAdjustBar();
                return;
            case 2:
                activity.initBackgroundBar();
                return;
            // Unknown names fall through here and do nothing, including other spellings such as
            // "border" in lower case.
            default:
                return;
        }
    }
}
