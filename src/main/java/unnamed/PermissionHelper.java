package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Checks the usage-access permission that app locking depends on: without it the app-check
 * service cannot see which app is in front. AppComponents hands this one instance out under
 * several getter names, and its callers ask the same question under several method names.
 */
public class PermissionHelper {
    private static PermissionHelper instance;

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /**
     * Usage access is an app-op: MODE_ALLOWED grants it, and MODE_DEFAULT leaves the decision to
     * the PACKAGE_USAGE_STATS permission.
     */
    public boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public boolean isUsageAccessGranted(Context context) {
        return hasUsageAccess(context);
    }

    /**
     * Locking can work only once usage access is granted.
     */
    public boolean isLockEnabled(Context context) {
        return hasUsageAccess(context);
    }

    public boolean isEnabled(Context context) {
        return hasUsageAccess(context);
    }

    public boolean isConfigured(Context context) {
        return hasUsageAccess(context);
    }

    public void openAppSettings(Context context) {
        PermissionUtils2.openAppSettings(context);
    }
}
