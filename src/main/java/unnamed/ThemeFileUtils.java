package unnamed;

import android.content.Context;

import com.app.resource.fingerprint.BaseApplication;

/**
 * Themes from the store come as separate theme apps; their resources are read from the installed
 * package (ThemeResourceLoader).
 */
public class ThemeFileUtils {

    /**
     * True when the theme app is installed.
     */
    public static boolean isAvailable(String themeId) {
        return UiUtils.isPackageInstalled(BaseApplication.getInstance(), themeId);
    }

    /**
     * Makes the installed theme the current one, at the given style position; the same values
     * ThemeManager.applyTheme stores for a Theme.
     */
    public static void applyTheme(Context context, ThemeInfo themeInfo, int position) {
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.setPendingThemeId(context, themeInfo.getThemeId());
        themeManager.setThemeIndexMaybeSelectInFuture(context, position);
    }
}
