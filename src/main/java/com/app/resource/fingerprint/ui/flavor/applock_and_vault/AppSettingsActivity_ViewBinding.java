/*
 * Binds AppSettingsActivity's layout to its fields and click methods. The constructor looks up
 * each view under the given root, casts it into the activity field where one exists, and attaches
 * a DebouncingOnClickListener that calls the matching activity method. Each of the 18 clickable
 * views is also kept in its own field so that unbind can detach its listener. unbind nulls the
 * activity's bound fields and those view references, and a second call throws
 * IllegalStateException.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.navigationdrawer.NavigationItem;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AppSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind, which is how a repeat unbind is
     * detected.
     */
    private AppSettingsActivity target;
    private View view2131296616;
    private View view2131296617;
    private View view2131296618;
    private View view2131296619;
    private View view2131296621;
    private View view2131296622;
    private View view2131296624;
    private View view2131296625;
    private View view2131296626;
    private View view2131296627;
    private View view2131296628;
    private View view2131296629;
    private View view2131296632;
    private View view2131296633;
    private View view2131296635;
    private View view2131296636;
    private View view2131296639;
    private View view2131296640;

    @UiThread
    public AppSettingsActivity_ViewBinding(AppSettingsActivity target_) {
        this(target_, target_.getWindow().getDecorView());
    }

    @UiThread
    public AppSettingsActivity_ViewBinding(final AppSettingsActivity target_, View source) {
        this.target = target_;
        // findRequiredViewAsType fails with an exception that carries the quoted description if
        // the view is missing or of the wrong type.
        target_.adsBottom = Utils.findRequiredViewAsType(source, R.id.ads_bottom, "field 'adsBottom'", FrameLayout.class);
        // Each clickable item follows the same steps: find the view, cast it into the activity
        // field, keep the raw view for unbind, then attach a listener that calls one activity
        // method. This click calls handleSwitchAskingLockNewApp, which stores the inverse of the
        // switch.
        View view = Utils.findRequiredView(source, R.id.item_settings_ask_lock_new_app, "field 'itemAskLockNewApp' and method 'handleSwitchAskingLockNewApp'");
        target_.itemAskLockNewApp = Utils.castView(view, R.id.item_settings_ask_lock_new_app, "field 'itemAskLockNewApp'", NavigationItem.class);
        this.view2131296616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.handleSwitchAskingLockNewApp();
            }
        });
        // Clicks on this item open the security-mail dialog through changeSecurityMail.
        View view2 = Utils.findRequiredView(source, R.id.item_settings_change_email, "field 'itemChangeEmail' and method 'changeSecurityMail'");
        target_.itemChangeEmail = Utils.castView(view2, R.id.item_settings_change_email, "field 'itemChangeEmail'", NavigationItem.class);
        this.view2131296618 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.changeSecurityMail();
            }
        });
        // Clicks on this item call handleSwitchEnableApplock, which passes the inverted switch
        // state to updateAppLockEnabled.
        View view3 = Utils.findRequiredView(source, R.id.item_settings_enable_applock, "field 'itemEnableApplock' and method 'handleSwitchEnableApplock'");
        target_.itemEnableApplock = Utils.castView(view3, R.id.item_settings_enable_applock, "field 'itemEnableApplock'", NavigationItem.class);
        this.view2131296621 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.handleSwitchEnableApplock();
            }
        });
        // Clicks on this item open the market page through getProversion.
        View view4 = Utils.findRequiredView(source, R.id.item_settings_get_pro_version, "field 'itemGetProVersion' and method 'getProversion'");
        target_.itemGetProVersion = Utils.castView(view4, R.id.item_settings_get_pro_version, "field 'itemGetProVersion'", NavigationItem.class);
        this.view2131296622 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.getProversion();
            }
        });
        // itemHideMyself gets a field but no click listener, so it has no view field and unbind
        // only nulls the activity field.
        target_.itemHideMyself = Utils.findRequiredViewAsType(source, R.id.item_settings_hide_myself, "field 'itemHideMyself'", NavigationItem.class);
        // Clicks on this item open IntruderManagerActivity.
        View view5 = Utils.findRequiredView(source, R.id.item_settings_intruder_manager, "field 'itemIntruderManager' and method 'handleClickIntruderManager'");
        target_.itemIntruderManager = Utils.castView(view5, R.id.item_settings_intruder_manager, "field 'itemIntruderManager'", NavigationItem.class);
        this.view2131296624 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.handleClickIntruderManager();
            }
        });
        // Clicks on this item call handleClickIntruderSelfie, which may request storage and camera
        // permission first.
        View view6 = Utils.findRequiredView(source, R.id.item_settings_intruder_selfie, "field 'itemIntruderSelfie' and method 'handleClickIntruderSelfie'");
        target_.itemIntruderSelfie = Utils.castView(view6, R.id.item_settings_intruder_selfie, "field 'itemIntruderSelfie'", NavigationItem.class);
        this.view2131296625 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.handleClickIntruderSelfie();
            }
        });
        // Clicks on this item call lockInCommingCall, which may request PHONE permission first.
        View view7 = Utils.findRequiredView(source, R.id.item_settings_lock_incoming_call, "field 'itemLockIncomingCall' and method 'lockInCommingCall'");
        target_.itemLockIncomingCall = Utils.castView(view7, R.id.item_settings_lock_incoming_call, "field 'itemLockIncomingCall'", NavigationItem.class);
        this.view2131296627 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.lockInCommingCall();
            }
        });
        // Clicks on this item call handleClickPreventUninstall, which runs its chain of checks
        // before any admin change.
        View view8 = Utils.findRequiredView(source, R.id.item_settings_prevent_uninstall, "field 'itemPreventUninstall' and method 'handleClickPreventUninstall'");
        target_.itemPreventUninstall = Utils.castView(view8, R.id.item_settings_prevent_uninstall, "field 'itemPreventUninstall'", NavigationItem.class);
        this.view2131296629 = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.handleClickPreventUninstall();
            }
        });
        // Clicks on this item open the rating dialog through rateApp.
        View view9 = Utils.findRequiredView(source, R.id.item_settings_rate, "field 'itemRate' and method 'rateApp'");
        target_.itemRate = Utils.castView(view9, R.id.item_settings_rate, "field 'itemRate'", NavigationItem.class);
        this.view2131296632 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.rateApp();
            }
        });
        // Clicks on this item call handleShowHideSystemApp.
        View view10 = Utils.findRequiredView(source, R.id.item_settings_show_system_apps, "field 'itemShowSystemApps' and method 'handleShowHideSystemApp'");
        target_.itemShowSystemApps = Utils.castView(view10, R.id.item_settings_show_system_apps, "field 'itemShowSystemApps'", NavigationItem.class);
        this.view2131296636 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.handleShowHideSystemApp();
            }
        });
        // Clicks on this item call handleClickFinger, which may show the fingerprint dialog.
        View view11 = Utils.findRequiredView(source, R.id.item_settings_use_finger_print, "field 'itemUseFingerPrint' and method 'handleClickFinger'");
        target_.itemUseFingerPrint = Utils.castView(view11, R.id.item_settings_use_finger_print, "field 'itemUseFingerPrint'", NavigationItem.class);
        this.view2131296639 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.handleClickFinger();
            }
        });
        // Clicks on this item call visiblePattern, which flips the switch before it stores the
        // value.
        View view12 = Utils.findRequiredView(source, R.id.item_settings_visible_pattern, "field 'itemVisiblePattern' and method 'visiblePattern'");
        target_.itemVisiblePattern = Utils.castView(view12, R.id.item_settings_visible_pattern, "field 'itemVisiblePattern'", NavigationItem.class);
        this.view2131296640 = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.visiblePattern();
            }
        });
        // The toolbar and the version text are fields only, with no listener.
        target_.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target_.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // From here on, views have click methods but no activity field, so only this binding keeps
        // a reference to them. This click calls changePassword, which starts a request with code
        // 173.
        View view13 = Utils.findRequiredView(source, R.id.item_settings_change_password, "method 'changePassword'");
        this.view2131296619 = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.changePassword();
            }
        });
        // Clicks on this item call handleChangeLanguage, which resolves a country code and changes
        // the language.
        View view14 = Utils.findRequiredView(source, R.id.item_settings_change_language, "method 'handleChangeLanguage'");
        this.view2131296626 = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.handleChangeLanguage();
            }
        });
        // Clicks on this item show the auto-lock timeout chooser.
        View view15 = Utils.findRequiredView(source, R.id.item_settings_auto_lock_time_out, "method 'handleSetAutoLockTimeOut'");
        this.view2131296617 = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.handleSetAutoLockTimeOut();
            }
        });
        // Clicks on this item call moreApp.
        View view16 = Utils.findRequiredView(source, R.id.item_settings_more_app, "method 'moreApp'");
        this.view2131296628 = view16;
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.moreApp();
            }
        });
        // Clicks on this item call report, which starts the feedback email.
        View view17 = Utils.findRequiredView(source, R.id.item_settings_report, "method 'report'");
        this.view2131296633 = view17;
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.report();
            }
        });
        // Clicks on this item call shareApp.
        View view18 = Utils.findRequiredView(source, R.id.item_settings_share, "method 'shareApp'");
        this.view2131296635 = view18;
        view18.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target_.shareApp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read once and cleared before any other work, so a second call finds null
        // and reaches the throw.
        AppSettingsActivity target_ = this.target;
        if (target_ != null) {
            this.target = null;
            // Nulls every field the constructor assigned on the activity.
            target_.adsBottom = null;
            target_.itemAskLockNewApp = null;
            target_.itemChangeEmail = null;
            target_.itemEnableApplock = null;
            target_.itemGetProVersion = null;
            target_.itemHideMyself = null;
            target_.itemIntruderManager = null;
            target_.itemIntruderSelfie = null;
            target_.itemLockIncomingCall = null;
            target_.itemPreventUninstall = null;
            target_.itemRate = null;
            target_.itemShowSystemApps = null;
            target_.itemUseFingerPrint = null;
            target_.itemVisiblePattern = null;
            target_.mToolbar = null;
            target_.tvVersion = null;
            // Each listener is removed before its view reference is dropped. This covers all 18
            // views that got a listener in the constructor.
            this.view2131296616.setOnClickListener(null);
            this.view2131296616 = null;
            this.view2131296618.setOnClickListener(null);
            this.view2131296618 = null;
            this.view2131296621.setOnClickListener(null);
            this.view2131296621 = null;
            this.view2131296622.setOnClickListener(null);
            this.view2131296622 = null;
            this.view2131296624.setOnClickListener(null);
            this.view2131296624 = null;
            this.view2131296625.setOnClickListener(null);
            this.view2131296625 = null;
            this.view2131296627.setOnClickListener(null);
            this.view2131296627 = null;
            this.view2131296629.setOnClickListener(null);
            this.view2131296629 = null;
            this.view2131296632.setOnClickListener(null);
            this.view2131296632 = null;
            this.view2131296636.setOnClickListener(null);
            this.view2131296636 = null;
            this.view2131296639.setOnClickListener(null);
            this.view2131296639 = null;
            this.view2131296640.setOnClickListener(null);
            this.view2131296640 = null;
            this.view2131296619.setOnClickListener(null);
            this.view2131296619 = null;
            this.view2131296626.setOnClickListener(null);
            this.view2131296626 = null;
            this.view2131296617.setOnClickListener(null);
            this.view2131296617 = null;
            this.view2131296628.setOnClickListener(null);
            this.view2131296628 = null;
            this.view2131296633.setOnClickListener(null);
            this.view2131296633 = null;
            this.view2131296635.setOnClickListener(null);
            this.view2131296635 = null;
            return;
        }
        // Reached only when the bindings were already cleared, because target is null after the
        // first unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
