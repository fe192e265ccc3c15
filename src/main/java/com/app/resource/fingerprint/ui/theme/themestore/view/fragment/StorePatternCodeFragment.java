package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter.StoreDiyAdapter;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter.StorePatternCodeAdapter;

import java.util.ArrayList;

import unnamed.BaseStoreFragment;
import unnamed.PatternCodeView;
import unnamed.ThemeItem;
import unnamed.ThemeListView;

/**
 * Holds only the recycler view field, which its view binding fills.
 */
public class StorePatternCodeFragment extends BaseStoreFragment implements PatternCodeView, ThemeListView {

    public RecyclerView mRecyclerView;

    /**
     * Fills the grid with the tiles; the tile at index shows the check mark.
     */
    @Override
    public void showThemes(ArrayList<ThemeItem> themes, int index, int version) {
        StorePatternCodeAdapter adapter = new StorePatternCodeAdapter();
        adapter.setItems(themes, index);
        adapter.setListener(new StoreDiyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startDiySetup(position);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void startDiySetup(int position) {
        ((ThemeStoreActivity) mActivityRef.get()).openDiySetup(position);
    }

    /**
     * This tab is already inside the theme store, so there is nothing further to open.
     */
    @Override
    public void openThemeStore() {
    }
}
