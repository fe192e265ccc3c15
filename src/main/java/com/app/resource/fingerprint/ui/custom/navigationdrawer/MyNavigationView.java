/*
 * Runs the navigation-drawer settings panel of an app-lock: it binds switch rows, fills their
 * states in initViews() from several preference stores, and sends every tap through
 * onViewClicked() to a handler. Most handlers flip a switch and persist the new value. Some first
 * pass through a runtime permission request (selfie, incoming call) or a confirmation dialog
 * (disabling the lock, fingerprint, prevent-uninstall). The view also implements SettingsView, so
 * SettingsPresenter calls back into it for share, rate, more apps, the security-mail dialog and
 * lock enable/disable. The activity field is assigned only in initViews(), and nearly every
 * handler and callback uses it.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.custom.BaseCustomView;
import com.app.resource.fingerprint.ui.main.MainActivity;
import com.app.resource.fingerprint.ui.media.intruder.IntruderManagerActivity;
import com.app.resource.fingerprint.ui.media.photo.vault.PrivatePhotoActivity;
import com.app.resource.fingerprint.ui.media.video.vault.PrivateVideoActivity;
import com.app.resource.fingerprint.ui.settings.view.HideMySelfGuideDialogFragment;
import com.app.resource.fingerprint.ui.settings.view.IntruderCountChooserDialogFragment;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import me.zhanghai.android.materialprogressbar.R;

import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.LockThemePreferences;
import unnamed.FingerprintStatus;
import unnamed.FingerprintChecker;
import unnamed.DelayedDismissFragment;
import unnamed.SecurityMailDialog;
import unnamed.ScreenNavigator;
import unnamed.SettingsPresenter;
import unnamed.SettingsHelper;
import unnamed.DeviceAdminHelper;
import unnamed.AutoLockTimeOutDialogFragment;
import unnamed.SettingsView;
import unnamed.AppUtils;
import unnamed.IntentKeys;
import unnamed.DialogHelper;
import unnamed.ThemeUtils;
import unnamed.StringUtils;
import unnamed.AppUiUtils;
import unnamed.ToastUtils;
import unnamed.AppLockHelper;
import com.donkihote.ilanguage.language.LanguageHelper;
import androidx.appcompat.app.AlertDialog;
import unnamed.UnlockSetupHelper;
import unnamed.CollectionUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import androidx.core.content.ContextCompat;

/**
 * Custom drawer view acting as both the layout holder and the SettingsView that SettingsPresenter
 * drives.
 */
public class MyNavigationView extends BaseCustomView implements SettingsView {

    /**
     * Set in initViews() by casting getContext(), so the hosting context must be a MainActivity;
     * it stays null until initViews() runs.
     */
    public MainActivity activity;
    @BindView(R.id.itemPrivatePhoto)
    NavigationItem itemPrivatePhoto;
    @BindView(R.id.itemUseFingerPrint)
    NavigationItem itemUseFingerPrint;
    @BindView(R.id.itemPrivateVideo)
    NavigationItem itemPrivateVideo;
    @BindView(R.id.itemThemes)
    NavigationItem itemThemes;
    @BindView(R.id.itemIntruderManager)
    NavigationItem itemIntruderManager;
    @BindView(R.id.itemGetProVersion)
    NavigationItem itemGetProVersion;
    @BindView(R.id.itemEnableApplock)
    NavigationItem itemEnableApplock;
    @BindView(R.id.itemAskLockNewApp)
    NavigationItem itemAskLockNewApp;
    @BindView(R.id.itemChangePass)
    NavigationItem itemChangePass;
    @BindView(R.id.itemChangeEmail)
    NavigationItem itemChangeEmail;
    @BindView(R.id.itemIntruderSelfie)
    NavigationItem itemIntruderSelfie;
    @BindView(R.id.itemShowSystemApps)
    NavigationItem itemShowSystemApps;
    @BindView(R.id.itemAutoLockTimeOut)
    NavigationItem itemAutoLockTimeOut;
    @BindView(R.id.itemPreventUninstall)
    NavigationItem itemPreventUninstall;

