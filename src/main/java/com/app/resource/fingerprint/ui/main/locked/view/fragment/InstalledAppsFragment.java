/*
 * Shows one tab of apps in a RecyclerView, either the installed-apps tab or the locked-apps tab
 * chosen by the type argument, grouped under three header rows built from the application's
 * priorityItems, appItems and linkItems lists. visibleApps is the list the adapter draws, and
 * rebuildList refills it in place. matchedApps holds every app the tab may show, so a search can
 * flip each app's hidden flag and then rebuild. refresh resets both lists, while filterApps and
 * onGroupSelected rebuild without resetting matchedApps. Selections reach selectListener after a
 * one-time permission dialog is accepted, and an empty list notifies tabListener and may show a
 * banner.
 */
package com.app.resource.fingerprint.ui.main.locked.view.fragment;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.main.locked.view.adapter.InstalledAppsAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.AppGroup;
import unnamed.AppInfo;
import unnamed.AppLockHelper;
import unnamed.AppSelectListener;
import unnamed.BaseFragment;
import unnamed.DialogHelper;
import unnamed.StringUtils;

public class InstalledAppsFragment extends BaseFragment implements InstalledAppsAdapter.ItemListener {

    PackageManager packageManager;

    /**
     * Bundle key under which newInstance stores the tab type and onCreate reads it back.
     */
    private static final String ARG_PAGE_TYPE = "TYPE_PAGE_APPS";

    private Unbinder unbinder;
    private LinearLayoutManager layoutManager;

    /**
     * Header groups for the three sections. Each group's enabled flag decides whether its apps get
     * marked on the next rebuild, and its sort order is set to the number of apps shown under it.
     */
    private AppGroup headerApps;
    private AppGroup recentHeader;
    private AppGroup otherHeader;

    private ArrayList<AppInfo> allApps = new ArrayList<>();
    /**
     * The exact list instance handed to the adapter, so after initViews it must be cleared and
     * refilled in place, never replaced. Header rows and app rows are interleaved in it.
     */
    private ArrayList<AppInfo> visibleApps = new ArrayList<>();
    /**
     * Every app the tab could show, hidden or not. filterApps flips the hidden flag on these, and
     * the rebuild that follows shows or hides them.
     */
    private ArrayList<AppInfo> matchedApps = new ArrayList<>();
    public InstalledAppsAdapter adapter;
    /**
     * Normalized text of the last applied search, used to skip repeated queries.
     */
    private String lastFilter;

    /**
     * Tab type from the arguments. It is null when no arguments were given, and then neither tab
     * check matches.
     */
    private String tabType;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    @BindView(R.id.recycle_view_all_apps)
    EmptyRecyclerView rvAllApps;


    AppSelectListener selectListener;
    OnTabListener tabListener;

    /**
     * Appends the priorityItems section. Each visible app gets its locked flag (locked tab) or
     * phone-app flag (other tabs) set to the opposite of the header's enabled state. A header row
     * and then the apps go to the end of visibleApps. For example, three priority apps with one
     * hidden give a header with sort order 2 followed by two rows, and zero visible apps add no
     * header at all.
     */
    private void addFirstGroup(boolean addToMatchedApps) {
        ArrayList<AppInfo> visibleApps = new ArrayList<>();
        for (AppInfo app : getBaseApp().priorityItems) {
            if (isVisibleApp(app)) {
                if (isLockedTab()) {
                    app.setLocked(!headerApps.isEnabled());
                } else {
                    app.setPhoneApp(!headerApps.isEnabled());
                }
                visibleApps.add(app);
            }
        }
        if (visibleApps.size() > 0) {
            headerApps.setSortOrder(visibleApps.size());
            AppInfo headerItem = new AppInfo();
            headerItem.setGroup(headerApps);
            this.visibleApps.add(headerItem);
            this.visibleApps.addAll(visibleApps);
            if (addToMatchedApps) {
                this.matchedApps.addAll(visibleApps);
            }
        }
    }

