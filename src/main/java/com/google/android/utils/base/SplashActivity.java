/*
 * Splash screen that waits for the app config, then hands off to the subclass's navigateToMain. If
 * config is already set when initData runs, it navigates at once; otherwise a READY event on the
 * EventBus triggers navigation.
 */
package com.google.android.utils.base;

import android.os.Bundle;
import android.widget.TextView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppManager;
import unnamed.EventMessage;
import unnamed.EventType;
import com.app.resource.fingerprint.R;

public abstract class SplashActivity extends BaseActivity {

  public TextView tvSplashInit;

  @Override public int getLayoutId() {
    return R.layout.activity_splash;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    if(AppManager.getInstance().config != null){
      // After unregistering, a later READY event no longer reaches onMessageEvent, so this path
      // navigates only once.
      EventBus.getDefault().unregister(this);
      if (!isFinishing()) {
        navigateToMain();
      }
    }

  }

  @Subscriber(mode = ThreadMode.POST)
  public void onMessageEvent(EventMessage message) {

    if(message.type == EventType.READY){
      navigateToMain();
    }

  }

  public abstract void navigateToMain();

  /** Back navigation is disabled on the splash screen */
  @Override public void onBackPressed() {
  }

}
