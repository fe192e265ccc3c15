/*
 * Connects a MyMediaControllerView to the views in a root view. The constructor stores the five
 * transport buttons and the seek bar in the controller's fields. It also sends clicks on those
 * buttons and on the btn_media_extra view to the controller's single onClick, which tells them
 * apart by view id. The seek bar's change listener is set later by setVideoView, not here. unbind
 * clears the fields and detaches every click listener, and works only once.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class MyMediaControllerView_ViewBinding implements Unbinder {
  /**
   * The bound controller; null after unbind.
   */
  private MyMediaControllerView target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewBtnFfwd;

  private View viewBtnNext;

  private View viewBtnPause;

  private View viewBtnPrev;

  private View viewBtnRew;

  private View viewClickArea;

  @UiThread
  public MyMediaControllerView_ViewBinding(MyMediaControllerView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.btn_ffwd, "field 'btnFfwd' and method 'onClick'");
    target.btnFfwd = Utils.castView(view, R.id.btn_ffwd, "field 'btnFfwd'", ImageView.class);
    viewBtnFfwd = view;
    // Each click goes through Butter Knife's debouncing listener, so rapid repeat taps are
    // filtered before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause_video, "field 'btnPause' and method 'onClick'");
    target.btnPause = Utils.castView(view, R.id.btn_pause_video, "field 'btnPause'", ImageView.class);
    viewBtnPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onClick'");
    target.btnPrev = Utils.castView(view, R.id.btn_prev, "field 'btnPrev'", ImageView.class);
    viewBtnPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rew, "field 'btnRew' and method 'onClick'");
    target.btnRew = Utils.castView(view, R.id.btn_rew, "field 'btnRew'", ImageView.class);
    viewBtnRew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seek bar gets no click listener; setVideoView attaches its seek listener.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_video, "field 'mProgress'", SeekBar.class);
    // This view has no field in the target. onClick has no case for its id, so a tap only plays
    // the fade animation.
    view = Utils.findRequiredView(source, R.id.btn_media_extra, "method 'onClick'");
    viewClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMediaControllerView target = this.target;
    // A repeated unbind fails here rather than on the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFfwd = null;
    target.btnNext = null;
    target.btnPause = null;
    target.btnPrev = null;
    target.btnRew = null;
    // stopProgressUpdates and the progress updater both use mProgress, so stop updates before this
    // point.
    target.mProgress = null;

    // Detaching the listeners drops the views' references to the controller.
    viewBtnFfwd.setOnClickListener(null);
    viewBtnFfwd = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnPause.setOnClickListener(null);
    viewBtnPause = null;
    viewBtnPrev.setOnClickListener(null);
    viewBtnPrev = null;
    viewBtnRew.setOnClickListener(null);
    viewBtnRew = null;
    viewClickArea.setOnClickListener(null);
    viewClickArea = null;
  }
}
