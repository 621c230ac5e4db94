/*
 * Empty marker interface, implemented by ExpressAdController, declaring no methods.
 */
package photo.photoeditor.snappycamera.sparkle.adsdk;

public interface AdContract {

}
