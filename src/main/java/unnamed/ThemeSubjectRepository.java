/*
 * Holds twelve passcode key icon sets, categories 0 to 11, for the number pad. Style id 1 and the
 * bar colours are set once on the reused builder. Each entry then sets its own thumbnail and
 * preview and gets new arrays of eleven key drawables, digits 0 to 9 plus delete, in normal and
 * pressed form. Thumbnail and preview numbers follow the same order as ThemeStyleRepository, so a
 * given category index picks the same theme_preview drawable in both repositories. getInstance
 * shares one lazily created repository, and lookups fall back to the first entry when the index is
 * out of range.
 */
package unnamed;

import java.util.ArrayList;

public class ThemeSubjectRepository {
	/**
	 * Set on the first getInstance call; the public constructor makes an independent repository
	 * with its own list.
	 */
	private static ThemeSubjectRepository instance;

	/**
	 * Starts as an empty list and is only ever replaced by a new list, so it is not null.
	 */
	private ArrayList<IconSet> themeSubjects = new ArrayList<>();

	public ThemeSubjectRepository() {
		buildThemeSubjects();
	}

	private void buildThemeSubjects() {
		// Assigns a new list instead of clearing the old one, so a list handed out earlier by
		// getThemeSubjects keeps its old entries and does not see this rebuild.
		themeSubjects = new ArrayList<>();

		// one builder is reused; each entry is a copy of its current state
		IconSet all = new IconSet();
		all.setStyleId(1);
		all.setBgColorId(R.color.bottom_bar);
		all.setTitleColorId(R.color.title);//title color
		all.setCategoryId(0);
		all.setColorId(R.drawable.icon_theme_thumb_1);
		all.setPreviewId(R.drawable.theme_preview_1);
		// Key text uses the same colour resource as the title, and each later entry sets it again
		// to that same value.
		all.setTextColorId(R.color.title);
		// Index i holds the normal drawable for digit i, and index 10 holds the delete key, eleven
		// entries in all.
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		// Pressed drawables in the same order; index 10 reuses the plain delete drawable, so
		// delete looks the same pressed and unpressed.
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		// Category 1 takes thumbnail and preview number 5, starting the run 5 to 12 used by
		// categories 1 through 8.
		all.setCategoryId(1);
		all.setColorId(R.drawable.icon_theme_thumb_5);
		all.setPreviewId(R.drawable.theme_preview_5);
		all.setTextColorId(R.color.title);
		// New arrays are allocated for every entry, so giving the builder new arrays cannot change
		// arrays already held by entries in the list.
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		// Category 2 uses set 6; across categories 1 to 8 the set number is the category plus 4.
		all.setCategoryId(2);
		all.setColorId(R.drawable.icon_theme_thumb_6);
		all.setPreviewId(R.drawable.theme_preview_6);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		// Category 3 maps to set 7 by the same plus-4 rule.
		all.setCategoryId(3);
		all.setColorId(R.drawable.icon_theme_thumb_7);
		all.setPreviewId(R.drawable.theme_preview_7);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		all.setCategoryId(4);
		all.setColorId(R.drawable.icon_theme_thumb_8);
		all.setPreviewId(R.drawable.theme_preview_8);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		// Category 5 takes set 9, so its thumbnail is icon_theme_thumb_9.
		all.setCategoryId(5);
		all.setColorId(R.drawable.icon_theme_thumb_9);
		all.setPreviewId(R.drawable.theme_preview_9);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		all.setCategoryId(6);
		all.setColorId(R.drawable.icon_theme_thumb_10);
		all.setPreviewId(R.drawable.theme_preview_10);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		all.setCategoryId(7);
		all.setColorId(R.drawable.icon_theme_thumb_11);
		all.setPreviewId(R.drawable.theme_preview_11);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		// Category 8 maps to set 12, the end of the plus-4 run.
		all.setCategoryId(8);
		all.setColorId(R.drawable.icon_theme_thumb_12);
		all.setPreviewId(R.drawable.theme_preview_12);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		// Category 9 wraps back to set 2; categories 9 to 11 use sets 2 to 4, which is the
		// category minus 7.
		all.setCategoryId(9);
		all.setColorId(R.drawable.icon_theme_thumb_2);
		all.setPreviewId(R.drawable.theme_preview_2);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		all.setCategoryId(10);
		all.setColorId(R.drawable.icon_theme_thumb_3);
		all.setPreviewId(R.drawable.theme_preview_3);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

		// Category 11 with set 4 is the twelfth and last entry, so 11 is the highest index
		// getThemeSubject serves without falling back.
		all.setCategoryId(11);
		all.setColorId(R.drawable.icon_theme_thumb_4);
		all.setPreviewId(R.drawable.theme_preview_4);
		all.setTextColorId(R.color.title);
		all.colorIds = new int[]{R.drawable.passcode_key_0, R.drawable.passcode_key_1, R.drawable.passcode_key_2, R.drawable.passcode_key_3, R.drawable.passcode_key_4, R.drawable.passcode_key_5, R.drawable.passcode_key_6,
				R.drawable.passcode_key_7, R.drawable.passcode_key_8, R.drawable.passcode_key_9, R.drawable.passcode_key_delete};
		all.iconIds = new int[]{R.drawable.passcode_key_0_pressed, R.drawable.passcode_key_1_pressed, R.drawable.passcode_key_2_pressed, R.drawable.passcode_key_3_pressed, R.drawable.passcode_key_4_pressed, R.drawable.passcode_key_5_pressed, R.drawable.passcode_key_6_pressed,
				R.drawable.passcode_key_7_pressed, R.drawable.passcode_key_8_pressed, R.drawable.passcode_key_9_pressed, R.drawable.passcode_key_delete};
		themeSubjects.add(all.copy());

	}

	/**
	 * Building the repository also builds its twelve entries on the first call; later calls return
	 * the same object.
	 */
	public static ThemeSubjectRepository getInstance() {
		if (instance == null) {
			instance = new ThemeSubjectRepository();
		}
		return instance;
	}

	/**
	 * Returns the current list object; after a rebuild replaces the field, a reference taken
	 * before it still points at the old list.
	 */
	public ArrayList<IconSet> getThemeSubjects() {
		return themeSubjects;
	}

	/**
	 * Rebuilds only when the list is empty, for example after a caller cleared it; the new list
	 * then replaces the cleared one.
	 */
	public ArrayList<IconSet> getOrBuildThemeSubjects() {
		if (themeSubjects.isEmpty()) {
			buildThemeSubjects();
		}
		return themeSubjects;
	}

	/**
	 * An index such as -1 or 12 makes get throw IndexOutOfBoundsException, which is caught and
	 * answered with entry 0, the category 0 icon set; any other exception inside the try also
	 * falls back to entry 0.
	 */
	public IconSet getThemeSubject(int index) {
		try {
			if (themeSubjects.isEmpty()) {
				buildThemeSubjects();
			}
			return themeSubjects.get(index);
		} catch (Exception e) {
			return themeSubjects.get(0);
		}
	}
}
