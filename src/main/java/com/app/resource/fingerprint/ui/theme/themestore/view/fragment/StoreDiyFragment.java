/*
 * Lists DIY themes in a three-column grid and opens DIY setup for a tapped tile. onViewCreated
 * builds the adapter and grid, registers this fragment for item taps, attaches a
 * ThemeListPresenter and asks it for themes; the list comes back through showThemes. A tap goes to
 * the presenter's startDiySetup, and the view method startDiySetup opens the setup screen through
 * ThemeStoreActivity.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter.StoreDiyAdapter;

import java.util.ArrayList;

import unnamed.BaseStoreFragment;
import unnamed.ThemeItem;
import unnamed.ThemeListView;
import unnamed.ThemeListPresenter;

public class StoreDiyFragment extends BaseStoreFragment implements StoreDiyAdapter.ItemClickListener, ThemeListView {

    public RecyclerView mRecyclerView;

    public StoreDiyAdapter adapter;

    public ThemeListPresenter presenter;

    @Override
    public int getLayoutId() {
        return com.obama.applock.fingerprint.pro.R.layout.fragment_theme_store;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mRecyclerView.setNestedScrollingEnabled(true);
        // Uses the fragment's current context, which is also set after the system recreates it.
        adapter = new StoreDiyAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // Every item takes one span, so seven themes fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // Needs the adapter created above, since it calls setListener on it.
        bindAdapterListener();
        presenter = new ThemeListPresenter();
        presenter.attachView(this);
        loadThemes();
    }

    public final void bindAdapterListener() {
        adapter.setListener(this);
    }

    @Override
    public void onItemClick(int position) {
        presenter.startDiySetup(position);
    }

    public void loadThemes() {
        // Does nothing until onViewCreated has created the presenter.
        if (presenter != null)
            presenter.loadThemes(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Assumes onViewCreated ran, since the presenter is used here without a check.
        presenter.detachView();
    }


    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showThemes(ArrayList<ThemeItem> themes, int theme, int pos) {
        // Results arriving before the adapter exists are ignored; theme and pos are handed to the
        // adapter unchanged.
        if (adapter != null) {
            adapter.setItems(themes, theme, pos);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * The host activity held by mActivityRef must be a ThemeStoreActivity, or the cast throws.
     */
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

    public static StoreDiyFragment newInstance(Context context) {
        // The arguments bundle stays empty; the context is kept in a field rather than in the
        // bundle.
        StoreDiyFragment frag = new StoreDiyFragment();
        Bundle b = new Bundle();
        frag.setArguments(b);
        frag.setContext(context);
        return frag;
    }

    public Context context;
    public void setContext(Context context){
        this.context = context;
    }
}
