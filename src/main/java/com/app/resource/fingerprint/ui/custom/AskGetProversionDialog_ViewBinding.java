/*
 * Connects the three buttons of AskGetProversionDialog to its onClick through debouncing
 * listeners, so the dialog tells the buttons apart only by view id. No fields are assigned on the
 * dialog, so unbind only removes the listeners and drops its own references; a second unbind
 * throws.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class AskGetProversionDialog_ViewBinding implements Unbinder {
    private AskGetProversionDialog target;
    private View disableView;
    private View confirmView;
    private View laterView;

    /**
     * There is no one-argument constructor; the caller passes the dialog's root view as source.
     */
    @UiThread
    public AskGetProversionDialog_ViewBinding(final AskGetProversionDialog target, View source) {
        this.target = target;
        // findRequiredView throws if the layout lacks this id, so the layout must contain all
        // three buttons.
        View view = Utils.findRequiredView(source, R.id.btnDisable, "method 'onClick'");
        this.disableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onClick'");
        this.confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLater, "method 'onClick'");
        this.laterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the listeners are removed, so any further unbind call fails on the null
        // check above.
        this.target = null;
        this.disableView.setOnClickListener(null);
        this.disableView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.laterView.setOnClickListener(null);
        this.laterView = null;
    }
}
