/*
 * Wires the child views of a navigation drawer layout into a MyNavigationView and routes their
 * taps to it, using ButterKnife's runtime helpers. The constructor finds each required child by id
 * under a root view and stores the typed result in the matching field of the target. It also keeps
 * the raw view here and installs a debouncing click listener that forwards to the target's single
 * onViewClicked handler. unbind reverses this: it clears the target's fields, detaches every
 * listener it installed and drops its own references, after which the binding cannot be used
 * again.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import me.zhanghai.android.materialprogressbar.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold it as an Unbinder and call unbind when
 * the views go away.
 */
public class MyNavigationView_ViewBinding implements Unbinder {
    /**
     * The bound object is non-null from construction until unbind, and unbind's null check uses it
     * to detect a second call.
     */
    private MyNavigationView target;
    /**
     * Each of these holds a view that got a listener here, so unbind can remove exactly those
     * listeners; the scroll view has no entry because it gets no listener.
     */
    private View adsView;
    private View askLockNewAppView;
    private View autoLockTimeOutView;
    private View changeEmailView;
    private View changePassView;
    private View enableApplockView;
    private View getProVersionView;
    private View hideMyselfView;
    private View intruderManagerView;
    private View intruderSelfieView;
    private View lockIncomingCallView;
    private View moreAppView;
    private View preventUninstallView;
    private View privatePhotoView;
    private View privateVideoView;
    private View rateView;
    private View shareView;
    private View showSystemAppsView;
    private View themesView;
    private View useFingerPrintView;
    private View visiblePatternView;
    private View tvVersionView;
    /**
     * The country and feedback rows are held only here: they get a click listener but have no
     * field on the target.
     */
    private View extraItemView;
    private View secondExtraItemView;

    /**
     * Searches for children under the target itself, so the target is both the object being filled
     * and the root of the lookup.
     */
    @UiThread
    public MyNavigationView_ViewBinding(MyNavigationView view) {
        this(view, view);
    }

