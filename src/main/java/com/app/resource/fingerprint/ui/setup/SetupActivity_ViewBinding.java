/*
 * ButterKnife binding for SetupActivity that fills btnEnableBackgroundService and routes its
 * clicks to enableBackgroundService; unbind clears both. The one-argument constructor uses the
 * activity's decor view as the search root, so the button must be in the activity's window.
 */
package com.app.resource.fingerprint.ui.setup;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class SetupActivity_ViewBinding implements Unbinder {
    private SetupActivity target;

    private View btnEnableBackgroundServiceView;

    @UiThread
    public SetupActivity_ViewBinding(SetupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetupActivity_ViewBinding(final SetupActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnEnableBackgroundService, "field 'btnEnableBackgroundService' and method 'enableBackgroundService'");
        // The cast fails unless the view is an ImageButton; the same view is kept so unbind can
        // detach its listener.
        target.btnEnableBackgroundService = Utils.castView(view, R.id.btnEnableBackgroundService, "field 'btnEnableBackgroundService'", ImageButton.class);
        btnEnableBackgroundServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, since enableBackgroundService takes no
                // arguments.
                target.enableBackgroundService();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnEnableBackgroundService = null;

        btnEnableBackgroundServiceView.setOnClickListener(null);
        btnEnableBackgroundServiceView = null;
    }
}
