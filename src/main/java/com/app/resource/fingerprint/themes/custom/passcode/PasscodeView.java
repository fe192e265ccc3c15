/*
 * Builds a ten-digit keypad with confirm and cancel buttons and collects the pressed digits in
 * order. Each tap passes through onDigitPressed, which reports progress to every registered
 * listener. It hands them the collected digits once the entry reaches maxLength or 12 digits, or
 * when confirm is pressed with at least four. Cancel clears the digits and tells the single cancel
 * listener. Key images come from the theme and are rebuilt when setTheme brings a theme with a
 * different preview id.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import com.app.resource.fingerprint.R;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.DownloadProgressListener;
import unnamed.IconSet;
import unnamed.ThemeHelper;

public class PasscodeView extends RelativeLayout {
    ImageView confirmButton;
    /**
     * Indexed like digitIds, so digitViews[i] is the key for digit i.
     */
    ImageView[] digitViews;
    /**
     * Every listener gets each progress and submit call; addPasswordListener appends, so a
     * listener added twice is called twice.
     */
    ArrayList<DownloadProgressListener> passwordListeners = new ArrayList<>();
    /**
     * Each id's position is the digit its key enters. The count of ten sets the size of digitViews
     * and the range of the loops.
     */
    public int[] digitIds = {R.id.digit0, R.id.digit1, R.id.digit2, R.id.digit3,
            R.id.digit4, R.id.digit5, R.id.digit6, R.id.digit7, R.id.digit8,
            R.id.digit9};
    /**
     * Digits in tap order, for example [1, 2, 3, 4]; emptied only by clearInput, which cancel also
     * reaches.
     */
    ArrayList<Integer> pressedDigits;
    private CancelClickListener onCancelClickListener;
    ImageView cancelButton;
    private IconSet theme;
    /**
     * While this is 0 the size never matches it, so only the 12-digit limit triggers an automatic
     * submit.
     */
    private int maxLength = 0;

    public PasscodeView(Context context) {
        super(context);
        this.init();
    }

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    private void init() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_input_code, this);
        this.confirmButton = this.findViewById(R.id.btnConfirmPin);
        this.cancelButton = this.findViewById(R.id.btnCancelPin);
        this.digitViews = new ImageView[digitIds.length];
        for (int i = 0; i < digitIds.length; i++) {
            this.digitViews[i] = this.findViewById(digitIds[i]);
        }
        // Confirm starts hidden; setConfirmButtonVisible shows it.
        this.confirmButton.setVisibility(View.INVISIBLE);
        this.pressedDigits = new ArrayList<>();
        // Default theme until setTheme supplies one with a different preview id.
        this.theme = (IconSet) ThemeHelper.getInstance(this.getContext()).getThemeAt(0, 1);
        this.setupClickListeners();
        // Must come after the theme assignment, because the drawables are read from it.
        this.applyDigitDrawables();
    }

    private void setupClickListeners() {
        // digitIndex is copied into a final local for each key, so each listener keeps its own
        // digit.
        for (int i = 0; i < digitIds.length; i++) {
            final int digitIndex = i;
            View digitTouchpoint = this.findViewById(digitIds[i]);
            digitTouchpoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PasscodeView.this.onDigitPressed(digitIndex);
                }
            });
        }
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
                v.startAnimation(alphaAnimation);
                PasscodeView.this.onConfirmClicked();
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PasscodeView.this.onCancelClicked();
            }
        });
    }

    /**
     * theme.iconIds and theme.colorIds each need at least 11 entries. iconIds fills the pressed and focused states
     * and colorIds the default state. The empty state goes last because a StateListDrawable uses the
     * first state that matches.
     */
    private void applyDigitDrawables() {
        // One entry past the digits: the last theme drawable belongs to the cancel button
        for (int i = 0; i <= digitIds.length; i++) {
            StateListDrawable selectableDrawable = new StateListDrawable();
            selectableDrawable.addState(new int[]{android.R.attr.state_pressed}, this.getResources().getDrawable(this.theme.iconIds[i]));
            selectableDrawable.addState(new int[]{android.R.attr.state_focused}, this.getResources().getDrawable(this.theme.iconIds[i]));
            selectableDrawable.addState(new int[0], this.getResources().getDrawable(this.theme.colorIds[i]));
            if (i < digitIds.length) {
                this.digitViews[i].setImageDrawable(selectableDrawable);
            } else {
                this.cancelButton.setImageDrawable(selectableDrawable);
            }
        }
    }

    /**
     * Clears the digits before the listener runs, so the listener sees an empty entry.
     */
    public void onCancelClicked() {
        this.clearInput();
        if (this.onCancelClickListener != null) {
            this.onCancelClickListener.onCancelClick();
        }
    }

    /**
     * Before the first digit of an entry, onComplete() runs on every listener; after each digit, onProgress() gets
     * the new count.
     */
    public void onDigitPressed(int digit) {
        if (this.pressedDigits.isEmpty()) {
            for (DownloadProgressListener digitIdsArr : this.passwordListeners) {
                digitIdsArr.onComplete();
            }
        }
        this.pressedDigits.add(digit);
        for (DownloadProgressListener digitIdsArr : this.passwordListeners) {
            digitIdsArr.onProgress(this.pressedDigits.size());
        }
        // Submits only when the size equals a limit exactly. With maxLength 4 the fourth tap
        // submits; with the default 0, the twelfth does.
        if (this.pressedDigits.size() == maxLength || this.pressedDigits.size() == 12) {
            this.notifyPasswordEntered();
        }
    }

    private void placeholder() {
    }

    /**
     * A view whose id is not in digitIds is ignored.
     */
    public void onClick(View view) {
        // The digit is the position of the clicked view's id in digitIds.
        for (int i = 0; i < digitIds.length; i++) {
            if (digitIds[i] == view.getId()) {
                this.onDigitPressed(i);
            }
        }
    }

    public void addPasswordListener(DownloadProgressListener downloadProgressListener) {
        this.passwordListeners.add(downloadProgressListener);
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public void onConfirmClicked() {
        // With fewer than four digits the tap does nothing and the digits stay.
        if (this.pressedDigits.size() >= 4) {
            this.notifyPasswordEntered();
        }
    }

    /**
     * Sends the digit list as its ArrayList text, for example "[1, 2, 3, 4]", to each listener's
     * onFailure. The list itself is not cleared here.
     */
    public void notifyPasswordEntered() {
        for (DownloadProgressListener digitIdsArr : this.passwordListeners) {
            digitIdsArr.onFailure(this.pressedDigits.toString());
        }
    }

    /**
     * Only empties the digits; listeners are not told.
     */
    public void clearInput() {
        this.pressedDigits.clear();
    }

    public void setCancelButtonVisibility(boolean s) {
        // A hidden cancel button keeps its space.
        this.cancelButton.setVisibility(s ? View.VISIBLE : View.INVISIBLE);
    }

    public void setConfirmButtonVisible(boolean s) {
        // A hidden confirm button gives up its space.
        this.confirmButton.setVisibility(s ? View.VISIBLE : View.GONE);
    }

    /**
     * Also sets the automatic submit point used in onDigitPressed.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setOnClickCancelListener(CancelClickListener cancelClickListener) {
        this.onCancelClickListener = cancelClickListener;
    }

    /**
     * A theme with the same preview id is ignored even if its icon arrays differ.
     */
    public void setTheme(IconSet iconSet) {
        // Redraws only when the preview id differs from the current theme's.
        if (iconSet.getPreviewId() != this.theme.getPreviewId()) {
            this.theme = iconSet;
            this.applyDigitDrawables();
            this.invalidate();
        }
    }

    public interface CancelClickListener {
        void onCancelClick();
    }
}
