package unnamed;

import android.os.Build;

/**
 * Decides when the app does not ask the user to set up fingerprint unlock.
 */
public class AuthPolicy {

    /**
     * Exempt below Android 6.0, which has no fingerprint API, and on devices without a sensor.
     */
    public static boolean isAuthExempt() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !FingerprintHelper.getInstance().isAvailable();
    }
}
