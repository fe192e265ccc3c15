/*
 * ButterKnife binding for IntruderCountChooserDialogFragment that fills only radioGroup; the
 * fragment finds the individual radio buttons itself. unbind nulls radioGroup and throws if called
 * a second time.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class IntruderCountChooserDialogFragment_ViewBinding implements Unbinder {
    private IntruderCountChooserDialogFragment target;

    @UiThread
    public IntruderCountChooserDialogFragment_ViewBinding(
            IntruderCountChooserDialogFragment target, View source) {
        this.target = target;

        // Fails if dialog_intruder_count_chooser has no radioGroup view or if that view is not a
        // RadioGroup.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntruderCountChooserDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
    }
}
