/*
 * Posted by GdtSplashAdListener.onNoAD; it reports a failed ad so that the activity tries its next
 * slot.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

class GdtTimeoutRunnable implements Runnable {
    final GdtSplashAdListener listener;

    GdtTimeoutRunnable(GdtSplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.slot.onAdDone(false);
    }
}
