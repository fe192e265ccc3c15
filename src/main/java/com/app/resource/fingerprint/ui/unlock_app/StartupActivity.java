/*
 * Entry screen that routes the user at startup and, when the lock feature is active, stays as the
 * password and fingerprint unlock screen. onCreate prepares the database and the app list, then
 * routeToNextScreen either opens a splash or setup activity and finishes, or calls setupViews and
 * checkAuthentication to keep this screen. UnlockAppView reports results through the
 * ThemeActionListener callbacks. A correct password, or a fingerprint success from the lock view
 * or from an EventBus event, leads to the home activity. The resumed flag, set in onResume and
 * cleared in onStop, decides whether a fingerprint success navigates, and ads fill the banner
 * container and back the gift button.
 */
package com.app.resource.fingerprint.ui.unlock_app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.setup.SetupActivity;
import com.app.resource.fingerprint.ui.setup.splash.SplashActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.concurrent.TimeUnit;

import unnamed.AdHelper;
import unnamed.AdsUtils;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponents;
import unnamed.AppDatabaseHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppListRepository;
import unnamed.AppLockHelper;
import unnamed.AppLockStore;
import unnamed.AppUiUtils;
import unnamed.AppUtils;
import unnamed.AuthDialogs;
import androidx.core.content.ContextCompat;
import unnamed.DateUtils;
import unnamed.DebugLogger;
import unnamed.EmptyListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FingerprintHelper;
import unnamed.FingerprintResult;
import unnamed.IntentKeys;
import unnamed.LockThemePreferences;
import unnamed.Logger;
import unnamed.Navigation;
import unnamed.SelfieCapture;
import unnamed.ThemeActionListener;
import unnamed.ThemeUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;

public class StartupActivity extends BaseActivity implements ThemeActionListener, UnlockAppView.InflaterAdsListener, UnlockAppView.GiftClickListener {
    ImageButton helpButton;
    Animation animation;
    public View splashView;
    /**
     * True between onResume and onStop; onAuthenSuccess starts the home activity only while it is
     * true, so a late success while stopped doesn't navigate.
     */
    private boolean resumed;
    /**
     * Set when checkAuthentication has shown the auth dialog; onResume then repeats the check, so
     * startup continues once the user returns from the dialog.
     */
    private boolean mNeedsAuthentication;
    public UnlockAppView lockView;
    /**
     * Assigned only in the loadInterstitialAd success callback and null until then; onGiftClick
     * checks for null before each use.
     */
    public InterstitialAd interstitialAd;
    private AlertDialog confirmDialog;
    /**
     * Polling timer started by onGiftClick, held so that a new gift click or onDestroy can cancel
     * it.
     */
    public CountDownTimer adTimer;

    /**
     * Cancels and drops the timer, so its tick and finish callbacks stop after a new gift click
     * replaces it or the activity is destroyed.
     */
    private void cancelAdTimer() {
        if (this.adTimer != null) {
            this.adTimer.cancel();
            this.adTimer = null;
        }
    }

    /**
     * Returns at once when ThemeUtils.isFeatureLocked() is true, leaving mNeedsAuthentication
     * unchanged. If AuthDialogs.canAuthenticate fails while the fingerprint helper reports
     * available, the auth dialog is shown and the flag set so onResume retries; in every other
     * case scheduleFirebaseJob and startAppCheck run and the flag is cleared.
     */
    private void checkAuthentication() {
        if (ThemeUtils.isFeatureLocked()) {
            return;
        }

        if (!AuthDialogs.canAuthenticate(this) && FingerprintHelper.getInstance().isAvailable()) {
            this.mNeedsAuthentication = true;
            AuthDialogs.showAuthDialog(this);
        } else {
            scheduleFirebaseJob();
            startAppCheck();
            this.mNeedsAuthentication = false;
        }

    }

