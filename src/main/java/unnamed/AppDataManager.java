/*
 * Reads and writes the app's settings through a PreferenceHelper under fixed string keys. Most
 * named getters are paired with a setter on the same key, and generic key-based accessors serve
 * callers that bring their own keys. Two values are stored as JSON through one Gson instance: the
 * locked package ids as a string array, and a map from folder id to package name. Sort choices for
 * the all-apps and locked-apps lists are written as the string forms of SortAppDialog.SortOption
 * values and parsed back by applySortOrder. getInstance hands out one shared instance, which also
 * caches the default excluded-apps list after its first build.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.app.resource.fingerprint.ui.custom.SortAppDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import com.google.gson.Gson;

/**
 * class that stores app settings through PreferenceHelper
 */
public class AppDataManager implements KnownPackages {

    public static final String EXTRA_OPEN_FROM_LOCK_VIEW = "OPEN_MY_APP_FROM_LOCK_VIEW";
    /**
     * Shared by isCurrentAppUnlocked and setCurrentAppUnlocked; being public, other code can reach
     * the same flag by key through isPrefEnabled or setBooleanPref.
     */
    public static final String CURRENT_APP_UNLOCKED_KEY = "isCurrentAppUnlocked";
    private static final String DEVICE_ADMIN_SCREEN_SHOWING_KEY = "isDeviceAdminScreenShowing";
    private static final String TAG = "DataManager";
    private static final String PREVIOUS_APP_LOCKED_KEY = "previousAppLocked";
    private static AppDataManager instance;

    /**
     * Null until the first getDefaultExcludedApps call builds it, then reused for the life of this
     * instance.
     */
    private ArrayList<String> defaultExcludedApps;
    private PreferenceHelper preferences;
    /**
     * One converter serves both the locked-id array and the folder-to-package map.
     */
    private Gson jsonConverter = new Gson();


    public AppDataManager(PreferenceHelper preferences) {
        this.preferences = preferences;
    }

