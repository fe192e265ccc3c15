/*
 * Binds MainHomeActivity's annotated fields and click handlers to views under a root. The
 * one-argument constructor uses the window's decor view as that root. Each id is looked up, cast
 * where a typed field needs it, and wired to its handler through a DebouncingOnClickListener.
 * unbind clears the fields and listeners once, and a second call throws.
 */
package com.app.resource.fingerprint.ui.flavor.applock_and_vault;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MainHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null means the bindings are live; unbind sets it to null to mark them cleared.
     */
    private MainHomeActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View enableBkgServiceView;
    private View allAppsView;
    private View settingsView;
    private View changeThemesView;
    private View privatePhotoView;
    private View privateVideoView;

    @UiThread
    public MainHomeActivity_ViewBinding(MainHomeActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainHomeActivity_ViewBinding(MainHomeActivity target, View source) {
        this.target = target;

        target.adsBottom = Utils.findRequiredViewAsType(source, R.id.id_llm_ad_bottom, "field 'adsBottom'", FrameLayout.class);
        // One lookup feeds both the field and the click handler. It is fetched as a plain View and
        // then cast, and the quoted text names both uses in the error raised if the id is missing.
        View enableBkgServiceView = Utils.findRequiredView(source, R.id.id_btn_enable, "field 'btnEnableBkgService' and method 'enableBackgroundService'");
        target.btnEnableBkgService = Utils.castView(enableBkgServiceView, R.id.id_btn_enable, "field 'btnEnableBkgService'", ImageButton.class);
        this.enableBkgServiceView = enableBkgServiceView;
        // The debouncing wrapper filters quick repeated taps, so the handler is not started twice
        // by a double tap.
        enableBkgServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.enableBackgroundService();
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.main_progress_bar, "field 'mProgressBar'", ProgressBar.class);

        this.allAppsView = Utils.findRequiredView(source, R.id.btn_all_apps, "method 'allApps'");
        this.allAppsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.allApps();
            }
        });

        this.changeThemesView = Utils.findRequiredView(source, R.id.btn_change_themes, "method 'changeThemes'");
        this.changeThemesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.changeThemes();
            }
        });

        this.privatePhotoView = Utils.findRequiredView(source, R.id.btn_private_photo, "method 'privatePhoto'");
        this.privatePhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.privatePhoto();
            }
        });

        this.privateVideoView = Utils.findRequiredView(source, R.id.btn_private_video, "method 'privateVideo'");
        this.privateVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.privateVideo();
            }
        });

        this.settingsView = Utils.findRequiredView(source, R.id.btn_settings, "method 'settings'");
        this.settingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.settings();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the field can be cleared before the activity's
        // fields are nulled.
        MainHomeActivity target = this.target;
        if (target != null) {
            this.target = null;

            target.adsBottom = null;
            target.btnEnableBkgService = null;
            target.mProgressBar = null;

            // Removing the listeners drops their references to the activity, which otherwise stay
            // reachable through the views.
            this.enableBkgServiceView.setOnClickListener(null);
            this.enableBkgServiceView = null;
            this.allAppsView.setOnClickListener(null);
            this.allAppsView = null;
            this.changeThemesView.setOnClickListener(null);
            this.changeThemesView = null;
            this.privatePhotoView.setOnClickListener(null);
            this.privatePhotoView = null;
            this.privateVideoView.setOnClickListener(null);
            this.privateVideoView = null;
            this.settingsView.setOnClickListener(null);
            this.settingsView = null;
        } else {
            // Reached on a second unbind, because target was already set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