    @BindView(R.id.itemAds)
    NavigationItem itemAds;
    @BindView(R.id.itemHideMyself)
    NavigationItem itemHideMyself;
    @BindView(R.id.itemLockIncomingCall)
    NavigationItem itemLockIncomingCall;
    @BindView(R.id.itemMoreApp)
    NavigationItem itemMoreApp;
    @BindView(R.id.itemRate)
    NavigationItem itemRate;
    @BindView(R.id.itemShare)
    NavigationItem itemShare;
    @BindView(R.id.itemVisiblePattern)
    NavigationItem itemVisiblePattern;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    /**
     * Cached copy of the data manager taken in initViews(); getSettings() reads the same source
     * again on each call, and the code uses both.
     */
    private AppDataManager settings;
    /**
     * Created and attached to this view in initViews(); it receives the change-password,
     * change-email, rate, share and more-apps taps.
     */
    private SettingsPresenter presenter;
    /**
     * The one dialog this view tracks; showFingerprintDialog() and updateAppLockEnabled() dismiss and
     * clear it before building a new one.
     */
    private AlertDialog dialog;
    private SettingsHelper helper;

    public MyNavigationView(Context context) {
        super(context);
    }

    public MyNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Goes to AppComponents on every call instead of using the cached field, so it works even
     * before initViews() has assigned settings.
     */
    private AppDataManager getSettings() {
        return AppComponents.getInstance().getDataManager();
    }

    /**
     * Returns false for both null and "", so the country filter drops both.
     */
    static final boolean isNotEmpty(String it) {
        return !TextUtils.isEmpty(it);
    }

