package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeStyleRepository {
	private static ThemeStyleRepository instance;

	private ArrayList<WallpaperSet> themeStyles = new ArrayList<>();

	public ThemeStyleRepository() {
		buildThemeStyles();
	}

	private void buildThemeStyles() {
		themeStyles.clear();

		// one builder is reused; each entry is a copy of its current state
		WallpaperSet themeStyle = new WallpaperSet();
		themeStyle.setStyleId(0);
		themeStyle.setBgColorId(2131099680);
		themeStyle.setTitleColorId(2131099887);//title color
		themeStyle.setCategoryId(0);
		themeStyle.setBackgroundId(2131099774);
		themeStyle.setTextColorId(2131099869);
		themeStyle.setColorId(2131231082);
		themeStyle.setPreviewId(2131230819);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(1);
		themeStyle.setBackgroundId(2131099778);
		themeStyle.setTextColorId(2131099873);
		themeStyle.setColorId(2131231086);
		themeStyle.setPreviewId(2131230823);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(2);
		themeStyle.setBackgroundId(2131099779);
		themeStyle.setTextColorId(2131099874);
		themeStyle.setColorId(2131231087);
		themeStyle.setPreviewId(2131230824);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(3);
		themeStyle.setBackgroundId(2131099780);
		themeStyle.setTextColorId(2131099875);
		themeStyle.setColorId(2131231088);
		themeStyle.setPreviewId(2131230825);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(4);
		themeStyle.setBackgroundId(2131099781);
		themeStyle.setTextColorId(2131099876);
		themeStyle.setColorId(2131231089);
		themeStyle.setPreviewId(2131230826);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(5);
		themeStyle.setBackgroundId(2131099782);
		themeStyle.setTextColorId(2131099877);
		themeStyle.setColorId(2131231090);
		themeStyle.setPreviewId(2131230827);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(6);
		themeStyle.setBackgroundId(2131099783);
		themeStyle.setTextColorId(2131099878);
		themeStyle.setColorId(2131231091);
		themeStyle.setPreviewId(2131230828);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(7);
		themeStyle.setBackgroundId(2131099784);
		themeStyle.setTextColorId(2131099879);
		themeStyle.setColorId(2131231092);
		themeStyle.setPreviewId(2131230829);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(8);
		themeStyle.setBackgroundId(2131099785);
		themeStyle.setTextColorId(2131099880);
		themeStyle.setColorId(2131231093);
		themeStyle.setPreviewId(2131230830);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(9);
		themeStyle.setBackgroundId(2131099775);
		themeStyle.setTextColorId(2131099870);
		themeStyle.setColorId(2131231083);
		themeStyle.setPreviewId(2131230820);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(10);
		themeStyle.setBackgroundId(2131099776);
		themeStyle.setTextColorId(2131099871);
		themeStyle.setColorId(2131231084);
		themeStyle.setPreviewId(2131230821);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());

		themeStyle.setCategoryId(11);
		themeStyle.setBackgroundId(2131099777);
		themeStyle.setTextColorId(2131099872);
		themeStyle.setColorId(2131231085);
		themeStyle.setPreviewId(2131230822);
		Arrays.fill(themeStyle.thumbnailIds, 2131230862);
		Arrays.fill(themeStyle.wallpaperIds, 2131230840);

		themeStyles.add(themeStyle.copy());
	}

	public static ThemeStyleRepository getInstance() {
		if (instance == null) {
			instance = new ThemeStyleRepository();
		}
		return instance;
	}

	public ArrayList<WallpaperSet> getThemeStyles() {
		return themeStyles;
	}

	public ArrayList<WallpaperSet> getOrBuildThemeStyles() {
		if (themeStyles.isEmpty()) {
			buildThemeStyles();
		}
		return themeStyles;
	}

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
