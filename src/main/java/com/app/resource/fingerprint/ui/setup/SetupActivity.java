/*
 * Runs first-time setup as a pager of fragment pages and ends by marking setup done and opening
 * the home screen. onCreate binds views and starts a lock-status presenter and an installed-app
 * loader whose results go to AppListRepository. It then posts initPages so the page list is built
 * after onCreate returns. Fragments re-attached by the system are captured in onAttachFragment, so
 * initPages reuses them.
 */
package com.app.resource.fingerprint.ui.setup;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.LockedSwipeViewpager;
import com.app.resource.fingerprint.ui.setup.view.fragment.fingerprint.FingerPrintFragment;
import com.app.resource.fingerprint.ui.setup.view.fragment.grandaccess.GrandAccessFragment;
import com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.SetupPasswordFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponents;
import androidx.fragment.app.Fragment;
import unnamed.AppInfo;
import unnamed.AppListListener;
import unnamed.InstalledAppsHelper;
import unnamed.AppListRepository;
import unnamed.AppLockHelper;
import unnamed.AuthDialogs;
import unnamed.BackgroundServiceHelper;
import unnamed.BaseFragment;
import unnamed.CountryCodeHandler;
import unnamed.DebugLogger;
import androidx.core.content.ContextCompat;
import unnamed.FingerprintChecker;
import unnamed.FingerprintStatus;
import unnamed.LockStatusPresenter;
import unnamed.LockStatusView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.PagerFragmentAdapter;
import io.reactivex.functions.Consumer;
import unnamed.ThemeUtils;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * Setup wizard pager. It holds a password page, an access page and, when needed, a fingerprint
 * page. The Continue button shows only on page 0. goToNextStep advances through the pages and, on
 * the last one, completes setup.
 */
public class SetupActivity extends BaseActivity implements AppListListener, LockStatusView, View.OnClickListener {
    private PagerFragmentAdapter pagerAdapter;
    private LockedSwipeViewpager pager;
    public ImageView pageIconView;
    private ImageView iconView;
    @BindView(R.id.btnEnableBackgroundService)
    ImageButton btnEnableBackgroundService;
    /**
     * One icon per possible page; a fingerprint page makes at most three pages, so position
     * indexes this array directly.
     */
    public int[] pageIcons = { R.drawable.setup_page_icon_0, R.drawable.setup_page_icon_1, R.drawable.setup_page_icon_2 };
    protected Button continueButton;
    private SetupPasswordFragment setupPasswordFragment;
    private GrandAccessFragment grandAccessFragment;
    private FingerPrintFragment fingerPrintFragment;
    private InstalledAppsHelper presenter;
    /**
     * Set in setupViews from the current fingerprint status, before the posted initPages reads it.
     */
    private boolean needsFingerprintSetup = false;
    private LockStatusPresenter statusTracker;
    /**
     * Null until the posted initPages runs; its order fixes page positions: 0 password, 1 access,
     * and 2 fingerprint when present.
     */
    ArrayList<BaseFragment> pages;

    static final boolean isNonEmpty(String e) {
        // TextUtils.isEmpty counts null as empty, so this returns false for null as well as for an
        // empty string.
        return !TextUtils.isEmpty(e);
    }

