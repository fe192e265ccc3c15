/*
 * Fills the fingerprint lock view's fields with child views found by id under a root view, and
 * clears them on unbind. The constructor stores the target and fills each field. Each required
 * lookup fails with an error naming the field if its id is missing or, for typed lookups, if the
 * view is of the wrong class. unbind nulls the stored target first, so a second call throws.
 */
package com.app.resource.fingerprint.themes.custom.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class FingerPrintViewWithIndicator_ViewBinding implements Unbinder {
    public FingerPrintViewWithIndicator target;

    public FingerPrintViewWithIndicator_ViewBinding(FingerPrintViewWithIndicator fingerPrintViewWithIndicator, View view) {
        this.target = fingerPrintViewWithIndicator;
        fingerPrintViewWithIndicator.btnBack = Utils.findRequiredViewAsType(view, R.id.btn_back, "field 'btnBack'", Button.class);
        fingerPrintViewWithIndicator.iconAppLocked = Utils.findRequiredViewAsType(view, R.id.icon_app_locked, "field 'iconAppLocked'", ImageView.class);
        fingerPrintViewWithIndicator.imvFingerPrint = Utils.findRequiredViewAsType(view, R.id.iv_thumb, "field 'imvFingerPrint'", ImageView.class);
        fingerPrintViewWithIndicator.tvStatusAuthen = Utils.findRequiredViewAsType(view, R.id.tv_status_authen, "field 'tvStatusAuthen'", TextView.class);
        fingerPrintViewWithIndicator.tvTitleLocked = Utils.findRequiredViewAsType(view, R.id.title_locked, "field 'tvTitleLocked'", TextView.class);
        // Fetched as a plain View, so this lookup only checks that the id exists, not the view's
        // class.
        fingerPrintViewWithIndicator.contentView = Utils.findRequiredView(view, R.id.lock_activity_root_view, "field 'contentView'");
    }

    @Override
    public void unbind() {
        FingerPrintViewWithIndicator fingerPrintViewWithIndicator = this.target;
        if (fingerPrintViewWithIndicator == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the target's references to these views after unbinding.
        fingerPrintViewWithIndicator.btnBack = null;
        fingerPrintViewWithIndicator.iconAppLocked = null;
        fingerPrintViewWithIndicator.imvFingerPrint = null;
        fingerPrintViewWithIndicator.tvStatusAuthen = null;
        fingerPrintViewWithIndicator.tvTitleLocked = null;
        fingerPrintViewWithIndicator.contentView = null;
    }
}
