/*
 * Posted with a delay to forward to the listener's onAdDismiss, simulating a dismissal after a
 * click.
 */
package photo.photoeditor.snappycamera.sparkle.adsdk;

class DismissRunnable implements Runnable {

  final InteractionListener owner;

  DismissRunnable(InteractionListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onAdDismiss();
  }
}
