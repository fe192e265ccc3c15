/*
 * Runs the app-lock settings screen. onCreate binds the views and sets up the toolbar and banner.
 * Each onResume calls refreshSettings, which reloads every switch from the lock manager, the
 * settings helper, LockThemePreferences and the device-admin helper. Most click handlers read a
 * switch's current checked state, store the inverse, then set the switch from storage again.
 * Settings that need a runtime permission or a confirmation go through PermissionUtils callbacks
 * or AlertDialogs, whose buttons call the public on…Confirmed, on…Cancelled and on…Result methods
 * to commit or roll back the change. The inherited dialog field holds the fingerprint or
 * disable-lock dialog so that a later one can replace it.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.service.AppCheckServices;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.navigationdrawer.NavigationItem;
import com.app.resource.fingerprint.ui.media.intruder.IntruderManagerActivity;
import com.app.resource.fingerprint.ui.settings.view.IntruderCountChooserDialogFragment;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.blankj.utilcode.util.PermissionUtils;

import unnamed.AppLockHelper;
import unnamed.AppActions;
import unnamed.AppUiUtils;
import unnamed.AdHelper;
import unnamed.AutoLockTimeOutDialogFragment;
import unnamed.CollectionUtils;
import unnamed.DeviceAdminHelper;
import unnamed.DialogHelper;
import unnamed.FingerprintChecker;
import unnamed.FingerprintStatus;
import unnamed.IntentKeys;
import com.donkihote.ilanguage.language.LanguageHelper;
import unnamed.LockThemePreferences;
import unnamed.SecurityMailDialog;
import unnamed.StringUtils;
import unnamed.ThemeUtils;
import unnamed.ToastUtils;
import unnamed.UnlockSetupHelper;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import androidx.core.content.ContextCompat;

public class AppSettingsActivity extends BaseActivity {
    /**
     * Container passed to AdHelper.showListBanner from setupToolbar.
     */
    @BindView(R.id.ads_bottom)
    FrameLayout adsBottom;

    @BindView(R.id.itemAskLockNewApp)
    NavigationItem itemAskLockNewApp;

    /**
     * Its second text line shows the current recovery email, reloaded on every refresh.
     */
    @BindView(R.id.itemChangeEmail)
    NavigationItem itemChangeEmail;

    @BindView(R.id.itemEnableApplock)
    NavigationItem itemEnableApplock;

    @BindView(R.id.itemGetProVersion)
    NavigationItem itemGetProVersion;

    @BindView(R.id.itemHideMyself)
    NavigationItem itemHideMyself;

    /**
     * Visible only while ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD is true; see
     * refreshIntruderManagerItem.
     */
    @BindView(R.id.itemIntruderManager)
    NavigationItem itemIntruderManager;

    @BindView(R.id.itemIntruderSelfie)
    NavigationItem itemIntruderSelfie;

    @BindView(R.id.itemLockIncomingCall)
    NavigationItem itemLockIncomingCall;

    @BindView(R.id.itemPreventUninstall)
    NavigationItem itemPreventUninstall;

    @BindView(R.id.itemRate)
    NavigationItem itemRate;

    @BindView(R.id.itemShowSystemApps)
    NavigationItem itemShowSystemApps;

    /**
     * Hidden when the fingerprint status is NOT_SUPPORT; otherwise it mirrors the lock manager's
     * stored flag.
     */
    @BindView(R.id.itemUseFingerPrint)
    NavigationItem itemUseFingerPrint;

    @BindView(R.id.itemVisiblePattern)
    NavigationItem itemVisiblePattern;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Shows the version label followed by "1.1".
     */
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Reached from handleClickPreventUninstall when AppLockHelper.isServiceEnabled() is false. OK
     * passes to onPreventUninstallConfirmed, which opens the usage-access settings, and Cancel
     * only closes the dialog. Because it is not cancelable, the user must pick one of the two
     * buttons.
     */
    private void showUsageAccessDialog() {
        DialogHelper.createAlertBuilder(getContext()).setTitle(getContext().getString(R.string.dialog_disable_app_lock)).setMessage(getContext().getString(R.string.alert_disable_msg)).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AppSettingsActivity.this.onPreventUninstallConfirmed(dialog, which);
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }).setCancelable(false).show();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either gives false. Used as the
     * filter in handleChangeLanguage.
     */
    static final boolean isNotEmpty(String s) {
        return !TextUtils.isEmpty(s);
    }

    /**
     * Removes the admin, clears the stored flag and unchecks the switch, keeping all three in
     * agreement. onDisableLockConfirmed also calls it.
     */
    private void disablePreventUninstall() {
        getDeviceAdminHelper().removeAdmin(getContext());
        AppLockHelper.setPreventUninstallEnabled(false);
        setPreventUninstallChecked(false);
    }

    /**
     * Acts on the current admin state: an active admin is removed, otherwise showDeviceAdminDialog() runs.
     */
    private void togglePreventUninstall() {
        if (getDeviceAdminHelper().isAdminActive2(getContext())) {
            disablePreventUninstall();
        } else {
            showDeviceAdminDialog();
        }
    }

    /**
     * Turning fingerprint off always succeeds. Turning it on is saved directly only when the
     * sensor is READY_FOR_USE. Otherwise showFingerprintDialog() asks the user, and its buttons decide
     * the stored value.
     */
    private void setFingerprintEnabled(boolean enabled) {
        if (!enabled) {
            getLockManager().setUseFingerprint(this, false);
        } else if (FingerprintChecker.getFingerprintStatus(this) == FingerprintStatus.READY_FOR_USE) {
            getLockManager().setUseFingerprint(this, true);
        } else {
            showFingerprintDialog();
            this.itemUseFingerPrint.setChecked(enabled);
        }
        // Whichever branch ran, the switch now shows the requested value. On the dialog branch,
        // the dialog's buttons later store the final value, and cancelling unchecks the switch
        // again.
        this.itemUseFingerPrint.setChecked(enabled);
    }

    /**
     * Reconciles the stored flag with the sensor first. For example, if the stored flag is true
     * but the status is neither READY_FOR_USE nor NOT_SUPPORT, the flag is cleared and the item
     * stays visible but unchecked. If the status is NOT_SUPPORT, the item is hidden and the rest
     * is skipped.
     */
    private void refreshFingerprintItem() {
        if (FingerprintChecker.getFingerprintStatus(this) != FingerprintStatus.READY_FOR_USE && getLockManager().isFingerprintEnabled(this)) {
            this.itemUseFingerPrint.setChecked(false);
            getLockManager().setUseFingerprint(this, false);
        }
        if (FingerprintChecker.getFingerprintStatus(this) == FingerprintStatus.NOT_SUPPORT) {
            this.itemUseFingerPrint.setVisibility(View.GONE);
            return;
        }
        this.itemUseFingerPrint.setVisibility(View.VISIBLE);
        this.itemUseFingerPrint.setChecked(getLockManager().isFingerprintEnabled(this));
    }

    private void refreshVisiblePatternItem() {
        // The item is visible only when getCurrentThemeStyle (the lock type) returns 0.
        this.itemVisiblePattern.setVisibility(getLockManager().getCurrentThemeStyle(this) != 0 ? View.GONE : View.VISIBLE);
        this.itemVisiblePattern.setChecked(getLockManager().isPatternVisible(this));
    }

    /**
     * Needs the ButterKnife binding from onCreate, because it uses mToolbar, itemRate and
     * adsBottom. The back arrow goes through onNavigationClick to onBackPressed.
     */
    private void setupToolbar() {
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view_) {
                AppSettingsActivity.this.onNavigationClick(view_);
            }
        });
        this.itemRate.setText2(getString(R.string.rate_app_summary));
        showListBanner();
    }

    private DeviceAdminHelper getDeviceAdminHelper() {
        return DeviceAdminHelper.getInstance();
    }

    /**
     * Order matters here. itemPreventUninstall is hidden first, then refreshPreventUninstallItem
     * shows it again in the light theme. The fingerprint value set earlier is overwritten by
     * refreshFingerprintItem, which also checks the sensor. Every call also resets
     * KEY_SHOW_SYSTEM_APP to false and hides its item.
     */
    private void refreshSettings() {
        if (ThemeUtils.isLightTheme()) {
            this.itemGetProVersion.setVisibility(View.GONE);
        }
        String email = getLockManager().getRecoveryEmail(this);
        getSettingsHelper().setBooleanPref("KEY_SHOW_SYSTEM_APP", false);
        this.itemShowSystemApps.setVisibility(View.GONE);
        this.itemChangeEmail.setText2(email);
        this.itemEnableApplock.setChecked(getSettingsHelper().isAppLockEnabled());
        this.itemAskLockNewApp.setChecked(getSettingsHelper().isNewAppInstallLockAsked());
        this.itemUseFingerPrint.setChecked(getLockManager().isFingerprintEnabled(this));
        this.itemLockIncomingCall.setChecked(getSettingsHelper().isAppInCommingCall());
        this.itemIntruderSelfie.setChecked(LockThemePreferences.getInstance(this).getBooleanPrefOrDefault("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false));
        this.itemHideMyself.setVisibility(View.GONE);
        this.itemPreventUninstall.setVisibility(View.GONE);
        refreshIntruderManagerItem();
        refreshPreventUninstallItem();
        refreshFingerprintItem();
        refreshVisiblePatternItem();
        // Example: if the version string is "Version ", the text reads "Version 1.1".
        this.tvVersion.setText(StringUtils.concat(new String[]{getString(R.string.version), "1.1"}));
    }

    private void setPatternVisible(boolean visible) {
        getLockManager().setPatternVisible(this, visible);
    }

    /**
     * Reads the same preference key as the selfie switch. A missing preference counts as false,
     * which hides the item.
     */
    private void refreshIntruderManagerItem() {
        if (LockThemePreferences.getInstance(getContext()).getBooleanPrefOrDefault("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false)) {
            this.itemIntruderManager.setVisibility(View.VISIBLE);
        } else {
            this.itemIntruderManager.setVisibility(View.GONE);
        }
    }

    /**
     * The switch and AppLockHelper's flag are both reset from the live isAdminActive2 result, so a
     * stale stored flag is corrected on each refresh.
     */
    private void refreshPreventUninstallItem() {
        this.itemPreventUninstall.setVisibility(View.GONE);
        if (ThemeUtils.isLightTheme()) {
            this.itemPreventUninstall.setVisibility(View.VISIBLE);
        }
        boolean ret = getDeviceAdminHelper().isAdminActive2(getContext());
        AppLockHelper.setPreventUninstallEnabled(ret);
        setPreventUninstallChecked(ret);
    }

    public final void onNavigationClick(View view_) {
        onBackPressed();
    }

    /**
     * Only a granted request stores newValue and checks the switch. A denial shows a message and
     * leaves both unchanged. The intruder-count chooser is posted 250 ms later on a Handler bound
     * to the calling thread's looper.
     */
    public final void onSelfiePermissionResult(final boolean newValue, Boolean accepted) {
        if (accepted.booleanValue()) {
            LockThemePreferences.getInstance(getContext()).setBooleanPref("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", newValue);
            this.itemIntruderSelfie.setChecked(newValue);
            refreshIntruderManagerItem();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    AppSettingsActivity.this.showIntruderCountChooser();
                }
            }, 250);
            return;
        }
        CollectionUtils.showMessage(getContext(), R.string.msg_required_permission_failed);
    }

    public final void onPreventUninstallConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        AppUiUtils.openUsageAccessSettings(this);
    }

    /**
     * It is only reached when oldValue was false, so true ^ false stores true on a grant. The
     * switch is then set from storage rather than from the argument.
     */
    public final void onIncomingCallPermissionResult(boolean oldValue, Boolean accepted) {
        if (accepted.booleanValue()) {
            getSettingsHelper().setAppInCommingCall(true ^ oldValue);
            this.itemLockIncomingCall.setChecked(getSettingsHelper().isAppInCommingCall());
            return;
        }
        CollectionUtils.showMessage(getContext(), R.string.msg_required_permission_failed);
    }

    /**
     * Cancelling puts the switch back on, because updateAppLockEnabled already unchecked it before
     * asking.
     */
    public final void onEnableAppLockCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.itemEnableApplock.setChecked(true);
    }

    /**
     * Request code 173 is handled in onActivityResult, which restarts AppCheckServices.
     */
    @OnClick({R.id.itemChangePass})
    public void changePassword() {
        startActivityForResult(new Intent(this, ThemeStoreActivity.class), 173);
    }

    @OnClick({R.id.itemChangeEmail})
    public void changeSecurityMail() {
        // The dialog is pre-filled with the stored recovery email and added under the tag
        // "ChangeSecurityMailDialog".
        AppUiUtils.showFragment(this, SecurityMailDialog.newInstance(getLockManager().getRecoveryEmail(this)), "ChangeSecurityMailDialog");
    }

    /**
     * dismissDialog runs first so that this dialog replaces any dialog still held in the dialog
     * field. It is not cancelable, so the stored flag is settled only by onFingerprintConfirmed or
     * onFingerprintCancelled.
     */
    public void showFingerprintDialog() {
        dismissDialog();
        this.dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.fingerprint_error)).setMessage(getString(R.string.fingerprint_error_msg)).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AppSettingsActivity.this.onFingerprintConfirmed(dialog, which);
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                AppSettingsActivity.this.onFingerprintCancelled(dialog, which);
            }
        }).setCancelable(false).show();
    }

    /**
     * Disabling app lock also drops device admin and prevent-uninstall through disablePreventUninstall.
     */
    public final void onDisableLockConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        getSettingsHelper().setAppLockEnabled(false);
        this.itemEnableApplock.setChecked(false);
        disablePreventUninstall();
    }

    /**
     * The settings app is locked before togglePreventUninstall toggles device admin.
     */
    public final void onPreventUninstallAllowed(DialogInterface dialogInterface, int i) {
        AppLockHelper.lockSettingsApp();
        togglePreventUninstall();
    }

    /**
     * Only enabling writes storage here. Disabling only unchecks the switch and asks; the stored
     * value changes only in onDisableLockConfirmed. The button roles are swapped: "yes" is the
     * negative button and leads to the disable path, while "no" is the positive button and
     * restores the switch.
     */
    public void updateAppLockEnabled(boolean enabled) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.itemEnableApplock.setChecked(enabled);
        String msgDisable = getString(R.string.turn_off_applock_msg);
        if (enabled) {
            getSettingsHelper().setAppLockEnabled(enabled);
        } else {
            this.dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.security_alert)).setMessage(msgDisable).setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AppSettingsActivity.this.onDisableLockConfirmed(dialog, which);
                }
            }).setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AppSettingsActivity.this.onEnableAppLockCancelled(dialog, which);
                }
            }).setCancelable(false).show();
        }
    }

    public final void onFingerprintCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.itemUseFingerPrint.setChecked(false);
        getLockManager().setUseFingerprint(this, false);
    }

    /**
     * The flag is stored as true before UnlockSetupHelper.startSetup runs.
     */
    public final void onFingerprintConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        getLockManager().setUseFingerprint(this, true);
        UnlockSetupHelper.startSetup(this);
    }

    @OnClick({R.id.itemGetProVersion})
    public void getProversion() {
        AppUiUtils.openMarketPage(this, IntentKeys.APP_PACKAGE_NAME);
    }

    /**
     * concat reads getCountryCode fully before it subscribes to the Apple source, and empty codes
     * are filtered out. first("US") takes the first non-empty code, or "US" if both sources
     * complete without one. For example, if the first source emits only "" and the second emits
     * "FR", "FR" is used. The lookup runs on the io scheduler and the result arrives on the main
     * thread. Any error also falls back to "US". The returned disposable is discarded.
     */
    @SuppressLint({"CheckResult"})
    @OnClick({R.id.itemCountry})
    public void handleChangeLanguage() {
        Observable.concat(AppLockHelper.getCountryCode(getContext()), AppLockHelper.getAppleCountryCode()).filter(new Predicate<String>() {
            public boolean test(String countryCode) throws Exception {
                return AppSettingsActivity.isNotEmpty(countryCode);
            }
        }).first("US").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            public void accept(String countryCode) throws Exception {
                LanguageHelper.changeLanguage(AppSettingsActivity.this, countryCode);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable onError) throws Exception {
                LanguageHelper.changeLanguage(AppSettingsActivity.this, "US");
            }
        });
    }

    @OnClick({R.id.itemUseFingerPrint})
    public void handleClickFinger() {
        // The switch still holds its old state here, so XOR with true passes the value the user is
        // switching to.
        setFingerprintEnabled(this.itemUseFingerPrint.isSwitchChecked() ^ true);
    }

    @OnClick({R.id.itemIntruderManager})
    public void handleClickIntruderManager() {
        openActivity(IntruderManagerActivity.class);
    }

    @SuppressLint({"CheckResult"})
    @OnClick({R.id.itemIntruderSelfie})
    public void handleClickIntruderSelfie() {
        // Turning capture on needs storage and camera permission before anything is stored.
        // Turning it off writes directly with no permission request.
        final boolean newValue = !this.itemIntruderSelfie.isSwitchChecked();
        if (newValue) {
            PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.STORAGE, com.blankj.utilcode.constant.PermissionConstants.CAMERA).callback(new PermissionUtils.SimpleCallback() {
                public void onGranted() {
                    AppSettingsActivity.this.onSelfiePermissionResult(newValue, Boolean.valueOf(true));
                }

                public void onDenied() {
                    AppSettingsActivity.this.onSelfiePermissionResult(newValue, Boolean.valueOf(false));
                }
            }).request();
            return;
        }
        LockThemePreferences.getInstance(getContext()).setBooleanPref("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", newValue);
        this.itemIntruderSelfie.setChecked(newValue);
        refreshIntruderManagerItem();
    }

    @OnClick({R.id.itemPreventUninstall})
    public void handleClickPreventUninstall() {
        if (AppLockHelper.isSettingsLocked()) {
            togglePreventUninstall();
        } else if (!getSettingsHelper().isAppLockEnabled()) {
            ToastUtils.showToast(R.string.fs_enable_app_lock_first);
        } else if (!AppLockHelper.isServiceEnabled()) {
            showUsageAccessDialog();
        } else {
            DialogHelper.showMessageDialog(this, R.string.fs_enable_auto_startup_msg, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    AppSettingsActivity.this.onPreventUninstallAllowed(dialog, which);
                }
            });
        }
    }

    @OnClick({R.id.itemAutoLockTimeOut})
    public void handleSetAutoLockTimeOut() {
        AutoLockTimeOutDialogFragment.newInstance().show(getSupportFragmentManager(), "AutoLockTimeOutChooserDialogFragment");
    }

    @OnClick({R.id.itemShowSystemApps})
    public void handleShowHideSystemApp() {
        // The new value comes from the switch, which is flipped first, not from storage;
        // refreshSettings later resets the preference to false.
        boolean currentValue = this.itemShowSystemApps.isSwitchChecked();
        this.itemShowSystemApps.setChecked(!currentValue);
        getSettingsHelper().setBooleanPref("KEY_SHOW_SYSTEM_APP", !currentValue);
    }

    @OnClick({R.id.itemAskLockNewApp})
    public void handleSwitchAskingLockNewApp() {
        // Stores the inverse of the switch, then shows what storage now holds.
        getSettingsHelper().setNewAppInstallLockAsked(this.itemAskLockNewApp.isSwitchChecked() ^ true);
        this.itemAskLockNewApp.setChecked(getSettingsHelper().isNewAppInstallLockAsked());
    }

    @OnClick({R.id.itemEnableApplock})
    public void handleSwitchEnableApplock() {
        updateAppLockEnabled(this.itemEnableApplock.isSwitchChecked() ^ true);
    }

    /**
     * Any exception from show is caught and printed, so the delayed call from
     * onSelfiePermissionResult does not propagate a failure.
     */
    public final void showIntruderCountChooser() {
        try {
            new IntruderCountChooserDialogFragment().show(getSupportFragmentManager(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showListBanner() {
        AdHelper.showListBanner(this.adsBottom);
    }

    @SuppressLint({"CheckResult"})
    @OnClick({R.id.itemLockIncomingCall})
    public void lockInCommingCall() {
        // Turning incoming-call locking on needs PHONE permission first. Turning it off writes
        // directly, and the switch is set from storage afterwards.
        final boolean oldValue = getSettingsHelper().isAppInCommingCall();
        if (!oldValue) {
            PermissionUtils.permission(com.blankj.utilcode.constant.PermissionConstants.PHONE).callback(new PermissionUtils.SimpleCallback() {
                public void onGranted() {
                    AppSettingsActivity.this.onIncomingCallPermissionResult(oldValue, Boolean.valueOf(true));
                }

                public void onDenied() {
                    AppSettingsActivity.this.onIncomingCallPermissionResult(oldValue, Boolean.valueOf(false));
                }
            }).request();
            return;
        }
        getSettingsHelper().setAppInCommingCall(!oldValue);
        this.itemLockIncomingCall.setChecked(getSettingsHelper().isAppInCommingCall());
    }

    @OnClick({R.id.itemMoreApp})
    public void moreApp() {
        AppActions.openDeveloperPage((Activity) this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data_) {
        // 173 is the request code used by changePassword()
        if (requestCode == 173) {
            // Results for request code 173 never reach super, whatever the result code.
            // AppCheckServices is reset before its intent is passed to ContextCompat.startForegroundService, unless
            // ThemeUtils.isFeatureLocked() is true.
            if (!ThemeUtils.isFeatureLocked()) {
                AppCheckServices.clearLockViews();
                ContextCompat.startForegroundService(getContext(), new Intent(getContext(), AppCheckServices.class));
            }
        } else if (resultCode != RESULT_OK || requestCode != 100) {
            super.onActivityResult(requestCode, resultCode, data_);
        } else {
            // Marks prevent-uninstall on in both AppLockHelper and the switch without re-checking
            // admin state; the next refreshPreventUninstallItem re-reads it.
            AppLockHelper.setPreventUninstallEnabled(true);
            this.itemPreventUninstall.setChecked(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        // Binding must come before setupToolbar, which reads the bound fields.
        ButterKnife.bind(this);
        setupToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on each resume shows changes made in other screens, such as admin state or
        // the recovery email.
        refreshSettings();
    }

    @OnClick({R.id.itemRate})
    public void rateApp() {
        AppActions.showRatingDialog(this);
    }

    @OnClick({R.id.itemFeedback})
    public void report() {
        // The subject is the feedback subject, a space, the app-version label, then " v1.1".
        AppLockHelper.sendEmail(this, "support@app.example", getString(R.string.feedback_subject) + " " + getString(R.string.app_version) + " v1.1");
    }

    @OnClick({R.id.itemShare})
    public void shareApp() {
        AppActions.shareApp(this);
    }

    /**
     * Sets only the switch; callers store the matching flag themselves.
     */
    public void setPreventUninstallChecked(boolean isLocked_) {
        this.itemPreventUninstall.setChecked(isLocked_);
    }

    @OnClick({R.id.itemVisiblePattern})
    public void visiblePattern() {
        // Unlike the other handlers, this flips the switch first and then stores the switch's new
        // state.
        this.itemVisiblePattern.setChecked(this.itemVisiblePattern.isSwitchChecked() ^ true);
        setPatternVisible(this.itemVisiblePattern.isSwitchChecked());
    }
}
