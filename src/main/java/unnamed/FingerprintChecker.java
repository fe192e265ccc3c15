/*
 * Classifies fingerprint support. Below API 23, without the service or without hardware the result
 * is NOT_SUPPORT; hardware with no enrolled finger is NOT_YET_READY; otherwise READY_FOR_USE.
 */
package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

public class FingerprintChecker {
    public static int MAX_ATTEMPTS = 5;

    public static FingerprintStatus getFingerprintStatus(Context context) {
        // FingerprintManager exists only from Android M, so older versions return here before the
        // service is requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return FingerprintStatus.NOT_SUPPORT;
        }
        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (fingerprintManager == null) {
            return FingerprintStatus.NOT_SUPPORT;
        }
        if (!fingerprintManager.isHardwareDetected()) {
            return FingerprintStatus.NOT_SUPPORT;
        }

        if (!fingerprintManager.hasEnrolledFingerprints()) {
            return FingerprintStatus.NOT_YET_READY;
        }
        return FingerprintStatus.READY_FOR_USE;
    }
}
