package com.app.resource.fingerprint.themes.custom.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import unnamed.ViewFinder;

/**
 * Wires the FingerPrintViewWithIndicator fields to views found under the given root. A root whose
 * layout lacks one of these ids cannot be bound.
 */
public class FingerPrintViewWithIndicator_ViewBinding implements Unbinder {
    public FingerPrintViewWithIndicator target;

    public FingerPrintViewWithIndicator_ViewBinding(FingerPrintViewWithIndicator fingerPrintViewWithIndicator, View view) {
        this.target = fingerPrintViewWithIndicator;
        fingerPrintViewWithIndicator.btnBack = ViewFinder.findRequiredViewAsType(view, R.id.btn_back, "field 'btnBack'", Button.class);
        fingerPrintViewWithIndicator.imvAppLocked = ViewFinder.findRequiredViewAsType(view, R.id.imv_app_locked, "field 'imvAppLocked'", ImageView.class);
        fingerPrintViewWithIndicator.imvFingerPrint = ViewFinder.findRequiredViewAsType(view, R.id.imv_fingerprint, "field 'imvFingerPrint'", ImageView.class);
        fingerPrintViewWithIndicator.tvStatusAuthen = ViewFinder.findRequiredViewAsType(view, R.id.tv_status_authen, "field 'tvStatusAuthen'", TextView.class);
        fingerPrintViewWithIndicator.tvTitleLocked = ViewFinder.findRequiredViewAsType(view, R.id.tv_title_locked, "field 'tvTitleLocked'", TextView.class);
        // Bound as a plain View, so no cast is made for this one.
        fingerPrintViewWithIndicator.viewContainer = ViewFinder.findRequiredView(view, R.id.view_container, "field 'viewContainer'");
    }

    /**
     * Callable only once. Target is cleared first, so a second call throws. The nulled fields let
     * the views be released while the target object lives on.
     */
    @Override
    public void unbind() {
        FingerPrintViewWithIndicator fingerPrintViewWithIndicator = this.target;
        if (fingerPrintViewWithIndicator == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        fingerPrintViewWithIndicator.btnBack = null;
        fingerPrintViewWithIndicator.imvAppLocked = null;
        fingerPrintViewWithIndicator.imvFingerPrint = null;
        fingerPrintViewWithIndicator.tvStatusAuthen = null;
        fingerPrintViewWithIndicator.tvTitleLocked = null;
        fingerPrintViewWithIndicator.viewContainer = null;
    }
}
