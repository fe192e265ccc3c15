/*
 * A singleton facade over the theme preferences and resource loaders. It reads and writes each
 * stored theme setting, lists themes from saved JSON or built-in defaults, and resolves preview
 * drawables. Settings come in two parallel groups, one for wallpapers and one for icons marked
 * 2nd. Each group holds a style, a flag for using a built-in default, a default index, a selected
 * index and an app id. The apply methods write several of these together, and the index getters
 * read the default flag first. downloadThemes fetches a catalog, stores it as JSON for later
 * getAllThemes calls and hands it to a listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import com.google.gson.Gson;
import androidx.core.content.ContextCompat;

public class ThemeManager {

    /**
     * Used as the log tag in downloadThemes.
     */
    public final String tag = getClass().getSimpleName();
    private static ThemeManager instance;
    /**
     * Serializes theme lists in saveThemes and parses them back in loadThemes.
     */
    private Gson jsonConverter = new Gson();

    public static ThemeManager getInstance() {
        if (null == instance) {
            instance = new ThemeManager();
        }

        return instance;
    }

    private LockThemePreferences getPreferences(Context context){
        return LockThemePreferences.getInstance(context);
    }

    /**
     * All three must match: the current style, the stored app id and the effective wallpaper
     * index. For example, style 0, an app id equal to themeId and index 2 mark option 2 of a
     * style-0 theme as applied. The stored app id must not be null, because equals is called on
     * it.
     */
    private boolean isThemeApplied(Context context, String themeId, int subjectId, int styleId) {
        return getCurrentThemeStyle(context) == styleId && getAppThemeId(context).equals(themeId)
                && getWallpaperIndex(context) == subjectId;
    }

    /**
     * The first list is stored before the second, and loadThemes returns them in that same order.
     */
    public void saveThemes(Context context, ArrayList<Theme> backgroundThemes, ArrayList<Theme> unlockIconThemes) {
        ArrayList<Theme> allThemes = new ArrayList<>();
        allThemes.addAll(backgroundThemes);
        allThemes.addAll(unlockIconThemes);
        getPreferences(context).setAllThemeSubject(jsonConverter.toJson(allThemes));
    }

    /**
     * With nothing stored, this returns the 12 defaults from DefaultThemes. Otherwise the icon
     * default and then the wallpaper default are each inserted at 0, leaving the wallpaper default
     * first, the icon default second, and then the saved themes.
     */
    public ArrayList<Theme> getAllThemes(Context context) {
        ArrayList<Theme> allThemes = loadThemes(context);
        if (allThemes.isEmpty()) {
            allThemes.addAll(DefaultThemes.getInstance().buildAllThemes(context));
        } else {
            allThemes.add(0, DefaultThemes.getInstance().getIconTheme(context));
            allThemes.add(0, DefaultThemes.getInstance().getWallpaperTheme(context));
        }
        return allThemes;
    }

    public void clearThemes(Context context) {
        getPreferences(context).clearAll();
    }

    /**
     * Reads the value that setSecondPassword writes.
     */
    public String getSecondPassword(Context context) {
        return getPreferences(context).getSecondPassword();
    }

    public ArrayList<IconSet> getIconSets(Context context, Theme currentTheme) {
        ThemeResourceLoader resourceManager = getThemeRepository();
        return resourceManager.getPasscodeThemes(context, currentTheme.getAppId());
    }

    public ArrayList<WallpaperSet> getWallpapers(Context context, Theme currentTheme) {
        ThemeResourceLoader resourceManager = getThemeRepository();
        return resourceManager.getPatternThemes(context, currentTheme.getAppId());
    }

    /**
     * downloadCount 0 loads one drawable per wallpaper set, 1 loads one per icon set, and any
     * other value returns an empty list.
     */
    public ArrayList<Drawable> getPreviewDrawables(Context context, Theme theme) {
        ArrayList<Drawable> drawables = new ArrayList<>();
        Drawable wallpaperPreview;
        if (theme.getDownloadCount() == 0) {
        	wallpaperPreview = ContextCompat.getDrawable(context, R.drawable.preference_1);
        } else {
        	wallpaperPreview = ContextCompat.getDrawable(context, R.drawable.preference_2);
        }

        if(theme.getDownloadCount() == 0) {

            ArrayList<WallpaperSet> wallpaperSets = getThemeRepository().getPatternThemes(context, theme.getAppId());
            for (WallpaperSet item : wallpaperSets) {
                Drawable drawable = getThemeRepository().getDrawable(context, theme.getAppId(), item.getColorId());
                drawables.add(drawable);
            }

        } else if(1 == theme.getDownloadCount()) {

            ArrayList<IconSet> iconSets = getThemeRepository().getPasscodeThemes(context, theme.getAppId());
            for (IconSet item : iconSets) {
                Drawable drawable = getThemeRepository().getDrawable(context, theme.getAppId(), item.getColorId());
                drawables.add(drawable);
            }

        }

        return drawables;
    }

    /**
     * Builds the same kind of option list as DefaultThemes, but for a packaged theme. Each
     * option's position is its set's color id. It is selected when isThemeApplied matches its list
     * index, with style 0 for wallpapers and 1 for icons.
     */
    public ArrayList<ThemeItem2> getThemeOptions(Context context, Theme theme) {
        ArrayList<ThemeItem2> options = new ArrayList<>();
        if(theme.getDownloadCount() == 0) {

            for (WallpaperSet wallpaperSet : getWallpapers(context, theme)) {
                int index = getWallpapers(context, theme).indexOf(wallpaperSet);
                ThemeItem2 item = new ThemeItem2();
                item.setPosition(wallpaperSet.getColorId());
                item.setSelected(isThemeApplied(context, theme.getAppId(), index, 0));
                options.add(item);
            }

        } else if(theme.getDownloadCount() == 1) {

            for (IconSet iconSet : getIconSets(context, theme)) {
                int index = getIconSets(context, theme).indexOf(iconSet);
                ThemeItem2 item = new ThemeItem2();
                item.setPosition(iconSet.getColorId());
                item.setSelected(isThemeApplied(context, theme.getAppId(), index, 1));
                options.add(item);
            }

        }

        return options;
    }

    public String getPendingThemeId(Context context) {
        return getPreferences(context).getFutureAppThemeId();
    }

    public String getAppThemeId(Context context) {
        return getPreferences(context).getAppThemeId();
    }

    public String getAppThemeId2nd(Context context) {
        return getPreferences(context).getAppThemeId2nd();
    }

    /**
     * Always uses the default index, whatever the default flag holds.
     */
    public WallpaperSet getSelectedWallpaper(Context context) {
        return ThemeStyleRepository.getInstance().getThemeStyle(getIndexThemeDefault(context));
    }

    /**
     * In default mode the default index is returned; otherwise the index chosen for a packaged
     * theme is returned.
     */
    public int getWallpaperIndex(Context context) {
        return isUseThemeSubjectDefault(context) ? getIndexThemeDefault(context) : getThemeIndexSelected(context);
    }

    /**
     * Same choice as getWallpaperIndex, made on the 2nd icon settings.
     */
    public int getIconIndex(Context context) {
        return isUseThemeSubjectDefault2nd(context) ? getIndexThemeDefault2nd(context) : getThemeIndexSelected2nd(context);
    }

    public int getCurrentThemeStyle(Context context) {
        return getPreferences(context).getCurrentThemeStyle();
    }

    public int getCurrentThemeStyle2nd(Context context) {
        return getPreferences(context).getCurrentThemeStyle2nd();
    }

    public String getDiyPhotos(Context context) {
        return getPreferences(context).getDiyPhotos();
    }

    public String getDiyPhotos2nd(Context context) {
        return getPreferences(context).getDiyPhotos2nd();
    }

    public ThemeHelper getLayoutCatalog(Context context) {
        return ThemeHelper.getInstance(context);
    }

    public LayoutStyle getSelectedLayout(Context context) {
        return getLayoutCatalog(context).getSavedPattern(context);
    }

    public int getThemeIndexDiySelected(Context context) {
        return getPreferences(context).getThemeIndexDiySelected();
    }

    public int getThemeIndexDiySelected2nd(Context context) {
        return getPreferences(context).getThemeIndexDiySelected2nd();
    }

    public int getThemeIndexMaybeSelectInFuture(Context context) {
        return getPreferences(context).getThemeIndexMaybeSelectInFuture();
    }

    public int getThemeIndexSelected(Context context) {
        return getPreferences(context).getThemeIndexSelected();
    }

    public int getThemeIndexSelected2nd(Context context) {
        return getPreferences(context).getThemeIndexSelected2nd();
    }

    public int getThemeStyleMaybeSelectInFuture(Context context) {
        return getPreferences(context).getThemeStyleMaybeSelectInFuture();
    }

    public int getIndexThemeDefault(Context context) {
        return getPreferences(context).getIndexThemeDefault();
    }

    public int getIndexThemeDefault2nd(Context context) {
        return getPreferences(context).getIndexThemeDefault2nd();
    }

    public String getSavedPassword(Context context) {
        return getPreferences(context).getUnlockPassword();
    }

    public boolean isFingerprintEnabled(Context context) {
        return getPreferences(context).isUseFingerPrint();
    }

    /**
     * Uses the primary app id and primary selected index; getAlternateIconSet reads the 2nd pair
     * instead.
     */
    public IconSet getCurrentIconSet(Context context) {
        ThemeResourceLoader resourceManager = getThemeRepository();
        return resourceManager.getPasscodeTheme(context, getAppThemeId(context), getThemeIndexSelected(context));
    }

    public IconSet getAlternateIconSet(Context context) {
        ThemeResourceLoader resourceManager = getThemeRepository();
        return resourceManager.getPasscodeTheme(context, getAppThemeId2nd(context), getThemeIndexSelected2nd(context));
    }

    public WallpaperSet getCurrentWallpaper(Context context) {
        ThemeResourceLoader resourceManager = getThemeRepository();
        return resourceManager.getPatternTheme(context, getAppThemeId(context), getThemeIndexSelected(context));
    }

    public WallpaperSet getAlternateWallpaper(Context context) {
        ThemeResourceLoader resourceManager = getThemeRepository();
        return resourceManager.getPatternTheme(context, getAppThemeId2nd(context), getThemeIndexSelected2nd(context));
    }

    public boolean isPatternVisible(Context context) {
        return getPreferences(context).isPatternVisibleOnDrawing();
    }

    /**
     * An empty stored email counts as absent. The stored value must not be null.
     */
    public boolean hasRecoveryEmail(Context context) {
        String email = getRecoveryEmail(context);
        return !email.isEmpty();
    }

    public String getRecoveryEmail(Context context) {
        return getPreferences(context).getRestoreEmail();
    }

    public boolean isUseForLockScreen(Context context) {
        return getPreferences(context).isUseForLockScreen();
    }

    public boolean isUseThemeSubjectDefault(Context context) {
        return getPreferences(context).isUseThemeSubjectDefault();
    }

    public boolean isUseThemeSubjectDefault2nd(Context context) {
        return getPreferences(context).isUseThemeSubjectDefault2nd();
    }

    public void setSecondPassword(Context context, String password) {
        getPreferences(context).setSecondPassword(password);
    }

    /**
     * Does nothing without a network connection. On success, the icon themes are marked 1 and the
     * wallpaper themes 0. They are saved before the defaults are prepended, so the JSON stored by
     * this call holds only downloaded themes. Both lists then go to the listener, wallpapers
     * first. Any exception inside is logged and the listener is not called, and onError leaves it
     * uncalled as well.
     */
    public void downloadThemes(final Context context, String url, final ThemesLoadedListener listener) {
        if (UiUtils.isNetworkAvailable(context)) {
            ThemeApi.getInstance().loadThemes(url, new ApiCallback<ThemeCategories>() {
                @Override
                public void onSuccess(ThemeCategories themeCategories, String... params) {
                    try {
                        for (Theme theme : themeCategories.getPasscodeThemes()) {
                            theme.setDownloadCount(1);
                        }
                        for (Theme theme : themeCategories.getPatternThemes()) {
                            theme.setDownloadCount(0);
                        }

                        saveThemes(context, themeCategories.getPasscodeThemes(), themeCategories.getPatternThemes());

                        themeCategories.getPasscodeThemes().add(0, DefaultThemes.getInstance().getIconTheme(context));
                        themeCategories.getPatternThemes().add(0, DefaultThemes.getInstance().getWallpaperTheme(context));

                        if (listener != null) {
                            listener.onThemesLoaded(themeCategories.getPatternThemes(), themeCategories.getPasscodeThemes());
                        }
                    } catch (Exception e) {
                        Log.d(tag, "getAllThemes ERROR: " + e.getMessage());
                    }
                }

                @Override
                public void onError(String error) {

                }
            });
        }
    }

    public ThemeResourceLoader getThemeRepository() {
        return ThemeResourceLoader.getInstance();
    }

    /**
     * Enabled themes with downloadCount 0 or 1 take their preview at position from the built-in
     * repositories. Other themes look up the set in the theme's package and load its preview from
     * there. When no set is found, or the count is neither 0 nor 1, the fallback drawable is
     * returned.
     */
    public Drawable getThemeItemDrawable(Context context, Theme theme, int position) {
        if (theme.isEnabled() && theme.getDownloadCount() == 0) {
            WallpaperSet wallpaperSet = ThemeStyleRepository.getInstance().getThemeStyle(position);
            return ContextCompat.getDrawable(context, wallpaperSet.getPreviewId());
        } else if (theme.isEnabled() && 1 == theme.getDownloadCount()) {
            IconSet iconSet = ThemeSubjectRepository.getInstance().getThemeSubject(position);
            return ContextCompat.getDrawable(context, iconSet.getPreviewId());
        }

        if(theme.getDownloadCount() == 0) {

            ThemeResourceLoader resourceManager = getThemeRepository();
            WallpaperSet wallpaperSet = resourceManager.getPatternTheme(context, theme.getAppId(), position);
            if (wallpaperSet != null) {
                return getPackageDrawable(context, theme.getAppId(), wallpaperSet.getPreviewId());
            }

        }

        if(theme.getDownloadCount() == 1) {

            ThemeResourceLoader resourceManager = getThemeRepository();
            IconSet iconSet = resourceManager.getPasscodeTheme(context, theme.getAppId(), position);
            if (iconSet != null) {
                return getPackageDrawable(context, theme.getAppId(), iconSet.getPreviewId());
            }

        }

        return ContextCompat.getDrawable(context, R.drawable.theme_fallback);
    }

    public Drawable getPackageDrawable(Context context, String packageNamePlugin, int drawableId) {
        ThemeResourceLoader mThemeRepository = getThemeRepository();
        return mThemeRepository.getDrawable(context, packageNamePlugin, drawableId);
    }

    public Drawable getIconDrawable(final Context context, Theme theme, int mId) {
        // Passes the default square drawable as the default argument to the loader.
        return getThemeRepository().getDrawableOrDefault(context, theme.getAppId(), mId, ContextCompat.getDrawable(context, R.drawable.default_preference_square));
    }

    /**
     * Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that getAllThemes
     * can insert into. Empty or null storage and any parse error all yield an empty list.
     */
    private ArrayList<Theme> loadThemes(Context context) {
        try {
            String themeInJson = getPreferences(context).getAllThemeSubject();
            if (!TextUtils.isEmpty(themeInJson)) {
                return new ArrayList<>(Arrays.asList(jsonConverter.fromJson(themeInJson, Theme[].class)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Calls LockThemePreferences.getInstance directly, the same call that getPreferences wraps.
     */
    public void setThemeIndexDiySelected(Context context, int position) {
        LockThemePreferences.getInstance(context).setThemeIndexDiySelected(position);
    }

    public int getThemeIconRes(Theme theme) {
        return DefaultThemes.getInstance().getThemeIconRes(theme);
    }

    public void setPendingThemeId(Context context, String themeId) {
        getPreferences(context).setFutureAppThemeId(themeId);
    }

    public void setUseForLockScreen(Context context, boolean enabled) {
        getPreferences(context).setUseForLockScreen(enabled);
    }

    public void setThemeIndexMaybeSelectInFuture(Context context, int value) {
        getPreferences(context).setThemeIndexMaybeSelectInFuture(value);
    }

    public void setAppThemeId(Context context, String themeId) {
        getPreferences(context).setAppThemeId(themeId);
    }

    /**
     * Records the choice only as pending: the app id, the index and the style (downloadCount) go
     * to the future keys, and the current settings stay untouched.
     */
    public void applyTheme(Context context, Theme theme, int position) {
        setPendingThemeId(context, theme.getAppId());
        setThemeIndexMaybeSelectInFuture(context, position);
        setThemeStyleMaybeSelectInFuture(context, theme.getDownloadCount());
    }

    public void setPatternVisible(Context context, boolean enabled) {
        getPreferences(context).setPatternVisibleOnDrawing(enabled);
    }

    public void setThemeIndexSelected(Context context, int position) {
        getPreferences(context).setThemeIndexSelected(position);
    }

    public void setAppThemeId2nd(Context context, String themeId) {
        getPreferences(context).setAppThemeId2nd(themeId);
    }

    /**
     * The style is set from downloadCount first. An enabled theme switches to default mode, stores
     * position as the default index and clears the app id to "". Any other theme leaves default
     * mode and stores its app id, with position as the selected index. For example, a packaged
     * wallpaper at position 3 ends with style 0, the flag false, its own app id and selected index
     * 3.
     */
    public void applyWallpaper(Context context, Theme theme, int position) {
        setCurrentThemeStyle(context, theme.getDownloadCount());
        if (theme.isEnabled()) {
            setUseThemeSubjectDefault(context, true);
            setIndexThemeDefault(context, position);
            setAppThemeId(context, "");
        } else {
            setUseThemeSubjectDefault(context, false);
            setAppThemeId(context, theme.getAppId());
            setThemeIndexSelected(context, position);
        }
    }

    public void setUseThemeSubjectDefault(Context context, boolean enabled) {
        getPreferences(context).setUseThemeSubjectDefault(enabled);
    }

    public void setThemeIndexSelected2nd(Context context, int position) {
        getPreferences(context).setThemeIndexSelected2nd(position);
    }

    public void setDiyPhotos(Context context, String photos) {
        getPreferences(context).setDiyPhotos(photos);
    }

    /**
     * Mirrors applyWallpaper on the 2nd icon settings.
     */
    public void applyIcon(Context context, Theme theme, int position) {
        setCurrentThemeStyle2nd(context, theme.getDownloadCount());
        if (theme.isEnabled()) {
            setUseThemeSubjectDefault2nd(context, true);
            setIndexThemeDefault2nd(context, position);
            setAppThemeId2nd(context, "");
        } else {
            setUseThemeSubjectDefault2nd(context, false);
            setAppThemeId2nd(context, theme.getAppId());
            setThemeIndexSelected2nd(context, position);
        }
    }

    public void setUseThemeSubjectDefault2nd(Context context, boolean enabled) {
        getPreferences(context).setUseThemeSubjectDefault2nd(enabled);
    }

    public void setThemeStyleMaybeSelectInFuture(Context context, int position) {
        getPreferences(context).setThemeStyleMaybeSelectInFuture(position);
    }

    public void setDiyPhotos2nd(Context context, String photos) {
        getPreferences(context).setDiyPhotos2nd(photos);
    }

    /**
     * The selected index is always written, and the default index only when default mode is on, so
     * the two stay equal in that mode.
     */
    public void setWallpaperIndex(Context context, int index) {
        if (isUseThemeSubjectDefault(context)) {
            setIndexThemeDefault(context, index);
        }
        setThemeIndexSelected(context, index);
    }

    public void setRecoveryEmail(Context context, String email) {
        getPreferences(context).setRestoreEmail(email);
    }

    /**
     * Same rule as setWallpaperIndex, applied to the 2nd icon settings.
     */
    public void setIconIndex(Context context, int index) {
        if (isUseThemeSubjectDefault2nd(context)) {
            setIndexThemeDefault2nd(context, index);
        }
        setThemeIndexSelected2nd(context, index);
    }

    public void setSavedPassword(Context context, String password) {
        getPreferences(context).setUnlockPassword(password);
    }

    public void setCurrentThemeStyle(Context context, int value) {
        getPreferences(context).setCurrentThemeStyle(value);
    }
    public void setCurrentThemeStyle2nd(Context context, int value) {
        getPreferences(context).setCurrentThemeStyle2nd(value);
    }
    public void setIndexThemeDefault(Context context, int value) {
        getPreferences(context).setIndexThemeDefault(value);
    }

    public void setIndexThemeDefault2nd(Context context, int value) {
        getPreferences(context).setIndexThemeDefault2nd(value);
    }

    public String getVersionName() {
        return "1.1";
    }

    public void setUseFingerprint(Context context, boolean enabled) {
        getPreferences(context).setUseFingerPrint(enabled);
    }
}
