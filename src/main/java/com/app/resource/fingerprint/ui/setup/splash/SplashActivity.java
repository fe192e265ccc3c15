/*
 * Splash screen that creates a SplashPresenter, attaches itself as its view and reports that the
 * splash is shown. When the presenter calls back openSetup, the activity calls
 * overridePendingTransition with zero animations, starts SetupActivity and finishes.
 */
package com.app.resource.fingerprint.ui.setup.splash;

import android.os.Bundle;
import android.view.View;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.setup.SetupActivity;

import unnamed.SplashPresenter;
import unnamed.SplashView;

public class SplashActivity extends BaseActivity implements SplashView, View.OnClickListener {
    /**
     * Presenter
     */
    private SplashPresenter mPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mPresenter = new SplashPresenter();
        // The view must be attached before onSplashShown, because the presenter answers by calling
        // openSetup on it.
        mPresenter.attachView(this);
        mPresenter.onSplashShown();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void openSetup() {
        overridePendingTransition(0, 0);
        openActivity(SetupActivity.class);
        // Finishing removes the splash from the back stack, so pressing back in setup does not
        // return here.
        finish();
    }
}
