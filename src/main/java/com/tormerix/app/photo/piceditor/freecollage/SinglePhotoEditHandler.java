/*
 * Shows or hides the single photo editor bar in the activity's bar holder when the collage view
 * asks for it. Both methods test the same condition: the holder is visible, the holder and the
 * container both have children, and the container's current bar is the editor. The state they
 * share is the activity's barHolder, barContainer and singlePhotoEditorBar fields; one container
 * and one editor bar are reused across calls.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.view.View;

import com.tormerix.app.photo.piceditor.freecollage.core.FreeCollageView;

class SinglePhotoEditHandler implements FreeCollageView.SinglePhotoEditListener {
    final FreeCollageActivity activity;

    SinglePhotoEditHandler(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoEditRequested() {
        // If the single photo editor is already the bar on screen, it is not rebuilt or re-added.
        if (activity.barHolder.getVisibility() == View.VISIBLE
                && activity.barHolder.getChildCount() > 0
                && activity.barContainer.getChildCount() > 0
                && activity.barContainer.getCurrentCollageBar() instanceof FreeCollageSingPhotoEditorBar) {
            return;
        }

        // Made visible in case onEmptyAreaTouched or another bar left it GONE.
        activity.barHolder.setVisibility(View.VISIBLE);
        // Clears any other bar from the holder before the container is added back.
        activity.barHolder.removeAllViews();
        // Created once and reused, so the panel state and list position carry over between
        // requests.
        if (activity.singlePhotoEditorBar == null) {
            activity.singlePhotoEditorBar = new FreeCollageSingPhotoEditorBar(activity);
            activity.singlePhotoEditorBar.setFreeCollageView(activity.collageView);
        }
        // The container shows the editor before it is added back, so the check above matches on
        // the next request.
        activity.barContainer.setCurrentCollageBar(activity.singlePhotoEditorBar);
        // barContainer can have only one parent; removeAllViews above detaches it from barHolder,
        // and if it were attached anywhere else addView would throw IllegalStateException.
        activity.barHolder.addView(activity.barContainer);
    }

    @Override
    public void onEmptyAreaTouched() {
        // Touching an empty area hides only the single photo editor. Other bars stay open.
        if (activity.barHolder.getVisibility() == View.VISIBLE
                && activity.barHolder.getChildCount() > 0
                && activity.barContainer.getChildCount() > 0
                && activity.barContainer.getCurrentCollageBar() instanceof FreeCollageSingPhotoEditorBar) {
            // GONE also frees the space the holder took in the layout.
            activity.barHolder.setVisibility(View.GONE);
            // Emptying the holder makes the next onPhotoEditRequested fail the check and put the
            // editor back.
            activity.barHolder.removeAllViews();
        }
    }
}