    /**
     * Runs only when AuthDialogs.canAuthenticate is false. It shows a progress dialog, and 500 ms
     * later retryAuthWithToast dismisses it and retries authentication.
     */
    private void requestAuthIfNeeded() {
        if (!AuthDialogs.canAuthenticate(this)) {
            AppLockHelper.showDefaultProgressDialog(this);
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    retryAuthWithToast();
                }
            }, 500L);
        }
    }

    private void restoreFragments() {
        // restoredFromState, set in onCreate, is true only after recreation; each lookup keeps a
        // fragment only if it has the expected type.
        if (restoredFromState) {
            Fragment fragment =
                    getSupportFragmentManager().findFragmentByTag("android:switcher:R.id.pager:0");
            if (fragment != null && fragment instanceof SetupPasswordFragment) {
                setupPasswordFragment = (SetupPasswordFragment) fragment;
            }
            fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:R.id.pager:1");
            if (fragment != null && fragment instanceof GrandAccessFragment) {
                grandAccessFragment = (GrandAccessFragment) fragment;
            }
            fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:R.id.pager:2");
            if (fragment != null && fragment instanceof FingerPrintFragment) {
                fingerPrintFragment = (FingerPrintFragment) fragment;
            }
        }
    }

    private void initPagesLater() {
        // Posting defers initPages until the main thread has finished onCreate, so pages stays
        // null during onCreate.
        new Handler().post(new Runnable() {
            @Override public void run() {
                initPages();
            }
        });
    }

    private void setupPageChangeListener() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override public void onPageSelected(int position) {
                // Exceptions here, such as an index outside pages or pageIcons, are printed and
                // ignored so paging continues.
                try {
                    continueButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    pages.get(position).onBindViews();
                    pageIconView.setImageDrawable(ContextCompat.getDrawable(getContext(), pageIcons[position]));
                    // The background-service button shows only on page 1 and only while background
                    // auto mode is off; enableBackgroundService turns that mode on, so the button
                    // stays hidden afterwards.
                    if (position == 1 && !getSettingsHelper().isBackgroundAutoEnabled()) {
                        btnEnableBackgroundService.setVisibility(View.VISIBLE);
                    } else {
                        btnEnableBackgroundService.setVisibility(View.GONE);
                    }
                    pageIconView.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupViews() {
        // Any status other than READY_FOR_USE counts as needing fingerprint setup.
        needsFingerprintSetup =
                FingerprintChecker.getFingerprintStatus(this) != FingerprintStatus.READY_FOR_USE;
        pager = findViewById(R.id.pager);
        pageIconView = findViewById(R.id.setupIconView);
        // iconView must be found before showStatus, which draws into it.
        iconView = findViewById(R.id.lockIconView);
        showStatus(ThemeUtils.getIconResId());
        initPagesLater();
    }

    @OnClick(R.id.btnEnableBackgroundService)
    public void enableBackgroundService() {
        BackgroundServiceHelper.enableBackgroundService(this);
        btnEnableBackgroundService.setVisibility(View.GONE);
        // Saving the flag keeps onPageSelected from showing the button again.
        getSettingsHelper().setBackgroundAuto(true);
    }

    public void finishSetup() {
        // Fingerprint unlock is switched on only if the sensor is ready at this moment; setup is
        // marked finished before home opens as a new task.
        scheduleFirebaseJob();
        if (FingerprintChecker.getFingerprintStatus(this) == FingerprintStatus.READY_FOR_USE) {
            getLockManager().setUseFingerprint(getContext(), true);
        }
        startAppCheck();
        AppComponents.getInstance().getSettings().setAppSetupFinished(true);
        startNewTask(getHomeActivityClass());
    }

    public void goToNextStep() {
        // With three pages, page 1 moves to page 2 and page 2 finishes setup; with two pages, page
        // 1 already finishes.
        if (pager.getCurrentItem() < pages.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        } else {
            finishSetup();
        }
    }

    @Override
    public void hideSetupIcon() {
        pageIconView.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult") public void applyCountryLanguage() {
        // concat reads the second source only after the first completes. filter drops empty codes,
        // and first takes the earliest non-empty one or falls back to US. For example, "" then FR
        // gives FR. Work runs on the io scheduler, and the result reaches CountryCodeHandler on
        // the main thread, with any error reported as US.
        Observable.concat(AppLockHelper.getCountryCode(getContext()), AppLockHelper.getAppleCountryCode())
                .filter(new Predicate<String>() {
                    @Override public boolean test(String s) throws Exception {
                        return isNonEmpty(s);
                    }
                })
                .first("US")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override public void accept(String s) throws Exception {
                        CountryCodeHandler.onCountryCodeReady(SetupActivity.this, s);
                    }
                }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        CountryCodeHandler.onCountryCodeReady(SetupActivity.this, "US");
                    }
                });
    }

    public final void initPages() {
        try {
            pages = new ArrayList<>();
            // Each fragment is created only if none was restored or re-attached, which avoids
            // duplicates after recreation.
            if (setupPasswordFragment == null) {
                setupPasswordFragment = SetupPasswordFragment.newInstance();
            }
            pages.add(setupPasswordFragment);
            if (grandAccessFragment == null) {
                grandAccessFragment = GrandAccessFragment.newInstance(needsFingerprintSetup);
            }
            pages.add(grandAccessFragment);
            // With the theme enabled, no fingerprint page is added, and fingerprint use is set
            // straight from sensor readiness. Otherwise the page appears only when
            // needsFingerprintSetup is true.
            if (ThemeUtils.isThemeEnabled()) {
                getLockManager().setUseFingerprint(this,
                        FingerprintChecker.getFingerprintStatus(this) == FingerprintStatus.READY_FOR_USE);
            } else if (needsFingerprintSetup) {
                if (fingerPrintFragment == null) {
                    fingerPrintFragment = FingerPrintFragment.newInstance();
                }
                pages.add(fingerPrintFragment);
            }
            pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), pages);
            pager.setAdapter(pagerAdapter);
            // A limit of size minus one keeps every page alive: 2 for three pages, 1 for two.
            pager.setOffscreenPageLimit(pages.size() - 1);
        } catch (Exception e) {
            // Failures are only logged, which can leave the pager without an adapter.
            DebugLogger.logException(e);
        }
    }

    public void onPreSetup() {
    }

    public final void retryAuthWithToast() {
        AppLockHelper.dismissProgressDialog();
        AuthDialogs.tryAuthWithToast(this);
    }

    @Override public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Keeps the first attached instance of each type so initPages reuses it; later attaches of
        // the same type are ignored.
        if (fragment instanceof SetupPasswordFragment && setupPasswordFragment == null) {
            setupPasswordFragment = (SetupPasswordFragment) fragment;
        } else if (fragment instanceof GrandAccessFragment && grandAccessFragment == null) {
            grandAccessFragment = (GrandAccessFragment) fragment;
        } else if (fragment instanceof FingerPrintFragment && fingerPrintFragment == null) {
            fingerPrintFragment = (FingerPrintFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        if (pager != null && pages != null && !pages.isEmpty()) {
            // Back on any later page steps one page back instead of leaving.
            if (pager.getCurrentItem() != 0) {
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
                return;
            }
        }
        // On page 0, back leaves only when the first page reports no auth required; otherwise the
        // press is swallowed.
        if (!pages.get(0).isAuthRequired()) {
            super.onBackPressed();
        }
    }

    @Override public void onClick(View v) {
        // The Continue button starts the country lookup; the pager is not advanced here.
        if (v.getId() == R.id.continueButton) {
            applyCountryLanguage();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        ButterKnife.bind(this);
        continueButton = findViewById(R.id.continueButton);
        continueButton.setOnClickListener(this);
        // Inherited flag read by restoreFragments; true only when the activity is recreated from
        // saved state.
        restoredFromState = savedInstanceState != null;
        statusTracker = new LockStatusPresenter();
        // The view is attached before checkLockStatus runs below, so status callbacks can reach
        // showStatus.
        statusTracker.attachView(this);
        presenter = new InstalledAppsHelper(this, this);
        onPreSetup();
        // setupViews only posts initPages, so pages is still null when setupPageChangeListener and
        // the calls after it run.
        setupViews();
        setupPageChangeListener();
        statusTracker.checkLockStatus();
        presenter.loadApps();
        requestAuthIfNeeded();
    }

    @Override
    public void onAppsLoaded(List<AppInfo> appInfos, boolean onResume) {
        // Every loaded list is handed to AppListRepository, regardless of the onResume flag.
        AppListRepository.getInstance(this).saveAppList(appInfos);
    }

    @Override
    public void onDataChanged() {
    }

    @Override public void showStatus(int resId) {
        // Called directly in setupViews and as the LockStatusView callback; resId must be a valid
        // drawable.
        iconView.setImageDrawable(ContextCompat.getDrawable(this, resId));
    }

    public void hideBackgroundButton() {
        // Tolerates a null field, as before binding or after unbind.
        if (btnEnableBackgroundService != null) {
            btnEnableBackgroundService.setVisibility(View.GONE);
        }
    }
}
