/*
 * Shows a lock screen that picks one way to unlock (pattern, passcode, DIY photo grid or
 * fingerprint) from stored theme settings and checks what the user enters. Construction inflates
 * the layout, finds the child views, migrates and applies the theme, wires listeners, then may
 * switch to the fingerprint view. The child views report input back through the
 * FingerPrintListener callbacks, which compare it with the saved password. Failures update
 * counters shared by the password and fingerprint paths. The counters drive the forgot-password
 * button, the shake animation and an optional selfie capture. The themeType field and the theme
 * object must agree, because each show method casts theme to the subtype its view needs.
 */
package com.app.resource.fingerprint.themes.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.resource.fingerprint.themes.custom.diy.DiyViewWithIndicator;
import com.app.resource.fingerprint.themes.custom.fingerprint.FingerPrintViewWithIndicator;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeViewWithIndicator;
import com.app.resource.fingerprint.themes.custom.pattern.PatternViewWithIndicator;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import unnamed.DebugLogger;
import unnamed.DownloadProgressListener;
import unnamed.FingerprintChecker;
import unnamed.FingerprintStatus;
import unnamed.FingerprintThemeChecker;
import unnamed.IconSet;
import unnamed.LayoutStyle;
import unnamed.LockThemePreferences;
import unnamed.WallpaperSet;
import unnamed.R;
import unnamed.ThemeActionListener;
import unnamed.ThemeHelper;
import unnamed.ThemeItem;
import unnamed.ThemeManager;
import unnamed.ThemeResourceLoader;
import unnamed.UiUtils;

public class UnlockAppView<T extends ThemeItem> extends RelativeLayout implements DownloadProgressListener, FingerPrintViewWithIndicator.FingerPrintListener {
    public static final boolean DEBUG = false;
    private static final String TAG = "UnlockAppView";

    private SelfieCaptureListener selfieCaptureListener;
    private SurfaceView surfaceView;
    private android.hardware.Camera camera;
    /**
     * Counts wrong passwords and the fingerprint errors that are routed through
     * onIncorrectAttempt; it is compared with the selfie threshold and cleared only by
     * notifyPasswordChecked and resetLock.
     */
    private int failCount = 0;
    private ImageView imgGift;
    /**
     * While true, setLockState(true) does nothing, so a failed attempt cannot bring back the
     * forgot-password button.
     */
    private boolean pendingHide;
    private TextView textBelowGift;

    private View themeView;
    private Animation animShake;
    private ThemeActionListener onCheckAuthenListener;
    // 0 = pattern, 1 = passcode, 2 = diy
    public int themeType;

    private PatternViewWithIndicator patternView;

    private Resources resources;

    private PasscodeViewWithIndicator passcodeView;

    private DiyViewWithIndicator diyView;

    public GiftClickListener giftClickListener;

    T theme;


    private FrameLayout adContainer;
    private InflaterAdsListener inflaterAdsListener;
    private InterstitialAd interstitialAd;

    private AdsCloseListener onAdsCloseListener;

    private View bkgView;

    public interface AdsCloseListener {
        void onAdsClosed();
    }

    public void setOnAdsCloseListener(AdsCloseListener onAdsCloseListener) {
        this.onAdsCloseListener = onAdsCloseListener;
    }


    /**
     * Read from the first styleable attribute in the two-argument constructor, but applied to the
     * gift image only later, in setInterstitialAd, and only when nonzero.
     */
    private int giftMarginTop = 0;


    /**
     * Built from code, there are no attributes, so giftMarginTop stays 0 and the gift margin is
     * never changed.
     */
    public UnlockAppView(Context context) {
        super(context);
        initViews();
    }

    public UnlockAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private ThemeResourceLoader getResourceThemeHelper() {
        return ThemeResourceLoader.getInstance();
    }

