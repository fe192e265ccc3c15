/*
 * Runs the app's main screen: a navigation drawer, a toolbar with search, banner and interstitial
 * ads, and a ViewPager with installed-apps, locked-apps and private-vault tabs, or only the vault
 * tab when ThemeUtils.isFeatureLocked() is true. onCreate binds the views, starts an
 * AppLockPresenter, builds the pager, and 100 ms later waitForAds hides the progress bar once any
 * interstitial has been handled. The presenter reports back through the AppLockView methods such
 * as showApps, refreshApp and showSetupRequired. These push app lists into the tab fragments and
 * update the locked tab's title. Search text goes from MySearchView to the fragment of the current
 * tab, and the activity stays registered with EventBus from onCreate until onDestroy.
 */
package com.app.resource.fingerprint.ui.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.MySearchView;
import com.app.resource.fingerprint.ui.custom.navigationdrawer.MyNavigationView;
import com.app.resource.fingerprint.ui.main.locked.PrivateVaultFragment;
import com.app.resource.fingerprint.ui.main.locked.view.fragment.InstalledAppsFragment;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.DetailAlbumMediaInVaultActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiError;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponents;
import unnamed.AppDataManager;
import androidx.fragment.app.Fragment;
import unnamed.AppEvent;
import unnamed.AppInfo;
import unnamed.AppLockHelper;
import unnamed.AppUiUtils;
import unnamed.AppUtils;
import unnamed.AdHelper;
import unnamed.UiUtils;
import unnamed.DialogHelper;
import androidx.appcompat.app.ActionBarDrawerToggle;
import unnamed.EmptyListener;
import org.greenrobot.eventbus.EventBus;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.AppLockPresenter;
import unnamed.AppLockView;
import unnamed.MediaHelper;
import unnamed.Navigation;
import unnamed.PhotoAlbum;
import unnamed.RateDialogHelper;
import unnamed.SecurityMailDialog;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ThemeUtils;
import unnamed.ToastUtils;
import unnamed.AdsUtils;

/**
 * Implements several listener interfaces so the search view, the security mail dialog, the
 * presenter and the tab fragments can all call back into this one activity.
 */
public class MainActivity extends BaseActivity implements SecurityMailDialog.OnMailChangedListener, AppLockView, MySearchView.SearchListener, PrivateVaultFragment.Callback2, InstalledAppsFragment.OnTabListener {
    /**
     * Request code for the album detail screen opened in onItemSelected; onActivityResult compares
     * against it to route vault results.
     */
    public final int requestCode = 3456;

    /**
     * Shown while apps are still loading; onOptionsItemSelected ignores the search action while it
     * is visible.
     */
    @BindView(R.id.tv_loading) TextView tvLoading;

    @BindView(R.id.my_drawer_layout) DrawerLayout mDrawerLayout;

    @BindView(R.id.navigation_view) MyNavigationView mMyNavigationView;

    @BindView(R.id.appbar_sliding_tab) AppBarLayout appBarSlidingTab;

