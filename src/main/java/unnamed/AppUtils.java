/*
 * Maps an app's package name to a category label, and reads or writes app-wide switches kept in
 * the preferences of AppComponents. setStartupAliasEnabled turns a launcher alias component on or
 * off through PackageManager.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * Checks exact package names in order and returns the first matching category label; a name
     * that is in no list falls back on the system app flag. The result is always resolved through
     * context.getString. equals is called on getAppId's result, so a null id throws.
     */
    public static String getAppLabel(Context context, AppInfo appInfo) {
        String packageName = appInfo.getAppId();
        int labelId;
        if (packageName.equals("com.facebook.katana")
                || packageName.equals("com.facebook.lite")
                || packageName.equals("com.twitter.android")
                || packageName.equals("com.zing.zalo")
                || packageName.equals("com.whatsapp")
                || packageName.equals("com.skype.raider")
                || packageName.equals("com.viber.voip")
                || packageName.equals("jp.naver.line.android")
                || packageName.equals("com.snapchat.android")
                ) {
            // A fixed set of social and chat client packages all share the social label.
            labelId = R.string.social;
        } else if (packageName.equals(KnownPackages.DIALER_PACKAGE)) {
            labelId = R.string.phone;
        } else if (packageName.equals("com.facebook.orca") ||
                packageName.equals(KnownPackages.MESSAGING_PACKAGE) ||
                packageName.equals("com.facebook.mlite")) {
            labelId = R.string.messages;
        } else if (packageName.equals("com.google.android.gm")) {
            labelId = R.string.mail;
        } else if (packageName.equals("com.android.vending")) {
            labelId = R.string.play_store;
        } else if (packageName.equals(KnownPackages.IMAGE_VIEWER_PACKAGE)
                || packageName.equals("com.instagram.android")) {
            labelId = R.string.gallery;
        } else if (packageName.equals("com.android.settings")) {
            labelId = R.string.settings;
        } else {
            // A flag value of exactly 2 selects the browser label; any other value, such as 0 or
            // 1, selects others.
            labelId = appInfo.getSystemAppFlag() == 2 ? R.string.browser : R.string.others;
        }

        return context.getString(labelId);
    }

    public static boolean isFeatureEnabled() {
        return AppComponents.getInstance().getPreferences().isFeatureEnabled();
    }
    public static boolean isSecondaryEnabled() {
        return AppComponents.getInstance().getPreferences().isSecondaryEnabled();
    }

    public static void setStartupAliasEnabled(Context context, boolean enabled) {
        // A failure such as an unknown component name is printed and then ignored, so callers are
        // never interrupted. DONT_KILL_APP keeps the running process alive while the component
        // state changes.
        try {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(
                            context,
                            "com.app.resource.fingerprint.StartupActivityAlias"
                    ),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
            );
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void setFeatureEnabled(boolean flag) {
        AppComponents.getInstance().getPreferences().setFeatureEnabled(flag);
    }
}
