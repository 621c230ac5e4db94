/*
 * Shows toasts, and below API 26 first wraps the toast's internal handler so that exceptions
 * thrown while it handles messages are printed instead of propagating.
 */
package com.tormerix.app.photo.piceditor.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastUtil {
    /**
     * Looked up once by reflection; if the lookup fails they stay null, the exception in hook is
     * caught, and the toast is shown unwrapped.
     */
    private static Field tnField, handlerField;
    static {
        try {
            tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            handlerField = tnField.getType().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void hook(Toast toast) {
        try {
            Object tn = tnField.get(toast);
            Handler handler = (Handler)handlerField.get(tn);
            // Puts the wrapper in place of the original handler inside the toast's internal
            // object.
            handlerField.set(tn,new SafeHandler(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches exceptions around dispatch; handleMessage passes each message to the original
     * handler, while Runnable messages run inside super.dispatchMessage.
     */
    private static class SafeHandler extends Handler {
        private Handler target;

        public SafeHandler(Handler  handler) {
            this.target = handler;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            target.handleMessage(msg);
        }
    }

    public static void show(Context context, CharSequence text, int length) {
        // From API 26 on, the toast is shown as is, without the reflective wrapping.
        if (Build.VERSION.SDK_INT >= 26) {
            Toast.makeText(context,text,length).show();
        } else {
            Toast toast = Toast.makeText(context,text,length);
            hook(toast);
            toast.show();
        }
    }

}
