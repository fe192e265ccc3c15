/*
 * Shows one category of subject themes in a three-column grid and acts on the theme a user taps.
 * The category comes from the typeTheme argument set by newInstance: type 1 lists the host
 * activity's installed themes and type 0 its store themes. A tap runs handleTheme, which either
 * shows the theme through ThemeStoreActivity or applies an available one straight away. Each
 * onResume first runs applyDefaultTheme, which can reset the saved theme settings.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter.SubjectThemeAdapter;

import unnamed.BaseStoreFragment;
import unnamed.ThemeFileUtils;
import unnamed.ThemeInfo;
import android.text.TextUtils;

public class StoreSubjectThemeFragment extends BaseStoreFragment implements SubjectThemeAdapter.OnThemeClickListener {

    public RecyclerView mRecyclerView;

    public SubjectThemeAdapter adapter;

    public int themeType;

    @Override
    public int getLayoutId() {
        return com.obama.applock.fingerprint.pro.R.layout.fragment_theme_store;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Throws if the fragment was not created with newInstance, since the missing value cannot
        // be unboxed.
        themeType = (Integer) getArguments().getSerializable("typeTheme");
        mRecyclerView.setNestedScrollingEnabled(true);
        adapter = new SubjectThemeAdapter(getContext(), themeType);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        refreshThemes();
    }

    public void refreshThemes() {
        // Quits when the adapter is not set up yet or the host is not a ThemeStoreActivity, since
        // both lists come from that activity.
        if (adapter == null || !(mContext instanceof ThemeStoreActivity)) return;
        if (themeType == 1) {
            adapter.setThemes(((ThemeStoreActivity) mContext).getInstalledThemes());
        } else {
            // Any type other than 0 or 1 keeps the adapter's current list and only redraws it.
            if (themeType == 0) {
                adapter.setThemes(((ThemeStoreActivity) mContext).getStoreThemes());
            }
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyDefaultTheme();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onThemeSelected(ThemeInfo themeInfo) {
        handleTheme(themeInfo);
    }

    public final void handleTheme(ThemeInfo themeInfo) {
        // A null or empty link shows the theme with true; a linked theme whose file is available
        // is applied at once; otherwise it is shown with false.
        if (TextUtils.isEmpty(themeInfo.getLink())) {
            openLockedTheme(themeInfo);
        } else if (ThemeFileUtils.isAvailable(themeInfo.getThemeId())) {
            ThemeFileUtils.applyTheme(getContext(), themeInfo, 0);
        } else {
            openFreeTheme(themeInfo);
        }
    }

    public final void openLockedTheme(ThemeInfo themeInfo) {
        ((ThemeStoreActivity) mContext).showTheme(themeInfo, true);
    }

    public final void openFreeTheme(ThemeInfo themeInfo) {
        ((ThemeStoreActivity) mContext).showTheme(themeInfo, false);
    }

    public static StoreSubjectThemeFragment newInstance(int type) {
        StoreSubjectThemeFragment storeFragment = new StoreSubjectThemeFragment();
        Bundle args = new Bundle();
        // The int is boxed to Integer, which is why onViewCreated can cast getSerializable back to
        // Integer.
        args.putSerializable("typeTheme", type);
        storeFragment.setArguments(args);
        return storeFragment;
    }

    public void applyDefaultTheme() {
        try {
            // For example, with the default flag off, style 1 and a non-empty app theme id, the
            // settings become flag on, style 0 and an empty id. Style 2 or an empty id changes
            // nothing, and any exception is swallowed.
            if (!getSettings().isUseThemeSubjectDefault(getContext()) && getSettings().getCurrentThemeStyle(mContext) != 2) {
                String currentApp = getSettings().getAppThemeId(mContext);
                if (!TextUtils.isEmpty(currentApp)) {
                    getSettings().setUseThemeSubjectDefault(mContext, true);
                    getSettings().setCurrentThemeStyle(mContext, 0);
                    getSettings().setAppThemeId(mContext, "");
                }
            }
        } catch (Exception ignored) {
        }
    }
}