    /**
     * Shows the fingerprint view only when the user preference asks for it and the hardware and
     * app setting allow it; otherwise an existing fingerprint view is hidden and its
     * authentication stopped.
     */
    private void updateFingerView() {
        if (LockThemePreferences.getInstance(getContext()).isShowFingerPrintViewOnUnlockScreen() && this.isFingerPrintAvailable()) {
            showFingerView();
        } else if (fingerPrintView != null) {
            DebugLogger.logError("handleForShowFingerView - stopAuthFinger");
            fingerPrintView.setVisibility(GONE);
            fingerPrintView.stopAuth();
        }
    }

    /**
     * The order matters: views must exist before the theme is applied, and updateFingerView runs
     * last so the fingerprint view can replace whichever secret view initTheme just made visible.
     */
    private void initViews() {

        themeView = inflateLayout();
        findViews(themeView);
        initTheme();
        setListeners();

        updateFingerView();
    }

    /**
     * The typed array is recycled in finally before initViews runs, so a failure reading the
     * dimension still releases it.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray typed = getContext().obtainStyledAttributes(attrs, R.styleable.UnlockAppView, 0, 0);
        try {
            giftMarginTop = (int) typed.getDimension(0, 0);
        } finally {
            typed.recycle();
        }
        initViews();
    }

    private void setListeners() {
        if (patternView != null) {
            patternView.setOnPasswordListener(this);
        }
        if (passcodeView != null) {
            passcodeView.setOnPasswordListener(this);
        }
        if (diyView != null) {
            diyView.setOnPasswordListener(this);
        }

        if (fingerPrintView != null) {
            fingerPrintView.setItfFingerPrintListener(this);
        }

        imgGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(UiUtils.FADE_ANIMATION);
                if (UnlockAppView.this.giftClickListener != null) {
                    UnlockAppView.this.giftClickListener.onGiftClick();
                }
            }
        });
    }

    /**
     * Views still inside their ViewStubs are not found here and stay null until a show method
     * inflates the stub.
     */
    private void findViews(View parent) {
        bkgView = parent.findViewById(R.id.linear_root_layout);

        patternView = parent.findViewById(R.id.patternView);
        passcodeView = themeView.findViewById(R.id.passcodeView);
        diyView = themeView.findViewById(R.id.diyView);

        // The fingerprint view is looked up only when fingerprint is usable; otherwise it stays
        // null and every later fingerprint call skips it.
        if (isFingerPrintAvailable() && fingerPrintView == null) {

            fingerPrintView = parent.findViewById(R.id.fingerprintView);
        }

        imgGift = parent.findViewById(R.id.gift_image);
        textBelowGift = parent.findViewById(R.id.text_below_gift);

        adContainer = parent.findViewById(R.id.ad_container);
    }

    /**
     * getCurrentTheme must run first, because refreshLockView and the forgot-password styling both
     * read the theme field.
     */
    private void applyCurrentTheme() {

        theme = getCurrentTheme();

        refreshLockView();

        setTextAndColorForBtnForgotPass();
    }


    /**
     * Clears only the view for the current themeType; any value other than 0 or 1 is treated as
     * DIY.
     */
    public void resetCurrentView() {
        if (themeType == 0) {
            patternView.resetPattern();
        } else if (themeType == 1) {
            passcodeView.reset();
        } else {
            diyView.reset();
        }
    }

    /**
     * Reverts to the built-in theme at index 0 with no applied package; initTheme calls this when
     * the applied theme package is gone or applying the theme threw.
     */
    private void resetThemeModules() {
        getThemeModules().setUseThemeSubjectDefault(getContext(), true);
        getThemeModules().setIndexThemeDefault(getContext(), 0);
        getThemeModules().setAppThemeId(getContext(), "");
    }

