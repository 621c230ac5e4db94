/*
 * Builds, but does not show, a dialog holding a progress spinner and a message side by side,
 * padded by 16 dp converted to pixels from the display density.
 */
package common.lib.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Builds the app's waiting dialog: a spinner beside a message. */
public class DialogFactory {

    public static Dialog createDialog(Context context, String message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp to pixels, truncated, e.g. density 2.625 gives 42.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        text.setText(message);
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        // When cancelable is false, back presses don't cancel the dialog; the listener still fires
        // on an explicit cancel().
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
