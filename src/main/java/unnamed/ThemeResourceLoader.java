/*
 * Reads lock-screen themes by resource name out of another installed package's resources and
 * caches the resulting lists per package. Passcode themes become IconSet objects holding digit and
 * cross images; pattern themes become WallpaperSet objects holding nine button images. Each
 * package declares its theme count in a string resource. The remaining methods fetch a single
 * drawable, string or id from a package, returning 0, null or an empty string on failure.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import androidx.core.content.res.ResourcesCompat;

public class ThemeResourceLoader {

    /**
     * Created lazily on the first getInstance call; both caches live as long as this instance.
     */
    private static ThemeResourceLoader instance;
    
    public static ThemeResourceLoader getInstance(){
        if (instance == null)instance = new ThemeResourceLoader();
        return instance;
    }

    /**
     * Base names looked up in the theme package; a theme number is appended, so the first theme's
     * background is bg1.
     */
    private final String backgroundName = "bg";
    private final String activeButtonName = "btn_active";
    private final String normalButtonName = "btn_normal";
    private final String crossIconName = "ic_cross";
    private final String activeCrossIconName = "ic_cross_active";
    private final String lineColorName = "line_color";
    private final String numberName = "number";
    private final String activeNumberName = "number_active";
    private final String passcodePreviewName = "passcode_preview";
    /**
     * String resource whose text is the number of passcode themes, parsed as an int.
     */
    private final String passcodeThemesSizeName = "themes_size_passcode";
    /**
     * Passcode theme lists keyed by package name. After a failed load the entry holds the themes
     * built so far, or an empty list.
     */
    private HashMap<String, ArrayList<IconSet>> passcodeCache = new HashMap<>();
    private final String patternPreviewName = "pattern_preview";
    private HashMap<String, ArrayList<WallpaperSet>> patternCache = new HashMap<>();
    private final String patternThemesSizeName = "themes_size_pattern";
    private final String textColorName = "text_color";

    /**
     * Example: number, theme 2 and digit 7 give number2_7.
     */
    private String indexedPasscodeResourceName(String baseName, int pos, int subPost) {
        return baseName + pos + "_" + subPost;
    }

    private String indexedPatternResourceName(String baseName, int pos, int subPost){
        return baseName + pos + "_" + subPost;
    }

    /**
     * Looks up a fully qualified package:type/name string; getIdentifier returns 0 when no such
     * resource exists.
     */
    public int getColorIdByName(Resources resources, String packageName, String resourceName){
        return resources.getIdentifier(packageName + ":color/" + resourceName, null,
                null);
    }

    public int getStringIdByName(Resources resources, String packageName, String resourceName){
        return resources.getIdentifier(packageName + ":string/" + resourceName, null,
                null);
    }

    public int getDrawableIdByName(Resources resources, String packageName, String resourceName){
        return resources.getIdentifier(packageName + ":drawable/" + resourceName, null,
                null);
    }

    public ArrayList<IconSet> getPasscodeThemes(Context context, String pkg) {

        // The list is rebuilt whenever AppLockHelper.isNotEmpty reports the cached entry empty, so
        // a load that produced no themes is retried on the next call.
        if (!AppLockHelper.isNotEmpty(passcodeCache.get(pkg))) {
            ArrayList<IconSet> iconSets = new ArrayList<>();
            try {
                Resources resources = context.getPackageManager().getResourcesForApplication(pkg);
                if (resources != null) {
                    int sizeId = getStringIdByName(resources, pkg, passcodeThemesSizeName);
                    // Themes are numbered from 1, so a count of 3 builds themes 1 to 3 at list
                    // positions 0 to 2. The bound is re-read on every pass. A missing count (id 0)
                    // or non-numeric text throws, and the catch then leaves the list as built so
                    // far.
                    for (int index = 1; index <= Integer.parseInt(getStringById(resources, sizeId)); index++) {
                        IconSet iconSet = new IconSet();
                        iconSet.setName(pkg);
                        // Passcode themes get style 1, pattern themes style 0.
                        iconSet.setStyleId(1);
                        // The numbered background drawable is stored as the color id.
                        iconSet.setColorId(
                                getDrawableIdByName(resources, pkg, backgroundName + index));
                        iconSet.setPreviewId(
                                getDrawableIdByName(resources, pkg, passcodePreviewName + index));
                        iconSet.setTextColorId(
                                getStringIdByName(resources, pkg, textColorName + index));
                        // Slots 0 to 9 hold digits 0 to 9 and slot 10 holds the cross; colorIds
                        // get the normal images and iconIds the active ones.
                        iconSet.colorIds = new int[11];
                        for (int i = 0; i < 10; i++) {
                            iconSet.colorIds[i] = getDrawableIdByName(resources, pkg,
                                    numberName+i);
                        }
                        iconSet.colorIds[10] = getDrawableIdByName(resources, pkg, crossIconName);
                        iconSet.iconIds = new int[11];
                        for (int i = 0; i < 10; i++) {
                            iconSet.iconIds[i] = getDrawableIdByName(resources, pkg,
                                    activeNumberName + i);
                        }
                        iconSet.iconIds[10] = getDrawableIdByName(resources, pkg, activeCrossIconName);
                        // Per-theme digit images override the shared ones when present
                        for (int i = 0; i < 10; i++) {
                            // Example: number_active2_5 replaces the shared active image for digit
                            // 5 of theme 2. Its normal partner number2_5 is used when present;
                            // otherwise the active image serves for both slots.
                            int id = getDrawableIdByName(resources, pkg,
                                    indexedPasscodeResourceName(activeNumberName, index, i));
                            if (id != 0) {
                                iconSet.iconIds[i] = id;
                                int normalId = getDrawableIdByName(resources, pkg,
                                        indexedPasscodeResourceName(numberName, index, i));
                                iconSet.colorIds[i] = normalId != 0 ? normalId : id;
                            }
                        }
                        iconSets.add(iconSet);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            passcodeCache.put(pkg, iconSets);
        }
        // Returns the cached list object itself, so changes made by a caller show up in later
        // calls.
        return passcodeCache.get(pkg);
    }

    public ArrayList<WallpaperSet> getPatternThemes(Context context, String pkg) {
        // Same caching rule as for passcode themes, but here the freshly built list is returned
        // directly.
        if (AppLockHelper.isNotEmpty(patternCache.get(pkg))) {
            return patternCache.get(pkg);
        } else {
            ArrayList<WallpaperSet> patternThemes = new ArrayList<>();
            try {
                Resources resources = context.getPackageManager().getResourcesForApplication(pkg);
                if (resources != null) {
                    int sizeId = getStringIdByName(resources, pkg, patternThemesSizeName);
                    for (int index = 1; index <= Integer.parseInt(getStringById(resources, sizeId)); index++) {
                        WallpaperSet patternTheme = new WallpaperSet();
                        patternTheme.setName(pkg);
                        patternTheme.setStyleId(0);
                        patternTheme.setColorId(getDrawableIdByName(resources, pkg, backgroundName + index));
                        patternTheme.setPreviewId(getDrawableIdByName(resources, pkg, patternPreviewName + index));
                        // Both arrays must already exist with at least nine cells. Every cell
                        // starts with the shared active or normal button before any per-theme
                        // overrides are applied.
                        Arrays.fill(patternTheme.wallpaperIds, getDrawableIdByName(resources, pkg, activeButtonName));
                        Arrays.fill(patternTheme.thumbnailIds, getDrawableIdByName(resources, pkg, normalButtonName));
                        // Per-theme button images override the shared ones when present
                        for (int i = 0; i < 9; i++) {
                            // Example: btn_active2_4 replaces button 4 of theme 2. The normal
                            // image is btn_normal2_4 when present, otherwise the active image.
                            int id = getDrawableIdByName(resources, pkg, indexedPatternResourceName(activeButtonName, index, i));
                            if (id != 0) {
                                patternTheme.wallpaperIds[i] = id;
                                int normalId = getDrawableIdByName(resources, pkg, indexedPatternResourceName(normalButtonName, index, i));
                                patternTheme.thumbnailIds[i] = normalId != 0 ? normalId : id;
                            }
                        }
                        // The numbered line color is looked up as a string resource and stored as
                        // the background id.
                        patternTheme.setBackgroundId(getStringIdByName(resources, pkg, lineColorName + index));
                        patternTheme.setTextColorId(getStringIdByName(resources, pkg, textColorName + index));
                        patternThemes.add(patternTheme);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            patternCache.put(pkg, patternThemes);
            return patternThemes;
        }
    }

    /**
     * Returns the id unchanged once its drawable loads from that package, or 0 when the package or
     * the drawable cannot be loaded.
     */
    public int getDrawableId(Context context, String packageName, int resouceId) {
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
            ResourcesCompat.getDrawable(resources, resouceId, null);
            return resouceId;
        } catch (Exception e) {
            Log.e("getDrawableFromResId", "getDrawableFromResId error: " + e.getMessage());
            return 0;
        }
    }

    public int getDrawableIdOrDefault(Context context, String packageName, int resouceId, int defaultResId) {
        int iconId = getDrawableId(context, packageName, resouceId);
        // Any id at or below 0 counts as a failure and yields the default.
        return iconId <= 0 ? defaultResId : iconId;
    }

    /**
     * Throws Resources.NotFoundException for an unknown id, including 0.
     */
    public String getStringById(Resources resources, int resId){
        return resources.getString(resId);
    }

    /**
     * Returns null when the package or the drawable cannot be loaded.
     */
    public Drawable getDrawable(Context context, String packageName, int drawableId) {
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
            return ResourcesCompat.getDrawable(resources, drawableId, null);
        } catch (Exception e) {
            Log.e("getDrawableFromResId", "getDrawableFromResId error: " + e.getMessage());
            return null;
        }
    }

    public Drawable getDrawableOrDefault(Context context, String packageName, int drawableId, Drawable defaultDrawable) {
        Drawable drawableFromResId = getDrawable(context, packageName, drawableId);
        return drawableFromResId == null ? defaultDrawable : drawableFromResId;
    }

    public IconSet getPasscodeTheme(Context context, String pkg, int pos) {
        // pos counts from 0, so theme n of the package sits at pos n-1. An out-of-range pos throws
        // IndexOutOfBoundsException, including on an empty list.
        return getPasscodeThemes(context, pkg).get(pos);
    }

    public WallpaperSet getPatternTheme(Context context, String pkg, int pos) {
        // Same 0-based indexing and out-of-range behaviour as getPasscodeTheme.
        return getPatternThemes(context, pkg).get(pos);
    }

    /**
     * Returns an empty string when the package or the string cannot be found.
     */
    public String getStringResource(Context context, String packageName, int stringId) {
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(packageName);
            return resources.getString(stringId);
        } catch (Exception e) {
            Log.e("getStringFromResId", "getStringFromResId error: " + e.getMessage());
            return "";
        }
    }
}
