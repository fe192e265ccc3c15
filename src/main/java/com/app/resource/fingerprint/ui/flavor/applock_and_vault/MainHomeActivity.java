/*
 * Home screen whose buttons open the app list, settings, theme store and the private photo and
 * video screens. onCreate binds views, does banner setup depending on AdsUtils.isAdsEnabled(),
 * then runs waitForAds 100 ms later. waitForAds hides the progress bar and handles an
 * OPEN_NAVIGATION_SCREEN intent extra, at once or after an interstitial closes. Coming back from
 * the theme store restarts AppCheckServices. Back goes through a rate dialog that is polled until
 * done, or through an exit dialog that may hold the stored banner.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.PrivatePhotoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.PrivateVideoActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import unnamed.AdHelper;
import unnamed.AdsUtils;
import unnamed.ApiCallback;
import unnamed.ApiError;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppLockHelper;
import androidx.core.content.ContextCompat;
import unnamed.Navigation;
import unnamed.RateDialogHelper;
import unnamed.ThemeUtils;

public class MainHomeActivity extends BaseActivity {
    @BindView(R.id.id_llm_ad_bottom)
    FrameLayout adsBottom;
    @BindView(R.id.id_btn_enable)
    ImageButton btnEnableBkgService;
    @BindView(R.id.main_progress_bar)
    ProgressBar mProgressBar;

    /**
     * Set only by a successful loadBannerAd and null until then; showExitDialog moves this same
     * view into its ad container.
     */
    public AdView adView;
    public Handler handler = new Handler();
    /**
     * Checks every 100 ms until RateDialogHelper reports the dialog done, then removes itself,
     * nulls itself and the handler, and finishes. Because handler is then null, startFinishCheck
     * relies on running before this has completed.
     */
    public Runnable finishCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (RateDialogHelper.isDialogDone()) {
                handler.removeCallbacks(finishCheckRunnable);
                finishCheckRunnable = null;
                handler = null;
                finish();
            } else {
                // Re-posts itself, so the check keeps going while the rate dialog is open.
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * With ads, any earlier countdown is cancelled first. The request is handled at once if an ad
     * was already shown, otherwise only after a short countdown. onAppResumeHook runs only on the
     * ads path.
     */
    public void waitForAds() {
        if (AdsUtils.shouldShowAds()) {
            cancelCountdown();
            if (getBaseApplication().adShown) {
                //Remove progress bar
                mProgressBar.setVisibility(View.GONE);

                //Handle event
                openNavigationIfRequested();
                onAppResumeHook();
            } else {
                // The total of 3 ms is shorter than the 100 ms interval, so the timer ends after
                // about 3 ms and onFinish decides almost at once.
                countdownTimer = new CountDownTimer(3, 100) {
                    public void onTick(long millisUntilFinished) {
                        // An ad that is already shown or ready triggers onFinish early. The timer
                        // is then cancelled so it does not run onFinish a second time.
                        if (getBaseApplication().adShown || isInterstitialLoaded()) {
                            onFinish();
                            countdownTimer.cancel();
                        }
                    }

                    public void onFinish() {
                        if (isInterstitialLoaded()) {
                            getBaseApplication().showInterstitialAd();
                            // This replaces any listener on the shared interstitial. Closing the
                            // ad is then what clears the progress bar and handles the pending
                            // request.
                            getBaseApplication().interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();

                                    //Remove progress bar
                                    mProgressBar.setVisibility(View.GONE);

                                    //Handle event
                                    openNavigationIfRequested();
                                    onAppResumeHook();
                                }
                            });
                        } else {
                            //Remove progress bar
                            mProgressBar.setVisibility(View.GONE);

                            //Handle event
                            openNavigationIfRequested();
                            onAppResumeHook();
                        }
                    }
                }.start();
            }
        } else {
            //Remove progress bar
            mProgressBar.setVisibility(View.GONE);

            //Handle event
            openNavigationIfRequested();
        }
    }

    /**
     * The first check comes after 100 ms rather than at once, which gives the rate dialog time to
     * appear.
     */
    private void startFinishCheck() {
        handler.postDelayed(finishCheckRunnable, 100);
    }

    public void openNavigationIfRequested() {
        // The constant is compared first, so a missing "action" extra (null) simply opens nothing.
        String action = getIntent().getStringExtra("action");
        if ("OPEN_NAVIGATION_SCREEN".equals(action)) {
            openActivity(AppSettingsActivity.class);
        }
    }

    public boolean isInterstitialLoaded() {
        // The null check comes first because the interstitial may not have been created yet.
        return getBaseApplication().interstitialAd != null && getBaseApplication().interstitialAd.isLoaded();
    }

    public void scheduleContentLoad() {
        // The Handler is created on the thread running onCreate, so waitForAds runs there about
        // 100 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                waitForAds();
            }
        }, 100);
    }

    public void postListBanner() {
        // Posting delays the banner until the current message, such as onCreate, has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AdHelper.showListBanner(adsBottom);
            }
        });
    }

    public void loadBannerAd() {
        // Failures are ignored and adView stays null, so the exit dialog then shows no ad.
        AdHelper.loadFirstBanner(this, new ApiCallback<AdView>() {
            @Override
            public void onSuccess(AdView adView, String... args) {
                MainHomeActivity.this.adView = adView;
            }

            @Override
            public void onFailure(ApiError e) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_homepage);
        ButterKnife.bind(this);
        setupAds();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 173 is the request code that changeThemes uses, and the result code is not checked.
        // Unless ThemeUtils reports the feature locked, lock views are cleared and the service is
        // restarted as a foreground service. Other codes go to the superclass.
        if (requestCode == 173) {
            if (!ThemeUtils.isFeatureLocked()) {
                AppCheckServices.clearLockViews();
                ContextCompat.startForegroundService(getContext(), new Intent(getContext(), AppCheckServices.class));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The button shows only when background work is restricted and auto-enable has not yet
        // been recorded.
        btnEnableBkgService.setVisibility(Navigation.isBackgroundRestricted() && !getSettingsHelper().isBackgroundAutoEnabled() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.id_btn_enable)
    public void enableBackgroundService() {
        Navigation.openBackgroundSettings(this);
        btnEnableBkgService.setVisibility(View.GONE);
        getSettingsHelper().setBackgroundAuto(true);
    }

    @OnClick(R.id.btn_all_apps)
    public void allApps() {
        openActivity(ApplockAndVaultActivity.class);
    }

    @OnClick(R.id.btn_settings)
    public void settings() {
        openActivity(AppSettingsActivity.class);
    }

    @OnClick(R.id.btn_change_themes)
    public void changeThemes() {
        startActivityForResult(new Intent(this, ThemeStoreActivity.class), 173);
    }

    @OnClick(R.id.btn_private_photo)
    public void privatePhoto() {
        openActivity(PrivatePhotoActivity.class);
    }

    @OnClick(R.id.btn_private_video)
    public void privateVideo() {
        openActivity(PrivateVideoActivity.class);
    }

    /**
     * scheduleContentLoad runs whatever the ad setting is, so the progress bar always gets
     * handled.
     */
    private void setupAds() {
        if (!AdsUtils.isAdsEnabled()) {
            postListBanner();
            loadBannerAd();
        }

        scheduleContentLoad();
    }

    @Override
    public void onBackPressed() {
        // The rate dialog is tried only when AppLockHelper does not report the device unsupported.
        // A true result hands closing over to the polling runnable instead of finishing here.
        if (!AppLockHelper.isNotSupported(this) && RateDialogHelper.saveRateDataAndShow(this, 1, "contact@app.example", getString(R.string.all_rate_increase_priority))) {
            startFinishCheck();
        } else {
            // This flag is set by the exit dialog's checkbox. Once it is checked, back finishes
            // directly with no dialog.
            if (getSettingsHelper().isLibRateNeverShown()) {
                finish();
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * The exit dialog asks Yes or No. It may embed adView, and its checkbox records whether the
     * dialog should be skipped next time.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.lock_exit_title);
        View inflate = MainHomeActivity.this.getLayoutInflater().inflate(R.layout.dialog_exit, null);

        if (!AdsUtils.isAdsEnabled()) {
            LinearLayout layout = inflate.findViewById(R.id.id_llm_dialogexit_ad_container);
            layout.removeAllViews();
            if (AdHelper.isAdsEnabled() && adView != null) {
                // A view can have only one parent, and adding a view that still has one throws. So
                // the banner is taken from its previous container, such as an earlier exit dialog,
                // before it is added here.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                layout.addView(adView);
            }
        }

        ((CheckBox) inflate.findViewById(R.id.cb_do_not_show_dialog)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved on every toggle, before either button is pressed, so it
                // persists even when No is chosen.
                getSettingsHelper().setLibRateNeverShown(isChecked);
            }
        });

        builder.setView(inflate);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MainHomeActivity.this.finish();
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No only closes the dialog and the activity stays open.
                dialog.cancel();
            }
        });

        builder.show();
    }
}
