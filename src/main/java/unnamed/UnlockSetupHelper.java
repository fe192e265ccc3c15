package unnamed;

import android.app.Activity;

/**
 * Takes the user to the system screen that enrolls a fingerprint, so fingerprint unlock can be
 * used.
 */
public class UnlockSetupHelper {

    public static void openFingerprintSettings(Activity activity) {
        FingerprintHelper.getInstance().openSettings(activity);
    }

    /**
     * From the drawer, after the user agreed to enable fingerprint unlock.
     */
    public static void start(Activity activity) {
        openFingerprintSettings(activity);
    }

    /**
     * From the settings screens, after the user agreed to enable fingerprint unlock.
     */
    public static void startSetup(Activity activity) {
        openFingerprintSettings(activity);
    }
}