    @BindView(R.id.sliding_tabs) TabLayout slidingTabs;
    @BindView(R.id.ads_layout) FrameLayout adsBottom;
    @BindView(R.id.btn_ad) ImageButton btnAd;
    @BindView(R.id.ad_bottom_cotainer) ViewGroup adBottomCotainer;
    @BindView(R.id.view_root) View viewRoot;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.progress_bar) protected ProgressBar mProgressBar;
    /**
     * Built in setupViews rather than bound by ButterKnife, so every method that uses it depends
     * on setupViews having run.
     */
    protected MySearchView searchView;


    private ActionBarDrawerToggle drawerToggle;
    /**
     * Created and attached in onCreate and detached in onDestroy; item clicks from both app tabs
     * are routed to its onAppClicked.
     */
    public AppLockPresenter mainPresenter;
    public InterstitialAd interstitialAd;
    public AdView adView;
    private InstalledAppsFragment installedAppsFragment;
    public InstalledAppsFragment lockedAppsFragment;
    public PrivateVaultFragment privateVaultFragment;
    private TabPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private MenuItem searchMenuItem;
    private MenuItem adMenuItem;
    private MenuItem hideMenuItem;
    private AlertDialog confirmDialog;
    public AppDataManager settingsManager;
    /**
     * Saved under "menu_search" and read back in onRestoreInstanceState so the search menu item
     * keeps its visibility when the menu is rebuilt after recreation.
     */
    private boolean searchMenuVisible = true;
    /**
     * Set when the user is sent to usage-access settings; onResume consumes it once access is
     * granted and then clears it, so it triggers only once.
     */
    private boolean needsRestart = false;


    /**
     * Pages are added in the order installed, locked, vault, so the vault sits at 2; when the
     * feature is locked only the vault page is added, which puts it at 0.
     */
    public int getVaultTabIndex() {
        int vaultTabIndex = 2;
        vaultTabIndex = ThemeUtils.isFeatureLocked() ? 0 : vaultTabIndex;
        return vaultTabIndex;
    }

    /**
     * Index 1 when the feature is locked does not match any page, because the pager then holds
     * only the vault at 0.
     */
    private int getInstalledTabIndex() {
        return ThemeUtils.isFeatureLocked() ? 1 : 0;
    }

    /**
     * Example: with the feature locked this returns 2 while the adapter has one page, so
     * setPageTitle ignores it and isLockedTabSelected stays false.
     */
    private int getLockedTabIndex() {
        return ThemeUtils.isFeatureLocked() ? 2 : 1;
    }

    // Looks up the fragments kept by the pager adapter by their tags after a restore.
    private void restoreFragmentReferences() {
        // restoredFromState is set in onCreate only when a saved state exists. Only then can the
        // fragment manager still hold the pager's fragments. The tag is a fixed prefix plus the
        // tab position from the index helpers. Without this lookup, setupViewPager would create
        // new instances for these fields.
        if (restoredFromState) {
            Fragment installedAppsFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:R.id.viewpager:" + getInstalledTabIndex());
            if (installedAppsFragment != null && installedAppsFragment instanceof InstalledAppsFragment) {
                this.installedAppsFragment = (InstalledAppsFragment) installedAppsFragment;
            }
            Fragment lockedAppsFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:R.id.viewpager:" + getLockedTabIndex());
            if (lockedAppsFragment != null && lockedAppsFragment instanceof InstalledAppsFragment) {
                this.lockedAppsFragment = (InstalledAppsFragment) lockedAppsFragment;
            }
            Fragment privateVaultFragment = getSupportFragmentManager().findFragmentByTag("android:switcher:R.id.viewpager:" + getVaultTabIndex());
            if (privateVaultFragment != null && privateVaultFragment instanceof PrivateVaultFragment) {
                this.privateVaultFragment = (PrivateVaultFragment) privateVaultFragment;
            }
        }
    }

    /**
     * Reveals the content by hiding the progress bar and opening the drawer if requested. If ads
     * apply and none has been shown yet, it first tries to show a loaded interstitial and waits
     * for that ad to close.
     */
    public void waitForAds() {

        if (AdsUtils.shouldShowAds()) {
            // Stops any earlier timer so only one countdown is held in countdownTimer at a time.
            cancelCountdown();

            if (getBaseApplication().adShown) {
                mProgressBar.setVisibility(View.GONE);
                openNavigationIfRequested();
                refreshLockedTab();
                return;
            }

            // The timer spans 3 ms with a 100 ms tick interval. A tick that sees an ad already
            // shown or an interstitial ready calls onFinish directly and cancels the timer, so
            // onFinish does not run twice.
            countdownTimer = new CountDownTimer(3, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (getBaseApplication().adShown || isInterstitialLoaded()) {
                        onFinish();
                        countdownTimer.cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // The interstitial held by the application object is shown, and the listener
                    // below delays the reveal until that ad closes.
                    if (isInterstitialLoaded()) {
                        getBaseApplication().showInterstitialAd();
                        // The UI is revealed only when this listener's onAdClosed callback runs. Until then
                        // the progress bar stays visible.
                        getBaseApplication().interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                mProgressBar.setVisibility(View.GONE);
                                openNavigationIfRequested();
                                refreshLockedTab();
                            }
                        });

                    } else {
                        // No interstitial is ready, so the content is revealed at once.
                        mProgressBar.setVisibility(View.GONE);
                        openNavigationIfRequested();
                        refreshLockedTab();
                    }
                }
            }.start();
        } else {
            // When ads do not apply, the content is revealed without the locked-tab refresh done
            // in the other branches.
            mProgressBar.setVisibility(View.GONE);
            openNavigationIfRequested();
        }

    }

    /**
     * Calling equals on the constant keeps a missing "action" extra from throwing. The drawer
     * opens only when the launching intent asks for the navigation screen.
     */
    public void openNavigationIfRequested() {
        if ("OPEN_NAVIGATION_SCREEN".equals(getIntent().getStringExtra("action")) && mDrawerLayout != null) {
            mDrawerLayout.openDrawer(GravityCompat.START, true);
        }
    }

    /**
     * Used only by the exit check; it is set to null once that check completes.
     */
    public Handler handler = new Handler();
    // Polls the rate dialog state and closes the activity once it reports done.
    public Runnable exitCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the rate dialog reports done, the pending callback is removed, both fields are
            // cleared and the activity finishes.
            if (RateDialogHelper.isDialogDone()) {
                handler.removeCallbacks(exitCheckRunnable);
                exitCheckRunnable = null;
                handler = null;
                finish();
            } else {
                // Polls again every 100 ms until the dialog is done.
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * Started from onBackPressed after the rate dialog has been shown, so the activity closes only
     * when that dialog finishes.
     */
    private void startExitCheck() {
        handler.postDelayed(exitCheckRunnable, 100);
    }

    /**
     * Checks the interstitial owned by the application object, not this activity's interstitialAd
     * field, which showInterstitialAd uses.
     */
    public boolean isInterstitialLoaded() {
        return getBaseApplication().interstitialAd != null && getBaseApplication().interstitialAd.isLoaded();
    }

    /**
     * The ad menu item is hidden while loading starts and shown once an interstitial arrives. The
     * loaded ad is kept in the activity field for showInterstitialAd.
     */
    private void loadInterstitialAd() {
        AdHelper.loadInterstitialAd(this, new EmptyListener<InterstitialAd>() {
            @Override
            public void onStart() {
                super.onStart();
                setAdMenuItemVisible(false);
            }

            @Override
            public void onSuccess(InterstitialAd data, String... message) {
                interstitialAd = data;
                setAdMenuItemVisible(true);
            }
        });
    }

    /**
     * Reuses restored fragments or creates new ones for the tab keys, wires their listeners, and
     * fills a new adapter. The order of addFragment calls fixes the tab indexes that the getters
     * above return.
     */
    private void setupViewPager() {
        restoreFragmentReferences();
        if (installedAppsFragment == null) {
            installedAppsFragment = InstalledAppsFragment.newInstance("INSTALLED_APPS_TAB");
        }
        // Listeners are set on every call, including on fragments found by
        // restoreFragmentReferences, because those instances come from the fragment manager and
        // not from this code.
        installedAppsFragment.setSelectListener(mainPresenter::onAppClicked);
        if (lockedAppsFragment == null) {
            lockedAppsFragment = InstalledAppsFragment.newInstance("LOCKED_APPS_TAB");
        }
        lockedAppsFragment.setSelectListener(mainPresenter::onAppClicked);
        // Only the locked tab reports tab events, such as becoming empty, back through onTabEmpty.
        lockedAppsFragment.setTabListener((InstalledAppsFragment.OnTabListener) this);
        if (privateVaultFragment == null) {
            privateVaultFragment = PrivateVaultFragment.newInstance("GET_PRIVATE_VIDEO_AND_PHOTO");
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // With the feature locked, the two app tabs are left out and the vault becomes the only
        // page.
        if (!ThemeUtils.isFeatureLocked()) {
            pagerAdapter.addFragment(installedAppsFragment, getString(R.string.installed).toUpperCase());
            pagerAdapter.addFragment(lockedAppsFragment, getString(R.string.locked).toUpperCase());
        }
        pagerAdapter.addFragment(privateVaultFragment, getString(R.string.vault).toUpperCase());

        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                try {
                    // The add-to-vault button shows only on the vault tab.
                    btnAd.setVisibility(position == getVaultTabIndex() ? View.VISIBLE : View.GONE);
                    searchView.clearInvalidQuery();
                    // Sends the current query to the fragment of the newly selected tab through
                    // onQueryChanged.
                    onQueryChanged(searchView.getQuery());
                    // An open search is closed on any page change, the shared app filter is
                    // cleared and the locked count in the title is recomputed.
                    if (searchView.isSearchViewVisible()) {
                        setSearchMode(false);
                        getBaseApplication().clearSearchFilter();
                        updateLockedTabTitle();
                    }

                    // Search is hidden on the vault tab and on an empty locked tab, which shows
                    // its empty ad instead. It is shown on the installed tab and on a non-empty
                    // locked tab, which is refreshed.
                    if (isVaultTabSelected()) {
                        setSearchMenuItemVisible(false);
                        privateVaultFragment.updateEmptyState();
                    } else if (!isLockedTabSelected()) {
                        setSearchMenuItemVisible(true);
                    } else if (lockedAppsFragment.isListEmpty()) {
                        setSearchMenuItemVisible(false);
                        lockedAppsFragment.showEmptyAd();
                    } else {
                        setSearchMenuItemVisible(true);
                        lockedAppsFragment.refresh();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds the exit confirmation dialog and places the loaded banner ad in its banner container
     * when banners apply.
     */
    private void showExitDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.lock_exit_title);
        View view2 = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        LinearLayout banner = view2.findViewById(R.id.banner);
        banner.removeAllViews();
        if (AdHelper.shouldShowBanner() && adView != null) {
            // A view can have only one parent, so the banner is detached from wherever it was
            // before being added here.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            banner.addView(adView);
        }
        CheckBox cbNoShow = view2.findViewById(R.id.chk_no_show);
        cbNoShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // onBackPressed checks this flag, so once it is ticked, later back presses finish
                // directly without this dialog.
                settingsManager.setLibRateNeverShown(isChecked);
            }
        });
        builder.setView(view2);
        builder.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Switches between search mode and normal mode by changing the keyboard, toolbar, search menu
     * item, search view, tab strip and the locked tab's empty view together. All steps share one
     * try, so a step that throws skips the ones after it.
     */
    public void setSearchMode(boolean b) {
        try {
            AppUiUtils.toggleKeyboard(this, searchView.getEditText(), b);
            // INVISIBLE keeps the toolbar's space in the layout while the search view is shown.
            mToolbar.setVisibility(b ? View.INVISIBLE : View.VISIBLE);
            searchMenuItem.setEnabled(!b);
            searchView.setSearchViewVisibility(b ? View.VISIBLE : View.GONE);
            AppUiUtils.setVisibility(b ? View.GONE : View.VISIBLE, new View[]{slidingTabs});
            lockedAppsFragment.setEmptyVisible(b);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The menu item exists only after onCreateOptionsMenu, so calls made earlier do nothing.
     */
    public void setSearchMenuItemVisible(boolean b) {
        if (searchMenuItem != null) {
            searchMenuItem.setVisible(b);
        }
    }

    /**
     * Handler for the "later" button of the setup dialog: it drops the presenter's pending work
     * and reloads the app list.
     */
    public final void resetAfterCancel(DialogInterface dialog, int which) {
        dialog.cancel();
        mainPresenter.clearPending();
        mainPresenter.reloadApps();
    }

    /**
     * Opens the gallery picker with the photo-and-video type so media can be added to the vault.
     */
    @Override
    public void onVaultChanged() {
        Intent intent = new Intent(this, GalleryMediaActivity.class);
        intent.putExtra("TYPE", "GET_GALLERY_PHOTO_AND_VIDEO");
        startActivity(intent);
    }

    /**
     * Click handler for btn_ad: on the vault tab it forwards to the vault fragment, otherwise it
     * just hides the button.
     */
    @OnClick({R.id.btn_ad})
    public void addToVault() {
        btnAd.startAnimation(UiUtils.FADE_ANIMATION);
        if (isVaultTabSelected()) {
            privateVaultFragment.notifyVaultChanged();
        } else {
            btnAd.setVisibility(View.GONE);
        }
    }

    /**
     * Marks needsRestart before opening usage-access settings, so the next onResume with access
     * granted calls Navigation.onUsageAccessGranted.
     */
    public final void onRestartConfirmed(DialogInterface dialog, int which) {
        dialog.cancel();
        needsRestart = true;
        AppUiUtils.openUsageAccessSettings(this);
    }

    @Override
    public void onMailChanged(String mail) {
        mMyNavigationView.changeSecurityEmail(mail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_acitivity);
        ButterKnife.bind(this);
        // Must be set before setupViews, because setupViewPager reads it through
        // restoreFragmentReferences.
        restoredFromState = savedInstanceState != null;
        // Init presenter
        mainPresenter = new AppLockPresenter(this);
        mainPresenter.attachView((AppLockView) this);
        mainPresenter.start();
        MediaHelper.createIntruderFolder();

        settingsManager = AppDataManager.getInstance(getApplicationContext());

        // The toolbar has to be the action bar before setupViews creates the drawer toggle around
        // it.
        setSupportActionBar(mToolbar);

        setupViews();

        // Interstitial and banner loading run only when AdsUtils.isAdsEnabled() returns false.
        if (!AdsUtils.isAdsEnabled()) {
            loadInterstitialAd();
            loadBannerAd();
        }
        scheduleContentLoad();
        EventBus.getDefault().register(this);
    }


    /**
     * Posts waitForAds 100 ms later on a Handler created on the main thread, which gives the first
     * layout time to run.
     */
    public void scheduleContentLoad() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                waitForAds();
            }
        }, 100);
    }

    /**
     * Menu items are taken by position, 0 hide, 1 ad and 2 search, so this depends on the item
     * order in R.menu.main.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        hideMenuItem = menu.getItem(0);
        hideMenuItem.setVisible(Navigation.isHideItemAvailable() && !getSettingsHelper().isHideItemClicked());
        adMenuItem = menu.getItem(1);
        searchMenuItem = menu.getItem(2);
        // Applies the visibility restored from the saved state; with the feature locked, the next
        // check hides search regardless.
        setSearchMenuItemVisible(searchMenuVisible);

        if (ThemeUtils.isFeatureLocked()) {
            searchMenuItem.setVisible(false);
        }
        return true;
    }

    /**
     * Unregisters from EventBus and detaches the presenter and search listener before super, so no
     * callback reaches a destroyed activity; the ad countdown is also stopped.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mainPresenter.cancelLoading();
        mainPresenter.detachView();
        searchView.setListener((MySearchView.SearchListener) null);
        AppLockHelper.dismissProgressDialog();
        cancelCountdown();
        super.onDestroy();
    }

    /**
     * Leaves search mode, clears the shared filter, refreshes the locked list if it is showing,
     * and recomputes the locked count in the title.
     */
    @Override
    public void onSearchCleared() {
        setSearchMode(false);
        getBaseApplication().clearSearchFilter();
        if (isLockedTabSelected()) {
            lockedAppsFragment.refresh();
        }
        updateLockedTabTitle();
    }


    /**
     * Opens the album detail screen with requestCode so its result comes back through
     * onActivityResult.
     */
    @Override
    public void onItemSelected(PhotoAlbum item) {
        Intent intent = new Intent(this, DetailAlbumMediaInVaultActivity.class);
        intent.putExtra("photo_album", item);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onTabTitle(String title) {
    }

    /**
     * Reacts only when the locked tab reports empty while it is the selected tab: an open search
     * is closed and the search item is hidden.
     */
    @Override
    public void onTabEmpty(String tab) {
        if ("LOCKED_APPS_TAB".equals(tab) && isLockedTabSelected()) {
            if (searchView.isSearchViewVisible()) {
                onSearchCleared();
            }
            setSearchMenuItemVisible(false);
        }
    }

    public void expandAppBar() {
        appBarSlidingTab.setExpanded(true, false);
    }

    @Override
    public void cancelCountdown() {
        super.cancelCountdown();
    }

    /**
     * EventBus delivers AppEvent posts here; only OFF_PREVENT_UNINSTALL_APP changes the drawer.
     */
    @Subscribe
    public void onUninstallPreventionChanged(AppEvent appEvent) {
        if (appEvent == AppEvent.OFF_PREVENT_UNINSTALL_APP && mMyNavigationView != null) {
            mMyNavigationView.disablePreventUninstall();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The ad item shows the activity's interstitial and consumes the event.
        if (itemId == R.id.action_ad) {
            showInterstitialAd();
            return true;
        }

        if (itemId == R.id.action_search) {
            // Search is ignored while the loading text is visible, since the lists are not filled
            // yet.
            if (tvLoading.getVisibility() == View.VISIBLE) {
                return true;
            }
            setSearchMode(true);
            return true;
        } else if (itemId == R.id.action_hide) {
            Navigation.openHideItem(this);
            hideMenuItem.setVisible(false);
            // Recording the click keeps the hide item hidden in later onResume and
            // onCreateOptionsMenu calls.
            getSettingsHelper().setHideItemClicked(true);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public boolean isLockedTabSelected() {
        return this.viewPager.getCurrentItem() == getLockedTabIndex();
    }

    public boolean isVaultTabSelected() {
        return this.viewPager.getCurrentItem() == getVaultTabIndex();
    }

    /**
     * Asks whether to unhide the app icon. Yes toggles the app through the presenter, clears the
     * hidden-icon preference, enables the startup alias and shows a toast; No reloads the apps.
     */
    @Override
    public void showHiddenIconWarning(final AppInfo appInfo) {
        DialogHelper.showQuestion(this, R.string.unhide_app_question,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mainPresenter.toggleApp(appInfo);
                        getSettingsHelper().setBooleanPref("KEY_APP_ICON_IS_HIDED", false);
                        AppUtils.setStartupAliasEnabled(MainActivity.this, true);
                        ToastUtils.showToast(R.string.unhide_app_done);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mainPresenter.reloadApps();
                    }
                });
    }

    /**
     * Updates both app tabs after a single app changed and shows a toast. The text is chosen from
     * appInfo.isSystemApp() and followed by the app name.
     */
    @Override
    public void refreshApp(AppInfo appInfo) {
        String str = getString(appInfo.isSystemApp() ? R.string.locked_app : R.string.unlocked_app);
        if (installedAppsFragment != null) {
            installedAppsFragment.onAppChanged(appInfo);
            // The locked tab is refreshed only when the installed fragment exists as well.
            if (lockedAppsFragment != null) {
                lockedAppsFragment.refresh();
                updateLockedTabTitle();
                lockedAppsFragment.showEmptyAd();
            }
        }
        ToastUtils.showToast(str + " " + appInfo.getName());
    }

    @Override
    public void onQueryChanged(String query) {
        try {
            // Every tab except the locked one, the vault included, sends the query to the
            // installed fragment.
            InstalledAppsFragment fragment = isLockedTabSelected() ? lockedAppsFragment : installedAppsFragment;
            fragment.onSearchTextChanged(query);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // The value is kept in the field until onCreateOptionsMenu applies it to the menu item.
        searchMenuVisible = bundle.getBoolean("menu_search");
    }

    /**
     * On each resume this re-checks usage access, shows the banner if allowed, refreshes the
     * presenter's state and app list, and recomputes the drawer and the hide menu item.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppComponents.getInstance().getPermissionHelper().hasUsageAccess(this)) {
            mainPresenter.onUsageAccessGranted();
            if (needsRestart) {
                Navigation.onUsageAccessGranted(this);
                needsRestart = false;
            }
        }
        if (AdHelper.shouldShowBanner()) {
            showBottomAd();
        }
        mainPresenter.refreshState();
        mainPresenter.reloadApps();
        mMyNavigationView.refresh();

        if (hideMenuItem != null)
            hideMenuItem.setVisible(Navigation.isHideItemAvailable() && !getSettingsHelper().isHideItemClicked());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            // Saves false if the menu has not been created yet.
            bundle.putBoolean("menu_search", (searchMenuItem != null) && searchMenuItem.isVisible());
        }
    }

    /**
     * Routes results by request code; only the final branch passes the result on to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == this.requestCode) {
            switch (resultCode) {
                // Both result codes mark storage permission as granted in the vault fragment; any
                // other result from the detail screen is ignored.
                case 2322:
                case 2323:
                    privateVaultFragment.onStoragePermissionResult(true);
                    break;

            }
        } else if (requestCode == 173) {
            if (!ThemeUtils.isFeatureLocked()) {
                AppCheckServices.clearLockViews();
            }
            startAppCheck();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            AppLockHelper.setPreventUninstallEnabled(true);
            mMyNavigationView.setPreventUninstallChecked(true);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void resetNavigationView() {
        if (mMyNavigationView != null) {
            mMyNavigationView.updateAppLockEnabled(true);
        }
    }

    /**
     * Repeats the presenter part of onResume, without the banner and restart handling.
     */
    public void refreshAds() {
        if (AppComponents.getInstance().getPermissionHelper().hasUsageAccess(this)) {
            mainPresenter.onUsageAccessGranted();
        }
        mainPresenter.refreshState();
        mainPresenter.reloadApps();
    }

    /**
     * Hands the list to the application object, which distributes it, and then reloads the tabs.
     * When z is true, a progress dialog stays up until the application reports the apps loaded.
     */
    @Override
    public void showApps(List<AppInfo> list, boolean z) {
        tvLoading.setVisibility(View.GONE);
        getBaseApplication().distributeItems(list);
        if (z) {
            try {
                if (!getBaseApplication().isAppsLoaded()) {
                    AppLockHelper.showProgressDialog(this, getString(R.string.loading_apps));
                } else {
                    AppLockHelper.dismissProgressDialog();
                }
            } catch (Exception ex) {
                // A failure while showing or dismissing the progress dialog shows the restart
                // dialog and stops without refreshing the tabs.
                showRestartDialog();
                return;
            }
        } else {
            AppLockHelper.dismissProgressDialog();
        }
        // The installed list updates only while isAdded() is true. When the locked tab is selected and
        // search is open, the current query is applied again.
        if (installedAppsFragment != null && installedAppsFragment.isAdded()) {
            installedAppsFragment.reloadIfReady();
            // Whichever branch runs, the method ends in refreshLockedTab.
            if (!isLockedTabSelected()) {
                refreshLockedTab();
                return;
            } else if (searchView.isSearchViewVisible()) {
                installedAppsFragment.clearFilter();
                installedAppsFragment.onSearchTextChanged(searchView.getQuery());
            }
        }
        refreshLockedTab();
    }

    /**
     * Refreshes both app tabs; an exception, for example from a fragment not yet created, is
     * printed and the rest is skipped.
     */
    public void refreshTabs() {
        try {
            installedAppsFragment.refresh();
            lockedAppsFragment.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reloads the locked list only while its fragment is attached, updates the tab title and
     * re-applies an open search on the locked tab. Any exception shows the restart dialog.
     */
    public void refreshLockedTab() {
        tvLoading.setVisibility(View.GONE);
        try {
            if (lockedAppsFragment != null && lockedAppsFragment.isAdded()) {
                lockedAppsFragment.reloadIfReady();
                updateLockedTabTitle();
                if (isLockedTabSelected() && searchView.isSearchViewVisible()) {
                    lockedAppsFragment.clearFilter();
                    lockedAppsFragment.onSearchTextChanged(searchView.getQuery());
                }
            }
        } catch (Exception e) {
            showRestartDialog();
        }
    }

    /**
     * Example: b true gives lock mode 0 (LOCK_MODE_UNLOCKED) with the hamburger indicator; b false
     * gives 1 (LOCK_MODE_LOCKED_CLOSED) without it.
     */
    public void setDrawerLocked(boolean b) {
        boolean z = !b;
        if (mDrawerLayout != null) {
            mDrawerLayout.setDrawerLockMode(z ? 1 : 0);
            drawerToggle.setDrawerIndicatorEnabled(b);
        }
    }

    /**
     * Takes the count from the installed fragment's countSelected. Example: a count of 3 with the
     * setting on gives the locked string plus " (3)"; a count of 0 or the setting off gives the
     * plain string.
     */
    public void updateLockedTabTitle() {
        int lockedCount = installedAppsFragment.countSelected();
        if (lockedCount == 0 || !getSettingsHelper().isShowLockedCount()) {
            pagerAdapter.setPageTitle(getLockedTabIndex(), getString(R.string.locked));
        } else {
            pagerAdapter.setPageTitle(getLockedTabIndex(), getString(R.string.locked) + " (" + lockedCount + ")");
        }
        // notifyDataSetChanged makes the tab strip read the changed title again.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * The menu item also needs ads to be disabled by AdsUtils, while the drawer's ad item follows
     * b alone.
     */
    public void setAdMenuItemVisible(boolean b) {
        if (adMenuItem != null) {
            adMenuItem.setVisible(!AdsUtils.isAdsEnabled() && b);
        }
        if (mMyNavigationView != null) {
            mMyNavigationView.setVisiblityItemAd(!b ? View.GONE : View.VISIBLE);
        }
    }

    public void showInterstitialAd() {
        // Returns quietly when no interstitial was stored or it has not finished loading; after
        // showing, the menu item is hidden because the ad is used up.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            return;
        }
        interstitialAd.show();
        setAdMenuItemVisible(false);
    }

    @Override
    public void showBottomAd() {
        // Posted so the banner is inserted after the current pass of the main loop.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AdHelper.showBanner(adsBottom);
            }
        });
    }

    @Override
    public void showSetupRequired() {
        // Builds a new dialog only when none is showing, so repeated presenter calls do not stack
        // dialogs.
        if (confirmDialog == null || !confirmDialog.isShowing()) {
            confirmDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.restart_needed)).setPositiveButton(getString(R.string.restart),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onRestartConfirmed(dialog, which);
                        }
                    }).setNegativeButton(getString(R.string.later),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            resetAfterCancel(dialog, which);
                        }
                    }).setCancelable(false).show();
        }
    }

    /**
     * Builds the views once in onCreate. The search view must exist before setupViewPager, whose
     * page listener uses it, and the pager must be found before the tab strip is linked to it.
     */
    public void setupViews() {

        if (getWindow() != null) getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // With the feature locked, the loading text and the whole tab app bar are hidden, since
        // only the vault page exists.
        if (ThemeUtils.isFeatureLocked()) {
            AppUiUtils.setVisibility(View.GONE, new View[]{tvLoading, appBarSlidingTab});
        } else {
            tvLoading.setVisibility(getBaseApplication().isAppsLoaded() ? View.GONE : View.VISIBLE);
        }
        searchView = new MySearchView(this, viewRoot);
        searchView.setListener(this);
        searchView.setMainSearchVisibility(R.drawable.ic_search);
        viewPager = findViewById(R.id.viewpager);
        setupViewPager();
        btnAd.setVisibility(isVaultTabSelected() ? View.VISIBLE : View.GONE);
        slidingTabs.setTabGravity(TabLayout.GRAVITY_FILL);
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        slidingTabs.setupWithViewPager(viewPager);
        // Opening the drawer also refreshes the navigation view through resume.
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                mMyNavigationView.resume();
            }
        };
        mDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Watches keyboard visibility on the root view so the bottom ad container can react to it.
        AppUiUtils.observeKeyboardVisibility(findViewById(R.id.view_root), adBottomCotainer);
    }

    /**
     * Back first closes an open search. Otherwise it shows the rate dialog and waits for it, then
     * the exit dialog unless that was turned off, and finally just finishes.
     */
    @Override
    public void onBackPressed() {
        if (searchView.isSearchViewVisible()) {
            searchView.clearInvalidQuery();
            onSearchCleared();
        } else if (!AppLockHelper.isNotSupported(this) && RateDialogHelper.saveRateDataAndShow(this, 1, "support@app.example", getString(R.string.app_name))) {
            startExitCheck();
        } else if (!settingsManager.isLibRateNeverShown()){
            showExitDialog();
        }else {
            finish();
        }
    }

    /**
     * Keeps the loaded banner for the exit dialog; on failure adView stays as it was, so the
     * dialog may show no banner.
     */
    public void loadBannerAd() {
        AdHelper.loadFirstBanner(this, new ApiCallback<AdView>() {

            @Override
            public void onSuccess(AdView data, String... message) {
                adView = data;
            }

            @Override
            public void onFailure(ApiError error) {

            }
        });
    }

    /**
     * Holds pages and titles in two lists kept in step, so a page's position is the order in which
     * it was added.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();
        private final ArrayList<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Appends a page and its title at the same index; pages are never removed.
         */
        public void addFragment(Fragment fragment, String str) {
            fragments.add(fragment);
            titles.add(str);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int index) {
            return fragments.get(index);
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return titles.get(index);
        }

        /**
         * Indexes outside the title list are ignored, which covers the locked index when only the
         * vault page exists.
         */
        public void setPageTitle(int i, String str) {
            if (i < titles.size()) {
                titles.set(i, str);
            }
        }
    }

    /**
     * Opens the theme store after 200 ms with request code 173, which onActivityResult handles by
     * restarting the app check.
     */
    public void openThemeStore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivityForResult(new Intent(MainActivity.this, ThemeStoreActivity.class), 173);
            }
        }, 200);
    }

    /**
     * Starts the given activity after 200 ms, without waiting for a result.
     */
    public void launchActivityDelayed(final Class<? extends Activity> activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainActivity.this, activity));
            }
        }, 200);
    }
}
