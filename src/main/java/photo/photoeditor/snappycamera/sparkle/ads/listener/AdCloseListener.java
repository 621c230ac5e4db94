/*
 * Single-method callback interface; implementers receive onAdClose with no arguments.
 */
package photo.photoeditor.snappycamera.sparkle.ads.listener;

public interface AdCloseListener {
    void onAdClose();
}
