/*
 * Contract the activity uses to order ad slots and pass on lifecycle events.
 */
package photo.photoeditor.snappycamera.sparkle.ad.splashad;

public interface SplashSlot {
    boolean isReady();

    void onResume();

    void onStop();

    int getPriority();
}
