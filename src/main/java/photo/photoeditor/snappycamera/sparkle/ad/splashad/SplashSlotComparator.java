/*
 * Orders slots by ascending priority; Collections.sort is stable, so slots with equal priority
 * keep their queue order.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import java.util.Comparator;

class SplashSlotComparator implements Comparator<SplashSlot> {
    final CoinSplashActivity activity;

    SplashSlotComparator(CoinSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(SplashSlot first, SplashSlot second) {
        return first.getPriority() - second.getPriority();
    }
}
