/*
 * Binds SettingsActivity's layout views into its fields with ButterKnife, and sends clicks from
 * eleven views to target.onClick. Each click view is also kept in a field of this class, so unbind
 * can remove its listener. DebouncingOnClickListener drops further clicks until the current one
 * has been handled on the main thread. unbind clears the target's fields and listeners and may run
 * only once.
 */
package com.app.resource.fingerprint.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind uses a null value to detect that it was already called.
   */
  private SettingsActivity target;

  /**
   * Each of these eleven fields holds one click view, so unbind can remove its listener without
   * looking it up again.
   */
  private View view2131296381;

  private View view2131296414;

  private View view2131296376;

  private View view2131296368;

  private View view2131296415;

  private View view2131296369;

  private View view2131296403;

  private View view2131296383;

  private View view2131296409;

  private View view2131296387;

  private View view2131296617;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The window's decor view is used as the search root, so ids are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so a
    // missing view stops binding at once rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
    // castView checks that the found view is a Button before it is assigned to the field.
    target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_fingerprint is a bound field and a click source too.
    view = Utils.findRequiredView(source, R.id.rl_fingerprint, "field 'rltFingerprint' and method 'onClick'");
    target.rltFingerprint = Utils.castView(view, R.id.rl_fingerprint, "field 'rltFingerprint'", RelativeLayout.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are field-only bindings with no click handler.
    target.divGift = Utils.findRequiredView(source, R.id.div_gift, "field 'divGift'");
    target.imgGift = Utils.findRequiredViewAsType(source, R.id.img_gift, "field 'imgGift'", ImageView.class);
    target.rltGiftAction = Utils.findRequiredView(source, R.id.rl_gift_action, "field 'rltGiftAction'");
    target.switchEnableAppLocked = Utils.findRequiredViewAsType(source, R.id.switch_enable_applock, "field 'switchEnableAppLocked'", SwitchCompat.class);
    target.switchFingerPrint = Utils.findRequiredViewAsType(source, R.id.switch_fingerprint, "field 'switchFingerPrint'", SwitchCompat.class);
    target.switchHideAppLocked = Utils.findRequiredViewAsType(source, R.id.switch_hidden_applock, "field 'switchHideAppLocked'", SwitchCompat.class);
    target.switchVisiblePattern = Utils.findRequiredViewAsType(source, R.id.switch_visible_pattern, "field 'switchVisiblePattern'", SwitchCompat.class);
    target.tvCurSecuMails = Utils.findRequiredViewAsType(source, R.id.tv_current_mails, "field 'tvCurSecuMails'", TextView.class);
    target.tvCurrVersion = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tvCurrVersion'", TextView.class);
    target.viewBannerAds = Utils.findRequiredViewAsType(source, R.id.default_listview, "field 'viewBannerAds'", FrameLayout.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.container, "field 'viewRoot'");
    // From here on, the views take part only in clicks: each is kept in this class for unbind and
    // is not assigned to any target field.
    view = Utils.findRequiredView(source, R.id.rl_enable_applock, "method 'onClick'");
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_security_mails, "method 'onClick'");
    view2131296368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_pattern, "method 'onClick'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rate_app, "method 'onClick'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hide_icon, "method 'onClick'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_app, "method 'onClick'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rb_back is sent to the same onClick as the rows.
    view = Utils.findRequiredView(source, R.id.rb_back, "method 'onClick'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds the views after unbinding.
    target.btnGift = null;
    target.divGift = null;
    target.imgGift = null;
    target.rltFingerprint = null;
    target.rltGiftAction = null;
    target.switchEnableAppLocked = null;
    target.switchFingerPrint = null;
    target.switchHideAppLocked = null;
    target.switchVisiblePattern = null;
    target.tvCurSecuMails = null;
    target.tvCurrVersion = null;
    target.viewBannerAds = null;
    target.viewRoot = null;

    // Removing each listener breaks the link from the view back to the target's onClick; each
    // field is then cleared.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
  }
}
