/*
 * Connects FingerPrintFragment's fields to views in its inflated layout and sends clicks on the
 * enable, not-now and back views to the fragment's handler methods. The views that got listeners
 * are kept in fields, so unbind can detach the listeners and drop every reference. The constructor
 * runs on the UI thread, and unbind may be called only once.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.fingerprint;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class FingerPrintFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private FingerPrintFragment target;

  private View viewBtnEnable;

  private View viewBtnNotNow;

  private View viewBack;

  @UiThread
  public FingerPrintFragment_ViewBinding(final FingerPrintFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.btnEnable, "field 'btnEnable' and method 'useFingerPrint'");
    target.btnEnable = Utils.castView(view, R.id.btnEnable, "field 'btnEnable'", Button.class);
    viewBtnEnable = view;
    // The debouncing listener keeps a fast double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.useFingerPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNotNow, "field 'btnNotNow' and method 'notUseFingerPrintNow'");
    target.btnNotNow = Utils.castView(view, R.id.btnNotNow, "field 'btnNotNow'", Button.class);
    viewBtnNotNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.notUseFingerPrintNow();
      }
    });
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    // The back image gets only a click listener and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.imvBack, "method 'onClickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerPrintFragment target = this.target;
    // A second unbind call fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so the fragment must not use them once
    // unbound.
    target.btnEnable = null;
    target.btnNotNow = null;
    target.tvNote = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // handlers.
    viewBtnEnable.setOnClickListener(null);
    viewBtnEnable = null;
    viewBtnNotNow.setOnClickListener(null);
    viewBtnNotNow = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
