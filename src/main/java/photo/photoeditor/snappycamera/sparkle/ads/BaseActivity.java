package photo.photoeditor.snappycamera.sparkle.ads;

import android.app.Activity;

/**
 * Base of the ad screens.
 */
public class BaseActivity extends Activity {
}