    /**
     * Loads asynchronously; the promotion button and the caption under the gift stay INVISIBLE
     * from setupViews until this success callback makes them visible.
     */
    private void loadInterstitialAd() {
        AdHelper.loadInterstitialAd(this, new EmptyListener<InterstitialAd>() {
            @Override
            public void onSuccess(InterstitialAd interstitial, String... ids) {
                interstitialAd = interstitial;
                if (lockView != null) {
                    lockView.setVisibilityPromotionAdsBtn(View.VISIBLE);
                    lockView.getTextViewBelowGift().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Only when the feature is locked, turns off the new-app-install prompt, the incoming-call
     * lock and app lock itself.
     */
    private void disableSettings() {
        if (ThemeUtils.isFeatureLocked()) {
            getSettingsHelper().setNewAppInstallLockAsked(false);
            getSettingsHelper().setAppInCommingCall(false);
            getSettingsHelper().setAppLockEnabled(false);
        }
    }

    /**
     * Posting to a Handler created on the main thread defers the banner request until onCreate has
     * returned, by which point setupViews has assigned lockView. The banner success only reveals
     * the caption under the gift.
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

    static final void onSplashClick(View v) {
    }

    /**
     * A dialog still showing is dismissed and cleared before the replacement is built, so
     * confirmDialog holds at most one instance. The OK button calls openAppSettings on the
     * permission helper, and setCancelable(false) stops back presses and outside taps from closing
     * it.
     */
    private void showAuthFailedDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }

        confirmDialog = (new AlertDialog.Builder(this))
                .setTitle(getString(R.string.fingerprint_auth_failed_title))
                .setMessage(getString(R.string.fingerprint_auth_failed_message))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppComponents.getInstance()
                                .getPermissionHelper()
                                .openAppSettings(StartupActivity.this);
                    }
                })
                .setCancelable(false)
                .create();
    }