    /**
     * target is final because every anonymous listener below captures it; view is the root
     * searched by id and may be a different view from target.
     */
    @UiThread
    public MyNavigationView_ViewBinding(final MyNavigationView target, View view) {
        this.target = target;
        // findRequiredView throws IllegalStateException when no view with this id exists under the
        // root, and the description string only feeds that error message. Lookups run in order, so
        // a failure partway leaves the earlier fields set and their listeners attached.
        View view2 = Utils.findRequiredView(view, R.id.itemAds, "field 'itemAds' and method 'onViewClicked'");
        // castView throws if the found view is not a NavigationItem, naming the field in the
        // message, so a layout change to another view type fails here rather than later.
        target.itemAds = Utils.castView(view2, R.id.itemAds, "field 'itemAds'", NavigationItem.class);
        // Kept so unbind can detach the listener from this same view after the target's field has
        // been cleared.
        this.adsView = view2;
        // The debouncing listener ignores a click that arrives before its posted re-enable has run
        // on the main thread, so a fast double tap on one of these rows reaches onViewClicked
        // once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every row forwards to the same handler with the clicked view, so the handler has
                // to tell rows apart from the view it receives.
                target.onViewClicked(view);
            }
        });
        // The rows below repeat the same four steps: find, cast into the target's field, remember,
        // and attach a forwarding listener. Adding a row means copying all four steps here and
        // adding the matching two clears in unbind.
        view2 = Utils.findRequiredView(view, R.id.itemAskLockNewApp, "field 'itemAskLockNewApp' and method 'onViewClicked'");
        target.itemAskLockNewApp = Utils.castView(view2, R.id.itemAskLockNewApp, "field 'itemAskLockNewApp'", NavigationItem.class);
        this.askLockNewAppView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemAutoLockTimeOut, "field 'itemAutoLockTimeOut' and method 'onViewClicked'");
        target.itemAutoLockTimeOut = Utils.castView(view2, R.id.itemAutoLockTimeOut, "field 'itemAutoLockTimeOut'", NavigationItem.class);
        this.autoLockTimeOutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemChangeEmail, "field 'itemChangeEmail' and method 'onViewClicked'");
        target.itemChangeEmail = Utils.castView(view2, R.id.itemChangeEmail, "field 'itemChangeEmail'", NavigationItem.class);
        this.changeEmailView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemChangePass, "field 'itemChangePass' and method 'onViewClicked'");
        target.itemChangePass = Utils.castView(view2, R.id.itemChangePass, "field 'itemChangePass'", NavigationItem.class);
        this.changePassView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemEnableApplock, "field 'itemEnableApplock' and method 'onViewClicked'");
        target.itemEnableApplock = Utils.castView(view2, R.id.itemEnableApplock, "field 'itemEnableApplock'", NavigationItem.class);
        this.enableApplockView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemGetProVersion, "field 'itemGetProVersion' and method 'onViewClicked'");
        target.itemGetProVersion = Utils.castView(view2, R.id.itemGetProVersion, "field 'itemGetProVersion'", NavigationItem.class);
        this.getProVersionView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemHideMyself, "field 'itemHideMyself' and method 'onViewClicked'");
        target.itemHideMyself = Utils.castView(view2, R.id.itemHideMyself, "field 'itemHideMyself'", NavigationItem.class);
        this.hideMyselfView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemIntruderManager, "field 'itemIntruderManager' and method 'onViewClicked'");
        target.itemIntruderManager = Utils.castView(view2, R.id.itemIntruderManager, "field 'itemIntruderManager'", NavigationItem.class);
        this.intruderManagerView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemIntruderSelfie, "field 'itemIntruderSelfie' and method 'onViewClicked'");
        target.itemIntruderSelfie = Utils.castView(view2, R.id.itemIntruderSelfie, "field 'itemIntruderSelfie'", NavigationItem.class);
        this.intruderSelfieView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemLockIncomingCall, "field 'itemLockIncomingCall' and method 'onViewClicked'");
        target.itemLockIncomingCall = Utils.castView(view2, R.id.itemLockIncomingCall, "field 'itemLockIncomingCall'", NavigationItem.class);
        this.lockIncomingCallView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemMoreApp, "field 'itemMoreApp' and method 'onViewClicked'");
        target.itemMoreApp = Utils.castView(view2, R.id.itemMoreApp, "field 'itemMoreApp'", NavigationItem.class);
        this.moreAppView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemPreventUninstall, "field 'itemPreventUninstall' and method 'onViewClicked'");
        target.itemPreventUninstall = Utils.castView(view2, R.id.itemPreventUninstall, "field 'itemPreventUninstall'", NavigationItem.class);
        this.preventUninstallView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemPrivatePhoto, "field 'itemPrivatePhoto' and method 'onViewClicked'");
        target.itemPrivatePhoto = Utils.castView(view2, R.id.itemPrivatePhoto, "field 'itemPrivatePhoto'", NavigationItem.class);
        this.privatePhotoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemPrivateVideo, "field 'itemPrivateVideo' and method 'onViewClicked'");
        target.itemPrivateVideo = Utils.castView(view2, R.id.itemPrivateVideo, "field 'itemPrivateVideo'", NavigationItem.class);
        this.privateVideoView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemRate, "field 'itemRate' and method 'onViewClicked'");
        target.itemRate = Utils.castView(view2, R.id.itemRate, "field 'itemRate'", NavigationItem.class);
        this.rateView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemShare, "field 'itemShare' and method 'onViewClicked'");
        target.itemShare = Utils.castView(view2, R.id.itemShare, "field 'itemShare'", NavigationItem.class);
        this.shareView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemShowSystemApps, "field 'itemShowSystemApps' and method 'onViewClicked'");
        target.itemShowSystemApps = Utils.castView(view2, R.id.itemShowSystemApps, "field 'itemShowSystemApps'", NavigationItem.class);
        this.showSystemAppsView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemThemes, "field 'itemThemes' and method 'onViewClicked'");
        target.itemThemes = Utils.castView(view2, R.id.itemThemes, "field 'itemThemes'", NavigationItem.class);
        this.themesView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemUseFingerPrint, "field 'itemUseFingerPrint' and method 'onViewClicked'");
        target.itemUseFingerPrint = Utils.castView(view2, R.id.itemUseFingerPrint, "field 'itemUseFingerPrint'", NavigationItem.class);
        this.useFingerPrintView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.itemVisiblePattern, "field 'itemVisiblePattern' and method 'onViewClicked'");
        target.itemVisiblePattern = Utils.castView(view2, R.id.itemVisiblePattern, "field 'itemVisiblePattern'", NavigationItem.class);
        this.visiblePatternView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The scroll view is bound as a field only; it has no listener, so it needs no saved view
        // for unbind.
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view2 = Utils.findRequiredView(view, R.id.tvVersion, "field 'tvVersion' and method 'onViewClicked'");
        // tvVersion is cast to TextView, not NavigationItem, yet its taps reach the same handler
        // as the drawer rows.
        target.tvVersion = Utils.castView(view2, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        this.tvVersionView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // No cast and no target field here, because the description names only the method; the
        // view is kept only so unbind can remove its listener.
        view2 = Utils.findRequiredView(view, R.id.itemCountry, "method 'onViewClicked'");
        this.extraItemView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Same listener-only binding as the country row above.
        view2 = Utils.findRequiredView(view, R.id.itemFeedback, "method 'onViewClicked'");
        this.secondExtraItemView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }


    /**
     * Must be called at most once: a second call throws, because the first call set target to
     * null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the target's fields can still be cleared through it after
        // this.target is nulled below.
        MyNavigationView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so this binding counts as spent from here on, whatever happens in the
        // rest of the method.
        this.target = null;
        // Nulling the target's fields stops it from holding the views if it outlives them; code on
        // the target must not read these fields after unbind.
        target.itemAds = null;
        target.itemAskLockNewApp = null;
        target.itemAutoLockTimeOut = null;
        target.itemChangeEmail = null;
        target.itemChangePass = null;
        target.itemEnableApplock = null;
        target.itemGetProVersion = null;
        target.itemHideMyself = null;
        target.itemIntruderManager = null;
        target.itemIntruderSelfie = null;
        target.itemLockIncomingCall = null;
        target.itemMoreApp = null;
        target.itemPreventUninstall = null;
        target.itemPrivatePhoto = null;
        target.itemPrivateVideo = null;
        target.itemRate = null;
        target.itemShare = null;
        target.itemShowSystemApps = null;
        target.itemThemes = null;
        target.itemUseFingerPrint = null;
        target.itemVisiblePattern = null;
        target.scrollView = null;
        target.tvVersion = null;
        // Each listener captures the target, so leaving it attached would keep the target
        // reachable from the view; removing it breaks that link.
        this.adsView.setOnClickListener(null);
        this.adsView = null;
        this.askLockNewAppView.setOnClickListener(null);
        this.askLockNewAppView = null;
        this.autoLockTimeOutView.setOnClickListener(null);
        this.autoLockTimeOutView = null;
        this.changeEmailView.setOnClickListener(null);
        this.changeEmailView = null;
        this.changePassView.setOnClickListener(null);
        this.changePassView = null;
        this.enableApplockView.setOnClickListener(null);
        this.enableApplockView = null;
        this.getProVersionView.setOnClickListener(null);
        this.getProVersionView = null;
        this.hideMyselfView.setOnClickListener(null);
        this.hideMyselfView = null;
        this.intruderManagerView.setOnClickListener(null);
        this.intruderManagerView = null;
        this.intruderSelfieView.setOnClickListener(null);
        this.intruderSelfieView = null;
        this.lockIncomingCallView.setOnClickListener(null);
        this.lockIncomingCallView = null;
        this.moreAppView.setOnClickListener(null);
        this.moreAppView = null;
        this.preventUninstallView.setOnClickListener(null);
        this.preventUninstallView = null;
        this.privatePhotoView.setOnClickListener(null);
        this.privatePhotoView = null;
        this.privateVideoView.setOnClickListener(null);
        this.privateVideoView = null;
        this.rateView.setOnClickListener(null);
        this.rateView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.showSystemAppsView.setOnClickListener(null);
        this.showSystemAppsView = null;
        this.themesView.setOnClickListener(null);
        this.themesView = null;
        this.useFingerPrintView.setOnClickListener(null);
        this.useFingerPrintView = null;
        this.visiblePatternView.setOnClickListener(null);
        this.visiblePatternView = null;
        this.tvVersionView.setOnClickListener(null);
        this.tvVersionView = null;
        // These two views were never stored in target fields, so only their listeners and the
        // references held here need clearing.
        this.extraItemView.setOnClickListener(null);
        this.extraItemView = null;
        this.secondExtraItemView.setOnClickListener(null);
        this.secondExtraItemView = null;

    }
}
