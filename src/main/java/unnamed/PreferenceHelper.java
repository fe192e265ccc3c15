/*
 * Wraps the default SharedPreferences with typed getters and setters, each getter supplying its
 * own default for a missing key. Setters use apply, which updates memory at once and writes to
 * disk in the background. clearAll uses commit, which writes before returning. Fingerprint state
 * is read from LockThemePreferences rather than from this store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {
    private static final String FEATURE_ENABLED = "FEATURE_ENABLED";
    /**
     * Holds only the most recently created editor; every setter opens a fresh one, so nothing
     * carries over between calls.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private Context context;

    public PreferenceHelper(Context paramContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(paramContext);
        // Stored as the application context for LockThemePreferences, so the helper does not keep
        // the caller's context alive.
        context = paramContext.getApplicationContext();
    }

    public void clearAll() {
        editor = preferences.edit();
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here.
        editor.clear().commit();
    }

    public void setPassword(String paramString) {
        editor = preferences.edit();
        editor.putString(PrefKeys.PASSWORD, paramString);
        // Because apply updates the in-memory map immediately, a getPassword call straight
        // afterwards already sees the new value.
        editor.apply();
    }

    public String getAppsLocked() {
        // Empty string when nothing has been saved under this key.
        return preferences.getString("APPS_LOCKED", "");
    }

    /**
     * Defaults to false. Like every typed getter here, SharedPreferences throws ClassCastException
     * if the key holds another type.
     */
    public boolean getFlag(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getFlagWithDefault(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public boolean getFlagDefaultTrue(String key) {
        return preferences.getBoolean(key, true);
    }

    /**
     * Returns -1 for a missing key, so callers can tell an unset value from a stored zero, unless
     * -1 itself was stored.
     */
    public int getIntOrMinusOne(String key) {
        return preferences.getInt(key, -1);
    }

    public int getIntWithDefault(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Returns 0 for a missing key.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public String getPassword() {
        return preferences.getString(PrefKeys.PASSWORD, "");
    }

    public String getPhotosPrivateVault() {
        return preferences.getString(PrefKeys.PHOTOS_PRIVATE_VAULT, "");
    }

    /**
     * Returns null for a missing key, unlike the other string getters, which default to an empty
     * string or a supplied value.
     */
    public String getStringOrNull(String key) {
        return preferences.getString(key, null);
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setAppsLocked(String appsLocked) {
        editor = preferences.edit();
        editor.putString(PrefKeys.APPS_LOCKED, appsLocked);
        editor.apply();
    }

    public void setFlag(String paramString, boolean paramBoolean) {
        editor = preferences.edit();
        editor.putBoolean(paramString, paramBoolean);
        editor.apply();
    }

    public void setInt(String key, int value) {
        editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void setLong(String key, long value) {
        editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void setPhotosPrivateVault(String photosPrivateVault) {
        editor = preferences.edit();
        editor.putString(PrefKeys.PHOTOS_PRIVATE_VAULT, photosPrivateVault);
        editor.apply();
    }

    public void setString(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Same lookup and default as getFlag.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // Delegates to setFlag, so this write also goes through apply.
        setFlag(key, value);
    }

    /**
     * Fingerprint unlock is switched on in the lock-theme preferences, where the settings screen
     * stores it.
     */
    public boolean isFingerprintEnabled() {
        return LockThemePreferences.getInstance(context).isUseFingerPrint();
    }

    /**
     * Locking of this app itself, on unless switched off. It is kept apart from ENABLE_APP_LOCK
     * (locking of other apps), so the app and its vault still ask for the password when app lock
     * is off. While it is on, the lock screens also load their theme.
     */
    public boolean isFeatureEnabled() {
        return preferences.getBoolean(FEATURE_ENABLED, true);
    }

    public void setFeatureEnabled(boolean enabled) {
        setFlag(FEATURE_ENABLED, enabled);
    }

    /**
     * Setup has been completed (IS_APP_SETUP_FINISHED). Until then the app starts with the
     * splash and setup screens.
     */
    public boolean isSecondaryEnabled() {
        return preferences.getBoolean(PrefKeys.IS_APP_SETUP_FINISHED, false);
    }
}
