/*
 * Binds seven fields of GrandAccessFragment to views in its inflated layout. Clicks on the turn-on
 * and submit buttons are sent to the fragment's single onClick, which chooses the action by view
 * id. The clickable views are kept in fields, so unbind can detach their listeners and null every
 * reference. Unbind works only once.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.grandaccess;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.CustomButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GrandAccessFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what marks the bindings as cleared.
   */
  private GrandAccessFragment target;

  private View viewBtnTurnOnUseAccess;

  private View viewBtnSubmit;

  @UiThread
  public GrandAccessFragment_ViewBinding(final GrandAccessFragment target, View source) {
    this.target = target;

    View view;
    // The turn-on button is both a field and a click source; findRequiredView throws with this
    // description if the id is missing.
    view = Utils.findRequiredView(source, R.id.btnTurnOnUseAccess, "field 'btnTurnOnUseAccess' and method 'onClick'");
    target.btnTurnOnUseAccess = Utils.castView(view, R.id.btnTurnOnUseAccess, "field 'btnTurnOnUseAccess'", CustomButton.class);
    viewBtnTurnOnUseAccess = view;
    // The debouncing listener drops fast repeat taps, and passing v lets onClick switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.imvLogoUseAccess = Utils.findRequiredViewAsType(source, R.id.imvLogoUseAccess, "field 'imvLogoUseAccess'", ImageView.class);
    // Bound as a plain View without a cast, matching the fragment's View field.
    target.layoutGrandAccessContainer = Utils.findRequiredView(source, R.id.layoutGrandAccessContainer, "field 'layoutGrandAccessContainer'");
    target.tvEmailToResetPass = Utils.findRequiredViewAsType(source, R.id.tvEmailToResetPass, "field 'tvEmailToResetPass'", TextView.class);
    target.tvTitleBottom = Utils.findRequiredViewAsType(source, R.id.tvTitleBottom, "field 'tvTitleBottom'", TextView.class);
    target.tvTitleEnableAccess = Utils.findRequiredViewAsType(source, R.id.tvTitleEnableAccess, "field 'tvTitleEnableAccess'", TextView.class);
    // The submit button has no field on the fragment; it is bound only for its click, which takes
    // the btnSubmit branch of onClick.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrandAccessFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; for example, a later updateAccessLayout
    // would fail on them.
    target.btnTurnOnUseAccess = null;
    target.edtEmail = null;
    target.imvLogoUseAccess = null;
    target.layoutGrandAccessContainer = null;
    target.tvEmailToResetPass = null;
    target.tvTitleBottom = null;
    target.tvTitleEnableAccess = null;

    // Removing the listeners stops the buttons from keeping the fragment reachable through the
    // handlers.
    viewBtnTurnOnUseAccess.setOnClickListener(null);
    viewBtnTurnOnUseAccess = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
