/*
 * Receives the pattern and diy theme lists once they are loaded.
 */
package unnamed;

import java.util.ArrayList;

public interface ThemesLoadedListener {
    void onThemesLoaded(ArrayList<Theme> patternThemes, ArrayList<Theme> diyThemes);
}
