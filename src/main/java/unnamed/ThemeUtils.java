package unnamed;

import com.app.resource.fingerprint.R;

/**
 * Build flags of this flavor (app lock and vault). FEATURE_ENABLED and FEATURE_DISABLED are
 * read at run time, so each flag below is a real branch in its callers:
 * app locking stays on (not vault-only), the home screen is MainHomeActivity, every lock option
 * is shown in the settings, and the app-check service runs in the foreground.
 */
public class ThemeUtils {

    /**
     * True only in the vault-only flavor, where app locking and its service are switched off.
     */
    public static boolean isFeatureLocked() {
        return AppBuildConfig.FEATURE_DISABLED;
    }

    /**
     * True in the app-lock-and-vault flavor: MainHomeActivity is the home screen and the
     * prevent-uninstall item is offered in the settings.
     */
    public static boolean isLightTheme() {
        return AppBuildConfig.FEATURE_ENABLED;
    }

    /**
     * The secure-window flavor: FLAG_SECURE on every screen and no separate fingerprint setup
     * page. Off here, so setup offers the fingerprint page.
     */
    public static boolean isThemeEnabled() {
        return AppBuildConfig.FEATURE_DISABLED;
    }

    /**
     * Keeps the app-check service in the foreground on every Android version.
     */
    public static boolean isCustomThemeEnabled() {
        return AppBuildConfig.FEATURE_ENABLED;
    }

    /**
     * When true, the lock options of the drawer are hidden. They are shown in this flavor.
     */
    public static boolean isLockOptionsHidden() {
        return AppBuildConfig.FEATURE_DISABLED;
    }

    /**
     * The app-check service runs in the foreground, so turning app lock off sends it the stop
     * action.
     */
    public static boolean usesForegroundService() {
        return AppBuildConfig.FEATURE_ENABLED;
    }

    public static boolean shouldSkipKeyboardObserver() {
        return AppBuildConfig.FEATURE_DISABLED;
    }

    /**
     * Theme index saved with a new passcode when no theme supplies one: the first theme, the same
     * default the theme preferences use for the selected index.
     */
    public static int getThemeStyle() {
        return 0;
    }

    /**
     * Icon shown on the setup screen.
     */
    public static int getIconResId() {
        return R.drawable.app_icon;
    }
}
