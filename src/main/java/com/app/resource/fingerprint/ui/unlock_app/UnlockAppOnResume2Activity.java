/*
 * Lock screen shown when the app comes back to the foreground, asking for a password or
 * fingerprint before the user continues. onCreate builds UnlockAppView, registers this activity as
 * its password, ad and gift listener, and shows the auth dialog; onResume stops LockViewService
 * and starts fingerprint listening, which onPause stops. A correct password marks the app unlocked
 * and finishes this screen, while a fingerprint success opens the main screen in a cleared task,
 * but only while resumed. Back sends the whole task to the background, and subclasses change the
 * success action by overriding onPasswordEntered.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.service.LockViewService;
import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.app.resource.fingerprint.ui.flavor.applock_and_vault.MainHomeActivity;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.donkihote.ilanguage.language.base.LBaseSupportActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdHelper;
import unnamed.AdsUtils;
import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.AppLockHelper;
import unnamed.AppUiUtils;
import unnamed.AuthDialogs;
import androidx.core.content.ContextCompat;
import unnamed.CollectionUtils;
import unnamed.DateUtils;
import unnamed.DebugLogger;
import unnamed.EmptyListener;
import unnamed.FingerprintChecker;
import unnamed.FingerprintStatus;
import unnamed.IntentKeys;
import unnamed.LockThemePreferences;
import unnamed.Logger;
import unnamed.Navigation;
import unnamed.SelfieCapture;
import unnamed.ThemeActionListener;
import unnamed.ThemeManager;
import unnamed.ThemeUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;

public class UnlockAppOnResume2Activity extends LBaseSupportActivity
        implements ThemeActionListener, UnlockAppView.InflaterAdsListener, UnlockAppView.GiftClickListener {
    /**
     * getClass() is resolved at run time, so a subclass logs under its own simple name.
     */
    private final String logTag = this.getClass().getSimpleName();
    /**
     * Taken from AppComponents in onCreate and used by subclasses to change lock settings;
     * getLockManager obtains an AppDataManager separately through getInstance.
     */
    public AppDataManager lockManager;
    public UnlockAppView lockView;
    public InterstitialAd interstitialAd;
    ImageButton helpButton;
    Animation animation;
    public CountDownTimer adTimer;
    /**
     * True only between onResume and onPause; onAuthenSuccess navigates only while it is set.
     */
    private boolean resumed;

    private void cancelAdTimer() {
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
    }

    /**
     * Checked first, so stopService is called only for a running LockViewService.
     */
    private void stopLockService() {
        if (CollectionUtils.isServiceRunning(this, LockViewService.class)) {
            stopService(new Intent(this, LockViewService.class));
        }
    }

    private void loadInterstitialAd() {
        AdHelper.loadInterstitialAd(this, new EmptyListener<InterstitialAd>() {
            @Override
            public void onSuccess(InterstitialAd ad, String... ids) {
                interstitialAd = ad;

                if (lockView != null) {
                    lockView.setVisibilityPromotionAdsBtn(View.VISIBLE);
                    lockView.getTextViewBelowGift().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * True only when the fingerprint checker reports READY_FOR_USE and fingerprint unlock is
     * enabled in ThemeManager; if either fails, onResume skips fingerprint setup.
     */
    private boolean isPermissionReady() {
        if (FingerprintChecker.getFingerprintStatus(this) != FingerprintStatus.READY_FOR_USE
                || !ThemeManager.getInstance().isFingerprintEnabled(this)) {
            return false;
        }

        return true;
    }

    /**
     * True when either ThemeUtils flag is set; onCreate then adds the secure window flag before
     * setting the layout.
     */
    private boolean isLegacyDevice() {
        return ThemeUtils.isFeatureLocked() || ThemeUtils.isThemeEnabled();
    }

    /**
     * The posted runnable runs after onCreate returns, when lockView is assigned; the banner
     * success only reveals the caption under the gift.
     */
    private void loadAdAfterLayout() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdHelper.showListBannerWithListener(lockView.getAdContainer(), new EmptyListener() {
                    @Override
                    public void onSuccess(Object ad, String... ids) {
                        if (lockView != null) {
                            lockView.getTextViewBelowGift().setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        });
    }

    /**
     * FLAG_SECURE keeps the window content out of screenshots and screen recordings and off
     * non-secure displays.
     */
    private void setSecureFlag() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Clears the current task and starts the main class as its new root, so back from the main
     * screen doesn't return to this lock screen.
     */
    private void navigateToMain() {
        startActivityClearTop(getMainClass());
    }

    /**
     * Keeps this screen under password recovery, so back returns here.
     */
    public void OnClickForgotPassword(View view) {
        view.startAnimation(UiUtils.FADE_ANIMATION);
        startActivityTo(ForgotPassActivity.class);
    }

    @Override
    public void onCancel() {
        startActivityTo(ForgotPassActivity.class);
    }


    public Animation getShakeAnimation() {
        if (this.animation == null) {
            this.animation = AnimationUtils.loadAnimation(this, R.anim.fab_rotate_fwd);
        }

        return this.animation;
    }

    public AppDataManager getLockManager() {
        return AppDataManager.getInstance(getApplicationContext());
    }

    public UnlockAppView findLockView() {
        return this.findViewById(R.id.lock_view);
    }

    /**
     * getLayoutId and findLockView can be overridden, so a subclass may supply its own layout as
     * long as it holds the lock_view and help_img ids used in onCreate.
     */
    public int getLayoutId() {
        return R.layout.activity_unlock_app_on_resume;
    }

    @Override
    public void onAdReady(AdView adView, FrameLayout containerView) {
        // A view can have only one parent and addView throws otherwise, so the banner is detached
        // from any earlier container before joining this emptied one.
        containerView.removeAllViews();
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Logger.logDebug("onAdFailedToLoad");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Logger.logDebug("onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdsUtils.setOpeningAds(true);
                if (!UiUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                    ToastUtils.showToast(R.string.no_internet);
                }

            }
        });
        containerView.addView(adView);
    }



    @Override
    public void onContainerReady(FrameLayout container) {
    }

    @Override
    public void onFinish2() {
    }

    public Class<? extends Activity> getMainClass() {
        return ThemeUtils.isLightTheme() ? MainHomeActivity.class : MainActivity.class;
    }

    /**
     * Navigation happens only while resumed, but the unlocked preference is written either way,
     * after the navigation call.
     */
    @Override
    public void onAuthenSuccess() {
        DebugLogger.logError(this.logTag);
        if (this.resumed) {
            this.navigateToMain();
        }

        LockThemePreferences.getInstance(this).setBooleanPref("KEY_APP_IS_UNLOCKED", true);
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task behind other apps instead of finishing, so it can't dismiss
        // the lock and reveal the activity below it.
        this.moveTaskToBack(true);
    }

    public void openHelpPage() {
        AppUiUtils.openMarketPage(this, IntentKeys.APP_PACKAGE_NAME);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLogger.logError(this.logTag);
        if (this.isLegacyDevice()) {
            this.setSecureFlag();
        }

        this.setContentView(this.getLayoutId());
        this.lockManager = AppComponents.getInstance().getAppDataManager();
        this.lockView = this.findLockView();
        this.lockView.setIconAppLocked(ContextCompat.getDrawable(this, R.drawable.unlock_app_active_icon));
        this.lockView.setOnPasswordCheckListener(this);
        this.lockView.setInflaterAdsListener(this);
        this.lockView.setOnGiftClickListener(this);
        this.lockView.setOnSelfieCaptureRequest(new SelfieCapture.CameraCallback(this));
        this.lockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
        this.lockView.getTextViewBelowGift().setVisibility(View.INVISIBLE);
        // Runs only when AdsUtils.isAdsEnabled() returns false; the gift button and caption stay
        // INVISIBLE until an ad success callback makes them visible.
        if (!AdsUtils.isAdsEnabled()) {
            this.loadInterstitialAd();
            this.loadAdAfterLayout();
            this.lockView.setInterstitialAd(this.interstitialAd);
        }

        this.lockView.getTextViewBelowGift().setText(this.getString(R.string.rate_5_star));
        AppUiUtils.underlineText(new TextView[]{this.lockView.getTextViewBelowGift()});
        this.lockView.getTextViewBelowGift().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnlockAppOnResume2Activity.this.openHelpPage();
            }
        });
        // Unlike StartupActivity, no canAuthenticate check comes before the auth dialog here; it
        // is shown on each creation.
        AuthDialogs.showAuthDialog(this);
        this.helpButton = this.findViewById(R.id.help_img);
        this.helpButton.setVisibility(View.GONE);
        // A tap opens usage settings, hides the button and turns background auto on through
        // getLockManager().
        this.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.openUsageSettings(UnlockAppOnResume2Activity.this);
                UnlockAppOnResume2Activity.this.helpButton.setVisibility(View.GONE);
                UnlockAppOnResume2Activity.this.getLockManager().setBackgroundAuto(true);
            }
        });

    }

    /**
     * Cancels a running ad timer, so its callbacks don't act on a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cancelAdTimer();
    }

    /**
     * Same flow as in StartupActivity: it runs only when AdsUtils.isAdsEnabled() returns false,
     * shows an ad already loaded, shows a toast when offline, and otherwise reloads and polls;
     * with a null interstitialAd nothing happens.
     */
    @Override
    public void onGiftClick() {
        if (!AdsUtils.isAdsEnabled()) {
            if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            } else if (!UiUtils.isNetworkAvailable(this)) {
                ToastUtils.showToast(R.string.no_internet);
            } else {
                this.cancelAdTimer();
                if (this.interstitialAd != null) {
                    AppLockHelper.showDefaultProgressDialog(this);
                    this.interstitialAd.loadAd(IntentKeys.adRequest);
                    // The 5 s timer with 1 s ticks (5000/1000 ms) polls isLoaded() and shows the ad on
                    // the first true result. Null checks cover a field cleared while the timer
                    // runs.
                    this.adTimer = new CountDownTimer(DateUtils.secondsToMillis(5), DateUtils.secondsToMillis(1)) {
                        @Override
                        public void onFinish() {
                            AppLockHelper.dismissProgressDialog();
                            if (interstitialAd != null && interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }

                        }

                        @Override
                        public void onTick(long l) {
                            // onFinish dismisses the progress dialog and shows the ad; cancelling
                            // afterwards stops further ticks and keeps onFinish from running again
                            // at 5 s.
                            if (UnlockAppOnResume2Activity.this.interstitialAd != null && UnlockAppOnResume2Activity.this.interstitialAd.isLoaded()) {
                                this.onFinish();
                                adTimer.cancel();
                            }

                        }
                    };
                    this.adTimer.start();
                }
            }
        }

    }


    /**
     * Marks the app unlocked and finishes, uncovering whatever was beneath this screen; subclasses
     * override it to act differently on success.
     */
    @Override
    public void onPasswordEntered(String newPassword) {
        LockThemePreferences.getInstance(this).setBooleanPref("KEY_APP_IS_UNLOCKED", true);
        this.finish();
    }

    /**
     * Same fallback text, 100 ms vibration and icon animation as StartupActivity, after which
     * resetCurrentView resets the lock view for the next attempt.
     */
    @Override
    public void onPasswordError(String message) {
        String newMessage = message;
        if (TextUtils.isEmpty(message)) {
            newMessage = this.getString(R.string.wrong_password);
        }

        ToastUtils.showToast(newMessage);
        UiUtils.vibrate2(this, 100L);

        try {
            this.lockView.getIconAppLocked().startAnimation(this.getShakeAnimation());
        } catch (Exception e) {
        }

        this.lockView.resetCurrentView();
    }

    /**
     * resumed is cleared here, earlier than StartupActivity's onStop, so a fingerprint success
     * while another window partly covers this one doesn't navigate.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        if (this.lockView != null) {
            this.lockView.stopFingerPrint();
        }

    }

    /**
     * Each resume stops LockViewService, starts fingerprint listening again when
     * isPermissionReady() holds, and shows the help button when usage permission is granted but
     * AppCheckServices isn't running or background auto is off.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.stopLockService();
        this.resumed = true;
        if (this.isPermissionReady()) {
            this.lockView.setupFingerPrint();
        }

        if (!Navigation.isPermissionGranted()) {
            return;
        }
        if (!AppCheckServices.isRunning(this) || !getLockManager().isBackgroundAutoEnabled()) {
            helpButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With NEW_TASK and CLEAR_TASK, every activity in the target's task is finished before the
     * launch, so the target becomes the task's root.
     */
    public void startActivityClearTop(Class<? extends Activity> activity) {
        Intent intent = new Intent(this, activity);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.startActivity(intent);
    }

    /**
     * Plain launch that keeps this activity on the back stack.
     */
    public void startActivityTo(Class<? extends Activity> activity) {
        Intent intent = new Intent(this, activity);
        this.startActivity(intent);
    }
}
