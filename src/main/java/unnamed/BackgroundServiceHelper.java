package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Lets the lock service keep running in the background by exempting the app from battery
 * optimisation.
 */
public class BackgroundServiceHelper {

    /**
     * Opens the battery optimisation list (Android 6.0+), where the user exempts this app; where
     * that screen is missing, the app's details screen.
     */
    public static void enableBackgroundService(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent optimisation = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            if (optimisation.resolveActivity(activity.getPackageManager()) != null) {
                intent = optimisation;
            }
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }
}
