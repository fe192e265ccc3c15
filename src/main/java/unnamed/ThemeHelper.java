/*
 * Resolves theme objects from three lists built when the helper is constructed, using a type code
 * and an index kept in ThemeManager. getThemeAt maps type 2 to the pattern list, 1 to the passcode
 * list and any other value to the diy list. saveTheme stores an item's category id as the index
 * and its style id as the type, which getCurrentTheme reads back. getInstance keeps one shared
 * helper built with the first context it receives. Indexes are not range-checked, so a stored
 * index past a list's end throws from ArrayList.get.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ThemeHelper<T extends ThemeItem> {
    private static final String TAG = "ThemeHelper";
    private static ThemeHelper instance;
    private Context context;
    private ArrayList<LayoutStyle> patternThemes = new ThemeItemCatalog().getItems();
    private ArrayList<IconSet> passcodeThemes = new ThemeSubjectRepository().getOrBuildThemeSubjects();
    private ArrayList<WallpaperSet> diyThemes = new ThemeStyleRepository().getOrBuildThemeStyles();

    @Deprecated
    public ThemeHelper(Context context) {
        this.context = context;
        this.context = context;
    }

    private ArrayList<LayoutStyle> getPatternThemes() {
        return patternThemes;
    }

    /**
     * Later calls ignore their context and return the helper built on the first call.
     */
    public static ThemeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ThemeHelper(context);
        }
        return instance;
    }

    private ArrayList<IconSet> getPasscodeThemes() {
        return passcodeThemes;
    }

    private ArrayList<WallpaperSet> getDiyThemes() {
        return diyThemes;
    }

    public T getSelectedPatternTheme(Context context) {
        return resolvePatternTheme(context, ThemeManager.getInstance().getCurrentThemeStyle(context));
    }

    public T getSelectedPasscodeTheme(Context context) {
        return resolvePasscodeTheme(context, ThemeManager.getInstance().getCurrentThemeStyle2nd(context));
    }

    /**
     * Parses the stored string as a JSON array of strings; any parse failure yields an empty list.
     * Gson returns null for a null or empty stored value, so callers can still get null.
     */
    public ArrayList<String> loadPatternIds(Context context) {
        try {
            String value = ThemeManager.getInstance().getDiyPhotos(context);
            return new Gson().fromJson(value, new TypeToken<ArrayList<String>>(){}.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Same as loadPatternIds but reads the second stored value.
     */
    public ArrayList<String> loadPasscodeIds(Context context) {
        try {
            String value = ThemeManager.getInstance().getDiyPhotos2nd(context);
            return new Gson().fromJson(value, new TypeToken<ArrayList<String>>(){}.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Looks up the saved diy index with type 2, so the index selects from the pattern list, whose
     * elements are LayoutStyle.
     */
    public LayoutStyle getSavedPattern(Context context) {
        return (LayoutStyle) getThemeAt(getThemeSettings().getThemeIndexDiySelected(context), 2);
    }

    public LayoutStyle getSavedPasscode(Context context) {
        return (LayoutStyle) getThemeAt(getThemeSettings().getThemeIndexDiySelected2nd(context), 2);
    }

    /**
     * Numbering differs from getThemeAt: 0 diy, 1 passcode, 2 pattern, and null for any other
     * value. It reads the static instance, so it throws NullPointerException if getInstance was
     * never called.
     */
    public ArrayList<ThemeItem> getThemesByType(int type) {
        switch (type) {
            case 0: {
                return (ArrayList) instance.getDiyThemes();
            }
            case 1: {
                return (ArrayList) instance.getPasscodeThemes();
            }
            case 2: {
                return (ArrayList) instance.getPatternThemes();
            }
        }
        return null;
    }

    /**
     * Uses the stored wallpaper index with the stored style as the type. The cast to T is
     * unchecked, so a mismatch surfaces as a ClassCastException at the caller.
     */
    public T getCurrentTheme(Context context) {
        return (T) getThemeAt(getCurrentIndex(context), getCurrentType(context));
    }

    public int getCurrentIndex(Context context) {
        return ThemeManager.getInstance().getWallpaperIndex(context);
    }

    public int getCurrentType(Context context) {
        return ThemeManager.getInstance().getCurrentThemeStyle(context);
    }

    public T getThemeAt(int index, int type) {
        switch (type) {
            case 2: {
                return (T) getPatternThemes().get(index);
            }
            case 1: {
                return (T) getPasscodeThemes().get(index);
            }
        }
        return (T) getDiyThemes().get(index);
    }

    /**
     * Uses the stored wallpaper index only when position equals the stored style and that index is
     * non-negative; otherwise it takes index 0 of the list for position. Example: stored style 2
     * and index 3 with position 2 gives getThemeAt(3, 2), while position 1 gives getThemeAt(0, 1).
     */
    public T resolvePatternTheme(Context context, int position) {
        int position2 = 0;
        if (position == ThemeManager.getInstance().getCurrentThemeStyle(context)) {
            if (getThemeSettings().getWallpaperIndex(context) >= 0) {
                position2 = ThemeManager.getInstance().getWallpaperIndex(context);
            }
        }
        return getThemeAt(position2, position);
    }

    /**
     * Mirrors resolvePatternTheme using the second stored style and the icon index.
     */
    public T resolvePasscodeTheme(Context context, int position) {
        int position2 = 0;
        if (position == ThemeManager.getInstance().getCurrentThemeStyle2nd(context)) {
            if (getThemeSettings().getIconIndex(context) >= 0) {
                position2 = ThemeManager.getInstance().getIconIndex(context);
            }
        }
        return getThemeAt(position2, position);
    }

    public ThemeManager getThemeSettings() {
        return ThemeManager.getInstance();
    }

    /**
     * Writes the index, then the type; getCurrentTheme resolves the same item only when both were
     * saved by one call.
     */
    public void saveTheme(Context context, ThemeItem item) {
        saveThemeId(context, item.getCategoryId());
        saveThemeType(context, item.getStyleId());
    }

    public void saveThemeId(Context context, int index) {
        ThemeManager.getInstance().setWallpaperIndex(context, index);
    }

    public void saveThemeType(Context context, int type) {
        ThemeManager.getInstance().setCurrentThemeStyle(context, type);
    }
}