    /**
     * The stub is inflated only on first use; later calls just make the view visible again before
     * the theme and photos are refreshed.
     */
    private void showDiyView() {
        if (diyView == null) {
            ViewStub viewStub = themeView.findViewById(R.id.stub_diyLayout);
            diyView = (DiyViewWithIndicator) viewStub.inflate();
        } else {
            diyView.setVisibility(VISIBLE);
        }

        diyView.setTheme((LayoutStyle) theme);
        // The guide is only ever turned on here; turning it off is left to setFingerGuideVisible.
        if (FingerprintThemeChecker.isFingerprintReady(getContext())) {
            diyView.setFingerGuideVisible(true);
        }
        diyView.setPhotoPaths(getListPhotosDiy());
        UiUtils.setVisibility(GONE, passcodeView, patternView, fingerPrintView);
    }

    /**
     * Also starts fingerprint authentication and hides the three secret views, so after this call
     * only the fingerprint view takes input.
     */
    private void showFingerView() {

        Log.e(TAG, "showFingerView");

        if (fingerPrintView == null) {
            fingerPrintView = themeView.findViewById(R.id.fingerprintView);
        }

        if (fingerPrintView != null) {
            fingerPrintView.setVisibility(VISIBLE);
        }

        setupFingerPrint();

        UiUtils.setVisibility(GONE, passcodeView, patternView, diyView);
    }