    /**
     * Creates the shared instance on the first call only, so later calls ignore their context
     * argument; wrapping the application context keeps this long-lived object from holding on to
     * an activity.
     */
    public static AppDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppDataManager(new PreferenceHelper(context.getApplicationContext()));
        }
        return instance;
    }


    /**
     * helper method that parses sort options and applies ordering
     */
    private void applySortOrder(SortSettings result, String typeVal, String orderVal) {
        // Each stored string is compared with String.valueOf of a SortOption constant, the same
        // form saveAllAppsSortOrder and saveLockAppsSortOrder write, so values round-trip. A null
        // or unmatched string fails equals and leaves whatever the SortSettings constructor set.
        // Example: a stored type equal to String.valueOf(BY_DATE) with a null order sets the type
        // to BY_DATE and keeps the default order.
        if (String.valueOf(SortAppDialog.SortOption.BY_SIZE).equals(typeVal)) {
            result.setSortType(SortAppDialog.SortOption.BY_SIZE);
        }
        if (String.valueOf(SortAppDialog.SortOption.BY_DATE).equals(typeVal)) {
            result.setSortType(SortAppDialog.SortOption.BY_DATE);
        }
        // Only DESCENDING is recognised for the order; any other stored value keeps the default
        // order.
        if (String.valueOf(SortAppDialog.SortOption.DESCENDING).equals(orderVal)) {
            result.setSortOrder(SortAppDialog.SortOption.DESCENDING);
        }
    }


    /**
     * Reads the whole list, appends, and writes it all back as JSON; when the id is already
     * present nothing is written, so repeated calls keep one entry.
     */
    public void addLockedAppId(String query) {
        ArrayList<String> data = getLockedAppIds();
        if (!data.contains(query)) {
            data.add(query.trim());
            saveLockedAppIds(data);
        }
    }

    /**
     * Keys are the folder id in decimal, e.g. 42 becomes "42", because JSON object keys are
     * strings; an existing entry for the same folder is replaced.
     */
    public void saveMappedAppId(long folderId, String packageName) {
        HashMap<String, String> map = getAppIdMap();
        // Covers fromJson yielding null, which Gson does when the stored JSON is the literal null.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(String.valueOf(folderId), packageName);
        saveAppIdMap(map);
    }

    /**
     * Delegates to PreferenceHelper.clearAll; the excluded-apps list cached on this instance is
     * not touched.
     */
    public void clearPreferences() {
        preferences.clearAll();
    }

    public String getAppIdNeedLock() {
        return preferences.getStringWithDefault("APP_ID_NEED_LOCK", "");
    }

    public boolean isAppSetupFinished() {
        return preferences.getFlag("IS_APP_SETUP_FINISHED");
    }

    /**
     * Returns a new, resizable list on each call, so callers edit their own copy and must pass it
     * to saveLockedAppIds for the change to persist.
     */
    public ArrayList<String> getLockedAppIds() {
        // While app locking is switched off the stored value is not read at all and callers see no
        // locked apps.
        if (!isAppLockEnabled()) {
            return new ArrayList<>();
        }
        String raw = preferences.getAppsLocked();
        // Expects a JSON string array such as ["a","b"], which yields [a, b]; wrapping
        // Arrays.asList in an ArrayList makes the result resizable.
        if (!TextUtils.isEmpty(raw)) {
            try {
                return new ArrayList<>(Arrays.asList(jsonConverter.fromJson(raw, String[].class)));
            } catch (Exception e) {
                // Do Nothing
            }
        }
        // Reached when nothing is stored or when parsing throws.
        return new ArrayList<>();
    }

    /**
     * Generic flag access for keys without a named accessor; isPrefEnabled relies on
     * PreferenceHelper's own default, while getBooleanPref takes the caller's.
     */
    public boolean isPrefEnabled(String key) {
        return preferences.getFlag(key);
    }

    public boolean getBooleanPref(String key, boolean defaultVal) {
        return preferences.getFlagWithDefault(key, defaultVal);
    }

    /**
     * Either stored string may be null; applySortOrder then keeps the SortSettings defaults for
     * that part.
     */
    public SortSettings getAllAppsSortOrder() {
        SortSettings result = new SortSettings();
        String typeVal = preferences.getStringOrNull("SAVE_SORT_TYPE_ALL_APPS");
        String orderVal = preferences.getStringOrNull("SAVE_SORT_CONDITION_ALL_APPS");
        applySortOrder(result, typeVal, orderVal);
        return result;
    }

    /**
     * Same steps as getAllAppsSortOrder, reading the keys that saveLockAppsSortOrder writes.
     */
    public SortSettings getLockAppsSortOrder() {
        SortSettings result = new SortSettings();
        String typeVal = preferences.getStringOrNull("SAVE_SORT_TYPE_LOCK_APPS");
        String orderVal = preferences.getStringOrNull("SAVE_SORT_CONDITION_LOCK_APPS");
        applySortOrder(result, typeVal, orderVal);
        return result;
    }

    public int getCurrentThemeId() {
        return preferences.getIntOrMinusOne("CURRENT_THEME_ID");
    }

    public String getDiyPhotos() {
        return preferences.getStringOrNull("DIY_PHOTOS");
    }

    public int getIntPref(String querySettingName) {
        return preferences.getIntOrMinusOne(querySettingName);
    }

    public int getIntPrefWithDefault(String querySettingName, int defaultValue) {
        return preferences.getIntWithDefault(querySettingName, defaultValue);
    }

    public String getMoreAppsLink() {
        return preferences.getStringWithDefault("KEY_LINK_TO_MORE_APPS", "");
    }

    public String getUnlockPassword() {
        return preferences.getStringOrNull("UNLOCK_PASSWORD");
    }

    public long getLongPref(String key) {
        return preferences.getLong(key);
    }

    /**
     * Parses the JSON object written by saveAppIdMap; with nothing stored it returns a new empty
     * map rather than null.
     */
    public HashMap<String, String> getAppIdMap() {
        String raw = preferences.getPhotosPrivateVault();
        if (!StringUtils.isNullOrEmpty(raw)) {
            return jsonConverter.fromJson(raw, HashMap.class);
        } else {
            return new HashMap<>();
        }
    }

    public String getPreviousAppLocked() {
        return preferences.getStringWithDefault(PREVIOUS_APP_LOCKED_KEY, "");
    }

    /**
     * Returns the cached list object itself, so changes a caller makes to it remain for every
     * later call on this instance.
     */
    public ArrayList<String> getDefaultExcludedApps() {
        if (defaultExcludedApps != null) {
            return defaultExcludedApps;
        }
        // Fifteen entries: fixed package names plus the image viewer and messaging packages that
        // KnownPackages resolves at run time, which hold no_package_found when no handler is
        // found.
        defaultExcludedApps = new ArrayList<>();
        defaultExcludedApps.add(SETTINGS_PACKAGE);
        defaultExcludedApps.add(GOOGLE_PLAY_PACKAGE);
        defaultExcludedApps.add(GMAIL_PACKAGE);
        defaultExcludedApps.add(IMAGE_VIEWER_PACKAGE);
        defaultExcludedApps.add(MESSAGING_PACKAGE);
        defaultExcludedApps.add(MESSENGER_PACKAGE);
        defaultExcludedApps.add(FACEBOOK_PACKAGE);
        defaultExcludedApps.add(FACEBOOK_LITE_PACKAGE);
        defaultExcludedApps.add(MESSENGER_LITE_PACKAGE);
        defaultExcludedApps.add(ZALO_PACKAGE);
        defaultExcludedApps.add(WHATSAPP_PACKAGE);
        defaultExcludedApps.add(SKYPE_PACKAGE);
        defaultExcludedApps.add(VIBER_PACKAGE);
        defaultExcludedApps.add(LINE_PACKAGE);
        defaultExcludedApps.add(SNAPCHAT_PACKAGE);
        return defaultExcludedApps;
    }

    public String getRestoreEmail() {
        return preferences.getStringOrNull("RESTORE_EMAIL");
    }

    public String getSdcardName() {
        return preferences.getStringWithDefault("NAME_SDCARD", "");
    }

    public boolean isSplashScreenShown() {
        return preferences.getFlag("IS_SPLASH_SCREEN_SHOWN");
    }

    public String getStringPref(String key) {
        return preferences.getStringOrNull(key);
    }

    public String getStringPrefWithDefault(String key, String defaultValue) {
        return preferences.getStringWithDefault(key, defaultValue);
    }

    /**
     * Reads 0 until setProVersionAskCount stores a value.
     */
    public int getProVersionAskCount() {
        return preferences.getIntWithDefault("TIME_COUNT_ASK_GET_PRO_VERSION", 0);
    }

    public String getTreeUri() {
        return preferences.getStringWithDefault("TREE_URI", "");
    }

    public boolean isDefaultAppAdded() {
        return preferences.getFlag("ALREADY_ADD_SETTING_APP_TO_LOCK_DEFAULT");
    }

    public boolean isAppLockEnabled() {
        return preferences.getFlagDefaultTrue("ENABLE_APP_LOCK");
    }

    public boolean isSdcardPermissionAsked() {
        return preferences.getFlagWithDefault("IS_ASK_SDCARD_WRITE_PERMISSON", false);
    }

    public boolean isNewAppInstallLockAsked() {
        ThemeUtils.isFeatureLocked();
        return preferences.getFlagWithDefault("IS_ASK_LOCKING_NEW_APP_INSTALL", false);
    }

    public boolean isCurrentAppUnlocked() {
        return preferences.getFlagWithDefault(CURRENT_APP_UNLOCKED_KEY, false);
    }

    public boolean isDeviceAdminScreenShowing() {
        return preferences.getFlagWithDefault(DEVICE_ADMIN_SCREEN_SHOWING_KEY, false);
    }

    public boolean isForegroundService() {
        return preferences.getFlagWithDefault("FORE_GROUND_SERVICE", false);
    }

    public boolean isHideAlreadyLocked() {
        return preferences.getFlagWithDefault("HIDE_APP_ALREADY_LOCKED", false);
    }

    public boolean isAppIconHidden() {
        return preferences.getFlagWithDefault("KEY_APP_ICON_IS_HIDED", false);
    }

    public boolean isAppInCommingCall() {
        return preferences.getFlagWithDefault("APP_IN_COMMING_CALL", false);
    }

    public boolean isLibRateNeverShown() {
        return preferences.getFlag("NEVER_SHOW_AGAIN_LIB_RATE");
    }

    /**
     * The main screen's hide menu item is offered until it has been tapped once.
     */
    public boolean isHideItemClicked() {
        return preferences.getFlagWithDefault("KEY_HIDE_ITEM_CLICKED", false);
    }

    /**
     * The locked tab's title carries the number of locked apps unless this is switched off.
     */
    public boolean isShowLockedCount() {
        return preferences.getFlagWithDefault("KEY_SHOW_LOCKED_COUNT", true);
    }

    public boolean isReShowInLauncher() {
        return preferences.getFlagWithDefault("RE_SHOW_APPLOCK_IN_LAUNCHER_DEVICE", false);
    }

    public boolean isBackgroundAutoDialogEnabled() {
        return preferences.getFlagWithDefault("SETTING_START_BACKGROUND_AUTO_DIALOG", false);
    }

    public boolean isBackgroundAutoEnabled() {
        return preferences.getFlagWithDefault("SETTING_START_BACKGROUND_AUTO", false);
    }

    public boolean isProUpgradeSuggestLater() {
        // Reads true until setProVersionAskCount's sibling setter setProUpgradeSuggestLater stores
        // false.
        return preferences.getFlagWithDefault("IS_SUGGESS_PRO_VERSION_LATER", true);
    }

    public boolean isHideMyAppShowing() {
        return preferences.getFlagWithDefault("IS_UI_HIDE_MY_APP_SHOWING", false);
    }

    /**
     * True when markPackageInstallerSeen stored a time less than DateUtils.secondsToMillis(1)
     * milliseconds before now; the timestamp is kept under the package-installer package name
     * itself as the key.
     */
    public boolean isPackageInstallerRecent() {
        return System.currentTimeMillis() - preferences.getLong(PACKAGE_INSTALLER_PACKAGE) < DateUtils.secondsToMillis(1);
    }

    /**
     * Removes one occurrence of the id and rewrites the whole list; an absent id still rewrites
     * the list unchanged.
     */
    public void removeLockedAppId(String id) {
        ArrayList<String> ids = getLockedAppIds();
        if (ids != null) {
            ids.remove(id);
            saveLockedAppIds(ids);
        }
    }

    /**
     * Writes a JSON string array, the format getLockedAppIds parses back.
     */
    public void saveLockedAppIds(List<String> data) {
        preferences.setAppsLocked(jsonConverter.toJson(data));
    }


    public void setBooleanPref(String key, boolean newVal) {
        preferences.setFlag(key, newVal);
    }

    public void setIntPref(String key, int value) {
        preferences.setInt(key, value);
    }

    public void setCurrentAppUnlocked(boolean isCurrentAppUnlocked) {
        preferences.setFlag(CURRENT_APP_UNLOCKED_KEY, isCurrentAppUnlocked);
    }

    public void setDeviceAdminScreenShowing(boolean deviceAdminScreenShowing) {
        preferences.setFlag(DEVICE_ADMIN_SCREEN_SHOWING_KEY, deviceAdminScreenShowing);
    }

    public void setAppInCommingCall(boolean b) {
        preferences.setFlag("APP_IN_COMMING_CALL", b);
    }

    public void setProUpgradeSuggestLater(boolean b) {
        preferences.setFlag("IS_SUGGESS_PRO_VERSION_LATER", b);
    }

    public void setMoreAppsLink(String link) {
        preferences.setString("KEY_LINK_TO_MORE_APPS", link);
    }

    public void setUnlockPassword(String password) {
        preferences.setString("UNLOCK_PASSWORD", password);
    }

    public void setLongPref(String key, long time) {
        preferences.setLong(key, time);
    }

    /**
     * Writes the map as a JSON object through setPhotosPrivateVault, the same slot getAppIdMap
     * reads.
     */
    public void saveAppIdMap(HashMap<String, String> map) {
        preferences.setPhotosPrivateVault(jsonConverter.toJson(map));
    }

    public void setPreviousAppLocked(String str) {
        preferences.setString(PREVIOUS_APP_LOCKED_KEY, str);
    }

    public void setRestoreEmail(String email) {
        preferences.setString("RESTORE_EMAIL", email);
    }

    public void setSdcardName(String nameApp) {
        preferences.setString("NAME_SDCARD", nameApp);
    }

    /**
     * A null settings object writes nothing; otherwise both keys receive String.valueOf of the
     * current type and order, the form applySortOrder matches.
     */
    public void saveAllAppsSortOrder(SortSettings settings) {
        if (settings != null) {
            preferences.setString("SAVE_SORT_TYPE_ALL_APPS", String.valueOf(settings.getSortType()));
            preferences.setString("SAVE_SORT_CONDITION_ALL_APPS", String.valueOf(settings.getSortOrder()));
        }
    }

    public void saveLockAppsSortOrder(SortSettings settings) {
        if (settings != null) {
            preferences.setString("SAVE_SORT_TYPE_LOCK_APPS", String.valueOf(settings.getSortType()));
            preferences.setString("SAVE_SORT_CONDITION_LOCK_APPS", String.valueOf(settings.getSortOrder()));
        }
    }

    public void setStringPref(String key, String newVal) {
        preferences.setString(key, newVal);
    }

    /**
     * Stamps the current wall-clock time that isPackageInstallerRecent measures against.
     */
    public void markPackageInstallerSeen() {
        preferences.setLong(PACKAGE_INSTALLER_PACKAGE, System.currentTimeMillis());
    }

    public void setTreeUri(String treeUri) {
        preferences.setString("TREE_URI", treeUri);
    }

    public void markDefaultAppAdded() {
        preferences.setFlag("ALREADY_ADD_SETTING_APP_TO_LOCK_DEFAULT", true);
    }

    public void setAppIdNeedLock(String stringExtra) {
        preferences.setString("APP_ID_NEED_LOCK", stringExtra);
    }

    /**
     * Switching this off makes getLockedAppIds report an empty list without deleting the stored
     * ids.
     */
    public void setAppLockEnabled(boolean enabled) {
        preferences.setFlag("ENABLE_APP_LOCK", enabled);
    }

    public void setAppSetupFinished(boolean b) {
        preferences.setFlag("IS_APP_SETUP_FINISHED", b);
    }

    public void setForegroundService(boolean enabled) {
        preferences.setFlag("FORE_GROUND_SERVICE", enabled);
    }

    public void setHideAlreadyLocked(boolean hideAppAlreadyLocked) {
        preferences.setFlag("HIDE_APP_ALREADY_LOCKED", hideAppAlreadyLocked);
    }

    public void setSdcardPermissionAsked(boolean permssionAsked) {
        preferences.setFlag("IS_ASK_SDCARD_WRITE_PERMISSON", permssionAsked);
    }

    public void setNewAppInstallLockAsked(boolean askedLock) {
        preferences.setFlag("IS_ASK_LOCKING_NEW_APP_INSTALL", askedLock);
    }

    public void setAppIconHidden(boolean isHided) {
        preferences.setFlag("KEY_APP_ICON_IS_HIDED", isHided);
    }

    public void setReShowInLauncher(boolean stringExtra) {
        preferences.setFlag("RE_SHOW_APPLOCK_IN_LAUNCHER_DEVICE", stringExtra);
    }

    public void setSplashScreenShown(boolean isShown) {
        preferences.setFlag("IS_SPLASH_SCREEN_SHOWN", isShown);
    }

    public void setHideMyAppShowing(boolean b) {
        preferences.setFlag("IS_UI_HIDE_MY_APP_SHOWING", b);
    }

    public void setLibRateNeverShown(boolean isNeverShow) {
        preferences.setFlag("NEVER_SHOW_AGAIN_LIB_RATE", isNeverShow);
    }

    public void setHideItemClicked(boolean clicked) {
        preferences.setFlag("KEY_HIDE_ITEM_CLICKED", clicked);
    }

    public void setBackgroundAutoDialog(boolean isBecameVisible) {
        preferences.setFlag("SETTING_START_BACKGROUND_AUTO_DIALOG", isBecameVisible);
    }

    public void setBackgroundAuto(boolean isChecked) {
        preferences.setFlag("SETTING_START_BACKGROUND_AUTO", isChecked);
    }

    public void setProVersionAskCount(int value) {
        preferences.setInt("TIME_COUNT_ASK_GET_PRO_VERSION", value);
    }
}
