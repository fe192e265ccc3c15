/*
 * Binds BaseDialog's two buttons, text field and title view by id. Taps on either button go to the
 * dialog's single onClick, which tells them apart by view id. Every view is required, so the
 * layout must contain all four ids. unbind nulls the dialog's fields, removes the listeners, and
 * throws if called again.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class BaseDialog_ViewBinding implements Unbinder {
    private BaseDialog target;
    private View leftButtonView;
    private View rightButtonView;

    @UiThread
    public BaseDialog_ViewBinding(final BaseDialog target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.btnLeft, "field 'btnLeft' and method 'onClick'");
        target.btnLeft = Utils.castView(view, R.id.btnLeft, "field 'btnLeft'", Button.class);
        this.leftButtonView = view;
        // A left click runs onClick, which notifies the listener once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The right button shares that onClick, which checks for empty text before the listener
        // sees it.
        view = Utils.findRequiredView(source, R.id.btnRight, "field 'btnRight' and method 'onClick'");
        target.btnRight = Utils.castView(view, R.id.btnRight, "field 'btnRight'", Button.class);
        this.rightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These two are assigned without listeners; edtContent is the field the dialog's setters
        // and validation read.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
        target.tvTile = Utils.findRequiredViewAsType(source, R.id.tvTile, "field 'tvTile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target and then nulls it, so a second call hits the null check and throws.
        BaseDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnLeft = null;
        target.btnRight = null;
        target.edtContent = null;
        target.tvTile = null;
        this.leftButtonView.setOnClickListener(null);
        this.leftButtonView = null;
        this.rightButtonView.setOnClickListener(null);
        this.rightButtonView = null;
    }
}
