/*
 * Checks and confirms a drawn pattern in two steps. Patterns arrive as JSON lists of points. A
 * pattern with fewer than four points is rejected at either step. The first valid pattern is
 * stored and moves step to 2, and a second valid one completes setup when its string equals the
 * stored one, or shows a mismatch when it doesn't. reset goes back to step 1 and shows the start
 * prompt.
 */
package unnamed;

import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class PatternUnlockPresenter extends BasePresenter<PatternUnlockView> {

    private int step = 1;
    private String firstPattern;

    // A pattern has to connect at least four points.
    private boolean isValidPattern(String pattern) {
        // The TypeToken lets Gson build a typed List<Point2>; for example, a three-point list
        // fails and a four-point list passes. Malformed JSON throws from Gson.
        List<Point2> widgets = new Gson().fromJson(pattern, new TypeToken<List<Point2>>() {
        }.getType());
        return widgets.size() >= 4;
    }

    private boolean isSamePattern(String confirmPattern) {
        // Compares the raw JSON strings exactly.
        return firstPattern.equals(confirmPattern);
    }

    public int getStep() {
        return step;
    }

    public <T extends ThemeItem> void loadTheme() {
        if (AppUtils.isFeatureEnabled()) {
            ThemeItem theme = ThemeHelper.getInstance(getView().getContext()).getCurrentTheme(getView().getContext());
            // Only themes with style id 0 are cast to WallpaperSet and applied; all others are
            // left alone.
            if (theme.getStyleId() == 0) {
                getView().applyTheme((WallpaperSet) theme);
            }
        }
    }

    public void onPatternInput(String key) {
        if (!isValidPattern(key)) {
            getView().showTooShort();
        } else if (step == 1) {
            firstPattern = key;
            getView().showConfirmPrompt();
            step = 2;
        } else if (step == 2) {
            // A mismatch keeps step at 2 and keeps the first pattern, so the next attempt is
            // compared with it again.
            if (isSamePattern(key)) {
                getView().onPatternComplete(key);
            } else {
                getView().showMismatch();
            }
        }
    }

    public void showStepHint() {
        // Passes the current step, which the fragment's clearMessage does not use.
        getView().clearMessage(step);
    }

    public void reset() {
        step = 1;
        getView().showStartPrompt();
    }
}
