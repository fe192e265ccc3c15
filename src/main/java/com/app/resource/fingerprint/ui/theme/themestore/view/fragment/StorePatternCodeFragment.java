package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.BaseStoreFragment;
import unnamed.PatternCodeView;
import unnamed.ThemeListView;

/**
 * Holds only the recycler view field, which its view binding fills.
 */
public class StorePatternCodeFragment extends BaseStoreFragment implements PatternCodeView, ThemeListView {

    public RecyclerView mRecyclerView;
}
