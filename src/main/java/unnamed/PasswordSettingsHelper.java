/*
 * Saves passcode setup results through the ThemeManager singleton, using the context given at
 * construction; setAppearanceConfig also writes one value to LockThemePreferences.
 */
package unnamed;

import android.content.Context;

public class PasswordSettingsHelper {
    private Context context;

    public PasswordSettingsHelper(Context context) {
        this.context = context;
    }

    public ThemeManager getSettings() {
        return ThemeManager.getInstance();
    }

    public void setPasscode(String password) {
        getSettings().setSavedPassword(context, password);
    }

    public void setSecondaryPasscode(String password) {
        getSettings().setSecondPassword(context, password);
    }

    public void setAnswer(String answer) {
        getSettings().setDiyPhotos(context, answer);
    }

    public void setHint(String hint) {
        getSettings().setDiyPhotos2nd(context, hint);
    }

    /**
     * Two separate writes, the lock type first and then the theme index the lock screen reads.
     */
    public void setPasscodeConfig(int complexity, int hashType) {
        getSettings().setCurrentThemeStyle(context, complexity);
        getSettings().setWallpaperIndex(context, hashType);
    }

    /**
     * The icon value goes to ThemeManager and the theme index to LockThemePreferences, so the two
     * end up in separate stores.
     */
    public void setAppearanceConfig(int iconResId, int theme) {
        getSettings().setCurrentThemeStyle2nd(context, iconResId);
        LockThemePreferences.getInstance(context).setThemeIndexDiySelected2nd(theme);
    }
}
