package unnamed;

import java.util.ArrayList;

public class ThemeSubjectRepository {
	private static ThemeSubjectRepository instance;

	private ArrayList<IconSet> themeSubjects = new ArrayList<>();

	public ThemeSubjectRepository() {
		buildThemeSubjects();
	}

	private void buildThemeSubjects() {
		themeSubjects = new ArrayList<>();

		// one builder is reused; each entry is a copy of its current state
		IconSet all = new IconSet();
		all.setStyleId(1);
		all.setBgColorId(2131099680);
		all.setTitleColorId(2131099887);//title color
		all.setCategoryId(0);
		all.setColorId(2131231070);
		all.setPreviewId(2131230819);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(1);
		all.setColorId(2131231074);
		all.setPreviewId(2131230823);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(2);
		all.setColorId(2131231075);
		all.setPreviewId(2131230824);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(3);
		all.setColorId(2131231076);
		all.setPreviewId(2131230825);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(4);
		all.setColorId(2131231077);
		all.setPreviewId(2131230826);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(5);
		all.setColorId(2131231078);
		all.setPreviewId(2131230827);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(6);
		all.setColorId(2131231079);
		all.setPreviewId(2131230828);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(7);
		all.setColorId(2131231080);
		all.setPreviewId(2131230829);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(8);
		all.setColorId(2131231081);
		all.setPreviewId(2131230830);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(9);
		all.setColorId(2131231071);
		all.setPreviewId(2131230820);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(10);
		all.setColorId(2131231072);
		all.setPreviewId(2131230821);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

		all.setCategoryId(11);
		all.setColorId(2131231073);
		all.setPreviewId(2131230822);
		all.setTextColorId(2131099887);
		all.colorIds = new int[]{2131231049, 2131231051, 2131231053, 2131231055, 2131231057, 2131231059, 2131231061,
				2131231063, 2131231065, 2131231067, 2131230964};
		all.iconIds = new int[]{2131231050, 2131231052, 2131231054, 2131231056, 2131231058, 2131231060, 2131231062,
				2131231064, 2131231066, 2131231068, 2131230964};
		themeSubjects.add(all.copy());

	}

	public static ThemeSubjectRepository getInstance() {
		if (instance == null) {
			instance = new ThemeSubjectRepository();
		}
		return instance;
	}

	public ArrayList<IconSet> getThemeSubjects() {
		return themeSubjects;
	}

	public ArrayList<IconSet> getOrBuildThemeSubjects() {
		if (themeSubjects.isEmpty()) {
			buildThemeSubjects();
		}
		return themeSubjects;
	}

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
