package photo.photoeditor.snappycamera.sparkle;

import android.app.Activity;

import photo.photoeditor.snappycamera.sparkle.adsdk.ForegroundTracker;

/**
 * Default foreground listener that intentionally ignores lifecycle events.
 */
final class NoOpForegroundListener implements ForegroundTracker.ForegroundListener {
    /**
     * Both callbacks do nothing, so registering this listener never changes foreground or
     * background behaviour.
     */
    @Override
    public void onForeground(Activity activity) {
        // Intentionally empty.
    }

    @Override
    public void onBackground() {
        // Intentionally empty.
    }
}
