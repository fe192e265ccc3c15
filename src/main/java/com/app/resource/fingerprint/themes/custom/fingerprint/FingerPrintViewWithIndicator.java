/*
 * Shows a fingerprint lock screen and drives a fingerprint authenticator, passing its callbacks to
 * two optional listeners and to the default EventBus. The constructor inflates the layout through
 * the overridable inflateLayout and then looks up views by id, so a subclass can swap layouts as
 * long as the same ids exist. Callers set the listeners and then call startAuth, which creates an
 * authenticator on demand once fingerprint is ready and restarts an existing one; stopAuth halts
 * it. Error texts go through setStatusAuthenText, which shows a message and a failure icon for a
 * while and then restores the idle state.
 */
package com.app.resource.fingerprint.themes.custom.fingerprint;

import com.app.resource.fingerprint.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import unnamed.DebugLogger;
import org.greenrobot.eventbus.EventBus;
import unnamed.FingerprintAuthCallback;
import unnamed.FingerprintAuthenticator;
import unnamed.FingerprintResult;
import unnamed.FingerprintThemeChecker;
import unnamed.ThemeActionListener;

@SuppressLint("LongLogTag")
public class FingerPrintViewWithIndicator extends RelativeLayout implements FingerprintAuthCallback {
    private static final String TAG = "FingerPrintViewWithIndicator";
    public Button btnBack;
    public ImageView imvFingerPrint;
    public TextView tvStatusAuthen;
    /**
     * Root view of the inflated layout; once it is found, setBackground draws onto it instead of
     * onto this layout.
     */
    View contentView;
    /**
     * Receives back-button cancels, successes and errors. While it is null those calls are
     * skipped, but success still reaches EventBus.
     */
    private FingerPrintListener listener;
    private ThemeActionListener passwordCheckListener;
    ImageView iconAppLocked;
    TextView tvTitleLocked;


    private boolean alwaysHideIconAndBtnForgotPass = false;

