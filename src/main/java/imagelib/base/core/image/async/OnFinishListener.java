/*
 * Callback with one method, run once its work has finished.
 */
package imagelib.base.core.image.async;

/** Told when a piece of work is done. */
public interface OnFinishListener {
    void onFinish();
}
