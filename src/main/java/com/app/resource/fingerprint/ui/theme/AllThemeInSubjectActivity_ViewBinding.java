/*
 * Butter Knife binding for AllThemeInSubjectActivity: ButterKnife.bind(this) builds it, fills the
 * activity's three view fields from the layout, and routes back-button clicks to onClickBack.
 * unbind clears those fields and the listener, and a second call throws IllegalStateException.
 */
package com.app.resource.fingerprint.ui.theme;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class AllThemeInSubjectActivity_ViewBinding implements Unbinder {
  private AllThemeInSubjectActivity target;

  private View backButton;

  @UiThread
  public AllThemeInSubjectActivity_ViewBinding(AllThemeInSubjectActivity target) {
    // With no view given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllThemeInSubjectActivity_ViewBinding(final AllThemeInSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.pull_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvThemes = Utils.findRequiredViewAsType(source, R.id.rv_themes, "field 'rvThemes'", RecyclerView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    // Kept in backButton so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.ib_menu_left, "method 'onClickBack'");
    backButton = view;
    // The debouncing listener keeps a quick repeated tap from calling onClickBack more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllThemeInSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.rvThemes = null;
    target.tvSubject = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
