/*
 * Fills the dialog fragment's three ad container fields from its view and sets them back to null
 * on unbind. BaseDialogFragment.onCreateView makes a new instance on each call, and onDestroyView
 * unbinds it.
 */
package com.google.android.utils.base;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import butterknife.internal.Utils;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  public BaseDialogFragment target;

  public BaseDialogFragment_ViewBinding(BaseDialogFragment target,
                                        View source) {
    this.target = target;

    // An id missing from the layout leaves its field null, and loadAds and emptyAdContainers skip
    // null containers.
    target.adView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'adView'",
        ViewGroup.class);
    target.nadView = Utils.findOptionalViewAsType(source, R.id.nadView, "field 'nadView'",
        ViewGroup.class);
    target.madView = Utils.findOptionalViewAsType(source, R.id.madView, "field 'madView'",
        ViewGroup.class);
  }

  @Override
  public void unbind() {
    BaseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind on the same instance throws.
    this.target = null;

    target.adView = null;
    target.nadView = null;
    target.madView = null;
  }
}
