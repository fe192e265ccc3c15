/*
 * Shows a three-tab theme store: two group lists and a store page in a tabbed pager. Themes are
 * split into installedThemes and storeThemes, first from local data. On a fresh start they are
 * then refilled from a download whose callback refreshes the two group tabs, and the public
 * getters expose these same lists. Picking a group or a DIY theme starts another activity for a
 * result, and OK results from the group screen or DIY setup are passed back to this activity's
 * caller. An interstitial ad is loaded at start, and its listener's onFinish may open the unlock
 * screen and then closes the store.
 */
package com.app.resource.fingerprint.ui.theme.themestore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.diysetup.DiySetupActivity;
import com.app.resource.fingerprint.ui.theme.AllThemeInSubjectActivity;
import com.app.resource.fingerprint.ui.unlock_app.UnlockAppOnResume2Activity;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AdsUtils;
import androidx.fragment.app.Fragment;
import unnamed.AppLockHelper;
import unnamed.EmptyListener;
import unnamed.TabFragmentAdapter;
import unnamed.SubjectThemeFragment;
import unnamed.ThemeStoreFragment;
import unnamed.ThemeUtils;
import unnamed.Theme;
import unnamed.ThemeInfo;
import unnamed.ThemesLoadedListener;

public class ThemeStoreActivity extends BaseActivity implements ViewToolBar.ToolBarClickListener {

