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
import unnamed.ThemeStorePresenter;

/**
 * Theme-store tab listing DIY themes in a three-column grid. Item clicks are passed to the
 * presenter as positions.
 */
public class StoreDiyFragment extends BaseStoreFragment implements StoreDiyAdapter.ItemClickListener, ThemeListView {

    public RecyclerView mRecyclerView;

    public StoreDiyAdapter adapter;

    public ThemeStorePresenter presenter;

    @Override
    public int getLayoutId() {
        return com.obama.applock.fingerprint.pro.R.layout.fragment_theme_store;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mRecyclerView.setNestedScrollingEnabled(true);
        // Uses the context stored by newInstance, not getContext().
        adapter = new StoreDiyAdapter(context);
        mRecyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        // Every item takes one span, so each row holds three items.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        bindAdapterListener();
        // The adapter and its listener are set up before the presenter loads, so results have
        // somewhere to go.
        presenter = new ThemeStorePresenter();
        presenter.attachView(this);
        loadThemes();
    }

    public final void bindAdapterListener() {
        adapter.setListener(this);
    }

    @Override
    public void onItemSelected(int position) {
        presenter.selectTheme(position);
    }

    public void loadThemes() {
        // Does nothing until onViewCreated has created the presenter.
        if (presenter != null)
            presenter.fetchThemes(2);
    }

    @Override
    public void j1() {
        super.j1();
        presenter.refresh();
    }


    @Override
    public void o1() {
        super.o1();
        adapter.e();
    }

    @Override
    public void onThemesLoaded(ArrayList<ThemeItem> themes, int theme, int pos) {
        // Results are ignored if they arrive before the adapter exists.
        if (adapter != null) {
            adapter.setItems(themes, theme, pos);
            adapter.e();
        }
    }


    /**
     * mActivityRef must hold a ThemeStoreActivity, or the cast throws ClassCastException.
     */
    @Override
    public void openTheme(int position) {
        ((ThemeStoreActivity) mActivityRef.get()).openDiyTheme(position);
    }

    /**
     * Attaches an empty argument bundle and keeps the context for the adapter.
     */
    public static StoreDiyFragment newInstance(Context context) {
        StoreDiyFragment frag = new StoreDiyFragment();
        Bundle b = new Bundle();
        frag.m(b);
        frag.setContext(context);
        return frag;
    }

    public Context context;
    public void setContext(Context context){
        this.context = context;
    }
}