    // Takes the first non-empty country code from the available sources, falling back to "US"
    @SuppressLint({"CheckResult"})
    private final void loadCountry() {
        // concat subscribes to the two sources in order, filter drops empty codes, and first("US")
        // emits the first code that survives, or "US" if both complete without one. For example,
        // "" from the first source and "DE" from the second gives "DE". The lookup runs on the io
        // scheduler and the language change is applied on the main thread; an upstream error also
        // falls back to "US".
        Observable.concat(AppLockHelper.getCountryCode(getContext()),
                AppLockHelper.getAppleCountryCode())
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String it) throws Exception {
                        return isNotEmpty(it);
                    }
                }).first("US")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String it) throws Exception {
                        LanguageHelper.changeLanguage(activity, it);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable it) throws Exception {
                        LanguageHelper.changeLanguage(activity, "US");

                    }
                });
    }

    /**
     * When the icon is hidden, shows it again right away and re-enables the startup alias. Hiding
     * needs at least one locked app id; with zero it only shows a toast. Otherwise a guide dialog
     * opens first.
     */
    private void toggleHideAppIcon() {
        if (activity.getSettingsHelper().getBooleanPref("KEY_APP_ICON_IS_HIDED", false)) {
            setHideMyselfChecked(false);
            activity.getSettingsHelper().setBooleanPref("KEY_APP_ICON_IS_HIDED", false);
            ToastUtils.showToast(R.string.toast_app_icon_displayed);
            AppUtils.setStartupAliasEnabled(activity, true);
        } else if (activity.getSettingsHelper().getLockedAppIds().size() == 0) {
            ToastUtils.showToast(R.string.toast_select_at_least_one_app_to_hide);
        } else {
            HideMySelfGuideDialogFragment fragment = new HideMySelfGuideDialogFragment();
            // The hide is applied only when the guide fragment reports onCancel, so the pref, the
            // switch and the startup alias stay unchanged until then.
            fragment.setListener(new DelayedDismissFragment.DismissListener() {
                @Override
                public void onCancel() {
                    setHideMyselfChecked(true);
                    activity.getSettingsHelper().setBooleanPref("KEY_APP_ICON_IS_HIDED", true);
                    ToastUtils.showToast(R.string.toast_app_icon_hided);
                    AppUtils.setStartupAliasEnabled(activity, false);
                }
            });
            fragment.show(activity.getSupportFragmentManager(), "");
        }
    }

    private void openIntruderManager() {
        activity.openActivity(IntruderManagerActivity.class);
    }

    private void gotoMarket() {
        AppUiUtils.openMarketPage(activity, IntentKeys.PRO_VERSION);
    }

    @SuppressLint({"CheckResult"})
    private void toggleIntruderSelfie() {
        // The target state is the opposite of the switch before the tap. Turning on needs storage
        // and camera permission and is finished in onSelfiePermissionResult(); turning off writes
        // the pref at once.
        final boolean turnOn = !itemIntruderSelfie.isSwitchChecked();
        if (turnOn) {
            PermissionUtils.permission(PermissionConstants.STORAGE,
                    PermissionConstants.CAMERA)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            onSelfiePermissionResult(turnOn, true);
                        }

                        @Override
                        public void onDenied() {
                            onSelfiePermissionResult(turnOn, false);
                        }
                    }).request();
        } else {
            LockThemePreferences.getInstance(getContext()).setBooleanPref("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", turnOn);
            itemIntruderSelfie.setChecked(turnOn);
            // The intruder-manager row follows the pref just written, so it disappears when
            // selfies are turned off.
            refreshIntruderManagerItem();
        }
    }

    private void onPreventUninstallClick() {
        // The checks run in order. If prevent-uninstall is already on, or lock options are hidden,
        // it toggles directly. Otherwise app lock must be enabled. If background auto is off, the
        // confirm dialog leads to usage-access settings. If it is on, a retry confirmation calls
        // onRetryConfirm().
        if ((AppLockHelper.isPreventUninstallEnabled() || ThemeUtils.isLockOptionsHidden())) {
            togglePreventUninstall();
        } else if (!getSettings().isAppLockEnabled()) {
            ToastUtils.showToast(R.string.fs_enable_app_lock_first);
        } else if (!getSettings().isBackgroundAutoEnabled()) {
            showDisableConfirmDialog();
        } else {
            DialogHelper.showConfirmDialog(activity, R.string.fs_enable_auto_startup_msg, this::onRetryConfirm);
        }


    }

    private void showAutoLockTimeOutChooser() {
        AutoLockTimeOutDialogFragment.newInstance().show(activity.getSupportFragmentManager(),
                "AutoLockTimeOutChooserDialogFragment");
    }

    /**
     * With an active device admin this removes it and clears prevent-uninstall. Without one it
     * only shows the activity's device-admin dialog.
     */
    private void togglePreventUninstall() {
        // Active admin: removes the admin and clears the pref. No admin: hands off to the
        // activity's device-admin dialog, and the switch is not changed here.
        if (DeviceAdminHelper.getInstance().isAdminActive2(getContext())) {
            disablePreventUninstall();
        } else {
            activity.showDeviceAdminDialog();
        }
    }

    private void toggleShowSystemApps() {
        // Flips the switch, stores the new value, then refreshes the activity tabs so the app
        // lists pick up the change.
        final boolean showSystemApps = itemShowSystemApps.isSwitchChecked();
        itemShowSystemApps.setChecked(!showSystemApps);
        activity.getSettingsHelper().setBooleanPref("KEY_SHOW_SYSTEM_APP", !showSystemApps);
        activity.refreshTabs();
    }

    private void toggleAskLockNewApp() {
        // The switch is set from the value read back from settings, so it shows what was actually
        // stored; the package receiver is refreshed after the write.
        boolean isNewAppInstallLockAsked = !itemAskLockNewApp.isSwitchChecked();
        getSettings().setNewAppInstallLockAsked(isNewAppInstallLockAsked);
        itemAskLockNewApp.setChecked(getSettings().isNewAppInstallLockAsked());
        AppLockHelper.refreshPackageReceiver(getContext());
    }

    private void toggleEnableApplock() {
        // Passes the opposite of the current switch state; the enable and disable paths both live
        // in updateAppLockEnabled().
        updateAppLockEnabled(!itemEnableApplock.isSwitchChecked());
    }

    /**
     * Disabling is always applied. Enabling is stored only when the sensor status is
     * READY_FOR_USE; any other status opens showFingerprintDialog(). The switch ends up checked
     * anyway, and the dialog's Cancel button unchecks it again.
     */
    private void setFingerprintEnabled(boolean enabled) {
        if (!enabled) {
            activity.getLockManager().setUseFingerprint(activity, false);
        } else if (FingerprintChecker.getFingerprintStatus(activity) == FingerprintStatus.READY_FOR_USE) {
            activity.getLockManager().setUseFingerprint(activity, true);
        } else {
            showFingerprintDialog();
            itemUseFingerPrint.setChecked(enabled);
        }
        itemUseFingerPrint.setChecked(enabled);
    }

    private void updateItemVisibility() {
        // Hides the ask-on-install, incoming-call, enable-lock and auto-lock rows together when
        // lock options are hidden, and shows them otherwise.
        int visibility = ThemeUtils.isLockOptionsHidden() ? View.GONE : View.VISIBLE;

        AppUiUtils.setVisibility(visibility, itemAskLockNewApp,
                itemLockIncomingCall,
                itemEnableApplock,
                itemAutoLockTimeOut);
    }

    private void updateRateVisibility() {
        // The rate row disappears once the app is recorded as rated.
        itemRate.setVisibility(AppLockHelper.isRated(getContext()) ? View.GONE : View.VISIBLE);
    }

    private void refreshFingerprintItem() {
        // If fingerprint is stored as on but the sensor is not ready, both the pref and the switch
        // are cleared so they never claim a fingerprint that cannot be used.
        if (FingerprintChecker.getFingerprintStatus(activity)
                != FingerprintStatus.READY_FOR_USE
                && activity.getLockManager().isFingerprintEnabled(activity)) {
            itemUseFingerPrint.setChecked(false);
            activity.getLockManager().setUseFingerprint(activity, false);
        }
        // Only NOT_SUPPORT hides the row; any other not-ready status keeps it visible with its
        // switch showing the stored pref.
        if (FingerprintChecker.getFingerprintStatus(activity) == FingerprintStatus.NOT_SUPPORT) {
            itemUseFingerPrint.setVisibility(View.GONE);
        } else {
            itemUseFingerPrint.setVisibility(View.VISIBLE);
            itemUseFingerPrint.setChecked(activity.getLockManager().isFingerprintEnabled(activity));
        }
    }

    private void refreshVisiblePatternItem() {
        // The visible-pattern row is shown only when the current theme style is 0; its switch
        // mirrors the stored pattern-visibility pref.
        itemVisiblePattern
                .setVisibility(activity.getLockManager().getCurrentThemeStyle(activity)
                        == 0 ? View.VISIBLE : View.GONE);
        itemVisiblePattern
                .setChecked(activity.getLockManager().isPatternVisible(activity));
    }

    @SuppressLint({"CheckResult"})
    private void toggleIncomingCallLock() {
        // Holds the stored value before the toggle. Enabling the lock needs PHONE permission and
        // is finished in onPhonePermissionResult(); disabling is written immediately.
        final boolean incomingCallLocked = getSettings().isAppInCommingCall();
        if (!incomingCallLocked) {
            PermissionUtils.permission(PermissionConstants.PHONE)
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            onPhonePermissionResult(incomingCallLocked, true);
                        }

                        @Override
                        public void onDenied() {
                            onPhonePermissionResult(incomingCallLocked, false);
                        }
                    }).request();
        } else {
            getSettings().setAppInCommingCall(!incomingCallLocked);
            itemLockIncomingCall.setChecked(getSettings().isAppInCommingCall());
        }
    }

    private void refreshHideMyselfItem() {
        setHideMyselfChecked(activity.getSettingsHelper().getBooleanPref("KEY_APP_ICON_IS_HIDED", false));
    }

    /**
     * Unchecking also hides the row. No code in this class sets it visible again.
     */
    public void setHideMyselfChecked(boolean checked) {
        itemHideMyself.setChecked(checked);
        if (!checked)
            itemHideMyself.setVisibility(GONE);
    }

    private void sendFeedbackEmail() {
        // The mail subject is the app name, a space, the app_version string and " v1.1".
        String distributor = activity.getString(R.string.app_name);
        String appVersion = activity.getString(R.string.app_version);
        AppLockHelper
                .sendEmail(activity, "feedback@app.example",
                        distributor + " " + appVersion + " v1.1");
    }

    private void setVisiblePatternDrawing(boolean on) {
        activity.getLockManager().setPatternVisible(activity, on);
    }

    private void stopAppCheckService() {
        // Acts only in foreground-service mode: it sends the stop action to AppCheckServices
        // through startForegroundService().
        if (ThemeUtils.usesForegroundService()) {
            Intent intent = new Intent(activity, AppCheckServices.class);
            intent.setAction("ACTION_STOP_FOREGROUND_SERVICE");
            ContextCompat.startForegroundService(activity, intent);
        }
    }

    private void refreshIntruderManagerItem() {
        // The intruder-manager row is shown only while selfie capture on a wrong password is
        // enabled; the default is false.
        if (LockThemePreferences.getInstance(getContext()).getBooleanPrefOrDefault("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false)) {
            itemIntruderManager.setVisibility(VISIBLE);
        } else {
            itemIntruderManager.setVisibility(GONE);
        }
    }

    private void initCheckedStates() {

        itemPreventUninstall.setVisibility(GONE);
        itemPreventUninstall.setVisibility(VISIBLE);

        // Syncs the prevent-uninstall pref and switch to the real device-admin state, so an admin
        // removed outside the app clears both here.
        boolean isAdminActive = DeviceAdminHelper.getInstance().isAdminActive2(getContext());
        AppLockHelper.setPreventUninstallEnabled(isAdminActive);
        setPreventUninstallChecked(isAdminActive);
    }


    @Override
    public int getLayoutResource() {
        return R.layout.my_navigation_view;
    }

    @Override
    public void initViews() {
        // Must come first: every later step and every handler reads activity.
        activity = (MainActivity) getContext();
        scrollView.setVerticalScrollBarEnabled(false);
        // Each call builds a fresh presenter and helper, which refresh() relies on because it
        // re-runs this whole method.
        presenter = new SettingsPresenter();
        presenter.attachView(this);
        helper = new SettingsHelper(activity);
        presenter.setHelper(helper);
        presenter.setHelper(helper);
        settings = AppComponents.getInstance().getDataManager();

        itemChangeEmail.setText2(activity.getLockManager().getRecoveryEmail(activity));
        itemEnableApplock.setChecked(settings.isAppLockEnabled());
        updateItemVisibility();
        itemAskLockNewApp.setChecked(settings.isNewAppInstallLockAsked());
        itemUseFingerPrint
                .setChecked(activity.getLockManager().isFingerprintEnabled(activity));
        itemLockIncomingCall.setChecked(settings.isAppInCommingCall());
        refreshHideMyselfItem();
        // Forces show-system-apps off and hides its row on every init, so a value set earlier does
        // not survive a refresh.
        getSettings().setBooleanPref("KEY_SHOW_SYSTEM_APP", false);
        itemShowSystemApps.setVisibility(GONE);

        itemIntruderSelfie.setChecked(LockThemePreferences.getInstance(activity)
                .getBooleanPrefOrDefault("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false));

        // Runs before the refresh calls so the prevent-uninstall state is in step with the device
        // admin before the other rows are drawn.
        initCheckedStates();

        refreshIntruderManagerItem();
        updateRateVisibility();
        refreshFingerprintItem();
        refreshVisiblePatternItem();
        itemGetProVersion.setVisibility(View.GONE);
        // The version label is the "version" string joined with the literal "1.1".
        tvVersion.setText(StringUtils.join(activity.getString(R.string.version), "1.1"));
    }


    public void refresh() {
        // Re-reads every switch state and visibility by running the full initViews() again.
        initViews();
    }

    /**
     * Tapping No on the disable prompt re-checks the switch, since updateAppLockEnabled() already
     * unchecked it before asking.
     */
    public final void onEnableCancel(DialogInterface dialog, int which) {
        dialog.cancel();
        itemEnableApplock.setChecked(true);
    }

    @OnClick({R.id.itemPrivatePhoto, R.id.itemUseFingerPrint, R.id.itemPrivateVideo, R.id.itemThemes, R.id.itemIntruderManager, R.id.itemGetProVersion, R.id.itemEnableApplock,
            R.id.itemAskLockNewApp, R.id.itemCountry, R.id.itemChangePass, R.id.itemChangeEmail, R.id.itemHideMyself,
            R.id.itemVisiblePattern, R.id.itemShowSystemApps, R.id.itemAutoLockTimeOut, R.id.itemIntruderSelfie,
            R.id.itemPreventUninstall, R.id.itemLockIncomingCall, R.id.itemRate, R.id.itemShare,
            R.id.itemFeedback, R.id.itemMoreApp, R.id.itemAds, R.id.tvVersion})
    public void onViewClicked(View view) {
        // One handler covers every listed id. itemCountry and itemFeedback have no bound field and
        // exist only as click targets; tvVersion and unknown ids do nothing.
        switch (view.getId()) {
            case R.id.itemPrivatePhoto:
                activity.launchActivityDelayed(PrivatePhotoActivity.class);
                break;
            case R.id.itemUseFingerPrint:
                setFingerprintEnabled(!itemUseFingerPrint.isSwitchChecked());
                break;
            case R.id.itemPrivateVideo:

                activity.launchActivityDelayed(PrivateVideoActivity.class);
                break;
            case R.id.itemThemes:
                activity.openThemeStore();
                break;
            case R.id.itemIntruderManager:
                openIntruderManager();
                break;
            case R.id.itemGetProVersion:
                gotoMarket();
                break;
            case R.id.itemEnableApplock:
                toggleEnableApplock();
                break;
            case R.id.itemAskLockNewApp:
                toggleAskLockNewApp();
                break;
            case R.id.itemChangePass:
                presenter.onChangePassClick();
                break;
            case R.id.itemChangeEmail:
                presenter.onChangeEmailClick();
                break;
            case R.id.itemHideMyself:
                toggleHideAppIcon();
                break;
            case R.id.itemIntruderSelfie:
                toggleIntruderSelfie();
                break;
            case R.id.itemShowSystemApps:
                toggleShowSystemApps();
                break;
            case R.id.itemAutoLockTimeOut:
                showAutoLockTimeOutChooser();
                break;
            case R.id.itemPreventUninstall:
                onPreventUninstallClick();
                break;
            case R.id.itemLockIncomingCall:
                toggleIncomingCallLock();
                break;
            case R.id.itemVisiblePattern:
                // The switch is flipped first, and its new state is what gets persisted as pattern
                // visibility.
                itemVisiblePattern
                        .setChecked(!itemVisiblePattern.isSwitchChecked());
                setVisiblePatternDrawing(itemVisiblePattern.isSwitchChecked());
                break;
            case R.id.itemRate:
                presenter.onRateClick();
                break;
            case R.id.itemShare:
                presenter.onShareClick();
                break;
            case R.id.itemFeedback:
                sendFeedbackEmail();
                break;
            case R.id.itemMoreApp:
                presenter.onMoreAppsClick();
                break;
            case R.id.itemCountry:
                loadCountry();
                break;
            case R.id.itemAds:
                activity.showInterstitialAd();
                break;
            case R.id.tvVersion:
                break;
            default:
                break;
        }
    }

    /**
     * isGranted is a boxed Boolean that is unboxed in the test. On grant the pref and switch are
     * updated, and the count chooser opens 250 ms later through a Handler bound to the calling
     * thread's Looper. On denial only a message is shown and the switch stays off.
     */
    public final void onSelfiePermissionResult(boolean turnOn, Boolean isGranted) {
        if (isGranted) {
            LockThemePreferences.getInstance(getContext()).setBooleanPref("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", turnOn);
            itemIntruderSelfie.setChecked(turnOn);
            refreshIntruderManagerItem();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showIntruderCountChooser();
                }
            }, 250);
        } else {
            CollectionUtils.showMessage(getContext(), R.string.msg_required_permission_failed);
        }
    }

    /**
     * Runs the full disable sequence in order. The presenter is told the lock is off, the switch
     * is unchecked, the check service is stopped, and device admin is removed. If the icon was
     * hidden, it is shown again and the startup alias re-enabled. Ads are refreshed last.
     */
    public final void onDisableLockConfirmed(DialogInterface dialog,
                                       int which) {
        dialog.cancel();
        presenter.onSettingChanged(false);
        itemEnableApplock.setChecked(false);
        stopAppCheckService();
        disablePreventUninstall();
        if (activity.getSettingsHelper().isPrefEnabled("KEY_APP_ICON_IS_HIDED")) {
            setHideMyselfChecked(false);
            activity.getSettingsHelper()
                    .setBooleanPref("KEY_APP_ICON_IS_HIDED", false);
            ToastUtils.showToast(R.string.toast_app_icon_displayed);
            AppUtils.setStartupAliasEnabled(activity, true);
        }
        activity.refreshAds();
    }

    /**
     * Removes an active device admin when the prevent-uninstall pref is off and lock options are
     * visible. For example, pref false with an admin active leads to removeAdmin() and an
     * unchecked switch.
     */
    public void resume() {
        if (!(AppLockHelper.isPreventUninstallEnabled() || ThemeUtils.isLockOptionsHidden())) {
            if (DeviceAdminHelper.getInstance().isAdminActive2(getContext())) {
                disablePreventUninstall();
            }
        }
    }

    public final void onPhonePermissionResult(boolean incomingCallLocked,
                                              Boolean isGranted) {
        // The new value is the inverse of the stored one, and the switch is read back from
        // settings. Denial leaves the setting as it was and shows a message.
        if (isGranted) {
            getSettings().setAppInCommingCall(!incomingCallLocked);
            itemLockIncomingCall.setChecked(getSettings().isAppInCommingCall());
        } else {
            CollectionUtils.showMessage(getContext(), R.string.msg_required_permission_failed);
        }
    }

    private void showDisableConfirmDialog() {
        // OK hands off to onConfirmExit(), which opens usage-access settings; Cancel only closes
        // the dialog. setCancelable(false) means a button must be tapped.
        DialogHelper.createBuilder(getContext())
                .setTitle(getContext().getString(R.string.dialog_disable_app_lock))
                .setMessage(getContext().getString(R.string.alert_disable_msg))
                .setPositiveButton(R.string.ok, this::onConfirmExit)
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.cancel())
                .setCancelable(false)
                .show();

    }

    @Override
    public void onShareClicked() {
        // Presenter callback for the share action: it restarts through
        // ScreenNavigator.navigateRestart().
        ScreenNavigator.navigateRestart(activity);
    }

    @Override
    public void rateApp() {
        // Presenter callback for rating; the cast selects the navigate overload that takes an
        // Activity.
        ScreenNavigator.navigate((Activity) activity);
    }

    @Override
    public void showInterstitialAd() {
        activity.showInterstitialAd();
    }

    @Override
    public void openMoreApps() {
        // Presenter callback for more apps; it uses the navigate overload for the activity's own
        // type.
        ScreenNavigator.navigate(activity);
    }

    @Override
    public void showSecurityMailDialog() {
        // The dialog opens prefilled with the current recovery email.
        AppUiUtils
                .showFragment(activity, SecurityMailDialog.newInstance(activity.getLockManager().getRecoveryEmail(activity)),
                        "ChangeSecurityMailDialog");
    }

    public void changeSecurityEmail(String email) {
        // The presenter stores the new address, a centered toast confirms it, and the row subtitle
        // is updated to match.
        presenter.onSecurityMailChanged(email);
        AppLockHelper.showCenteredToast(activity, activity.getString(R.string.lock_setting_changed_security_mail_alert));
        itemChangeEmail.setText2(email);

    }

    @Override
    public void openThemeStore() {
        activity.openThemeStore();
    }

    @Override
    public void loadInterstitialAd() {
    }

    public final void onConfirmExit(DialogInterface dialog,
                                    int which) {
        // Closes the dialog before leaving for the usage-access settings screen.
        dialog.cancel();

        AppUiUtils.openUsageAccessSettings(activity);
    }

    public void setPreventUninstallChecked(boolean checked) {
        // Only updates the switch; callers write the pref themselves.
        itemPreventUninstall.setChecked(checked);
    }

    public final void onRetryConfirm(DialogInterface dialog,
                                     int which) {
        // Marks background auto as enabled, then runs the same admin toggle as a direct tap.
        getSettings().setBackgroundAuto(true);

        togglePreventUninstall();
    }

    public void disablePreventUninstall() {
        // Removes the admin, clears the pref and unchecks the switch; togglePreventUninstall(),
        // onDisableLockConfirmed() and resume() all end here.
        DeviceAdminHelper.getInstance().removeAdmin(getContext());
        AppLockHelper.setPreventUninstallEnabled(false);
        setPreventUninstallChecked(false);
    }

    public void showFingerprintDialog() {
        // Dismisses any tracked dialog first, so at most one is showing. Enable stores fingerprint
        // as on and starts UnlockSetupHelper. Cancel unchecks the switch and stores it as off.
        // Because the dialog is not cancelable, one of those two runs.
        dismissDialog();
        dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.fingerprint_error)).setMessage(activity.getString(R.string.fingerprint_error_msg))
                .setPositiveButton(activity.getString(R.string.enable), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        activity.getLockManager().setUseFingerprint(activity, true);

                        UnlockSetupHelper.start(activity);
                    }
                })
                .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        itemUseFingerPrint.setChecked(false);
                        activity.getLockManager().setUseFingerprint(activity, false);
                    }
                })
                .setCancelable(false)
                .show();


    }

    public final void showIntruderCountChooser() {
        // Any exception from showing the fragment is printed and swallowed, so the selfie setting
        // already saved stays in place.
        try {
            new IntruderCountChooserDialogFragment().show(activity.getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateAppLockEnabled(boolean isEnable) {
        // Closes and forgets a tracked dialog before acting, the same way dismissDialog() does.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

        // The switch shows the requested state at once; on the disable path the setting itself is
        // not written until the dialog is answered.
        itemEnableApplock.setChecked(isEnable);
        String messsage = activity.getString(R.string.turn_off_applock_msg);
        if (isEnable) {
            // Enabling persists the flag, starts the guard service, and refreshes ads 200 ms
            // later.
            settings.setAppLockEnabled(isEnable);
            AppCheckServices.startGuardService(activity);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshAppLock();
                }
            }, 200);

        } else {
            // If the app icon is hidden, a second line is added to the message, since confirming
            // will show the icon again.
            if (activity.getSettingsHelper().isPrefEnabled("KEY_APP_ICON_IS_HIDED")) {
                messsage = messsage + "\n" + activity.getString(R.string.msg_hided_app_after_enable_disable);
            }
            // The labels are crossed over: the negative button reads "yes" and runs
            // onDisableLockConfirmed(), and the positive button reads "no" and runs
            // onEnableCancel().
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.security_alert)).setMessage(messsage)
                    .setNegativeButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onDisableLockConfirmed(dialog, which);

                        }
                    })
                    .setPositiveButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onEnableCancel(dialog, which);
                        }
                    })
                    .setCancelable(false)
                    .show();
        }

    }

    public final void refreshAppLock() {
        // Only asks the activity to refresh its ads.
        activity.refreshAds();

    }

    public void setVisiblityItemAd(int visibility) {
        // Lets callers show or hide the ads row from outside.
        itemAds.setVisibility(visibility);
    }

    public void dismissDialog() {
        // Does nothing when no dialog is tracked or it is no longer showing; otherwise it
        // dismisses the dialog and clears the field.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }
}
