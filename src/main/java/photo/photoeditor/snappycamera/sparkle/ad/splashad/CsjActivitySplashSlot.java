/*
 * Binds the CSJ slot to CoinSplashActivity: a natural end (skip, time over, return from
 * background) finishes the splash, and a failure tries the next slot.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

class CsjActivitySplashSlot extends CsjSplashSlot {
    final CoinSplashActivity activity;

    CsjActivitySplashSlot(CoinSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onAdDone(boolean naturalFinish) {
        if (naturalFinish) {
            this.activity.finishSplash();
        } else {
            this.activity.showNextSlot();
        }
    }
}