    /**
     * Same steps as addFirstGroup, for linkItems under recentHeader.
     */
    private void addSecondGroup(boolean addToMatchedApps) {
        ArrayList<AppInfo> visibleApps = new ArrayList<>();

        for (AppInfo app : getBaseApp().linkItems) {
            if (isVisibleApp(app)) {
                if (isLockedTab()) {
                    app.setLocked(!recentHeader.isEnabled());
                } else {
                    app.setPhoneApp(!recentHeader.isEnabled());
                }
                visibleApps.add(app);
            }
        }
        if (visibleApps.size() > 0) {
            recentHeader.setSortOrder(visibleApps.size());
            AppInfo headerItem = new AppInfo();
            headerItem.setGroup(recentHeader);
            this.visibleApps.add(headerItem);
            this.visibleApps.addAll(visibleApps);
            if (addToMatchedApps) {
                this.matchedApps.addAll(visibleApps);
            }
        }
    }

    /**
     * Same steps as addFirstGroup, for appItems under otherHeader.
     */
    private void addThirdGroup(boolean addToMatchedApps) {
        ArrayList<AppInfo> visibleApps = new ArrayList<>();

        for (AppInfo app : getBaseApp().appItems) {
            if (isVisibleApp(app)) {
                if (isLockedTab()) {
                    app.setLocked(!otherHeader.isEnabled());
                } else {
                    app.setPhoneApp(!otherHeader.isEnabled());
                }
                visibleApps.add(app);
            }
        }
        if (visibleApps.size() > 0) {
            otherHeader.setSortOrder(visibleApps.size());
            AppInfo headerItem = new AppInfo();
            headerItem.setGroup(otherHeader);
            this.visibleApps.add(headerItem);
            this.visibleApps.addAll(visibleApps);
            if (addToMatchedApps) {
                this.matchedApps.addAll(visibleApps);
            }
        }
    }

