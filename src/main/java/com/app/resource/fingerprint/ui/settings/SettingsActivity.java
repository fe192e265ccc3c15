/*
 * Runs the app-lock settings screen: it binds the switches and rows, passes user choices to a
 * SettingsPresenter, and carries out the presenter's view callbacks such as dialogs, ads, sharing
 * and store links. onCreate builds the presenter and gives it its helper before initViews, so the
 * presenter exists before any switch listener can call it. Hiding and showing the app icon takes
 * two activity round trips, and onActivityResult finishes them. The interstitial ad and the
 * countdown timer are shared by loadInterstitialAd, showInterstitialAd and onDestroy. onResume
 * reads the stored preferences back into the switches each time the screen returns.
 */
package com.app.resource.fingerprint.ui.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.custom.ViewToolBar;
import com.app.resource.fingerprint.ui.settings.view.ConfirmRatingDialogFragment;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.unlock_app.Confirm2ndPassActivity;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdsUtils;
import unnamed.AdHelper;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.AppLockHelper;
import unnamed.AppUiUtils;
import unnamed.AppUtils;
import unnamed.UiUtils;
import unnamed.DateUtils;
import unnamed.DialogHelper;
import unnamed.EmptyListener;
import unnamed.FingerprintChecker;
import unnamed.FingerprintStatus;
import unnamed.IntentKeys;
import unnamed.SecurityMailDialog;
import unnamed.SettingsHelper;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UnlockSetupHelper;

/**
 * Implements SettingsView so the presenter can call back into the screen, and ToolBarClickListener
 * so the toolbar's left button can act as back.
 */
public class SettingsActivity extends BaseActivity implements SettingsView, ViewToolBar.ToolBarClickListener {

    public SettingsPresenter presenter;
    /**
     * Stays null until the AdHelper load callback delivers an ad; showInterstitialAd may reload it
     * or create a new one.
     */
    public InterstitialAd interstitialAd;
    @BindView(R.id.container)
    View viewRoot;
    /**
     * Created in initViews over viewRoot; onDestroy removes its click listener.
     */
    private ViewToolBar toolBar;
    @BindView(R.id.default_listview)
    FrameLayout viewBannerAds;
    @BindView(R.id.tv_current_mails)
    TextView tvCurSecuMails;
    @BindView(R.id.rl_fingerprint)
    RelativeLayout rltFingerprint;
    @BindView(R.id.switch_visible_pattern)
    SwitchCompat switchVisiblePattern;
    @BindView(R.id.switch_fingerprint)
    SwitchCompat switchFingerPrint;
    @BindView(R.id.switch_enable_applock)
    SwitchCompat switchEnableAppLocked;
    @BindView(R.id.switch_hidden_applock)
    SwitchCompat switchHideAppLocked;
    @BindView(R.id.btn_gift)
    Button btnGift;
    @BindView(R.id.img_gift)
    ImageView imgGift;
    @BindView(R.id.rl_gift_action)
    View rltGiftAction;
    @BindView(R.id.div_gift)
    View divGift;
    @BindView(R.id.tv_current_version)
    TextView tvCurrVersion;

    /**
     * Taken from AppComponents in initViews and read for the app-lock enabled state, both at start
     * and in onResume.
     */
    private AppDataManager settings;
    /**
     * At most one timer is kept, because showInterstitialAd cancels the old one before starting a
     * new one.
     */
    private CountDownTimer countDownTimer;

