/*
 * Connects a MySearchView to its edit text, delete icon, search box and outer container inside a
 * root view. Taps on the delete icon go through a debouncing listener to target.onClick. unbind
 * clears the four fields and that listener, and a second call throws.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MySearchView_ViewBinding implements Unbinder {
  private MySearchView target;

  private View viewImvDelStrSearch;

  @UiThread
  public MySearchView_ViewBinding(MySearchView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imv_del_str_search, "field 'imvDelStrSearch' and method 'onClick'");
    target.imvDelStrSearch = Utils.castView(view, R.id.imv_del_str_search, "field 'imvDelStrSearch'", ImageView.class);
    viewImvDelStrSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two are plain Views, so no cast is needed.
    target.mainSearchView = Utils.findRequiredView(source, R.id.search_box, "field 'mainSearchView'");
    target.searchView = Utils.findRequiredView(source, R.id.search_view, "field 'searchView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MySearchView target = this.target;
    // The null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.imvDelStrSearch = null;
    target.mainSearchView = null;
    target.searchView = null;

    // Only the click listener attached here is removed. The listeners MySearchView sets on
    // edtSearch stay on that view.
    viewImvDelStrSearch.setOnClickListener(null);
    viewImvDelStrSearch = null;
  }
}
