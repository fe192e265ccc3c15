package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.app.resource.fingerprint.service.GuideEnableUsageAccessService;

/**
 * Runs when the setup screen finds usage access granted.
 */
public class AccessGrantedHelper {

    /**
     * The overlay that guides the user through the usage-access screen is no longer needed.
     */
    public static void onAccessGranted(Activity activity) {
        if (activity != null) {
            activity.stopService(new Intent(activity, GuideEnableUsageAccessService.class));
        }
    }
}
