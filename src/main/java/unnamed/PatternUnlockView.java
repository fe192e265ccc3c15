/*
 * Callbacks the pattern presenter uses to update the setup screen; context access comes from
 * ContextView.
 */
package unnamed;

public interface PatternUnlockView extends ContextView {
    void applyTheme(WallpaperSet theme);

    void showMismatch();

    void showStartPrompt();

    void showConfirmPrompt();

    void onPatternComplete(String pattern);

    void clearMessage(int step);

    void showTooShort();
}
