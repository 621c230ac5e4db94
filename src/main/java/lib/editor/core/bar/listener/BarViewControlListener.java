/*
 * Listener a tool bar calls with its result bitmap or to cancel.
 */
package lib.editor.core.bar.listener;

import android.graphics.Bitmap;

/** What every tool bar reports: the edited bitmap to apply, or a cancel. */
public interface BarViewControlListener {
    void onApply(Bitmap bitmap);

    void onCancel();
}