    private void showSplashDelayed() {
        // Swallows clicks so they do not reach the views under the splash
        this.splashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartupActivity.onSplashClick(v);
            }
        });
        this.splashView.setVisibility(View.VISIBLE);
        // After 2 s (TimeUnit gives 2000 ms) an active session sends the user straight to the home
        // activity and ends this one; otherwise the splash is hidden and the lock view under it
        // becomes usable.
        this.splashView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppLockStore.isSessionActive()) {
                    Logger.logDebug("isAppHasJustBeenUnlocked");
                    StartupActivity.this.navigateAndFinish(StartupActivity.this.getHomeActivityClass());
                } else {
                    splashView.setVisibility(View.GONE);
                }

            }
        }, TimeUnit.SECONDS.toMillis(2));
    }

    /**
     * Fades the tapped view and opens password recovery without finishing, so back returns to this
     * screen.
     */
    public void onClickForgotPassword(View view) {
        view.startAnimation(UiUtils.FADE_ANIMATION);
        openActivity(ForgotPassActivity.class);
    }

    /**
     * Any exception from database creation is logged and swallowed, so onCreate continues with
     * routing.
     */
    public void createDatabaseIfNeeded() {
        try {
            AppDatabaseHelper.getInstance(this).createDatabaseIfNeeded();
        } catch (Exception e) {
            Logger.logDebug("createDbIfNotExist ecetion");
        }

    }

    /**
     * A cancel reported through the listener sends the user to password recovery, keeping this
     * screen under it.
     */
    @Override
    public void onCancel() {
        openActivity(ForgotPassActivity.class);
    }

    /**
     * Loaded once and cached, so repeated wrong passwords reuse the same Animation object.
     */
    public Animation getShakeAnimation() {
        if (this.animation == null) {
            this.animation = AnimationUtils.loadAnimation(this, R.anim.fab_rotate_fwd);
        }

        return this.animation;
    }

    @Override
    public void onAdReady(AdView adView, FrameLayout containerView) {
        containerView.removeAllViews();
        // A View can have only one parent and addView throws if adView is still attached
        // elsewhere, so it is detached first; the container is emptied so only this banner shows.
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

            // Records through AdsUtils that an ad is opening, and warns with a toast when the
            // device has no network.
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

    /**
     * Only the branch where both AppUtils.isSecondaryEnabled() and AppUtils.isFeatureEnabled() are
     * true keeps this activity, building the lock UI and checking authentication. The other two
     * branches open SplashActivity or the setup activity with no transition animation and fall
     * through to finish(). When shouldShowAds is true the application's interstitial is reset
     * first.
     */
    public void routeToNextScreen() {
        if (AdsUtils.shouldShowAds()) {
            this.getBaseApplication().resetInterstitial();
        }

        if (!AppUtils.isSecondaryEnabled()) {
            this.overridePendingTransition(0, 0);
            this.openActivity(SplashActivity.class);
        } else if (AppUtils.isFeatureEnabled()) {
            setupViews();
            checkAuthentication();
            // Returning here skips the finish() below, so this screen stays up as the unlock
            // screen.
            return;
        } else {
            this.overridePendingTransition(0, 0);
            this.openActivity(this.getSetupActivityClass());
        }

        this.finish();
    }

    /**
     * Must run after setContentView, since every view comes from findViewById; it registers this
     * activity as the lock view's password, ad and gift listener and hooks up selfie capture.
     */
    public void setupViews() {
        getSettingsHelper().setMoreAppsLink("");
        disableSettings();

        this.lockView = this.findViewById(R.id.lock_view);
        this.splashView = findViewById(R.id.splash_screen);
        // restoredFromState is true after a state restore, so the splash appears only on a fresh
        // launch.
        if (!this.restoredFromState) {
            this.showSplashDelayed();
        }

        this.getBaseApplication().loadItems();
        this.lockView.setIconAppLocked(ContextCompat.getDrawable(this, R.drawable.unlock_app_active_icon));
        this.lockView.setOnPasswordCheckListener(this);
        this.lockView.setInflaterAdsListener(this);
        this.lockView.setOnGiftClickListener(this);
        this.lockView.setOnSelfieCaptureRequest(new SelfieCapture.CameraCallback(this));
        // The gift button and its caption start INVISIBLE, keeping their layout space, and only
        // the ad success callbacks make them visible.
        this.lockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
        this.lockView.getTextViewBelowGift().setVisibility(View.INVISIBLE);
        if (AdHelper.isAdsEnabled()) {
            this.loadInterstitialAd();
            this.loadAdAfterLayout();
            this.lockView.setInterstitialAd(this.interstitialAd);
        }

        this.lockView.getTextViewBelowGift().setText(this.getString(R.string.rate_5_star));
        AppUiUtils.underlineText(new TextView[]{this.lockView.getTextViewBelowGift()});
        // Tapping the caption opens the store page for IntentKeys.APP_PACKAGE_NAME.
        this.lockView.getTextViewBelowGift().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUiUtils.openMarketPage(StartupActivity.this, IntentKeys.APP_PACKAGE_NAME);
            }
        });
        // Reset here; checkAuthentication, called right after setupViews in routeToNextScreen,
        // sets it again when the auth dialog is needed.
        this.mNeedsAuthentication = false;
        this.helpButton = this.findViewById(R.id.help_img);
        this.helpButton.setVisibility(View.GONE);
        // Hidden at first; onResume shows it when usage permission is granted but the check
        // service isn't running or background auto is off. A tap opens usage settings, hides the
        // button and turns background auto on.
        this.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.openUsageSettings(StartupActivity.this);
                StartupActivity.this.helpButton.setVisibility(View.GONE);
                StartupActivity.this.getSettingsHelper().setBackgroundAuto(true);
            }
        });

    }

    /**
     * Public hook returning the class routeToNextScreen opens when the feature isn't enabled yet.
     */
    public Class<? extends Activity> getSetupActivityClass() {
        return SetupActivity.class;
    }

    /**
     * The unlocked preference is written even when not resumed, but the home activity is started
     * in a new task only while the screen is resumed.
     */
    @Override
    public void onAuthenSuccess() {
        DebugLogger.logError("onAuthenSuccess");
        LockThemePreferences.getInstance(this).setBooleanPref("KEY_APP_IS_UNLOCKED", true);
        if (resumed) {
            this.startNewTask(this.getHomeActivityClass());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_startup);
        DebugLogger.logError("");
        // Runs before loadAppsFromDatabase below, which reads from that database.
        this.createDatabaseIfNeeded();
        // Must be set before routeToNextScreen, because setupViews reads it.
        this.restoredFromState = savedInstanceState != null;
        AppListRepository.getInstance(this).loadAppsFromDatabase();
        this.routeToNextScreen();
        // Registered even when routeToNextScreen has already called finish(). onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering from EventBus and cancelling the ad timer stop event delivery and timer
     * callbacks from reaching a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        this.cancelAdTimer();
    }

    @Override
    public void onGiftClick() {
        // The ad is shown at once if isLoaded() is already true. Offline shows a toast. Otherwise a new
        // load starts and a 5 s timer with 1 s ticks (5000/1000 ms) polls isLoaded(). The ad shows on the
        // first true result, or with one last try at 5 s.
        if (!AdsUtils.isAdsEnabled()) {
            if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            } else if (!UiUtils.isNetworkAvailable(this.getContext())) {
                ToastUtils.showToast(R.string.no_internet);
            } else {
                // Any earlier timer is cancelled first so two timers never poll and show the ad
                // twice.
                this.cancelAdTimer();
                // With a network but a null interstitialAd, nothing happens, not even a toast.
                if (this.interstitialAd != null) {
                    AppLockHelper.showDefaultProgressDialog(this.getContext());
                    this.interstitialAd.loadAd(IntentKeys.adRequest);
                    this.adTimer = new CountDownTimer(DateUtils.secondsToMillis(5), DateUtils.secondsToMillis(1)) {
                        @Override
                        public void onFinish() {
                            AppLockHelper.dismissProgressDialog();
                            if (StartupActivity.this.interstitialAd.isLoaded()) {
                                StartupActivity.this.interstitialAd.show();
                            }

                        }

                        @Override
                        public void onTick(long l) {
                            // onFinish dismisses the progress dialog and shows the ad; cancelling
                            // right after stops further ticks, so onFinish doesn't run a second
                            // time at 5 s.
                            if (StartupActivity.this.interstitialAd.isLoaded()) {
                                this.onFinish();
                                StartupActivity.this.adTimer.cancel();
                            }

                        }
                    };
                    this.adTimer.start();
                }
            }
        }

    }

    /**
     * EventBus delivers FingerprintResult posts here while the activity is registered, from
     * onCreate to onDestroy; only FINGER_AUTH_SUCCESS acts and every other result is ignored.
     */
    @Subscribe
    public void onFingerprintEvent(FingerprintResult fingerState) {
        if (fingerState == FingerprintResult.FINGER_AUTH_SUCCESS) {
            this.onAuthenSuccess();
        }

    }

    @Override
    public void onPasswordEntered(String newPassword) {

        DebugLogger.logError("");
        LockThemePreferences.getInstance(this).setBooleanPref("KEY_APP_IS_UNLOCKED", true);
        // Calling equals on the literal handles a missing "action" extra (null) without an
        // exception. With OPEN_NAVIGATION_SCREEN the extra is forwarded to the home activity and
        // this one finishes, keeping the current task; any other value starts home in a new task.
        String openScreenId = getIntent().getStringExtra("action");
        if ("OPEN_NAVIGATION_SCREEN".equals(openScreenId)) {
            Intent intent = new Intent(this, getHomeActivityClass());
            intent.putExtra("action", openScreenId);
            startActivity(intent);
            finish();
        } else {
            startNewTask(getHomeActivityClass());
        }
    }


    /**
     * A null or empty message (TextUtils.isEmpty covers both) falls back to the wrong-password
     * text. The device vibrates for 100 ms and the lock icon plays the cached animation, with any
     * exception from starting it swallowed.
     */
    @Override
    public void onPasswordError(String message) {
        String newMessage = message;
        if (TextUtils.isEmpty(message)) {
            newMessage = getString(R.string.wrong_password);
        }
        ToastUtils.showToast(newMessage);
        UiUtils.vibrate2(this, 100L);
        try {
            this.lockView.getIconAppLocked().startAnimation(this.getShakeAnimation());
        } catch (Exception e) {
        }

    }

    /**
     * Authentication is retried first when the last check showed the dialog. Fingerprint listening
     * starts only when isReadyForUse() is true and stops in onStop. The help button check runs
     * only after Navigation.isPermissionGranted(), and once shown the button stays visible until
     * tapped or setupViews hides it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.mNeedsAuthentication) {
            this.checkAuthentication();
        }
        this.resumed = true;
        if (this.isReadyForUse()) {
            DebugLogger.logError("startAuthIfEnableFinger");
            this.lockView.setOnPasswordCheckListener(this);
            this.lockView.setupFingerPrint();
        }

        if (!Navigation.isPermissionGranted()) {
            return;
        }
        if (!AppCheckServices.isRunning(this) || !getSettingsHelper().isBackgroundAutoEnabled()) {
            helpButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * resumed is cleared in onStop rather than onPause, so onAuthenSuccess can still navigate
     * while the screen is paused but visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.resumed = false;
        if (this.isReadyForUse()) {
            DebugLogger.logError("stopAuthIfEnableFinger");
            this.lockView.stopFingerPrint();
        }

    }
}
