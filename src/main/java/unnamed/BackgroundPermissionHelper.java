package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.app.resource.fingerprint.BaseApplication;

/**
 * The vendor screens (Xiaomi, Huawei, Oppo, Vivo, Letv, Asus) where the user allows an app to start
 * by itself and run in the background. Stock Android has none.
 */
public class BackgroundPermissionHelper {
    private static final ComponentName[] SCREENS = {
            new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
            new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
    };

    /**
     * The first of the vendor screens this device has, or null.
     */
    private static Intent findScreen(Context context) {
        for (ComponentName screen : SCREENS) {
            Intent intent = new Intent().setComponent(screen);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                return intent;
            }
        }
        return null;
    }

    public static boolean isSupported() {
        return findScreen(BaseApplication.getInstance()) != null;
    }

    /**
     * Opens the vendor screen in a new task. Returns false when the device has none or it could not
     * be opened.
     */
    public static boolean openSettings(Context context) {
        Intent intent = findScreen(context);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            DebugLogger.logException(e);
            return false;
        }
    }
}
