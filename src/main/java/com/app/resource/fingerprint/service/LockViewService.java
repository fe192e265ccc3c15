/*
 * Puts a lock screen over another app as a full-screen overlay window and removes it when the user
 * unlocks or leaves. onCreate measures orientation, builds the lock view for it, adds it and posts
 * setupViews to wire the unlock view, buttons and ads. Each start command refreshes the foreground
 * notification and, 200 ms later, either opens the fingerprint screen, whose result comes back
 * through resultReceiver, or broadcasts finish_now. Both a correct password and a successful
 * fingerprint lead to onUnlockSuccess, which stops the service. An orientation change rebuilds the
 * window, and onDestroy resets the view and removes it.
 */
package com.app.resource.fingerprint.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.themes.custom.UnlockAppView;
import com.app.resource.fingerprint.ui.custom.BackButtonRelativeLayout;
import com.app.resource.fingerprint.ui.forgot_password.ForgotPassActivity;
import com.app.resource.fingerprint.ui.unlock_app.AuthFingerPrintActivity;
import com.app.resource.fingerprint.ui.unlock_app.StartupActivity;
import com.donkihote.ilanguage.language.base.LBaseService;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import unnamed.AppDataManager;
import unnamed.DefaultAppResolver;
import unnamed.ThemeManager;
import unnamed.ThemeActionListener;
import unnamed.FingerprintStatus;
import unnamed.FingerprintChecker;
import unnamed.UiUtils;
import unnamed.EmptyListener;
import unnamed.AdsUtils;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.BackgroundPermissionHelper;
import unnamed.IntentKeys;
import unnamed.AdHelper;
import unnamed.AppUiUtils;
import unnamed.SelfieCapture;
import unnamed.AppLockStore;
import unnamed.ToastUtils;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import unnamed.DebugLogger;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class LockViewService extends LBaseService implements ThemeActionListener, View.OnClickListener,
        UnlockAppView.InflaterAdsListener, UnlockAppView.AdsCloseListener, UnlockAppView.GiftClickListener {
    /**
     * Foreground notification id, separate from the guide service's 14.
     */
    private static final int notificationId = 12;
    /**
     * True when the screen was taller than wide at the last measurement; createLockView and the
     * phone call subclass use it, and onConfigurationChanged rebuilds the window when it flips.
     */
    protected boolean portrait;
    protected WindowManager windowManager;
    /**
     * Assigned only when setupViews shows the background setup button; otherwise it can still be
     * null.
     */
    protected View fingerprintButton;
    /**
     * Shown only while the app icon is hidden; onUnlockSuccess hides it, and the receiver's unlock
     * branch needs it to be non-null.
     */
    protected View guideButton;
    protected View rootView;
    protected View startupButton;
    protected UnlockAppView unlockView;
    public Context hostContext;
    private final String logTag = getClass().getSimpleName();
    /**
     * Panel opened by a gift click and closed by tapping it, by goHome or by the back key.
     */
    private RelativeLayout overlayPanel;
    private BackButtonRelativeLayout backButtonLayout;
    private FrameLayout adContainer;
    // Receives the result of the fingerprint authentication screen
    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Missing extras give code 0 and a null message.
                int errorCode = intent.getIntExtra("errorCode", 0);
                String errorMessage = intent.getStringExtra("errorMessage");
                // Code 133 stops the service outright. Otherwise the receiver either shakes the
                // unlock view and passes it the code and message, or unlocks, and the unlock path
                // also requires guideButton to be set.
                if (errorCode == 133) {
                    finishService();
                } else if (errorCode != 442 || errorMessage != "success") {
                    if (!(unlockView == null)) {
                        unlockView.startShakeAnimation();
                        unlockView.onAuthError(errorCode, errorMessage);
                    }
                } else if (guideButton != null) {
                    onUnlockSuccess();
                }
            }
        }
    };

    private void clearPendingState() {
        // Brings the launcher icon back when the guide's Done press saved that choice; onDestroy
        // resets the choice to false, so it only applies within the current lock session.
        if (getSettings().isReShowInLauncher()) {
            getSettings().setAppIconHidden(false);
            AppUtils.setStartupAliasEnabled(this, true);
        }
    }

    private boolean hideOverlayPanel() {
        // Returns true only when the panel existed and was visible, so goHome knows the back press
        // was used up closing it.
        if (overlayPanel == null || overlayPanel.getVisibility() != View.VISIBLE) {
            return false;
        }
        overlayPanel.setVisibility(View.INVISIBLE);
        return true;
    }

    private void stopSelfSafely() {
        stopSelf();
    }

    private void postFinish() {
        // The Handler uses the calling thread's looper. The stop and reset run 500 ms after the
        // activity launched just before this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAndReset();
            }
        }, 500);
    }

    public void finishService() {
        stopSelf();
    }

    public AppDataManager getSettings() {
        return AppDataManager.getInstance(getApplicationContext());
    }

    private View createLockView() {
        // The layout depends on orientation, so a new view is created on every attach.
        return AppCheckServices.getLockView(this, portrait);
    }

    public void setupViews() {
        if (rootView == null) {
            stopSelf();
        } else {
            unlockView = rootView.findViewById(R.id.view_unlock_app);
            backButtonLayout = rootView.findViewById(R.id.root_view);
            backButtonLayout.setBackButtonListener(new BackButtonRelativeLayout.BackListener() {
                @Override
                public void onBackButtonPressed() {
                    handleBackPress();
                }
            });
            overlayPanel = rootView.findViewById(R.id.rlOverlay);
            overlayPanel.setOnClickListener(this);
            overlayPanel.setVisibility(View.GONE);
            adContainer = rootView.findViewById(R.id.ad_container);

            startupButton = rootView.findViewById(R.id.btnStartup);
            // The setup button appears only when the helper reports support and background auto is
            // not yet enabled.
            if (!BackgroundPermissionHelper.isSupported() || getSettings().isBackgroundAutoEnabled()) {
                AppUiUtils.setVisibility(View.GONE, new View[]{fingerprintButton});
            } else {
                fingerprintButton = rootView.findViewById(R.id.btnSetupFingerprint);
                fingerprintButton.setVisibility(View.VISIBLE);
                fingerprintButton.setOnClickListener(this);
            }

            guideButton = rootView.findViewById(R.id.btnGuide);
            // The guide button is offered only while the app icon is hidden.
            guideButton.setVisibility(getSettings().isAppIconHidden() ? View.VISIBLE : View.GONE);
            guideButton.setOnClickListener(this);
            unlockView.setTextBtnForgotPass(String.format("%s?", getString(R.string.forgot_pass)));
            unlockView.setOnPasswordCheckListener(this);
            unlockView.setOnAdsCloseListener(this);
            unlockView.setOnGiftClickListener(this);
            unlockView.setInflaterAdsListener(this);
            unlockView.setOnSelfieCaptureRequest(new SelfieCapture.CameraCallback(this));

            // With ads on, the promotion button and gift text stay hidden until their banners
            // load; with ads off, the promotion button is hidden at once.
            if (AdHelper.isAdsEnabled()) {
                loadPromoAds();
                setupAdListener();
            } else {
                unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
            }
            unlockView.getTextViewBelowGift().setText(getString(R.string.move_notification_ic_left));
            AppUiUtils.underlineText(new TextView[]{unlockView.getTextViewBelowGift()});
            unlockView.getTextViewBelowGift().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUiUtils.openMarketPageNewTask(hostContext, IntentKeys.APP_PACKAGE_NAME);
                }
            });

            // The fingerprint guide is shown only when shouldShowLock holds.
            updateFingerGuide(shouldShowLock());
            startupButton.setOnClickListener(this);
            postUpdateIcon();
        }
    }

    /**
     * True opens the fingerprint screen and listens for its result; false broadcasts finish_now.
     * Unregistering before registering keeps a single registration, because this runs after every
     * start command.
     */
    public final void handleAuthResult(boolean shouldLock) {
        if (shouldLock) {
            AuthFingerPrintActivity.start(BaseApplication.getInstance());
            LocalBroadcastManager.getInstance(hostContext).unregisterReceiver(resultReceiver);
            LocalBroadcastManager.getInstance(hostContext).registerReceiver(resultReceiver, new IntentFilter("com.fingerlock.result.authen"));
        } else {
            sendResult("finish_now");
        }
    }

    private int getOrientationType() {
        try {
            // Example: 1080 by 1920 gives 1 (portrait), 1920 by 1080 gives 2, and a square display
            // also gives 2; any exception gives 1. These are Configuration's portrait and
            // landscape values, which isPortrait compares against.
            Display display = this.windowManager.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            return size.x < size.y ? 1 : 2;
        } catch (Exception e) {
            return 1;
        }
    }

    private boolean shouldShowLock() {
        // True when fingerprint is ready for use and the theme enables it, unless the locked app
        // is the settings package and the package-installer-recent flag is set.
        return !(getSettings().getAppIdNeedLock().equals("com.android.settings") && getSettings().isPackageInstallerRecent()) && FingerprintChecker.getFingerprintStatus(hostContext) == FingerprintStatus.READY_FOR_USE && ThemeManager.getInstance().isFingerprintEnabled(this);
    }

    private void goHome() {
        // Back first closes the gift panel if it is open; only when nothing was closed does it
        // start the home screen.
        if (!hideOverlayPanel()) {
            try {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onUnlockSuccess() {
        // Order: record the unlock in settings and the store, undo a pending icon hide, then stop.
        // guideButton must be non-null here, which holds once setupViews has run.
        getSettings().setCurrentAppUnlocked(true);
        AppLockStore.markAppUnlocked(getSettings().getAppIdNeedLock());
        clearPendingState();
        guideButton.setVisibility(View.GONE);
        finishService();
    }

    private void attachLockView() {
        // rootView is replaced before showOverlay so the new view is the one added and later
        // removed; a failure to add it stops the service.
        rootView = createLockView();
        try {
            showOverlay();
            hideSystemUi(rootView);
            // setupViews runs after this call returns; a failure there is logged and stops the
            // service.
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    setupViewsSafely();
                }
            });
        } catch (Exception e) {
            stopSelfSafely();
        }
    }

    private boolean isPortrait() {
        return getOrientationType() == Configuration.ORIENTATION_PORTRAIT;
    }

    private void loadPromoAds() {
        // Gift text stays hidden until the banner list reports success.
        setGiftVisibility(View.GONE);
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AdHelper.showListBannerWithListener(unlockView.getAdContainer(),
                        new EmptyListener() {
                            @Override
                            public void onSuccess(Object data, String... param) {
                                setGiftVisibility(View.VISIBLE);
                            }
                        });
            }
        });
    }

    public void setGiftVisibility(int visibility) {
        if (!(unlockView == null)) {
            unlockView.getTextViewBelowGift().setVisibility(visibility);
        }
    }

    private void hideSystemUi(View view) {
        view.setSystemUiVisibility(5890);
    }

    private void openForgotPassword() {
        Intent intent = new Intent(this, ForgotPassActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Marks the forgot password screen as opened from this service; the service stops 500 ms
        // later.
        intent.putExtra("EXTRA_OPEN_RESET_PASS_FROM_SERVICE", true);
        startActivity(intent);
        postFinish();
    }

    private void refreshLockState(final boolean orientationChanged) {
        // The lock decision runs 200 ms after the start command.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean shouldLock = shouldShowLock();
                handleAuthResult(shouldLock);
            }
        }, 200L);
    }

    private void openGuideService() {
        Intent intent = new Intent(this, GuideHideMySelfService.class);
        // Started as a foreground service, which is why the guide service calls startForeground on
        // API 26 and up.
        ContextCompat.startForegroundService(this, intent);
    }

    private void openStartup() {
        try {
            Intent intent = new Intent(this, StartupActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Starts the startup activity in a cleared task; a failure shows an error toast, and
            // the service stops 500 ms later either way.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            hostContext.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(getString(R.string.error));
        }
        postFinish();
    }

    private void setupAdListener() {
        AdHelper.showBottomBannerWithListener(adContainer, new EmptyListener() {
            @Override
            public void onStart() {
                super.onStart();
                // The promotion button is hidden while the bottom banner loads and shown once it
                // succeeds.
                unlockView.setVisibilityPromotionAdsBtn(View.INVISIBLE);
            }

            @Override
            public void onSuccess(Object data, String... param) {
                super.onSuccess(data, param);
                unlockView.setVisibilityPromotionAdsBtn(View.VISIBLE);
            }
        });
    }

    private void removeLockView() {
        try {
            // removeView throws if the view is not attached; the exception is ignored so onDestroy
            // and orientation changes can call this at any time.
            if (rootView != null && windowManager != null) {
                windowManager.removeView(rootView);
            }
        } catch (Exception exception) {
        }
    }

    private void updateFingerGuide(boolean showFingerGuide) {
        if (!(unlockView == null)) {
            unlockView.setFingerGuideVisible(showFingerGuide);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startForegroundNotification() {
        // Silent, low importance channel with no lights or vibration; it is created and
        // startForeground is called on every start command on API 26 and up.
        String channelId = "app_lock_screen_mute";

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        Notification notification;
        notificationBuilder.setOngoing(true).
                setContentTitle((CharSequence) getString(R.string.app_name)).
                setContentText((CharSequence) getString(R.string.fingerprint_safe_app_in_notification_bar)).
                setSmallIcon(R.drawable.ic_notif).setSound((Uri) null).setCategory("service");

        String channelName = "AppLock Screen Service";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setSound(null, null);
        notificationChannel.enableLights(false);
        notificationChannel.enableVibration(false);
        notificationBuilder.setChannelId(channelId);

        NotificationManager manager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        manager.createNotificationChannel(notificationChannel);
        notification = notificationBuilder.build();
        startForeground(notificationId, notification);
    }

    public Drawable getAppIcon(String packageName) {
        try {
            // The default dialer package gets the dialer info's icon, any other package gets its
            // installed icon, and a lookup failure returns null.
            if (DefaultAppResolver.isDefaultDialer(packageName)) {
                return DefaultAppResolver.getDialerAppInfo(getPackageManager()).getIcon();
            }
            return getPackageManager().getApplicationIcon(packageName);
        } catch (Exception ignored) {
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DebugLogger.logError("LockViewService - onCreate");
        hostContext = this;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Measured before attachLockView, which builds the layout for this orientation.
        portrait = isPortrait();
        attachLockView();
    }

    @Override
    public void onDestroy() {
        DebugLogger.logError("LockViewService - onDestroy");
        // Drops any pending re-show choice so it cannot carry into the next lock session.
        getSettings().setReShowInLauncher(false);
        sendResult("finish_now");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        // overlayPanel is assigned in setupViews together with unlockView, so it is non-null here
        // too.
        if (!(unlockView == null)) {
            unlockView.setIconAppLocked((Drawable) null);
            unlockView.resetLock();
            overlayPanel.setVisibility(View.GONE);
        }
        removeLockView();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }
        refreshLockState(portrait);
        // When set, the fingerprint guide is hidden 250 ms after start, later than the 200 ms lock
        // check.
        if (intent.hasExtra("EXTRA_MUST_HIDE_FINGERPRINT")
                && intent.getBooleanExtra("EXTRA_MUST_HIDE_FINGERPRINT", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideFingerGuide();
                }
            }, 250);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onAuthenSuccess() {
    }

    @Override
    public void onFinish2() {
    }

    @Override
    public void onPasswordEntered(String password) {
        // Only the saved password unlocks. Anything else shows an error toast.
        if (TextUtils.equals(password, ThemeManager.getInstance().getSavedPassword(hostContext))) {
            onUnlockSuccess();
        } else {
            ToastUtils.showToast(R.string.error);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void postUpdateIcon() {
        if (!(unlockView == null)) {
            // Posted to the unlock view's queue, so it runs after setupViews returns.
            unlockView.post(new Runnable() {
                @Override
                public void run() {
                    updateAppIcon();
                }
            });
        }
    }

    public void sendResult(String message) {
        Intent intent = new Intent("com.example.applock.fingerprint.pro.action");
        intent.putExtra("errorMessage", message);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public final void updateAppIcon() {
        // getAppIcon can return null, which is passed through as is.
        unlockView.setIconAppLocked(getAppIcon(getSettings().getAppIdNeedLock()));
    }

    public final void hideFingerGuide() {
        if (!(unlockView == null)) {
            unlockView.setFingerGuideVisible(false);
        }
    }

    @Override
    public void onCancel() {
        openForgotPassword();
    }

    public final void setupViewsSafely() {
        try {
            setupViews();
        } catch (Exception e) {
            DebugLogger.logException(e);
            stopSelfSafely();
        }
    }

    @Override
    public void onContainerReady(final FrameLayout container) {
        Logger.logDebug("inflateBannerAds ");
    }

    @Override
    public void onAdReady(AdView adView, final FrameLayout container) {
        container.removeAllViews();
        // A view can have only one parent, so the ad view is detached from any earlier container
        // before it is added here.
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
                // The container becomes visible only once an ad has loaded.
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                AdsUtils.setOpeningAds(true);
                if (!UiUtils.isNetworkAvailable(BaseApplication.getInstance())) {
                    ToastUtils.showToast(R.string.error_ads_network);
                }
            }
        });
        container.addView(adView);
    }

    @Override
    public void onAdsClosed() {
        Logger.logDebug("onAdsClosed ");
    }

    @Override
    public void onClick(View view) {
        // Clicks that the helper treats as too quick are ignored.
        if (!AppUiUtils.isRapidClick()) {
            final int id = view.getId();
            if (id == R.id.btnGuide) {
                openGuideService();
            } else if (id == R.id.btnStartup) {
                openStartup();
            } else if (id == R.id.btnSetupFingerprint) {
                // The button hides whether or not settings opened; background auto is saved and
                // the service stops only when openSettings returned true.
                boolean setupNow = BackgroundPermissionHelper.openSettings(this);
                fingerprintButton.setVisibility(View.GONE);
                if (setupNow) {
                    getSettings().setBackgroundAuto(true);
                    postFinish();
                }
            } else if (id == R.id.rlOverlay) {
                hideOverlayPanel();
            }
        }
    }

    /**
     * Match-parent fullscreen window using the overlay type from API 26 and system alert below; a
     * null root stops the service. Subclasses replace this method.
     */
    public void showOverlay() {
        if (rootView == null) {
            stopSelf();
        } else {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.CENTER;
            windowManager.addView(rootView, params);
        }
    }

    public final void finishAndReset() {
        stopSelfSafely();
        // The previously locked app value is reset after the stop is requested.
        getSettings().setPreviousAppLocked("");
    }

    @Override
    public void onGiftClick() {
        overlayPanel.setVisibility(View.VISIBLE);
    }

    public final void handleBackPress() {
        // While the guide is showing, back only clears that flag and leaves the lock screen up.
        if (AppDataManager.getInstance(hostContext).isHideMyAppShowing()) {
            getSettings().setHideMyAppShowing(false);
        } else {
            goHome();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A change in orientation removes the window and attaches a newly built lock view, which
        // then runs setupViews again.
        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        if (isPortrait != portrait) {
            portrait = isPortrait;
            removeLockView();
            attachLockView();
        }
    }

    @Override
    public void onPasswordError(String errorMessage) {
        ToastUtils.showToast(
                !TextUtils.isEmpty(errorMessage) ? errorMessage : getString(R.string.error));
        UiUtils.vibrate2(hostContext, 100L);
        unlockView.startShakeAnimation();
    }
}
