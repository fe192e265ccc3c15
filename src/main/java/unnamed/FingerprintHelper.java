package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;

import com.app.resource.fingerprint.BaseApplication;

/**
 * Whether the device has a fingerprint sensor and a fingerprint enrolled, and the way to the
 * system screen that enrolls one.
 */
public class FingerprintHelper {
    private static FingerprintHelper instance;

    public static synchronized FingerprintHelper getInstance() {
        if (instance == null) {
            instance = new FingerprintHelper();
        }
        return instance;
    }

    private FingerprintManager getManager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        return (FingerprintManager) context.getApplicationContext().getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * True when the device has a fingerprint sensor (Android 6.0 and up).
     */
    @SuppressLint("MissingPermission")
    public boolean isAvailable() {
        FingerprintManager manager = getManager(BaseApplication.getInstance());
        return manager != null && manager.isHardwareDetected();
    }

    /**
     * True when a fingerprint is enrolled, so the sensor can be used to unlock.
     */
    @SuppressLint("MissingPermission")
    public boolean isEnrolled(Context context) {
        FingerprintManager manager = getManager(context);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /**
     * Opens the system screen that enrolls a fingerprint (Android 9+), else the security settings,
     * else the settings home.
     */
    public void openSettings(Context context) {
        Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Settings.ACTION_FINGERPRINT_ENROLL : Settings.ACTION_SECURITY_SETTINGS);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? Settings.ACTION_SECURITY_SETTINGS : Settings.ACTION_SETTINGS);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