    /**
     * Setting the field to null makes a second call do nothing, so onDestroy can call this whether
     * or not a timer ever ran.
     */
    private void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * The stored icon flag changes only in onActivityResult on RESULT_OK, so backing out of either
     * started activity leaves the icon state as it was. Showing a hidden icon first needs the
     * secondary password confirmed (request 14122). Hiding it needs a secondary password set up
     * (request 14121).
     */
    private void toggleHideAppIcon() {
        final boolean isHided = getSettingsHelper().getBooleanPref("KEY_APP_ICON_IS_HIDED", false);
        if (isHided) {
            final Intent intent = new Intent(this, Confirm2ndPassActivity.class);
            startActivityForResult(intent, 14122);
        } else {
            // With no locked apps there is nothing to hide behind, so the user only gets a toast
            // and no activity starts.
            if (getSettingsHelper().getLockedAppIds().size() == 0) {
                ToastUtils.showToast(R.string.hide_lock_welcome);
            } else {
                DialogHelper.showMessageDialog(this, R.string.hide_lock_msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(SettingsActivity.this, ThemeStoreActivity.class);
                        intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
                        startActivityForResult(intent, 14121);
                    }
                });
            }
        }
    }

    private void initViews() {
        // Must come first, because every @BindView field is null until binding runs and the code
        // below uses them.
        ButterKnife.bind(this);

        settings = AppComponents.getInstance().getAppDataManager();

        toolBar = new ViewToolBar(this, viewRoot);
        toolBar.setClickListener(this);
        toolBar.setTitle(getString(R.string.action_settings));
        // The right button is hidden, and onRightClick is empty to match.
        toolBar.setRightVisibility(View.INVISIBLE);

        // The version label is the name_version string followed by the fixed text "1.1".
        tvCurrVersion.setText(StringUtils.join(getString(R.string.name_version), "1.1"));

        // The interstitial is preloaded and the gift row shown only when AdsUtils.isAdsEnabled()
        // returns false. showInterstitialAd uses the same condition.
        if (!AdsUtils.isAdsEnabled()) {
            loadInterstitialAd();
            rltGiftAction.setVisibility(View.VISIBLE);
        } else {
            rltGiftAction.setVisibility(View.GONE);
        }


        // Each switch is given its stored state before its listener is attached, so setting the
        // starting value does not fire the listener or reach the presenter.
        switchEnableAppLocked.setChecked(settings.isAppLockEnabled());
        switchEnableAppLocked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                presenter.onSwitchUpdated(b);
            }
        });
        switchVisiblePattern.setChecked(getLockManager().isPatternVisible(this));
        switchVisiblePattern.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getLockManager().setPatternVisible(SettingsActivity.this, b);
            }
        });
        // When fingerprint is NOT_SUPPORT, the whole row is hidden and the fingerprint switch gets
        // no listener.
        if (FingerprintChecker.getFingerprintStatus(this) == FingerprintStatus.NOT_SUPPORT)
            rltFingerprint.setVisibility(View.GONE);
        else {
            rltFingerprint.setVisibility(View.VISIBLE);
            switchFingerPrint.setChecked(getLockManager().isFingerprintEnabled(this));
            switchFingerPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Turning off is always stored at once. Turning on is stored directly only
                    // when the status is READY_FOR_USE. Otherwise the user is asked first in
                    // showFingerprintDialog.
                    if (!b)
                        getLockManager().setUseFingerprint(SettingsActivity.this, false);
                    else {
                        // The status is checked again at the moment of the toggle, because it can
                        // differ from the status read when the row was set up.
                        if (FingerprintChecker.getFingerprintStatus(SettingsActivity.this) == FingerprintStatus.READY_FOR_USE)
                            getLockManager().setUseFingerprint(SettingsActivity.this, true);
                        else
                            showFingerprintDialog();
                    }
                }
            });
        }

        // The hide switch shows the KEY_APP_ICON_IS_HIDED preference; toggleHideAppIcon and
        // onActivityResult are what change that preference.
        boolean isHided = getSettingsHelper().getBooleanPref("KEY_APP_ICON_IS_HIDED", false);
        switchHideAppLocked.setChecked(isHided);
        switchHideAppLocked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                getSettingsHelper().setHideAlreadyLocked(b);
            }
        });
        // The gift button, divider and image start visible; showInterstitialAd hides them when an
        // ad fails to load within its wait.
        AppUiUtils.setVisibility(View.VISIBLE, btnGift, divGift, imgGift);
    }

    /**
     * Loading is asynchronous: the field is set only in onSuccess, so interstitialAd can still be
     * null right after this returns.
     */
    public void loadInterstitialAd() {
        AdHelper.loadInterstitialAd(this, new EmptyListener<InterstitialAd>() {
            @Override
            public void onSuccess(InterstitialAd interstitialAd, String... extraData) {
                SettingsActivity.this.interstitialAd = interstitialAd;
            }
        });
    }

    /**
     * ACTION_SENDTO with a mailto Uri limits the chooser to mail apps. The subject joins two
     * string resources with a space. Only a missing string resource is caught here.
     */
    public void sendFeedbackEmail() {
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@mail.example", null));
        try {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.title_send_mail) + " "
                    + getString(R.string.action_share));
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openThemeStore() {
        openActivity(ThemeStoreActivity.class);
    }

    /**
     * The dialog opens filled with the current recovery email. A change is sent to the presenter,
     * confirmed with a toast and written into the label.
     */
    @Override
    public void showSecurityMailDialog() {
        final SecurityMailDialog mailDialog = SecurityMailDialog.newInstance(
                getLockManager().getRecoveryEmail(this));
        mailDialog.setMailChangedListener(new SecurityMailDialog.OnMailChangedListener() {
            @Override
            public void onMailChanged(String newMail) {
                presenter.onSecurityMailChanged(newMail);
                AppLockHelper.showCenteredToast(SettingsActivity.this, getString(R.string.title_change_mail_success));
                tvCurSecuMails.setText(newMail);
            }
        });
        AppUiUtils.showFragment(this, mailDialog, "ChangeSecurityMailDialog");
    }

    /**
     * dismissDialog first, so the shared dialog field holds only this dialog. The dialog cannot be
     * cancelled, so the user must pick an answer. Yes stores fingerprint use and starts
     * UnlockSetupHelper setup. No unchecks the switch, whose listener also stores false, and then
     * stores false again.
     */
    public void showFingerprintDialog() {
        dismissDialog();
        dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.turn_on_fingerprint)).setMessage(getString(R.string.confirm_data))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        getLockManager().setUseFingerprint(SettingsActivity.this, true);
                        UnlockSetupHelper.startSetup(SettingsActivity.this);
                    }
                })
                .setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                        switchFingerPrint.setChecked(false);
                        getLockManager().setUseFingerprint(SettingsActivity.this, false);
                    }
                })
                .setCancelable(false).show();
    }

    /**
     * Enabling goes straight to the presenter, while disabling needs confirmation. The negative
     * button confirms the deactivation and the positive button cancels it, which is the reverse of
     * the usual layout.
     */
    @Override
    public void updateAppLockEnabled(final boolean state) {
        dismissDialog();
        if (state) {
            presenter.onSettingChanged(true);
        } else {
            {
                dialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.title_confirm_deactivate))
                        .setMessage(getString(R.string.msg_confirm_deactivate))
                        .setNegativeButton(getString(R.string.btn_confirm_deactivate), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                                presenter.onSettingChanged(false);
                            }
                        })
                        .setPositiveButton(getString(R.string.btn_cancel_deactivate), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                                // Checking the switch again fires its listener, so the presenter
                                // receives onSwitchUpdated(true) for the restored state.
                                switchEnableAppLocked.setChecked(true);
                            }
                        })
                        .setCancelable(false).show();
            }
        }
    }


    /**
     * If the ad is already loaded, it is shown at once. With no network, only a toast appears.
     * Otherwise a progress dialog opens, a load starts, and a timer polls each second for up to
     * five seconds. For example, if the ad finishes loading after 2.3 seconds, the tick at about
     * three seconds shows it. If it never loads, the gift views are hidden when the timer ends.
     */
    @Override
    public void showInterstitialAd() {
        if (!AdsUtils.isAdsEnabled()) {
            if (interstitialAd != null && interstitialAd.isLoaded())
                interstitialAd.show();
            else {
                if (!UiUtils.isNetworkAvailable(this))
                    AppLockHelper.showCenteredToast(getApplicationContext(), getString(R.string.title_error_network));
                else {
                    AppLockHelper.showDefaultProgressDialog(this);
                    // An existing ad object is reloaded with the shared request; if there is none,
                    // loadInterstitialAd creates one through AdHelper.
                    if (interstitialAd != null)
                        interstitialAd.loadAd(IntentKeys.adRequest);
                    else
                        loadInterstitialAd();
                    cancelCountDownTimer();
                    // Waits up to five seconds for the interstitial to load
                    countDownTimer = new CountDownTimer(DateUtils.secondsToMillis(5), DateUtils.secondsToMillis(1)) {

                        @Override
                        public void onFinish() {
                            AppLockHelper.dismissProgressDialog();
                            // This check is repeated here because onFinish runs both when the time
                            // runs out and when onTick calls it early.
                            if (interstitialAd != null && interstitialAd.isLoaded())
                                interstitialAd.show();
                            else
                                AppUiUtils.setVisibility(View.INVISIBLE, btnGift, divGift, imgGift);
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (interstitialAd != null && interstitialAd.isLoaded()) {
                                // cancel() stops any later onFinish, so onFinish is called
                                // directly to dismiss the progress dialog and show the ad.
                                cancel();
                                onFinish();
                            }
                        }
                    };
                    countDownTimer.start();
                }
            }
        }
    }

    @Override
    public void onShareClicked() {
        // Posting to a Handler made on this thread defers the banner until the current work on
        // that thread's looper is done.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AdHelper.showListBanner(viewBannerAds);
            }
        });
    }

    /**
     * The store's market scheme is tried first. If no app handles it, ActivityNotFoundException
     * falls back to the store's web page in a browser.
     */
    @Override
    public void openMoreApps() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=demo+studio")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=demo+studio")));
        }
    }

    /**
     * Only RESULT_OK results act. Calling setChecked on the hide switch also fires its listener,
     * so setHideAlreadyLocked receives the same value as the stored flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 14121:
                    // secondary password set up, icon can be hidden
                    switchHideAppLocked.setChecked(true);
                    getSettingsHelper().setBooleanPref("KEY_APP_ICON_IS_HIDED", true);
                    ToastUtils.showToast(R.string.icon_is_hided);
                    AppUtils.setStartupAliasEnabled(this, false);
                    break;
                case 14122:
                    // secondary password confirmed, icon is shown again
                    switchHideAppLocked.setChecked(false);
                    getSettingsHelper().setBooleanPref("KEY_APP_ICON_IS_HIDED", false);
                    ToastUtils.showToast(R.string.icon_is_shown);
                    AppUtils.setStartupAliasEnabled(this, true);
                    break;
                default:
                    break;
            }
    }

    /**
     * Confirming opens the store page for the given package, and declining opens the feedback
     * email instead.
     */
    @Override
    public void rateApp() {
        final ConfirmRatingDialogFragment confirmRatingDialogFragment = new ConfirmRatingDialogFragment();
        confirmRatingDialogFragment.setListener(new ConfirmRatingDialogFragment.ResultListener() {
            @Override
            public void onCancel() {
                sendFeedbackEmail();
            }

            @Override
            public void onConfirm() {
                AppUiUtils.openMarketPage(SettingsActivity.this, "com.example.applock.fingerprint.pro");
            }
        });
        confirmRatingDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Builds a plain-text share with a message and a store link. isRapidClick drops repeated taps,
     * and any exception from starting the chooser is ignored.
     */
    @Override
    public void showRestartDialog() {
        if (!AppUiUtils.isRapidClick())
            try {
                final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.action_share));
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "\n" + getString(R.string.sharethis_msg)
                        + "\n\nhttps://play.google.com/store/apps/details?id=com.example.applock.fingerprint.pro\n\n");
                startActivity(Intent.createChooser(sendIntent, this.getString(R.string.share_app_chooser)));
            } catch (Exception e) {
            }
    }

    /**
     * The rows toggle their switches, so the change goes through the same listeners as a direct
     * tap on the switch. rb_back is bound here but has no case, so it falls to default.
     */
    @OnClick({R.id.rl_enable_applock, R.id.rl_security_mails, R.id.rl_show_pattern, R.id.rl_fingerprint,
            R.id.rl_privacy, R.id.rl_rate_app, R.id.rl_hide_icon, R.id.rl_share_app, R.id.rl_contact, R.id.rb_back, R.id.btn_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_enable_applock:
                // setChecked fires the switch listener, which passes the new state to the
                // presenter.
                switchEnableAppLocked.setChecked(!switchEnableAppLocked.isChecked());
                break;
            case R.id.btn_gift:
                presenter.onPrivacyClick();
                break;
            case R.id.rl_show_pattern:
                switchVisiblePattern.setChecked(!switchVisiblePattern.isChecked());
                // The pattern switch's listener has already stored the new value, so this call
                // writes the same value again.
                getLockManager().setPatternVisible(this, switchVisiblePattern.isChecked());
                break;
            case R.id.rl_fingerprint:
                // Because of the fingerprint switch's listener, turning it on may open
                // showFingerprintDialog instead of storing the value.
                switchFingerPrint.setChecked(!switchFingerPrint.isChecked());
                break;
            case R.id.rl_security_mails:
                presenter.onChangeEmailClick();
                break;
            case R.id.rl_privacy:
                presenter.onPrivacyClick();
                break;
            case R.id.rl_share_app:
                presenter.onShareClick();
                break;
            case R.id.rl_rate_app:
                presenter.onRateClick();
                break;
            case R.id.rl_hide_icon:
                toggleHideAppIcon();
                break;
            case R.id.rl_contact:
                presenter.onMoreAppsClick();
                break;
            default:
                break;
        }
    }


    /**
     * The toolbar's left button behaves the same as the system back action.
     */
    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    /**
     * Order matters here: the presenter is attached and given its helper before initViews wires
     * listeners that call it, and refreshState runs only after the views are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        presenter = new SettingsPresenter();
        presenter.attachView(this);
        helper = new SettingsHelper(this);
        presenter.setHelper(helper);
        presenter.setHelper(helper);
        initViews();
        presenter.refreshState();

    }

    /**
     * Cancelling the timer keeps a pending onFinish from touching views or showing an ad after the
     * screen is gone; the presenter is detached last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        toolBar.setClickListener(null);
        cancelCountDownTimer();
        presenter.detachView();
    }

    private SettingsHelper helper;

    /**
     * Refreshes state each time the screen comes back to the front, for example after the
     * fingerprint or password setup flows started from here. The email label is hidden when the
     * email is empty. CompoundButton fires listeners only when the value actually changes, so
     * switches already in step stay silent.
     */
    @Override
    public void onResume() {
        super.onResume();
        String email = getLockManager().getRecoveryEmail(this);
        tvCurSecuMails.setVisibility(StringUtils.isEmpty(email) ? View.GONE : View.VISIBLE);
        tvCurSecuMails.setText(email);
        // If fingerprint is stored as on but the sensor is no longer READY_FOR_USE, it is turned
        // off both in the switch and in storage.
        if (FingerprintChecker.getFingerprintStatus(this) != FingerprintStatus.READY_FOR_USE && getLockManager().isFingerprintEnabled(this)) {
            switchFingerPrint.setChecked(false);
            getLockManager().setUseFingerprint(this, false);
        }
        switchEnableAppLocked.setChecked(settings.isAppLockEnabled());
        switchVisiblePattern.setChecked(getLockManager().isPatternVisible(this));
        switchHideAppLocked.setChecked(getSettingsHelper().getBooleanPref("KEY_APP_ICON_IS_HIDED", false));
    }
}
