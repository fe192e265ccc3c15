/*
 * Builds the list of five selectable layout styles, categories 0 to 4, each with its own preview,
 * card, frame and mask drawables and a full and a small layout. Style id 2, the two colours and
 * the ten size drawables are set on the builder once before the first entry and carry into all
 * five entries.
 */
package unnamed;

import java.util.ArrayList;

public class ThemeItemCatalog extends ThemeItem {
	/**
	 * Null until getItems first runs; replaced by a new list on every build.
	 */
	ArrayList<LayoutStyle> items;

	private void buildItems() {
		items = new ArrayList<>();

		// one builder is reused; each entry is a copy of its current state
		LayoutStyle item = new LayoutStyle();
		item.styleId = 2;
		item.setBgColorId(R.color.bottom_bar);
		item.setTitleColorId(R.color.title);//title color
		// Ten drawables shared by all five entries; position 9 holds diy_size_2, after
		// diy_size_10.
		item.setSizeIds(new int[]{
				R.drawable.diy_size_1,
				R.drawable.diy_size_3,
				R.drawable.diy_size_4,
				R.drawable.diy_size_5,
				R.drawable.diy_size_6,
				R.drawable.diy_size_7,
				R.drawable.diy_size_8,
				R.drawable.diy_size_9,
				R.drawable.diy_size_10,
				R.drawable.diy_size_2,
		});
		item.setCategoryId(0);
		item.setPreviewId(R.drawable.diy_layout_preview_1);
		item.setColorId(R.drawable.diy_layout_card_1);//layout card color
		item.setShadowId(R.drawable.diy_shape_frame_1);
		item.setRadiusId(R.drawable.diy_shape_mask_1);
		item.setMarginId(R.layout.layout_diy_0);
		item.setPaddingId(R.layout.layout_diy_0_small);
		items.add(item.copy());

		item.setCategoryId(1);
		item.setPreviewId(R.drawable.diy_layout_preview_2);
		item.setColorId(R.drawable.diy_layout_card_2);
		item.setShadowId(R.drawable.diy_shape_frame_2);
		item.setRadiusId(R.drawable.diy_shape_mask_2);
		item.setMarginId(R.layout.layout_diy_1);
		item.setPaddingId(R.layout.layout_diy_1_small);
		items.add(item.copy());

		item.setCategoryId(2);
		item.setPreviewId(R.drawable.diy_layout_preview_3);
		item.setColorId(R.drawable.diy_layout_card_6);
		item.setShadowId(R.drawable.diy_shape_frame_3);
		item.setRadiusId(R.drawable.diy_shape_mask_3);
		item.setMarginId(R.layout.layout_diy_2);
		item.setPaddingId(R.layout.layout_diy_2_small);
		items.add(item.copy());

		item.setCategoryId(3);
		item.setPreviewId(R.drawable.diy_layout_preview_4);
		item.setColorId(R.drawable.diy_layout_card_5);
		item.setShadowId(R.drawable.diy_shape_frame_4);
		item.setRadiusId(R.drawable.diy_shape_mask_4);
		item.setMarginId(R.layout.layout_diy_3);
		item.setPaddingId(R.layout.layout_diy_3_small);
		items.add(item.copy());

		item.setCategoryId(4);
		item.setPreviewId(R.drawable.diy_layout_preview_5);
		item.setColorId(R.drawable.diy_layout_card_3);
		item.setShadowId(R.drawable.diy_shape_frame_5);
		item.setRadiusId(R.drawable.diy_shape_mask_5);
		item.setMarginId(R.layout.layout_diy_4);
		item.setPaddingId(R.layout.layout_diy_4_small);
		items.add(item.copy());
	}


	/**
	 * Rebuilds on every call, so each caller gets a new list of five entries, and changes to one
	 * returned list do not reach another.
	 */
	public ArrayList<LayoutStyle> getItems() {
		buildItems();
		return items;
	}
}
