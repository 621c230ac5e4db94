package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import android.os.Handler;
import android.os.Message;

/**
 * Handles message 1 armed by CsjSplashSlot.start; it moves on only if no load callback has
 * answered yet, and marks the request done so that a later answer is ignored.
 */
class SplashTimeoutCallback implements Handler.Callback {
    final CsjSplashSlot slot;

    SplashTimeoutCallback(CsjSplashSlot slot) {
        this.slot = slot;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1 || this.slot.requestDone)
            return false;
        this.slot.requestDone = true;
        this.slot.onAdDone(false);
        return false;
    }
}
