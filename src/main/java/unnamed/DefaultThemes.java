/*
 * Supplies the built-in theme entries: a default wallpaper theme, a default icon theme, and a
 * fixed catalog of five packaged themes, each listed once as a wallpaper theme and once as an icon
 * theme. downloadCount marks a theme's kind, 0 for wallpaper and 1 for icon. The name and icon
 * lookups branch on it together with isEnabled and the app id. The two default themes are built
 * lazily from the style and subject repositories and cached on the singleton. Each option's
 * selected flag is computed from preferences at build time.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class DefaultThemes {

    /**
     * The four arrays are parallel: index i in each describes the same packaged theme, so they
     * must keep the same length and order.
     */
    private static final int[] titleResIds = {R.string.title_abstracts, R.string.title_entertainment,
            R.string.title_holidays, R.string.title_nature, R.string.title_social_life};

    private static final String[] packageNames = {"com.tohsoft.applock.abstracts", "com.tohsoft.applock.entertainment",
            "com.tohsoft.applock.holidays", "com.tohsoft.applock.nature", "com.tohsoft.applock.sociallife"};

    private static final int[] iconPreviewIds = {R.drawable.abs_preview_icon, R.drawable.em_preview_icon,
            R.drawable.hd_preview_icon, R.drawable.nat_preview_icon, R.drawable.sl_preview_icon};

    private static final int[] wallpaperPreviewIds = {R.drawable.abs_preview_bg, R.drawable.em_preview_bg,
            R.drawable.hd_preview_bg, R.drawable.nat_preview_bg, R.drawable.sl_preview_bg};

    private static DefaultThemes instance;

    private Theme wallpaperTheme;
    private Theme iconTheme;

    private LockThemePreferences getPreferences(Context context){
        return LockThemePreferences.getInstance(context);
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static DefaultThemes getInstance() {
        if (null == instance) {
            instance = new DefaultThemes();
        }
        return instance;
    }

    public int getCurrentThemeStyle(Context context){
        return getPreferences(context).getCurrentThemeStyle();
    }

    private void buildWallpaperTheme(Context context) {
        wallpaperTheme = new Theme();
        wallpaperTheme.setName(context.getString(R.string.preference_theme_name));
        wallpaperTheme.setEnabled(true);
        wallpaperTheme.setDownloadCount(0);
        // sortOrder holds a preview drawable id here rather than an ordering number.
        wallpaperTheme.setSortOrder(R.drawable.preference_1);

        ArrayList<ThemeItem2> options = new ArrayList<>();
        for (WallpaperSet wallpaperSet : ThemeStyleRepository.getInstance().getThemeStyles()) {
            // index is the set's position in the repository list, and it is compared with the
            // stored default index to decide whether the option is selected.
            int index = ThemeStyleRepository.getInstance().getThemeStyles().indexOf(wallpaperSet);
            ThemeItem2 item = new ThemeItem2();
            item.setPosition(wallpaperSet.getColorId());
            // A wallpaper option counts as selected only when the current style is 0 and the
            // stored default index equals its position.
            item.setSelected(isSelected(context, index, 0));
            options.add(item);
        }
        wallpaperTheme.setThemes(options);
    }

    private void buildIconTheme(Context context) {
        iconTheme = new Theme();
        iconTheme.setName(context.getString(R.string.preference_theme_name));
        iconTheme.setEnabled(true);
        iconTheme.setDownloadCount(1);
        iconTheme.setSortOrder(R.drawable.preference_2);

        ArrayList<ThemeItem2> options = new ArrayList<>();
        for (IconSet iconSet : ThemeSubjectRepository.getInstance().getThemeSubjects()) {
            int index = ThemeSubjectRepository.getInstance().getThemeSubjects().indexOf(iconSet);
            ThemeItem2 item = new ThemeItem2();
            item.setPosition(iconSet.getColorId());
            // Same rule as the wallpaper options, but with style 1.
            item.setSelected(isSelected(context, index, 1));
            options.add(item);
        }
        iconTheme.setThemes(options);
    }

    /**
     * Resolution order: a packaged app id gives that theme's title string. Otherwise an enabled
     * theme gets the default theme name. Otherwise the theme's own stored name is returned.
     */
    public String getThemeName(Context context, Theme theme) {
        for (int i = 0; i < packageNames.length; i++) {
            if (packageNames[i].equals(theme.getAppId())) {
                return context.getString(titleResIds[i]);
            }
        }

        if (theme.isEnabled()) {
            return context.getString(R.string.preference_theme_name);
        }

        return theme.getName();
    }

    /**
     * A packaged id picks the wallpaper preview when downloadCount is 0 and the icon preview for
     * any other count. Unknown ids, including null, fall back to the default square.
     */
    public int getIconResForPackage(String packageId, int downloadCount) {
        for (int i = 0; i < packageNames.length; i++) {
            if (packageNames[i].equals(packageId)) {
                return downloadCount == 0 ? wallpaperPreviewIds[i] : iconPreviewIds[i];
            }
        }
        return R.drawable.default_preference_square;
    }

    /**
     * Null gives the default square. Enabled themes give preference_1 for downloadCount 0 and
     * preference_2 otherwise. Disabled themes resolve through their package.
     */
    public int getThemeIconRes(Theme theme) {
        if (theme == null) {
            return R.drawable.default_preference_square;
        }

        return theme.isEnabled() ? theme.getDownloadCount() == 0 ? R.drawable.preference_1 : R.drawable.preference_2
                : getIconResForPackage(theme.getAppId(), theme.getDownloadCount());

    }

    /**
     * isIconTheme is the style number, 0 for wallpaper and 1 for icon.
     */
    private boolean isSelected(Context context, int position, int isIconTheme) {
        return getCurrentThemeStyle(context) == isIconTheme && getSelectedIndex(context) == position;
    }

    public int getSelectedIndex(Context context) {
        return getPreferences(context).getIndexThemeDefault();
    }

    /**
     * Returns 12 entries in this order: the default wallpaper theme, the five packaged wallpaper
     * themes, the default icon theme, then the five packaged icon themes. The packaged entries are
     * new on each call, while the two defaults are the cached objects.
     */
    public ArrayList<Theme> buildAllThemes(Context context) {
        ArrayList<Theme> themes = new ArrayList<>();

        themes.add(getWallpaperTheme(context));

        for (int i = 0; i < packageNames.length; i++) {
            Theme theme = new Theme();
            theme.setName(context.getString(titleResIds[i]));
            theme.setAppId(packageNames[i]);
            theme.setSortOrder(wallpaperPreviewIds[i]);
            theme.setDownloadCount(0);

            themes.add(theme);
        }

        themes.add(getIconTheme(context));

        for (int i = 0; i < packageNames.length; i++) {
            Theme theme = new Theme();
            theme.setName(context.getString(titleResIds[i]));
            theme.setAppId(packageNames[i]);
            theme.setSortOrder(iconPreviewIds[i]);
            theme.setDownloadCount(1);

            themes.add(theme);
        }


        return themes;
    }

    /**
     * Built only once, so later preference changes do not update the cached selected flags.
     */
    public Theme getIconTheme(Context context) {
        if (null == iconTheme) {
            buildIconTheme(context);
        }
        return iconTheme;
    }

    public Theme getWallpaperTheme(Context context) {
        if (null == wallpaperTheme) {
            buildWallpaperTheme(context);
        }
        return wallpaperTheme;
    }
}