    private void showToast(final String msg) {
        Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The DIY branch always uses the theme's own preview as background, while pattern and passcode
     * pick it in the second block from the default or the installed theme package.
     */
    private void refreshLockView() {
        if (themeType == 2) {
            showDiyView();
            UiUtils.setViewBackground(bkgView, ContextCompat.getDrawable(getContext(), theme.getPreviewId()));
            setTextBtnBackFingerPrintIfExist(getContext().getString(R.string.password_type_diy));
        } else if (themeType == 1) {
            showPasscodeView();
            setTextBtnBackFingerPrintIfExist(getContext().getString(R.string.password_type_passcode));
        } else {

            showPatternView();
            setTextBtnBackFingerPrintIfExist(getContext().getString(R.string.password_type_pattern));
        }

        if (themeType == 0 || themeType == 1) {
            if (isUseThemeDefaults()) {
                Log.w(TAG, "showUnLockViewMatchStyleTheme: isUseThemeDefaults");
                UiUtils.setViewBackground(bkgView, ContextCompat.getDrawable(getContext(), theme.getPreviewId()));
            } else {
                Log.w(TAG, "showUnLockViewMatchStyleTheme: not default");
                UiUtils.setViewBackground(bkgView, getBkgApkThemeApplied());
            }
        }

    }

    /**
     * Prefers the pending package when it is installed, with its future index; otherwise it falls
     * back to the applied package and selected index.
     */
    private void fillThemeFromHelper(WallpaperSet themePattern) {
        String pkg = getThemeModules().getPendingThemeId(getContext());
        int index;
        if (UiUtils.isPackageInstalled(getContext(), pkg)) {
            index = getThemeModules().getThemeIndexMaybeSelectInFuture(getContext());
        } else {
            pkg = getThemeModules().getAppThemeId(getContext());
            index = getThemeModules().getThemeIndexSelected(getContext());
        }

        if (UiUtils.isPackageInstalled(getContext(), pkg)) {
            WallpaperSet defaultTheme = getResourceThemeHelper().getPatternTheme(getContext(), pkg, index);

            // The loop runs over the source thumbnail count, so both target arrays must be at
            // least that long or indexing fails.
            for (int i = 0; i < defaultTheme.thumbnailIds.length; i++) {
                themePattern.thumbnailIds[i] = defaultTheme.thumbnailIds[i];
                themePattern.wallpaperIds[i] = defaultTheme.wallpaperIds[i];
            }
            themePattern.setName(pkg);
        }
    }

    /**
     * Attaches the inflated layout to this view and returns this view as the root; subclasses
     * override it to pick a different layout.
     */
    public View inflateLayout() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_unlock_screen, this, true);
    }

    /**
     * Applies a pending theme only if its style equals the current style, the style is pattern or
     * passcode, and the package is installed. For example, pending style 1 with current style 1
     * becomes the applied theme.
     */
    public void migrateThemeSettings() {
        themeType = getCurrentTypeTheme();
        String pkg = getThemeModules().getPendingThemeId(getContext());
        if (pkg.isEmpty()) {
            return;
        }
        // Despite its name, textColor holds the theme index to store as selected.
        int textColor = getThemeModules().getThemeIndexMaybeSelectInFuture(getContext());
        int themeType = getThemeModules().getThemeStyleMaybeSelectInFuture(getContext());
        if (themeType == this.themeType && (themeType == 0 || themeType == 1) && UiUtils.isPackageInstalled(getContext(), pkg)) {
            getThemeModules().setUseThemeSubjectDefault(getContext(), false);
            getThemeModules().setAppThemeId(getContext(), pkg);
            getThemeModules().setThemeIndexSelected(getContext(), textColor);
            getThemeModules().setCurrentThemeStyle(getContext(), themeType);
        }
        // A non-empty pending id is cleared whether or not it was applied, so a mismatched pending
        // theme is dropped, not kept for later.
        getThemeModules().setPendingThemeId(getContext(), "");
    }

    // method: Password check =======================================================================
    public void checkPassword(String enteredPassword) {

        // Success goes through notifyPasswordChecked first, so the listener and both counters are
        // updated before the view is reset. A mismatch goes to onPasswordFailed.
        final String savedPassword = getSavedPassword();
        Log.i(TAG, "checkPassword");
        if (enteredPassword.equals(savedPassword)) {
            notifyPasswordChecked(enteredPassword);
            setLockState(false);
            resetCurrentView();
        } else {
            onPasswordFailed();
        }
    }

    public void setPendingHide(boolean pendingHide) {
        this.pendingHide = pendingHide;
    }

    /**
     * Loaded once and reused by every shake.
     */
    public Animation getAnimShake() {
        if (animShake == null) {
            animShake = AnimationUtils.loadAnimation(getContext(), R.anim.shake_error);
        }
        return animShake;
    }

    /**
     * Passcode reads the current icon set and anything else reads the current wallpaper; either
     * gives the package name and resource id to load the drawable from that package.
     */
    public Drawable getBkgApkThemeApplied() {
        String pkg;
        int resId;
        if (themeType == 1) {
            IconSet passcode = getThemeModules().getCurrentIconSet(getContext());
            pkg = passcode.getName();
            resId = passcode.getPreviewId();
        } else {
            WallpaperSet patternTheme = getThemeModules().getCurrentWallpaper(getContext());
            pkg = patternTheme.getName();
            resId = patternTheme.getPreviewId();
        }

        return getThemeModules().getPackageDrawable(getContext(), pkg, resId);
    }

    /**
     * The cast is unchecked, so a mismatched theme type only shows up later as a
     * ClassCastException in a show method.
     */
    public T getCurrentTheme() {
        return (T) ThemeHelper.getInstance(getContext()).getSelectedPatternTheme(getContext());
    }

    public int getCurrentTypeTheme() {
        return getThemeModules().getCurrentThemeStyle(getContext());
    }

    /**
     * Priority is pattern, then passcode, then fingerprint, then the DIY view itself, whichever is
     * visible first. If none is
     * visible, the pattern view is used.
     */
    public View getIconAppLocked() {
        if (patternView != null && patternView.getVisibility() == VISIBLE) {
            return patternView.getIconAppLocked();
        }
        if (passcodeView != null && passcodeView.getVisibility() == VISIBLE) {
            return passcodeView.getIconAppLocked();
        }
        if (fingerPrintView != null && fingerPrintView.getVisibility() == VISIBLE) {
            return fingerPrintView.getIconAppLocked();
        }
        if (diyView != null && diyView.getVisibility() == VISIBLE) {
            return diyView;
        }
        return patternView.getIconAppLocked();
    }

    public ImageView getImgGift() {
        return imgGift;
    }

    public ArrayList<String> getListPhotosDiy() {
        return ThemeHelper.getInstance(getContext()).loadPatternIds(getContext());
    }

    public String getSavedPassword() {
        return getThemeModules().getSavedPassword(getContext());
    }

    public TextView getTextViewBelowGift() {
        return textBelowGift;
    }

    public ThemeManager getThemeModules() {
        return ThemeManager.getInstance();
    }

    public interface SelfieCaptureListener {
        void onSurfaceReady(Camera camera, SurfaceView preview);
    }

    public void setOnSelfieCaptureRequest(SelfieCaptureListener listener) {
        this.selfieCaptureListener = listener;
    }

    /**
     * Increments before testing, so with the default threshold of 3 the third failure, and every
     * one after it until a reset, asks for a selfie.
     */
    public void onIncorrectAttempt() {
        failCount++;
        if (shouldCaptureSelfie(getContext(), failCount)) {
            if (this.selfieCaptureListener != null) {
                // The camera preview stub is inflated once, and the same SurfaceView is handed out
                // on later failures.
                if (surfaceView == null) {
                    ViewStub stubView = findViewById(R.id.stub_camera_preview);
                    surfaceView = (SurfaceView) stubView.inflate();
                }
                this.selfieCaptureListener.onSurfaceReady(camera, surfaceView);
            }

        }
    }

    /**
     * migrateThemeSettings runs first so a pending theme can be applied before the
     * installed-package check decides whether to fall back to defaults.
     */
    public void initTheme() {
        migrateThemeSettings();
        themeType = getCurrentTypeTheme();
        if ((themeType == 0 || themeType == 1) && !isUseThemeDefaults() && !UiUtils.isPackageInstalled(getContext(), getThemeModules().getAppThemeId(getContext()))) {
            resetThemeModules();
        }
        // Any exception while applying the theme resets to the defaults and tries once more; the
        // retry is not wrapped, so a second failure propagates.
        try {
            applyCurrentTheme();
        } catch (Exception e) {
            resetThemeModules();
            applyCurrentTheme();
        }


    }

    /**
     * The gift margin is only changed when the attribute was set, keeping the layout's own top
     * margin otherwise.
     */
    public void setInterstitialAd(InterstitialAd interstitialAd) {
        if (giftMarginTop != 0) {
            LayoutParams params = (LayoutParams) imgGift.getLayoutParams();
            params.setMargins(params.leftMargin, giftMarginTop, params.rightMargin, params.bottomMargin);
            imgGift.setLayoutParams(params);
        }

        this.interstitialAd = interstitialAd;
    }

    /**
     * Both conditions are needed: the device status must be READY_FOR_USE and the app setting must
     * enable fingerprint.
     */
    public boolean isFingerPrintAvailable() {
        boolean fingerAvailable = FingerprintChecker.getFingerprintStatus(getContext()) == FingerprintStatus.READY_FOR_USE;
        if (!fingerAvailable) {
            return false;
        }
        return getThemeModules().isFingerprintEnabled(getContext());
    }

    /**
     * Capture is off unless the preference is set; the threshold defaults to 3 when no count is
     * stored.
     */
    public boolean shouldCaptureSelfie(Context context, int attempts) {
        LockThemePreferences prefs = LockThemePreferences.getInstance(context);

        if (!prefs.getBooleanPrefOrDefault("ENABLE_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", false)) {
            return false;
        }
        int requiredProfileCount = LockThemePreferences.getInstance(context).getIntPref("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 3);
        return attempts >= requiredProfileCount;
    }

    public boolean isUseThemeDefaults() {
        return getThemeModules().isUseThemeSubjectDefault(getContext());
    }

    public void handleCancel() {
        onCancelled();
    }

    @Override
    public void onAuthError(int errorCode, String errorMessage) {
        // Errors are ignored when no fingerprint view was ever found.
        if (fingerPrintView == null) {
            return;
        }
        // At the limit the count stops increasing, the view goes back to the secret view and a
        // lockout toast is shown on each further error.
        if (fingerPrintFailCount >= FingerprintChecker.MAX_ATTEMPTS) {
            fingerPrintView.onBackClick();
            Toast.makeText(getContext(), R.string.toast_fingerprint_lock_20s, Toast.LENGTH_LONG).show();
        } else {
            fingerPrintFailCount++;
            if (fingerPrintView.getVisibility() == VISIBLE) {
                // Only the two codes 456 and 843 send a message to the listener, but every error
                // counts as an incorrect attempt while the fingerprint view is visible.
                if (errorCode == 456) {
                    if (onCheckAuthenListener != null) {
                        onCheckAuthenListener.onPasswordError(getContext().getString(R.string.fingerprint_error_fingerprint_reach_max_try));
                    }
                } else if (errorCode == 843) {
                    if (onCheckAuthenListener != null) {
                        onCheckAuthenListener.onPasswordError(getContext().getString(R.string.fingerprint_auth_lock));
                    }
                }
                onIncorrectAttempt();
            } else {
                // With the fingerprint view hidden, only those two codes count as incorrect
                // attempts, but every error shakes the lock icon.
                if (errorCode == 456 || errorCode == 843) {
                    onIncorrectAttempt();
                }
                startShakeAnimation();
            }
        }
    }

    @Override
    public void onAuthenticated() {
        // The match reaches the listener's onAuthenSuccess from the fingerprint view itself; its
        // onCancel opens Forgot password, so only the failure count is reset here.
        DebugLogger.logError("onAuthFingerPrintSuccess - mOnCheckAuthenUnlockListener: " + (onCheckAuthenListener == null ? "NULL" : "NOT NULL"));
        fingerPrintFailCount = 0;
    }

    public void onClose() {
    }

    @Override
    public void onCancelled() {
        // Redisplaying the secret view also hides the fingerprint view, whose status text is then
        // set to match the current unlock type.
        refreshLockView();
        if (fingerPrintView != null) {
            int resId = themeType == 2 ? R.string.fingerprint_desc_for_diy : themeType == 1 ? R.string.fingerprint_desc_for_passcode : R.string.fingerprint_desc_for_pattern;
            fingerPrintView.setStatusAuthenText(getContext().getString(resId));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The release is wrapped so an exception from the camera cannot break detaching the view.
        if (camera != null) {
            try {
                camera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Both the fingerprint and password failure counts start over after a correct password.
     */
    public void notifyPasswordChecked(String string) {
        if (onCheckAuthenListener != null) {
            onCheckAuthenListener.onPasswordEntered(string);
        }
        fingerPrintFailCount = 0;
        failCount = 0;
    }

    @Override
    public void onFailure(String input) {
        // Input from the pattern, passcode and DIY views arrives through this callback and is
        // checked against the saved password.
        checkPassword(input);
    }

    /**
     * The listener gets an empty message, then the forgot-password button is shown unless
     * pendingHide is set, and the failure is counted.
     */
    public void onPasswordFailed() {
        if (onCheckAuthenListener != null) {
            onCheckAuthenListener.onPasswordError("");
        }
        setLockState(true);
        resetCurrentView();
        onIncorrectAttempt();
    }

    @Override
    public void onComplete() {

    }

    public void resetFailCount() {
        fingerPrintFailCount = 0;
    }

    /**
     * Also re-runs updateFingerView so the fingerprint view and its authentication come back if
     * still enabled.
     */
    public void resetLock() {
        setLockState(false);
        updateFingerView();
        resetCurrentView();
        fingerPrintFailCount = 0;
        failCount = 0;
    }

    public void setAlwaysHideIconAndBtnForgotPass(boolean isHide) {
        if (patternView != null) {
            patternView.setAlwaysHideIconAndBtnForgotPass(isHide);
        }

        if (passcodeView != null) {
            passcodeView.setAlwaysHideIconAndBtnForgotPass(isHide);
        }

        if (diyView != null) {
            diyView.setAlwaysHideIconAndBtnForgotPass(isHide);
        }

        if (fingerPrintView != null) {
            fingerPrintView.setAlwaysHideIconAndBtnForgotPass(isHide);
        }
    }


    /**
     * Showing the secret view hides the fingerprint view, so when visible is true updateFingerView
     * may switch straight back to fingerprint.
     */
    public void setFingerGuideVisible(boolean visible) {
        DebugLogger.logError("setFingerGuideVisible: " + visible);
        if (themeType == 0) {
            showPatternView();
            patternView.setFingerGuideVisible(visible);
        } else if (themeType == 1) {
            showPasscodeView();
            passcodeView.setFingerGuideVisible(visible);
        } else {
            showDiyView();
            diyView.setFingerGuideVisible(visible);
        }
        if (visible) {
            updateFingerView();
        }
    }

    public void setIconAppLocked(Drawable icon) {
        if (patternView != null) {
            patternView.setIconAppLocked(icon);
        }

        if (passcodeView != null) {
            passcodeView.setIconAppLocked(icon);
        }

        if (fingerPrintView != null) {
            fingerPrintView.setIconLocked(icon);
        }
    }

    public interface InflaterAdsListener {
        void onContainerReady(FrameLayout adContainer);

        void onAdReady(AdView adView, FrameLayout adContainer);
    }

    public void setInflaterAdsListener(InflaterAdsListener inflaterAdsListener) {
        this.inflaterAdsListener = inflaterAdsListener;

    }

    public void setOnGiftClickListener(GiftClickListener clickListener) {
        giftClickListener = clickListener;
    }

    public void setOnPasswordCheckListener(ThemeActionListener onPasswordCheckListener) {
        this.onCheckAuthenListener = onPasswordCheckListener;

        // The fingerprint view always gets the listener, while only the active secret view does.
        // The last branch assumes patternView exists.
        if (fingerPrintView != null) {
            fingerPrintView.setOnPasswordCheckListener(this.onCheckAuthenListener);
        }

        if (diyView != null && themeType == 2) {
            diyView.setOnPasswordCheckListener(this.onCheckAuthenListener);

        } else if (passcodeView != null && themeType == 1) {
            passcodeView.setOnPasswordCheckListener(this.onCheckAuthenListener);
        } else {
            patternView.setOnPasswordCheckListener(this.onCheckAuthenListener);
        }


    }

    public interface GiftClickListener {
        void onGiftClick();
    }

    public void setTextAndColorForBtnForgotPass() {

        final int textColor = ContextCompat.getColor(getContext(), theme.getTextColorId());
        final String message = String.format("%s?", getResources().getString(R.string.title_forgot_password));

        // DIY and passcode style only their own view, but the pattern branch styles all three that
        // exist, so views inflated later are not styled.
        if (themeType == 2) {
            diyView.setTextAndColorForBtnForgotPass(textColor, message);
        } else if (themeType == 1) {
            passcodeView.setTextAndColorForBtnForgotPass(textColor, message);
        } else {
            if (patternView != null) {
                patternView.setTextAndColorForBtnForgotPass(textColor, message);
            }
            if (passcodeView != null) {
                passcodeView.setTextAndColorForBtnForgotPass(textColor, message);
            }
            if (diyView != null) {
                diyView.setTextAndColorForBtnForgotPass(textColor, message);
            }
        }
    }

    /**
     * Declared here but initialized before the constructor body runs, so initViews can rely on it
     * starting as null.
     */
    private FingerPrintViewWithIndicator fingerPrintView = null;

    public void setTextBtnBackFingerPrintIfExist(String text) {
        if (fingerPrintView != null) {
            fingerPrintView.setTextBtnBack(text);
        }
    }

    /**
     * Like the styling method, only the pattern branch updates every view that exists.
     */
    public void setTextBtnForgotPass(String message) {
        if (themeType == 2) {
            diyView.setTextBtnForgotPass(message);
        } else if (themeType == 1) {
            passcodeView.setTextBtnForgotPass(message);
        } else {
            if (patternView != null) {
                patternView.setTextBtnForgotPass(message);
            }
            if (passcodeView != null) {
                passcodeView.setTextBtnForgotPass(message);
            }
            if (diyView != null) {
                diyView.setTextBtnForgotPass(message);
            }
        }
    }

    public void setVisibilityPromotionAdsBtn(int visible) {
        if (imgGift != null) {
            imgGift.setVisibility(visible);
        }
    }

    /**
     * The animation is posted to the icon view's queue; any exception while finding the icon is
     * dropped and no shake happens.
     */
    public void startShakeAnimation() {
        try {
            this.getIconAppLocked().post(new Runnable() {
                @Override
                public void run() {
                    UnlockAppView.this.getIconAppLocked().startAnimation(getAnimShake());
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Unlocking is never blocked by pendingHide; only showing the forgot-password button is
     * suppressed.
     */
    public void setLockState(boolean isLocked) {
        if (isLocked && this.pendingHide) {
            return;
        }
        if (themeType == 2) {
            diyView.setForgotPassVisible(isLocked);
        } else if (themeType == 1) {
            passcodeView.setForgotButtonVisible(isLocked);
        } else {
            patternView.updateForgotPassVisibility(isLocked);
        }

    }

    public void showPasscodeView() {
        if (passcodeView == null) {
            ViewStub viewStub = themeView.findViewById(R.id.stub_passcodeLayout);
            passcodeView = (PasscodeViewWithIndicator) viewStub.inflate();
        } else {
            passcodeView.setVisibility(VISIBLE);
        }
        // The length is the number of comma-separated parts in the saved password, e.g. "1,2,3,4"
        // gives 4.
        passcodeView.setPasswordLength(getSavedPassword().split(",").length);
        passcodeView.setTheme((IconSet) theme);
        UiUtils.setVisibility(GONE, patternView, diyView, fingerPrintView);
    }

    /**
     * Any themeType other than 1 or 2 ends up here, and theme must then be a WallpaperSet.
     */
    public void showPatternView() {
        if (patternView == null) {
            ViewStub viewStub = themeView.findViewById(R.id.stub_patternLayout);
            patternView = (PatternViewWithIndicator) viewStub.inflate();
        } else {
            patternView.setVisibility(VISIBLE);
        }
        patternView.setTheme((WallpaperSet) theme);
        UiUtils.setVisibility(View.GONE, passcodeView, diyView, fingerPrintView);
    }

    /**
     * Re-registers this view as listener before starting, so callbacks reach this class even if
     * the view was found after setListeners ran.
     */
    public void setupFingerPrint() {
        if (fingerPrintView != null) {
            fingerPrintView.setItfFingerPrintListener(this);
            fingerPrintView.startAuth();
        }

    }

    /**
     * Counts fingerprint errors against FingerprintChecker.MAX_ATTEMPTS; cleared on
     * authentication, correct password, resetLock, resetFailCount and stopFingerPrint.
     */
    private int fingerPrintFailCount = 0;

    public void stopFingerPrint() {
        if (fingerPrintView != null) {
            fingerPrintView.stopAuth();
        }

        fingerPrintFailCount = 0;
    }


    public ViewGroup getAdContainer() {
        return adContainer;
    }

    /**
     * Download progress is ignored by this view.
     */
    @Override
    public void onProgress(int downloadedBytesSoFar) {

    }
}
