package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.pattern;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;

import unnamed.BaseSetupFragment;
import unnamed.PasswordListener;
import unnamed.PatternPresenter;
import unnamed.PatternStateView;
import unnamed.SetupPresenter;
import unnamed.Theme;

/**
 * Pattern-drawing step of setup. A confirmed pattern goes to the SetupPresenter listener when one
 * is set; otherwise it is dropped.
 */
public class SetupPatternFragment extends BaseSetupFragment implements PatternStateView, PasswordListener {

    public SetupPresenter listener;
    public PatternPresenter patternPresenter;

    public ScaledImageView mImgDefaultIcon;

    public PatternView mPatternView;

    public TextView mTvState;

    @Override
    public int getLayoutId() {
        return com.obama.applock.fingerprint.pro.R.layout.fragment_setup_pattern;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The presenter is created before the pattern listener is set, because onPatternChanged
        // uses patternPresenter without a null check.
        patternPresenter = new PatternPresenter();
        patternPresenter.attachView(this);
        mImgDefaultIcon.setVisibility(View.VISIBLE);
        setPatternListener();
        patternPresenter.start();
    }

    public final void setPatternListener() {
        mPatternView.setOnPasswordListener(this);
    }

    @Override
    public void onStep(int type) {

    }

    @Override
    public void showMessage(String msg) {
        // The message goes to the presenter as input; nothing is displayed here.
        patternPresenter.handleInput(msg);
    }

    @Override
    public void clearStateText(int duration) {
        // The duration is ignored and the text is cleared at once.
        mTvState.setText("");
    }

    @Override
    public void onPatternDrawAgain() {
        mTvState.setText(g(com.obama.applock.fingerprint.pro.R.string.draw_pattern_again));
        mPatternView.clearPattern();
    }

    @Override
    public void onPatternNotMatched() {
        mTvState.setText(g(com.obama.applock.fingerprint.pro.R.string.pattern_not_matched));
        mPatternView.clearPattern();
    }

    @Override
    public void onPatternCleared() {
        // A clear event can arrive before onViewCreated has created the presenter.
        if (patternPresenter != null) {
            patternPresenter.reset();
        }
    }

    @Override
    public void showDrawPrompt() {
        mPatternView.clearPattern();
        mTvState.setText(g(com.obama.applock.fingerprint.pro.R.string.draw_locker_pattern));
    }

    @Override
    public void onPatternNotAcceptable() {
        mTvState.setText(g(com.obama.applock.fingerprint.pro.R.string.warning_pattern_not_acceptable));
        mPatternView.clearPattern();
    }

    @Override
    public int getStep() {
        return patternPresenter.getCurrentStep();
    }

    @Override
    public void setListener(SetupPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onPatternChanged() {
        patternPresenter.restart();
    }

    @Override
    public void onPasswordConfirmed(String password) {
        if (listener != null) {
            listener.onPasswordEntered(password);
        }
    }

    @Override
    public void setIconVisible(final boolean visible) {
        if (mImgDefaultIcon != null) {
            mImgDefaultIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } else {
            // The icon view is not bound yet: retry on the timer ticks
            CountDownTimer countDownTimer = new CountDownTimer(500, 50) {
                @Override
                public void onTick(long l) {
                    if (mImgDefaultIcon != null) {
                        mImgDefaultIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                        this.onFinish();
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void applyTheme(Theme theme) {
        if (theme != null) {
            // Views may still be unbound when a theme is applied, so each one is skipped while
            // null.
            if (mPatternView != null) mPatternView.setTheme(theme);
            if (mTvState != null) mTvState.setTextColor(J0().getColor(theme.getTextColor()));
            // The icon is shown only for icon style 1. Every other style hides it.
            this.setIconVisible(theme.getIconStyle() == 1);
        }
    }
}
