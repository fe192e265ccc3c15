/*
 * ButterKnife binding for ConfirmRatingDialogFragment. The constructor finds the cancel, close and
 * confirm buttons in the inflated view and routes each click to onViewClicked, and unbind detaches
 * those listeners. The fragment has no bound fields, so only the views kept here are cleared.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.view.View;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class ConfirmRatingDialogFragment_ViewBinding implements Unbinder {
    private ConfirmRatingDialogFragment target;

    private View cancelButton;

    private View closeButton;

    private View confirmButton;

    @UiThread
    public ConfirmRatingDialogFragment_ViewBinding(ConfirmRatingDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from the layout, so dialog_confirm_rating
        // must contain all three buttons.
        view = Utils.findRequiredView(source, R.id.cancelButton, "method 'onViewClicked'");
        cancelButton = view;
        // DebouncingOnClickListener drops repeat clicks in quick succession, on top of the
        // fragment's own isRapidClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeButton, "method 'onViewClicked'");
        closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmButton, "method 'onViewClicked'");
        confirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target marks a finished unbind, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        closeButton.setOnClickListener(null);
        closeButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