    /**
     * Runs filterApps on a background thread and notifies the adapter in onPostExecute, which runs
     * back on the main thread.
     */
    private void filterAsync(final String query) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                filterApps(query);
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                super.onPostExecute(result);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }

    private void initViews(View view) {
        // The headers must exist before refresh below, because the group builders read their
        // enabled state.
        this.headerApps = new AppGroup(getString(R.string.text_setting_apps), 0);
        this.otherHeader = new AppGroup(getString(R.string.action_applet_communicate), 0);
        this.recentHeader = new AppGroup(getString(R.string.action_applet_launch), 0);
        this.visibleApps = new ArrayList();
        // Binding fills emptyView and rvAllApps, which are null until this runs.
        this.unbinder = ButterKnife.bind(this, view);
        this.layoutManager = new LinearLayoutManager(this.context);
        // The adapter keeps this list instance, which is why later rebuilds mutate visibleApps
        // rather than reassign it.
        this.adapter = new InstalledAppsAdapter(this.context, this.visibleApps, isLockedTab());
        this.adapter.setListener(this);
        this.rvAllApps.setLayoutManager(this.layoutManager);
        this.rvAllApps.setAdapter(this.adapter);
        this.rvAllApps.setEmptyView(this.emptyView);

        // The no-result text is shown only on the installed tab.
        emptyView.setTextNoResultVisible(isInstalledTab() ? View.VISIBLE : View.GONE);

        refresh();

        if (isLockedTab()) {
            getMainActivity().updateLockedTabTitle();
        }
    }

    private boolean isInstalledTab() {
        return "INSTALLED_APPS_TAB".equals(tabType);
    }

    private boolean isLockedTab() {
        return "LOCKED_APPS_TAB".equals(tabType);
    }

    /**
     * An app is shown only if its hidden flag is clear. On the installed tab every such app
     * qualifies; on other tabs only those whose isSystemApp is true.
     */
    private boolean isVisibleApp(AppInfo item) {
        if (item.isHidden()) {
            return false;
        }
        return "INSTALLED_APPS_TAB".equals(tabType) || item.isSystemApp();
    }

    private MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    private BaseApplication getBaseApp() {
        return BaseApplication.getInstance();
    }

    /**
     * Keeps the tab type in the fragment's arguments, so it is still there when the platform
     * re-creates the fragment.
     */
    public static InstalledAppsFragment newInstance(String type) {
        InstalledAppsFragment fragment = new InstalledAppsFragment();

        Bundle args = new Bundle();
        args.putString(ARG_PAGE_TYPE, type);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The rows are built in the order priorityItems, appItems, linkItems. Passing false keeps
     * matchedApps as it is, so the current filter survives a rebuild. Passing true also puts the
     * tab's apps that the search hides into matchedApps, so a later query can reveal them.
     */
    private void rebuildList(boolean addToMatchedApps) {
        visibleApps.clear();
        if (addToMatchedApps) {
            matchedApps.clear();
        }
        addFirstGroup(addToMatchedApps);
        addThirdGroup(addToMatchedApps);
        addSecondGroup(addToMatchedApps);
        if (addToMatchedApps) {
            // The group builders skip hidden apps, so they are collected here to make matchedApps
            // cover every app the tab allows.
            addHiddenMatches(getBaseApp().priorityItems);
            addHiddenMatches(getBaseApp().appItems);
            addHiddenMatches(getBaseApp().linkItems);
        }
    }

    private void addHiddenMatches(List<AppInfo> apps) {
        for (AppInfo app : apps) {
            // Same tab rule as isVisibleApp, applied to apps that are hidden.
            if (app.isHidden() && (isInstalledTab() || app.isSystemApp())) {
                matchedApps.add(app);
            }
        }
    }

    /**
     * Unhides each matched app whose normalized, lowercased and trimmed name contains query, and
     * hides the rest. It then rebuilds visibleApps from the new flags without touching
     * matchedApps. Apps with a null name keep their current flag. The caller must notify the
     * adapter afterward.
     */
    public void filterApps(String query) {
        for (int i = 0; i < matchedApps.size(); i++) {
            if (matchedApps.get(i).getName() != null) {
                if (StringUtils.normalize(matchedApps.get(i).getName().toLowerCase().trim()).contains(query)) {
                    matchedApps.get(i).setHidden(false);
                } else {
                    matchedApps.get(i).setHidden(true);
                }
            }
        }
        rebuildList(false);
    }

    public void refresh() {
        if (matchedApps == null) {
            matchedApps = new ArrayList<>();
        }
        matchedApps.clear();

        rebuildList(true);

        // An empty list notifies tabListener. The banner check is posted to the current thread's
        // message queue, so it runs after this call returns rather than inside it.
        if(visibleApps.isEmpty()){
            if (tabListener != null) {
                tabListener.onTabEmpty(tabType);
            }
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    showEmptyAd();
                }
            });
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Until the background auto dialog flag is set, each selection first opens a non-cancelable
     * permission dialog. OK sets the flag, forwards the selection and resets the activity's
     * navigation view, while cancel drops the selection. Once the flag is set, selections go
     * straight to selectListener.
     */
    @Override
    public void onAppSelected(AppInfo appInfo) {
        if (!getActivityHelper().isBackgroundAutoDialogEnabled()) {
            DialogHelper.createAlertBuilder(this.context)
                    .setTitle(getString(R.string.permission_title))
                    .setMessage(getString(R.string.permission_subtitle))
                    .setPositiveButton(R.string.action_item_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            getActivityHelper().setBackgroundAutoDialog(true);
                            if (selectListener != null) {
                                selectListener.onAppSelected(appInfo);
                            }
                            // A failed cast or a missing activity is only logged, and the
                            // selection has already been forwarded by then.
                            try {
                                ((MainActivity) InstalledAppsFragment.this.getActivity()).resetNavigationView();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    })
                    .setNegativeButton(R.string.variant_cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else if (this.selectListener != null) {
            this.selectListener.onAppSelected(appInfo);
        }
    }

    /**
     * Runs only when the text differs from the last applied filter and both lists exist. Filtering
     * then happens synchronously on the caller's thread, and the normalized text is remembered.
     */
    public void onSearchTextChanged(String filter) {
        if (!StringUtils.isEqual(filter, this.lastFilter) && this.matchedApps != null && this.visibleApps != null) {

            filter = StringUtils.normalize(filter);

            filterApps(filter);
            this.adapter.notifyDataSetChanged();
            this.lastFilter = filter;
        }
    }

    /**
     * A null list counts as empty.
     */
    public boolean isListEmpty() {
        return this.visibleApps == null || this.visibleApps.isEmpty();
    }

    /**
     * False before the view is bound, and false again after onDestroyView because unbinding nulls
     * the field.
     */
    public boolean hasRecyclerView() {
        return this.rvAllApps != null;
    }

    /**
     * Shows the banner and expands the app bar only when this list is empty and the activity's
     * locked tab is selected; otherwise the ad view is hidden. Any exception, such as an activity
     * that is not a MainActivity or views that are already unbound, is only logged.
     */
    public void showEmptyAd() {
        try {
            if (visibleApps.isEmpty() && ((MainActivity) getActivity()).isLockedTabSelected()) {
                if (emptyView.getViewCenterAd().getVisibility() != View.VISIBLE) {
                    AdHelper.showBottomBanner(emptyView.getViewCenterAd());
                }
                ((MainActivity) getActivity()).expandAppBar();
            } else {
                emptyView.getViewCenterAd().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts the rows in visibleApps whose isSystemApp is true, scanning header rows too. Returns
     * 0 when the list is null.
     */
    public int countSelected() {
        int count = 0;
        if (this.visibleApps != null) {
            for (AppInfo item : this.visibleApps) {
                if (item.isSystemApp()) {
                    count++;
                }
            }
        }
        return count;
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws only on the installed tab, and only when the app sits past index 0. Index 0 always
     * holds a header row when the list is not empty, because every section starts with its header.
     */
    public void onAppChanged(AppInfo appInfo) {
        if (visibleApps != null && adapter != null && visibleApps.indexOf(appInfo) > 0 && isInstalledTab()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabType = getArguments().getString(ARG_PAGE_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_installed_apps_tab, viewGroup, false);
        packageManager = this.context.getPackageManager();
        // initViews must run before the view is returned, because it binds the views and fills the
        // list.
        initViews(view);
        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so later calls that touch emptyView or rvAllApps must check for
        // null.
        this.unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only tabListener is dropped here; selectListener stays set.
        tabListener = null;
    }

    private void setupViews() {

    }

    /**
     * Toggling a header flips the locked or phone-app flag of its apps on the rebuild, and the
     * current search results are kept.
     */
    @Override
    public void onGroupSelected(AppGroup group) {
        group.setEnabled(!group.isEnabled());
        rebuildList(false);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onPackageSelected(String packageName) {
        AppLockHelper.launchApp(context, packageName);
    }

    /**
     * The adapter exists only after initViews, so this does nothing before the first view is
     * created.
     */
    public void reloadIfReady() {
        if (adapter != null) {
            refresh();
        }
    }

    /**
     * Replaces the remembered filter, so onSearchTextChanged compares the next text against an
     * empty one.
     */
    public void clearFilter() {
        lastFilter = "";
    }

    /**
     * emptyView is null before binding and after onDestroyView.
     */
    public void setEmptyVisible(boolean isEmpty) {
        if (emptyView != null) {
            emptyView.setTextNoResultVisible(isEmpty ? View.VISIBLE : View.GONE);
        }
    }

    public void setSelectListener(AppSelectListener listener) {
        this.selectListener = listener;
    }

    public void setTabListener(OnTabListener listener) {
        this.tabListener = listener;
    }

    /**
     * refresh calls onTabEmpty with this fragment's tab type whenever the rebuilt list is empty.
     */
    public interface OnTabListener {
        void onTabEmpty(String tabType);

        void onTabTitle(String tabType);
    }
}