    public FingerPrintViewWithIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    /**
     * Inflates first so that each findViewById below searches the new children; every id looked up
     * must exist in whichever layout inflateLayout picks.
     */
    private void initViews() {
        inflateLayout();
        this.contentView = findViewById(R.id.lock_activity_root_view);

        iconAppLocked = findViewById(R.id.icon_app_locked);
        tvTitleLocked = findViewById(R.id.title_locked);
        tvStatusAuthen = findViewById(R.id.tv_status_authen);
        // The status line starts hidden and appears only through setStatusAuthenText.
        tvStatusAuthen.setVisibility(View.INVISIBLE);
        imvFingerPrint = findViewById(R.id.iv_thumb);
        // After a 50 ms delay the fingerprint image is made visible, then fades and grows in over
        // 250 ms.
        imvFingerPrint.postDelayed(new Runnable() {
            public void run() {
                FingerPrintViewWithIndicator.this.imvFingerPrint.setVisibility(View.VISIBLE);
                FingerPrintViewWithIndicator.this.animateView(FingerPrintViewWithIndicator.this.imvFingerPrint, true, 250);
            }
        }, 50);
        this.btnBack = findViewById(R.id.btn_back);
        this.btnBack.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                FingerPrintViewWithIndicator.this.onBackClick();
            }
        });
    }

    /**
     * Inflates with this view as parent and attaches the result, so the returned view is this
     * layout itself; subclasses override it to choose another layout.
     */
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.view_fingerprint_screen, this);
    }

    /**
     * Runs from the back button; it only notifies the listener and does not stop authentication.
     */
    public void onBackClick() {
        if (this.listener != null) {
            this.listener.onCancelled();
        }
    }

    public Button getBtnBack() {
        return this.btnBack;
    }

    public View getIconAppLocked() {
        return this.iconAppLocked;
    }

    public ImageView getImvFingerPrint() {
        return this.imvFingerPrint;
    }

    public ImageView getImvLocked() {
        return this.iconAppLocked;
    }

    public ImageView getMF() {
        return this.imvFingerPrint;
    }

    public TextView getTvTitleLocked() {
        return this.tvTitleLocked;
    }

    /**
     * Replaces the authenticator when fingerprint is ready, then starts it. If fingerprint is not
     * ready, the old authenticator is kept and startAuth runs on it.
     */
    public void resetAuth() {
        initAuthenticator();
        startAuth();
    }

    /**
     * When fingerprint is not ready, the current authenticator, possibly null, is left as it is;
     * otherwise a new one is built with this view as its callback.
     */
    public void initAuthenticator() {
        if (FingerprintThemeChecker.isFingerprintReady(getContext())) {
            this.authenticator = FingerprintAuthenticator.create(getContext(), this);
        }
    }

    @Override
    public void onAuthError(int errMsgId, String errString) {
        // Errors go only to the listener; unlike success, nothing is posted to EventBus.
        if (this.listener != null) {
            this.listener.onAuthError(errMsgId, errString);
        }
    }

    /**
     * Order: the FingerPrintListener first, then the password check listener, then
     * FINGER_AUTH_SUCCESS goes to EventBus.getDefault().post().
     */
    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        String str = "onAuthSuccess";
        DebugLogger.logError(str);
        if (this.listener != null) {
            this.listener.onAuthenticated();
        }
        if (this.passwordCheckListener != null) {
            this.passwordCheckListener.onAuthenSuccess();
        }
        EventBus.getDefault().post(FingerprintResult.FINGER_AUTH_SUCCESS);
    }



    /**
     * This and the hardware and enrollment callbacks below only log; no listener hears of them.
     */
    @Override
    public void onBelowMarshmallow() {
        Log.e(TAG, "onBelowMarshmallow");

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onNoFingerPrintHardwareFound() {
        Log.e(TAG, "onNoFingerPrintHardwareFound");

    }

    @Override
    public void onNoFingerPrintRegistered() {
        Log.e(TAG, "onNoFingerPrintRegistered");

    }

    /**
     * Only the drawing animates: visibility is left to the caller, and because fillAfter is not
     * set, the view shows its real state again after 200 ms. Showing fades from 0 to 1 alpha and
     * scales from 80 % to full size; hiding fades out and shrinks to zero toward the top-left
     * corner, the pivot this ScaleAnimation constructor uses.
     */
    public void animateView(final View view, final boolean show) {
        AnimationSet animationSet = new AnimationSet(true);
        if (show) {
            animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
            animationSet.addAnimation(new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f));
        } else {
            animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
            animationSet.addAnimation(new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f));
        }
        animationSet.setDuration(200);
        view.startAnimation(animationSet);
    }

    /**
     * Same animation as the two-argument form, with a duration in milliseconds chosen by the
     * caller.
     */
    public void animateView(View view, boolean z, long duration) {
        AnimationSet animationSet = new AnimationSet(true);
        if (z) {
            animationSet.addAnimation(new AlphaAnimation(0.0f, 1.0f));
            animationSet.addAnimation(new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f));
        } else {
            animationSet.addAnimation(new AlphaAnimation(1.0f, 0.0f));
            animationSet.addAnimation(new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f));
        }
        animationSet.setDuration(duration);
        view.startAnimation(animationSet);
    }

    /**
     * Hides the lock icon and title when true. Passing false only clears the flag, so views hidden
     * earlier stay hidden.
     */
    public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHideIconAndBtnForgotPass) {
        this.alwaysHideIconAndBtnForgotPass = alwaysHideIconAndBtnForgotPass;
        if (this.alwaysHideIconAndBtnForgotPass) {
            if (this.iconAppLocked != null) {
                this.iconAppLocked.setVisibility(View.INVISIBLE);
            }
            if (this.tvTitleLocked != null) {
                this.tvTitleLocked.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void setBackground(Drawable d) {
        if (this.contentView == null) {
            super.setBackground(d);
            return;
        }
        this.contentView.setBackgroundDrawable(d);
    }

    public void setIconLocked(Drawable d) {
        this.iconAppLocked.setImageDrawable(d);
    }

    public void setImageFingerPrint(Drawable drawable) {
        this.imvFingerPrint.setImageDrawable(drawable);
    }

    public void setItfFingerPrintListener(FingerPrintListener fingerPrintListener) {
        this.listener = fingerPrintListener;
    }

    public void setOnPasswordCheckListener(ThemeActionListener listener) {
        this.passwordCheckListener = listener;
    }

    public void setStatusAuthenText(String text) {
        setStatusAuthenText(text, 2000);
    }

    /**
     * Shows the string and the failure icon, then after j ms clears the text, hides it and puts
     * the red fingerprint icon back. The appear animation runs only when the text was not already
     * visible, so a second message swaps the text without replaying it.
     */
    public void setStatusAuthenText(String string, long j) {
        this.tvStatusAuthen.setText(string);
        if (this.tvStatusAuthen.getVisibility() != View.VISIBLE) {
            animateView(this.tvStatusAuthen, true);
        }
        this.tvStatusAuthen.setVisibility(View.VISIBLE);
        this.imvFingerPrint.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_authen_faile));
        this.tvStatusAuthen.postDelayed(new Runnable() {
            public void run() {
                FingerPrintViewWithIndicator.this.tvStatusAuthen.setText("");
                FingerPrintViewWithIndicator.this.tvStatusAuthen.setVisibility(View.INVISIBLE);
                FingerPrintViewWithIndicator.this.imvFingerPrint.setImageDrawable(ContextCompat.getDrawable(FingerPrintViewWithIndicator.this.getContext(), R.drawable.ic_fingerprint_red));
            }
        }, j);
    }

    public void setStatusAuthenTextColor(int color) {
        this.tvStatusAuthen.setTextColor(color);
    }

    public void setStatusAuthenTextColor(ColorStateList colorStateList) {
        this.tvStatusAuthen.setTextColor(colorStateList);
    }

    public void setTextBtnBack(String text) {
        this.btnBack.setText(text);
    }

    public void setTitleLocked(String text) {
        this.tvTitleLocked.setText(text);
    }

    /**
     * Goes through resetAuth when there is no authenticator or it is cancelled, provided
     * fingerprint is ready; otherwise restarts the current one. Any Exception is printed and
     * not rethrown.
     */
    public void startAuth() {
        // Example: on the first call authenticator is null, so with fingerprint ready resetAuth
        // creates one and calls startAuth again. That second call takes the else branch and starts
        // it.
        try {
            if (this.authenticator == null || this.authenticator.isCancelled()) {
                if (FingerprintThemeChecker.isFingerprintReady(getContext())) {
                    resetAuth();
                }
            } else {
                DebugLogger.logError("startAuthFinger");
                this.authenticator.startAuthentication();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does nothing before the first authenticator exists. The instance is kept, so a later
     * startAuth reuses it unless it reports cancelled.
     */
    public void stopAuth() {
        DebugLogger.logError("stopAuthFinger");
        if (this.authenticator != null) {
            this.authenticator.stopAuthentication();
        }
    }

    /**
     * Created by initAuthenticator; stays null until fingerprint is ready and startAuth or
     * resetAuth runs.
     */
    private FingerprintAuthenticator authenticator = null;

    /**
     * Callbacks for the host: onCancelled comes from the back button, onAuthenticated from a
     * successful scan, and onAuthError forwards the authenticator's error id and text.
     */
    public interface FingerPrintListener {
        void onAuthError(int i, String str);
        void onAuthenticated();
        void onCancelled();
    }
}
