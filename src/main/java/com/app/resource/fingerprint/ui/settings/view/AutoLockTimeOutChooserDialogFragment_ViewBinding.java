/*
 * Extends the base dialog binding with the radio group and the seven timeout buttons of the
 * auto-lock dialog. The button array's order is the link between the layout and the fragment's
 * timeout array.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.utils.base.BaseDialogFragment_ViewBinding;
import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class AutoLockTimeOutChooserDialogFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
  public AutoLockTimeOutChooserDialogFragment target;

  public AutoLockTimeOutChooserDialogFragment_ViewBinding(AutoLockTimeOutChooserDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rgOpinion, "field 'ae'", RadioGroup.class);
    // Element order matters: the fragment treats index i here as timeOutValues[i], so rb_immediate
    // maps to 0 ms and rb_screen_off to -1.
    target.radioButtons = Utils.arrayFilteringNull(new RadioButton[]{Utils.findRequiredViewAsType(source, R.id.rb_immediate, "field 'af'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'af'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'af'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'af'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'af'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_5, "field 'af'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.rb_screen_off, "field 'af'", RadioButton.class)});
  }

  @Override
  public void unbind() {
    AutoLockTimeOutChooserDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioButtons = null;

    // The subclass's own fields are cleared first, and the base binding is released last.
    super.unbind();
  }
}
