/*
 * Binds ForgotPassActivity's code field and root view from a root, which defaults to the window
 * decor view. A missing id fails with the quoted field name. unbind nulls both fields once and
 * throws if called again.
 */
package com.app.resource.fingerprint.ui.forgot_password;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ForgotPassActivity_ViewBinding implements Unbinder {
    private ForgotPassActivity target;

    @UiThread
    public ForgotPassActivity_ViewBinding(ForgotPassActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPassActivity_ViewBinding(ForgotPassActivity target, View source) {
        this.target = target;

        target.mEdtCodeToResetPass = Utils.findRequiredViewAsType(source, R.id.id_edt_forgot_pass_code, "field 'mEdtCodeToResetPass'", EditText.class);
        // viewRoot is declared as a plain View, so no cast is needed.
        target.viewRoot = Utils.findRequiredView(source, R.id.id_root, "field 'viewRoot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPassActivity target = this.target;
        if (target != null) {
            this.target = null;

            target.mEdtCodeToResetPass = null;
            target.viewRoot = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
