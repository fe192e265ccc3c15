/*
 * Stores lock-screen and theme settings in one private SharedPreferences file, one key per
 * setting, behind typed getters and setters. Many settings come in pairs: a primary key and a
 * second key ending in _2ND, each with its own accessor and default. Reads go straight to the
 * preferences object. Each setter opens a new editor, puts one value and calls apply(), so later
 * reads see the value at once while the disk write finishes in the background. getInstance hands
 * out a lazily created shared instance, and clearAll wipes the file so every getter falls back to
 * its default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class LockThemePreferences {
	/**
	 * Backing store for every read and write; assigned only in the constructor.
	 */
	private SharedPreferences prefs;
	/**
	 * Holds just the editor of the latest write; each setter and clearAll replaces it with a new
	 * one from prefs.edit(), so nothing pending carries over between calls.
	 */
	private SharedPreferences.Editor editor;

	/**
	 * Public keys can also go through the generic getBooleanPref, getIntPref, setBooleanPref and
	 * setIntPref; a key must be read with the type it was written with, or SharedPreferences
	 * throws ClassCastException.
	 */
	public static final String allThemeSubjectKey = "ALL_THEME_SUBJECT";
	public static final String useThemeSubjectDefaultKey = "IS_USE_THEME_SUBJECT_DEFAULT";
	/**
	 * Private keys are named only by the typed accessors in this class.
	 */
	private static final String useThemeSubjectDefault2ndKey = "IS_USE_THEME_SUBJECT_DEFAULT_2ND";
	private static final String patternVisibleOnDrawingKey = "IS_PATTERN_VISIBLE_ON_DRAWING";
	private static final String diyPhotosKey = "DIY_PHOTOS";
	private static final String diyPhotos2ndKey = "DIY_PHOTOS_2ND";
	private static final String themeIndexDiySelected2ndKey = "THEME_INDEX_DIY_SELECTED_2ND";
	private static final String restoreEmailKey = "RESTORE_EMAIL";
	private static final String password2ndKey = "PASSWORD_2ND";
	private static final String themeIndexSelected2ndKey = "THEME_INDEX_SELECTED_2ND";
	public static final String themeStyleMaybeFutureKey = "THEME_STYLE_MAYBE_SELECT_IN_FUTURE";
	public static final String appThemeIdSelectedKey = "APP_THEME_ID_SELECTED";
	private static final String appThemeIdSelected2ndKey = "APP_THEME_ID_SELECTED_2ND";
	public static final String useFingerPrintKey = "USE_FINGER_PRINT";
	public static final String useForLockScreenKey = "USE_FOR_LOCK_SCREEN";
	private static final String unlockPasswordKey = "UNLOCK_PASSWORD";
	public static final String currentThemeStyle2ndKey = "CURRENT_THEME_STYLE_2ND";
	public static final String currentThemeStyleKey = "CURRENT_THEME_STYLE";
	public static final String futureAppThemeIdKey = "APP_THEME_ID_MAYBE_SELECT_IN_FUTURE";
	public static final String themeIndexMaybeFutureKey = "THEME_INDEX_MAYBE_SELECT_IN_FUTURE";
	public static final String themeIndexDiySelectedKey = "THEME_INDEX_DIY_SELECTED";
	public static final String indexThemeDefaultKey = "INDEX_THEME_DEFAULT";
	private static final String indexThemeDefault2ndKey = "INDEX_THEME_DEFAULT_2ND";
	/**
	 * These two keys have no typed accessor here, so they can be read and written through the
	 * generic boolean and int methods with a caller-chosen default.
	 */
	public static final String captureSelfieOnWrongPasswordKey = "ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD";
	public static final String captureSelfieKeyCountKey = "KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD";

	public static final String themeIndexSelectedKey = "THEME_INDEX_SELECTED";

	private static final String showFingerPrintViewOnUnlockKey = "SHOW_FINGER_PRINT_VIEW_ON_UNLOCK_SCREEN";

	public static final int themeSlotCount = 3;

	private static final String logTag = "PreferencesThemeHelper";

	/**
	 * Filled by getInstance; the public constructor does not set it.
	 */
	public static LockThemePreferences instance;
	/**
	 * Opens the named file in private mode; separate instances built this way share the same
	 * stored data.
	 */
	public LockThemePreferences(Context context) {
		prefs = context.getSharedPreferences("TohLockThemeSubjects", Context.MODE_PRIVATE);
	}

	/**
	 * Creates the shared instance on the first call from the application context, so it does not
	 * hold on to the caller's Activity or Service; later calls ignore the context argument and
	 * return the same object.
	 */
	public static LockThemePreferences getInstance(Context context) {
		if (instance == null) {
			instance = new LockThemePreferences(context.getApplicationContext());
		}
		return instance;
	}

	public boolean isUseForLockScreen() {
		return prefs.getBoolean(useForLockScreenKey, false);
	}

	/**
	 * Removes every key in the file, including passwords and theme choices, and writes
	 * synchronously with commit(); the boolean result of commit() is not passed back to the
	 * caller.
	 */
	public void clearAll() {
		editor = prefs.edit();
		editor.clear().commit();
	}

	/**
	 * String getters return an empty string when the key was never written or after clearAll,
	 * rather than null.
	 */
	public String getSecondPassword() {
		return prefs.getString(password2ndKey, "");
	}
	public String getAllThemeSubject() {
		return prefs.getString(allThemeSubjectKey, "");
	}
	public String getFutureAppThemeId() {
		return prefs.getString(futureAppThemeIdKey, "");
	}
	public String getAppThemeId() {
		return prefs.getString(appThemeIdSelectedKey, "");
	}
	public String getAppThemeId2nd() {
		return prefs.getString(appThemeIdSelected2ndKey, "");
	}
	/**
	 * Defaults to false when the key is absent; getBooleanPrefOrDefault is the path for settings
	 * whose default is true.
	 */
	public boolean getBooleanPref(String key) {
		return prefs.getBoolean(key, false);
	}
	/**
	 * defaultVal is used only when the key is absent; a stored false stays false even when
	 * defaultVal is true.
	 */
	public boolean getBooleanPrefOrDefault(String key, boolean defaultVal) {
		return prefs.getBoolean(key, defaultVal);
	}
	/**
	 * Int getters default to 0, so a fresh or cleared file reads style 0 and theme index 0.
	 */
	public int getCurrentThemeStyle() {
		return prefs.getInt(currentThemeStyleKey, 0);
	}
	public int getCurrentThemeStyle2nd() {
		return prefs.getInt(currentThemeStyle2ndKey, 0);
	}
	public int getThemeIndexDiySelected() {
		return prefs.getInt(themeIndexDiySelectedKey, 0);
	}
	public int getThemeIndexDiySelected2nd() {
		return prefs.getInt(themeIndexDiySelected2ndKey, 0);
	}
	public String getDiyPhotos() {
		return prefs.getString(diyPhotosKey, "");
	}
	public String getDiyPhotos2nd() {
		return prefs.getString(diyPhotos2ndKey, "");
	}
	public int getIndexThemeDefault() {
		return prefs.getInt(indexThemeDefaultKey, 0);
	}
	public int getIndexThemeDefault2nd() {
		return prefs.getInt(indexThemeDefault2ndKey, 0);
	}
	public int getIntPref(String key, int default_value) {
		return prefs.getInt(key, default_value);
	}
	public String getUnlockPassword() {
		return prefs.getString(unlockPasswordKey, "");
	}
	public String getRestoreEmail() {
		return prefs.getString(restoreEmailKey, "");
	}
	public int getThemeIndexMaybeSelectInFuture() {
		return prefs.getInt(themeIndexMaybeFutureKey, 0);
	}
	public int getThemeIndexSelected() {
		return prefs.getInt(themeIndexSelectedKey, 0);
	}
	public int getThemeIndexSelected2nd() {
		return prefs.getInt(themeIndexSelected2ndKey, 0);
	}
	public int getThemeStyleMaybeSelectInFuture() {
		return prefs.getInt(themeStyleMaybeFutureKey, 0);
	}
	public boolean isUseFingerPrint() {
		return prefs.getBoolean(useFingerPrintKey, false);
	}

	/**
	 * Uses the generic helper with default true, so the pattern shows while drawing until false is
	 * stored.
	 */
	public boolean isPatternVisibleOnDrawing() {
		return getBooleanPrefOrDefault(patternVisibleOnDrawingKey, true);
	}
	/**
	 * Defaults to true, like the theme-subject flags below; the fingerprint and lock-screen flags
	 * default to false instead.
	 */
	public boolean isShowFingerPrintViewOnUnlockScreen() {
		return prefs.getBoolean(showFingerPrintViewOnUnlockKey, true);
	}
	public boolean isUseThemeSubjectDefault() {
		return prefs.getBoolean(useThemeSubjectDefaultKey, true);
	}
	public boolean isUseThemeSubjectDefault2nd() {
		return prefs.getBoolean(useThemeSubjectDefault2ndKey, true);
	}
	/**
	 * The log line records only that a save happened, not the password value.
	 */
	public void setSecondPassword(String secondPassword) {
		Log.w("PreferencesThemeHelper", "save2ndPassword");
		// apply() returns at once, and a read right after this call already sees the new value in
		// memory.
		editor = prefs.edit();
		editor.putString(password2ndKey, secondPassword);
		editor.apply();
	}

	public void setAllThemeSubject(String allThemeSubject) {
		editor = prefs.edit();
		editor.putString(allThemeSubjectKey, allThemeSubject);
		editor.apply();
	}
	public void setFutureAppThemeId(String appThemeIdMayBeSelectInFuture) {
		editor = prefs.edit();
		editor.putString(futureAppThemeIdKey, appThemeIdMayBeSelectInFuture);
		editor.apply();
	}
	public void setAppThemeId(String app_theme_id_selected) {
		editor = prefs.edit();
		editor.putString(appThemeIdSelectedKey, app_theme_id_selected);
		editor.apply();
	}

	public void setAppThemeId2nd(String app_theme_id_selected_2nd) {
		editor = prefs.edit();
		editor.putString(appThemeIdSelected2ndKey, app_theme_id_selected_2nd);
		editor.apply();
	}
	/**
	 * Accepts any key; putBoolean replaces whatever type the key held before, so later reads of
	 * that key must use a boolean getter.
	 */
	public void setBooleanPref(String key, boolean value) {
		editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}
	public void setThemeIndexDiySelected(int themeIndexDiy) {
		editor = prefs.edit();
		editor.putInt(themeIndexDiySelectedKey, themeIndexDiy);
		editor.apply();
	}
	public void setThemeIndexDiySelected2nd(int themeIndexDiy2nd) {
		editor = prefs.edit();
		editor.putInt(themeIndexDiySelected2ndKey, themeIndexDiy2nd);
		editor.apply();
	}

	public void setDiyPhotos(String diy_photos) {
		editor = prefs.edit();
		editor.putString(diyPhotosKey, diy_photos);
		editor.apply();
	}

	public void setDiyPhotos2nd(String diy_photos2nd) {
		editor = prefs.edit();
		editor.putString(diyPhotos2ndKey, diy_photos2nd);
		editor.apply();
	}
	public void setIndexThemeDefault(int indexThemeDefault) {
		editor = prefs.edit();
		editor.putInt(indexThemeDefaultKey, indexThemeDefault);
		editor.apply();
	}
	public void setIndexThemeDefault2nd(int indexThemeDefault2nd) {
		editor = prefs.edit();
		editor.putInt(indexThemeDefault2ndKey, indexThemeDefault2nd);
		editor.apply();
	}

	public void setIntPref(String key, int value) {
		editor = prefs.edit();
		editor.putInt(key, value);
		editor.apply();
	}
	public void setUseFingerPrint(boolean useFingerPrint) {
		editor = prefs.edit();
		editor.putBoolean(useFingerPrintKey, useFingerPrint);
		editor.apply();
	}
	public void setUseForLockScreen(boolean useForLockScreen) {
		editor = prefs.edit();
		editor.putBoolean(useForLockScreenKey, useForLockScreen);
		editor.apply();
	}
	public void setUseThemeSubjectDefault(boolean isUseThemeSubjectDefault) {
		editor = prefs.edit();
		editor.putBoolean(useThemeSubjectDefaultKey, isUseThemeSubjectDefault);
		editor.apply();
	}
	public void setUseThemeSubjectDefault2nd(boolean isUseThemeSubjectDefault2nd) {
		editor = prefs.edit();
		editor.putBoolean(useThemeSubjectDefault2ndKey, isUseThemeSubjectDefault2nd);
		editor.apply();
	}
	/**
	 * Stores the string exactly as given; getUnlockPassword returns it unchanged, or an empty
	 * string if it was never set.
	 */
	public void setUnlockPassword(String unlockPassword) {
		editor = prefs.edit();
		editor.putString(unlockPasswordKey, unlockPassword);
		editor.apply();
	}
	public void setRestoreEmail(String restoreEmail) {
		editor = prefs.edit();
		editor.putString(restoreEmailKey, restoreEmail);
		editor.apply();
	}
	public void setThemeIndexMaybeSelectInFuture(int themeIndexMaybeSelectInFuture) {
		editor = prefs.edit();
		editor.putInt(themeIndexMaybeFutureKey, themeIndexMaybeSelectInFuture);
		editor.apply();
	}
	public void setThemeIndexSelected(int themeIndexSelected) {
		editor = prefs.edit();
		editor.putInt(themeIndexSelectedKey, themeIndexSelected);
		editor.apply();
	}
	public void setThemeIndexSelected2nd(int themeIndexSelected2nd) {
		editor = prefs.edit();
		editor.putInt(themeIndexSelected2ndKey, themeIndexSelected2nd);
		editor.apply();
	}
	public void setThemeStyleMaybeSelectInFuture(int themeStyleMaybeSelectInFuture) {
		editor = prefs.edit();
		editor.putInt(themeStyleMaybeFutureKey, themeStyleMaybeSelectInFuture);
		editor.apply();
	}
	public void setCurrentThemeStyle(int currentThemeStyle) {
		editor = prefs.edit();
		editor.putInt(currentThemeStyleKey, currentThemeStyle);
		editor.apply();
	}
	public void setCurrentThemeStyle2nd(int cur_theme_style_2nd) {
		editor = prefs.edit();
		editor.putInt(currentThemeStyle2ndKey, cur_theme_style_2nd);
		editor.apply();
	}

	/**
	 * Writes under the same key that isPatternVisibleOnDrawing reads, keeping the pair in step.
	 */
	public void setPatternVisibleOnDrawing(boolean isVisible) {
		setBooleanPref(patternVisibleOnDrawingKey, isVisible);
	}

	public void setShowFingerPrintViewOnUnlockScreen(boolean isShowFingerPrintViewOnUnlockScreen) {
		editor = prefs.edit();
		editor.putBoolean(showFingerPrintViewOnUnlockKey, isShowFingerPrintViewOnUnlockScreen);
		editor.apply();
	}
}
