/*
 * Drives the pattern-drawing step of setup: the pattern view reports to this fragment, which
 * forwards input to a PatternUnlockPresenter and shows whichever prompt the presenter calls back
 * with. initData attaches the presenter, registers the fragment on the pattern view and then
 * requests the theme; applyTheme recolors the views and toggles the icon. The view fields are
 * filled by SetupPatternFragment_ViewBinding, so initData must run after binding. A finished
 * pattern reaches the setup flow only through the SetupPresenter given to setListener.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword.view.fragment.pattern;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.app.resource.fingerprint.themes.custom.pattern.PatternView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;
import com.google.android.utils.base.BaseFragment;

import unnamed.DownloadProgressListener;
import unnamed.PatternUnlockPresenter;
import unnamed.PatternUnlockView;
import unnamed.SetupPresenter;
import unnamed.WallpaperSet;

public class SetupPatternFragment extends BaseFragment implements PatternUnlockView, DownloadProgressListener {

    /**
     * May stay null; onPatternComplete then drops the finished password.
     */
    public SetupPresenter listener;
    public PatternUnlockPresenter patternPresenter;

    /**
     * Set by the view binding and reset to null by its unbind; setIconVisible and applyTheme
     * null-check these views, while the other methods assume binding is done.
     */
    public ScaledImageView mImgDefaultIcon;

    public PatternView mPatternView;

    public TextView mTvState;

    @Override
    public int getLayoutId() {
        return com.obama.applock.fingerprint.pro.R.layout.fragment_setup_pattern;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The presenter is created before the pattern listener is set, because onComplete
        // uses patternPresenter without a null check.
        patternPresenter = new PatternUnlockPresenter();
        // Attaching first means the presenter already holds this view when loadTheme runs below.
        patternPresenter.attachView(this);
        mImgDefaultIcon.setVisibility(View.VISIBLE);
        setPatternListener();
        patternPresenter.loadTheme();
    }

    public final void setPatternListener() {
        mPatternView.setOnPasswordListener(this);
    }

    @Override
    public void onProgress(int type) {

    }

    @Override
    public void onFailure(String msg) {
        // The message is handed unchanged to the presenter as pattern input.
        patternPresenter.onPatternInput(msg);
    }

    @Override
    public void clearMessage(int duration) {
        // The duration is not used; the text is cleared at once.
        mTvState.setText("");
    }

    @Override
    public void showConfirmPrompt() {
        mTvState.setText(getString(com.obama.applock.fingerprint.pro.R.string.draw_pattern_again));
        // Clearing the drawn dots lets the user draw the confirmation on an empty grid.
        mPatternView.clearPattern();
    }

    @Override
    public void showMismatch() {
        mTvState.setText(getString(com.obama.applock.fingerprint.pro.R.string.pattern_not_matched));
        mPatternView.clearPattern();
    }

    public void onPatternCleared() {
        // A clear event can arrive before initData has created the presenter.
        if (patternPresenter != null) {
            patternPresenter.reset();
        }
    }

    @Override
    public void showStartPrompt() {
        mPatternView.clearPattern();
        mTvState.setText(getString(com.obama.applock.fingerprint.pro.R.string.draw_locker_pattern));
    }

    @Override
    public void showTooShort() {
        mTvState.setText(getString(com.obama.applock.fingerprint.pro.R.string.warning_pattern_not_acceptable));
        mPatternView.clearPattern();
    }

    public int getStep() {
        // Throws a NullPointerException if called before initData creates the presenter.
        return patternPresenter.getStep();
    }

    public void setListener(SetupPresenter listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        patternPresenter.showStepHint();
    }

    @Override
    public void onPatternComplete(String password) {
        // Without a listener the password is discarded.
        if (listener != null) {
            listener.onPasswordEntered(password);
        }
    }

    public void setIconVisible(final boolean visible) {
        if (mImgDefaultIcon != null) {
            // INVISIBLE keeps the icon's space in the layout, so hiding it does not shift the
            // pattern view.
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
    public void applyTheme(WallpaperSet theme) {
        if (theme != null) {
            if (mPatternView != null) mPatternView.setTheme(theme);
            if (mTvState != null) mTvState.setTextColor(getResources().getColor(theme.getTextColorId()));
            // The icon shows only for category 1; every other category hides it.
            this.setIconVisible(theme.getCategoryId() == 1);
        }
    }
}
