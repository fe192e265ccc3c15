/*
 * Loads the themes of one type from ThemeHelper and passes them to the view together with the
 * saved wallpaper index and theme style. startDiySetup sends an index straight to the view.
 */
package unnamed;

import java.util.ArrayList;

public class ThemeListPresenter extends BasePresenter<ThemeListView> {
    ThemeHelper themeManager;
    ArrayList<ThemeItem> themes;
    private int type = 0;

    public void startDiySetup(int index) {
        getView().startDiySetup(index);
    }

    /**
     * Needs an attached view, because both ThemeHelper and the settings calls read its context.
     */
    public void loadThemes(int type) {
        this.type = type;
        themeManager = ThemeHelper.getInstance(getView().getContext());
        themes = themeManager.getThemesByType(type);
        ((ThemeListView) getView()).showThemes(themes, getSettings().getWallpaperIndex(getView().getContext()), getSettings().getCurrentThemeStyle(getView().getContext()));
    }

}