    /**
     * Same value as AllThemeInSubjectActivity's request code; an OK result with it closes this
     * store with OK.
     */
    public static final int REQUEST_CHANGE_THEME = 9023;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ad_view_container)
    FrameLayout viewBannerAdsBottom;
    public ArrayList<Theme> installedThemes = new ArrayList<>();
    public ArrayList<Theme> storeThemes = new ArrayList<>();
    @BindView(R.id.root_view)
    View viewRoot;
    InterstitialAd interstitialAd;
    /**
     * Request codes for the group screen, chosen by whether the group's app is installed; an OK on
     * either refreshes the store page.
     */
    private static final int REQUEST_THEME_INSTALLED = 9323;
    private static final int REQUEST_THEME_DOWNLOAD = 9324;
    private CountDownTimer countDownTimer;
    private ThemeStoreFragment extraPage;
    private TabFragmentAdapter pagerAdapter;
    private ViewToolBar toolBar;
    private SubjectThemeFragment secondPage;
    private SubjectThemeFragment firstPage;

    private void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void fetchThemes() {
        // The callback clears and refills both lists instead of replacing them, so references
        // handed out by the getters stay current.
        getLockManager().downloadThemes(this, "com.fingerlock.app.locker.applock.fingerprint", new ThemesLoadedListener() {
            @Override
            public void onThemesLoaded(ArrayList<Theme> download, ArrayList<Theme> data) {
                storeThemes.clear();
                storeThemes.addAll(download);

                installedThemes.clear();
                installedThemes.addAll(data);

                refreshStore();
            }
        });
    }

    private void loadInterstitialAd() {
        AdHelper.loadInterstitialAd(this, new EmptyListener<InterstitialAd>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // When a lock is pending on resume, the unlock screen opens and the pending flag
                // is cleared before the store closes.
                if (shouldLockOnResume()) {
                    openActivity(UnlockAppOnResume2Activity.class);
                    clearPendingUnlock();
                }
                finish();
            }

            @Override
            public void onSuccess(InterstitialAd data, String... params) {
                interstitialAd = data;
            }
        });
    }

    private void createTabs() {
        // Builds only pages that onAttachFragment did not already recover, so a recreated activity
        // reuses its restored fragments.
        if (firstPage == null) {
            firstPage = SubjectThemeFragment.newInstance(0);
        }
        if (secondPage == null) {
            secondPage = SubjectThemeFragment.newInstance(1);
        }
        if (extraPage == null) {
            extraPage = ThemeStoreFragment.newInstance(this);
        }
    }

    private void setupViewPager() {
        createTabs();
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Add order sets positions: 0 and 1 for the group tabs, and 2 for the store page that
        // openThemeStore selects.
        pagerAdapter.addFragment(firstPage, getString(R.string.txt_pattern));
        pagerAdapter.addFragment(secondPage, getString(R.string.txt_enter_code));
        pagerAdapter.addFragment(extraPage, getString(R.string.txt_theme_vip));

        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initViews() {
        // Binding must come first, because the toolbar and pager setup use the bound views.
        ButterKnife.bind(this);
        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setClickListener(this);
        toolBar.setTitle(getString(R.string.txt_theme_store));
        toolBar.setRightVisibility(View.INVISIBLE);

        loadInterstitialAd();
        setupViewPager();
    }

    /**
     * Returns the live list, which fetchThemes and loadLocalThemes clear and refill.
     */
    public ArrayList<Theme> getInstalledThemes() {
        return installedThemes;
    }

    public ArrayList<Theme> getStoreThemes() {
        return storeThemes;
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    public void loadLocalThemes() {
        ArrayList<Theme> list = getLockManager().getAllThemes(this);
        installedThemes.clear();
        storeThemes.clear();
        for (Theme theme : list) {
            // A downloadCount of 1 puts a theme in installedThemes and 0 puts it in storeThemes;
            // any other count, e.g. 2, leaves it out of both.
            if (theme.getDownloadCount() == 1) {
                installedThemes.add(theme);
            } else if (theme.getDownloadCount() == 0) {
                storeThemes.add(theme);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews and loadThemes, because loadThemes reads it.
        restoredFromState = savedInstanceState != null;
        setContentView(R.layout.activity_theme_store);
        initViews();
        AdHelper.showListBanner(viewBannerAdsBottom);
        loadThemes();
    }

    public void loadThemes() {
        loadLocalThemes();
        // A recreated activity keeps local data only and skips the download.
        if (!restoredFromState) {
            fetchThemes();
        }
    }

    @Override
    public void onDestroy() {
        cancelCountDownTimer();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Outside secondary-password setup, an OK from the group screen refreshes the store page.
        if ((requestCode == REQUEST_THEME_INSTALLED || requestCode == REQUEST_THEME_DOWNLOAD) && resultCode == Activity.RESULT_OK) {
            if (!getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
                isExemptActivity();
                refreshStoreFragment();
            }
        }

        // 14121 is the code openDiySetup uses during secondary-password setup; an OK there closes
        // the store with OK.
        if (requestCode == 14121 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

        if (requestCode == REQUEST_CHANGE_THEME && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        // Runs after every result, whatever the request code or result was.
        if (!ThemeUtils.isFeatureLocked()) {
            AppCheckServices.clearLockViews();
            startAppCheck();
        }
    }

    @Override
    public void onAttachFragment(Fragment sv) {
        super.onAttachFragment(sv);

        if (sv instanceof SubjectThemeFragment) {
            // A tag ending in ":0" marks the first group tab, and any other SubjectThemeFragment
            // fills secondPage if it is still empty. During restore this runs before createTabs,
            // which then keeps these instances.
            if (sv.getTag().endsWith(":0") && firstPage == null) {
                firstPage = (SubjectThemeFragment) sv;
            } else {
                if (secondPage == null) {
                    secondPage = (SubjectThemeFragment) sv;
                }
            }
        } else if (sv instanceof ThemeStoreFragment) {
            if (extraPage == null) {
                extraPage = (ThemeStoreFragment) sv;
            }
        }
    }

    public void openAllThemeInSubject(Theme subject, boolean isInstalled) {
        Intent intent = new Intent(this, AllThemeInSubjectActivity.class);
        intent.putExtra("THEME_SUBJECT", subject);
        if (this.getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            Log.i(simpleName, "showAllThemeInSubject: isSetupSecondaryPass");
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        int requestThemeCode;
        if (isInstalled) {
            intent.putExtra("IS_APP_THEM_INSTALLED", true);
            requestThemeCode = REQUEST_THEME_INSTALLED;
        } else {

            // A group that is not installed and has no themes shows the dialog with index 0 and
            // opens nothing.
            if (AppLockHelper.isNullOrEmpty(subject.getThemes())) {
                AppLockHelper.showPreventUninstallDialog(getContext(), subject, 0);
                return;
            }
            intent.putExtra("IS_APP_THEM_INSTALLED", false);
            requestThemeCode = REQUEST_THEME_DOWNLOAD;
        }
        startActivityForResult(intent, requestThemeCode);
    }

    /**
     * Opens the themes of the store entry's group; isInstalled as for openAllThemeInSubject.
     */
    public void showTheme(ThemeInfo themeInfo, boolean isInstalled) {
        openAllThemeInSubject(themeInfo.getTheme(), isInstalled);
    }

    @Override
    public void onBackPressed() {
        // Back shows the interstitial only when AdsUtils.isAdsEnabled() is false and an ad has
        // loaded; in every other case the activity goes back normally.
        if (AdsUtils.isAdsEnabled()) {
            super.onBackPressed();
        } else {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                super.onBackPressed();
            }
        }
    }

    public void openDiySetup(int index) {
        // The index is stored before DIY setup opens, and is also passed as INDEX_THEME.
        getLockManager().setThemeIndexDiySelected(this, index);
        Intent intent = new Intent(this, DiySetupActivity.class);
        intent.putExtra("INDEX_THEME", index);
        // Outside secondary-password setup the code stays 0, which matches no branch in
        // onActivityResult except the final app-check step.
        int requestCode = 0;
        if (this.getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
            requestCode = 14121;
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Already inside the theme store: shows its store page, index 2 of the pager.
     */
    public void openThemeStore() {
        mViewPager.setCurrentItem(2);
    }

    public void refreshStoreFragment() {
        // Null until createTabs or onAttachFragment sets it, hence the check.
        if (extraPage != null) {
            extraPage.refresh();
        }
    }

    public void isExemptActivity() {
    }

    public void refreshStore() {
        // Only the two group tabs are refreshed; the store page is refreshed by
        // refreshStoreFragment.
        if (firstPage != null) firstPage.refreshList();
        if (secondPage != null) secondPage.refreshList();
    }
}
