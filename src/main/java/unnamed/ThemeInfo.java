package unnamed;

/**
 * A theme offered in the store: the package id of the theme app and the link it is got from. An
 * empty link means the theme is not free.
 */
public class ThemeInfo {
    private final String themeId;
    private final String link;
    private Theme theme;

    public ThemeInfo(String themeId, String link) {
        this.themeId = themeId;
        this.link = link;
    }

    /**
     * The store entry of a theme group: its app id, and the Play Store page of that app as the
     * link. A built-in theme has no app id, so it has no link.
     */
    public ThemeInfo(Theme theme) {
        this(theme.getAppId(), theme.getAppId() == null ? "" : "market://details?id=" + theme.getAppId());
        this.theme = theme;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getLink() {
        return link;
    }
}
