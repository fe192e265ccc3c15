/*
 * Holds twelve wallpaper theme styles, categories 0 to 11, built into a list the repository keeps
 * for its lifetime. Style id 0 and the two bar colours are set once on the reused builder and
 * carry into all twelve entries. Each entry then sets its own background, text colour, thumbnail
 * and preview, and refills its thumbnail and wallpaper arrays with the dot drawables. getInstance
 * shares one lazily created repository, and index lookups fall back to the first entry when out of
 * range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeStyleRepository {
	/**
	 * Set on the first getInstance call; a repository built with the public constructor owns a
	 * separate list.
	 */
	private static ThemeStyleRepository instance;

	/**
	 * Created at declaration so the constructor's build can clear it; the field is never
	 * reassigned, so the same list object is handed out throughout.
	 */
	private ArrayList<WallpaperSet> themeStyles = new ArrayList<>();

	public ThemeStyleRepository() {
		buildThemeStyles();
	}

	private void buildThemeStyles() {
		// Clears in place instead of making a new list, so a reference taken earlier from
		// getThemeStyles shows the rebuilt entries, and a rebuild leaves no duplicates.
		themeStyles.clear();

		// one builder is reused; each entry is a copy of its current state
		WallpaperSet themeStyle = new WallpaperSet();
		themeStyle.setStyleId(0);
		themeStyle.setBgColorId(R.color.bottom_bar);
		themeStyle.setTitleColorId(R.color.title);//title color
		themeStyle.setCategoryId(0);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_1);
		themeStyle.setTextColorId(R.color.wallpaper_text_1);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_1);
		themeStyle.setPreviewId(R.drawable.theme_preview_1);
		// Arrays.fill writes into the builder's existing arrays, so WallpaperSet must already have
		// allocated both arrays; every slot gets the same drawable, whatever the array length.
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		// Resource numbers do not follow the category: category 0 uses set 1, categories 1 to 8
		// use sets 5 to 12, and categories 9 to 11 use sets 2 to 4.
		themeStyle.setCategoryId(1);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_5);
		themeStyle.setTextColorId(R.color.wallpaper_text_5);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_5);
		themeStyle.setPreviewId(R.drawable.theme_preview_5);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(2);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_6);
		themeStyle.setTextColorId(R.color.wallpaper_text_6);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_6);
		themeStyle.setPreviewId(R.drawable.theme_preview_6);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(3);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_7);
		themeStyle.setTextColorId(R.color.wallpaper_text_7);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_7);
		themeStyle.setPreviewId(R.drawable.theme_preview_7);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(4);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_8);
		themeStyle.setTextColorId(R.color.wallpaper_text_8);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_8);
		themeStyle.setPreviewId(R.drawable.theme_preview_8);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(5);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_9);
		themeStyle.setTextColorId(R.color.wallpaper_text_9);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_9);
		themeStyle.setPreviewId(R.drawable.theme_preview_9);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(6);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_10);
		themeStyle.setTextColorId(R.color.wallpaper_text_10);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_10);
		themeStyle.setPreviewId(R.drawable.theme_preview_10);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(7);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_11);
		themeStyle.setTextColorId(R.color.wallpaper_text_11);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_11);
		themeStyle.setPreviewId(R.drawable.theme_preview_11);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(8);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_12);
		themeStyle.setTextColorId(R.color.wallpaper_text_12);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_12);
		themeStyle.setPreviewId(R.drawable.theme_preview_12);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		// Category 9 starts the run of sets 2 to 4, so getThemeStyle(9) returns the entry with
		// wallpaper_bg_2 and theme_preview_2.
		themeStyle.setCategoryId(9);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_2);
		themeStyle.setTextColorId(R.color.wallpaper_text_2);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_2);
		themeStyle.setPreviewId(R.drawable.theme_preview_2);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(10);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_3);
		themeStyle.setTextColorId(R.color.wallpaper_text_3);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_3);
		themeStyle.setPreviewId(R.drawable.theme_preview_3);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(11);
		themeStyle.setBackgroundId(R.color.wallpaper_bg_4);
		themeStyle.setTextColorId(R.color.wallpaper_text_4);
		themeStyle.setColorId(R.drawable.wallpaper_theme_thumb_4);
		themeStyle.setPreviewId(R.drawable.theme_preview_4);
		Arrays.fill(themeStyle.thumbnailIds, R.drawable.pattern_dot_normal);
		Arrays.fill(themeStyle.wallpaperIds, R.drawable.pattern_dot_pressed);

		themeStyles.add(themeStyle.copy());
	}

	public static ThemeStyleRepository getInstance() {
		if (instance == null) {
			instance = new ThemeStyleRepository();
		}
		return instance;
	}

	/**
	 * Returns the live list without any rebuild; a caller that adds, removes or clears entries
	 * changes what later lookups see.
	 */
	public ArrayList<WallpaperSet> getThemeStyles() {
		return themeStyles;
	}

	/**
	 * Rebuilds only when the list is empty, for example after a caller cleared it; a shortened or
	 * altered list is returned as it is.
	 */
	public ArrayList<WallpaperSet> getOrBuildThemeStyles() {
		if (themeStyles.isEmpty()) {
			buildThemeStyles();
		}
		return themeStyles;
	}

	/**
	 * With the twelve built entries, an index such as -1 or 12 makes get throw
	 * IndexOutOfBoundsException, which is caught and answered with entry 0, the category 0 style.
	 */
	public WallpaperSet getThemeStyle(int index) {
		try {
			if (themeStyles.isEmpty()) {
				buildThemeStyles();
			}
			return themeStyles.get(index);
		} catch (Exception e) {
			return themeStyles.get(0);
		}
	}
}
