package acquire.bizcontract;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Lets the gravity sensor turn the screen between upright and upside-down portrait, so the
 * terminal can be turned round to face the customer. Call before the activity's onCreate.
 */
public class GravitySensorHelper {

    private GravitySensorHelper() {
    }

    public static void apply(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
}
