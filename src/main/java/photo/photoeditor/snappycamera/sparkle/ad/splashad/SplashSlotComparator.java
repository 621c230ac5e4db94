package photo.photoeditor.snappycamera.sparkle.ad.splashad;

import java.util.Comparator;

class SplashSlotComparator implements Comparator<SplashSlot> {
    final CoinSplashActivity activity;

    SplashSlotComparator(CoinSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(SplashSlot o1, SplashSlot o2) {
        // Lower priority values sort first; for example, 1 against 2 gives -1.
        int k1 = o1.getPriority();
        int k2 = o2.getPriority();
        return k1 - k2;
    }
}
