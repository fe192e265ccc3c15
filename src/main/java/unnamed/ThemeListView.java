/*
 * Callbacks a ThemeListPresenter uses to show a theme list and to open the theme store or DIY
 * setup.
 */
package unnamed;

import java.util.ArrayList;

public interface ThemeListView extends ContextView {

    void openThemeStore();

    void showThemes(ArrayList<ThemeItem> themes, int index, int version);

    void startDiySetup(int i);
}
