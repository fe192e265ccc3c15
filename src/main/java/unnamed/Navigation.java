package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.service.GuideHideMySelfService;

/**
 * Ways from the main and unlock screens to the system settings the app depends on: usage access,
 * background running and hiding the launcher icon.
 */
public class Navigation {

    /**
     * A launcher icon can be hidden only before Android 10.
     */
    public static boolean isHideItemAvailable() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * Shows the guide that hides the app icon; the guide saves the user's choice.
     */
    public static void openHideItem(Activity activity) {
        ContextCompat.startForegroundService(activity, new Intent(activity, GuideHideMySelfService.class));
    }

    public static void openUsageSettings(Activity activity) {
        AppUiUtils.openUsageAccessSettings(activity);
    }

    /**
     * True when usage access is granted, which the lock service needs to see the app in front.
     */
    public static boolean isPermissionGranted() {
        return AppComponents.getInstance().getPermissionHelper().hasUsageAccess(BaseApplication.getInstance());
    }

    /**
     * Usage access was granted after the restart dialog: the lock service is started again so it
     * uses the new access.
     */
    public static void onUsageAccessGranted(Activity activity) {
        AppCheckServices.startGuardService(activity);
    }

    /**
     * True when the system may stop the app in the background: the user restricted it (Android 9+)
     * or battery optimisation applies to it (Android 6.0+).
     */
    public static boolean isBackgroundRestricted() {
        Context context = BaseApplication.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null && activityManager.isBackgroundRestricted()) {
                return true;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return false;
    }

    public static void openBackgroundSettings(Activity activity) {
        BackgroundServiceHelper.enableBackgroundService(activity);
    }
}
