/*
 * Reports fingerprint unlock as ready only for a non-null context on a READY_FOR_USE device whose
 * ThemeManager setting is on.
 */
package unnamed;

import android.content.Context;

public class FingerprintThemeChecker {
    public static boolean isFingerprintReady(Context context) {
        if (context != null && FingerprintChecker.getFingerprintStatus(context) == FingerprintStatus.READY_FOR_USE) {
            return ThemeManager.getInstance().isFingerprintEnabled(context);
        }
        return false;
    }
}
