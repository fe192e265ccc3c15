/*
 * Base record of a name and resource ids shared by icon sets, wallpaper sets and layout styles,
 * exposed through public fields as well as getters and setters.
 */
package unnamed;

public class ThemeItem {

    public static final int MODE_NONE = 0;
    public static final int MODE_ICON = 1;
    public static final int MODE_WALLPAPER = 2;
    public static final int MODE_LAYOUT = 3;

    public static final int STATE_DISABLED = 0;
    public static final int STATE_ENABLED = 1;

    /**
     * name is the only private field, so it can change only through setName.
     */
    private String name;
    public int categoryId;
    public int colorId;
    public int previewId;
    /**
     * The title and text colors both default to the title color resource, and the background
     * defaults to the bottom bar color, until a setter overrides them.
     */
    public int titleColorId = R.color.title;
    public int bgColorId = R.color.bottom_bar;
    public int styleId;
    public int textColorId = R.color.title;

    public String getName() {
        return name;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public int getColorId() {
        return colorId;
    }

    public int getPreviewId() {
        return previewId;
    }

    public int getTitleColorId() {
        return titleColorId;
    }

    public int getBgColorId() {
        return bgColorId;
    }

    public int getStyleId() {
        return styleId;
    }

    public int getTextColorId() {
        return textColorId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public void setPreviewId(int previewId) {
        this.previewId = previewId;
    }

    public void setTitleColorId(int titleColorId) {
        this.titleColorId = titleColorId;
    }

    public void setBgColorId(int bgColorId) {
        this.bgColorId = bgColorId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }
}
