/*
 * Holds arrays of icon and color resource ids for one icon set, on top of the shared ThemeItem
 * fields, and offers a copy method.
 */
package unnamed;

public class IconSet extends ThemeItem implements Cloneable {

    public int[] iconIds;

    public int[] colorIds;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * super.clone makes a shallow copy, so the copy shares both arrays with the original. Because
     * the class is Cloneable, the null return is not reached.
     */
    public IconSet copy() {
        try {
            return (IconSet) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return null;
    }

    public int[] getIconIds() {
        return iconIds;
    }

    public int[] getColorIds() {
        return colorIds;
    }

    public void setIconIds(int[] iconIds) {
        this.iconIds = iconIds;
    }

    public void setColorIds(int[] colorIds) {
        this.colorIds = colorIds;
    }
}
