/*
 * Holds thumbnail and wallpaper resource id arrays plus a background color id for one wallpaper
 * set, with a shallow copy method.
 */
package unnamed;

public class WallpaperSet extends ThemeItem implements Cloneable {
	public int[] thumbnailIds;
    public int[] wallpaperIds;

    /**
     * Package-private with a default background color resource, so code outside the package reads
     * it through getBackgroundId.
     */
    int backgroundId = R.color.background;

    public WallpaperSet() {
        // Both arrays start with nine slots, all 0, until the setters replace them.
        thumbnailIds = new int[9];
        wallpaperIds = new int[9];
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * The copy shares both arrays with the original. Because the class is Cloneable, the null
     * return is not reached.
     */
    public WallpaperSet copy() {
    	try {
	 		return (WallpaperSet) super.clone();
	 	} catch (CloneNotSupportedException e) {
	 		e.printStackTrace();
	 	}
		
	 	return null;
    }

    public int[] getWallpaperIds() {
        return wallpaperIds;
    }

    public int[] getThumbnailIds() {
        return thumbnailIds;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setWallpaperIds(int[] wallpaperIds) {
        this.wallpaperIds = wallpaperIds;
    }

    public void setThumbnailIds(int[] thumbnailIds) {
        this.thumbnailIds = thumbnailIds;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }
}
