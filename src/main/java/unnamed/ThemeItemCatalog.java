package unnamed;

import java.util.ArrayList;

public class ThemeItemCatalog extends ThemeItem {
	ArrayList<LayoutStyle> items;

	private void buildItems() {
		items = new ArrayList<>();

		// one builder is reused; each entry is a copy of its current state
		LayoutStyle item = new LayoutStyle();
		item.styleId = 2;
		item.setBgColorId(2131099680);
		item.setTitleColorId(2131099887);//title color
		item.setSizeIds(new int[]{
				2131230913,
				2131230915,
				2131230916,
				2131230917,
				2131230918,
				2131230919,
				2131230920,
				2131230921,
				2131230922,
				2131230914,
		});
		item.setCategoryId(0);
		item.setPreviewId(2131230895);
		item.setColorId(2131230923);//layout card color
		item.setShadowId(2131230897);
		item.setRadiusId(2131230896);
		item.setMarginId(2131492984);
		item.setPaddingId(2131492985);
		items.add(item.copy());

		item.setCategoryId(1);
		item.setPreviewId(2131230898);
		item.setColorId(2131230924);
		item.setShadowId(2131230900);
		item.setRadiusId(2131230899);
		item.setMarginId(2131492986);
		item.setPaddingId(2131492987);
		items.add(item.copy());

		item.setCategoryId(2);
		item.setPreviewId(2131230901);
		item.setColorId(2131230928);
		item.setShadowId(2131230903);
		item.setRadiusId(2131230902);
		item.setMarginId(2131492988);
		item.setPaddingId(2131492989);
		items.add(item.copy());

		item.setCategoryId(3);
		item.setPreviewId(2131230904);
		item.setColorId(2131230927);
		item.setShadowId(2131230906);
		item.setRadiusId(2131230905);
		item.setMarginId(2131492990);
		item.setPaddingId(2131492991);
		items.add(item.copy());

		item.setCategoryId(4);
		item.setPreviewId(2131230907);
		item.setColorId(2131230925);
		item.setShadowId(2131230909);
		item.setRadiusId(2131230908);
		item.setMarginId(2131492992);
		item.setPaddingId(2131492993);
		items.add(item.copy());
	}


	public ArrayList<LayoutStyle> getItems() {
		buildItems();
		return items;
	}
}
