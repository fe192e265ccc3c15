/*
 * Displays up to twelve passcode dots with confirm and delete buttons, and recolors the dots as
 * progress arrives through onProgress. A PasscodeView or DiyView is attached through the setupWith
 * methods, which register this view as their listener. The confirm button forwards to the passcode
 * view, and the delete button clears the DIY selection. The length field is shared state: it
 * decides which dots are visible and caps every recoloring loop. While a password is being set up,
 * each progress value also becomes the new length.
 */
package com.app.resource.fingerprint.themes.custom;

import com.app.resource.fingerprint.R;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.resource.fingerprint.themes.custom.diy.DiyView;
import com.app.resource.fingerprint.themes.custom.passcode.PasscodeView;
import com.app.resource.fingerprint.themes.custom.view.ScaledImageView;

import unnamed.DownloadProgressListener;
import unnamed.ThemeItem;
import unnamed.ThemeHelper;
import unnamed.UiUtils;
import androidx.annotation.Nullable;

public class IndicatorView extends RelativeLayout implements DownloadProgressListener {

    /**
     * Entry i gives the id loaded into dots[i], so dot positions follow this array's order, not
     * the numeric suffix of the ids.
     */
    public int[] dotIds = new int[]{
            R.id.dot1,
            R.id.dot2,
            R.id.dot5,
            R.id.dot6,
            R.id.dot7,
            R.id.dot8,
            R.id.dot9,
            R.id.dot10,
            R.id.dot11,
            R.id.dot12,
            R.id.dot3,
            R.id.dot4,
    };
    @Nullable
    private ScaledImageView confirmButton;
    private ScaledImageView deleteButton;
    private boolean settingUpPassword = false;
    private ScaledImageView[] dots = new ScaledImageView[12];
    public PasscodeView passcodeView;
    public DiyView diyView;
    private ThemeItem theme;
    /**
     * Count of visible dots, four by default. Every coloring loop stops here, so dots past it keep
     * their last color while hidden.
     */
    private int length = 4;
    String tag = IndicatorView.class.getSimpleName();

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before initViews looks up children, and the buttons must be
        // found before setupListeners attaches handlers.
        inflateLayout();
        initViews();
        setupListeners();
    }

    private void initViews() {
        // The selected pattern theme supplies the dot colors until setTheme replaces it.
        theme = ThemeHelper.getInstance(getContext()).getSelectedPatternTheme(getContext());
        for (int i = 0; i < 12; ++i) {
            dots[i] = findViewById(dotIds[i]);
        }
        confirmButton = findViewById(R.id.confirm_button);
        updateDotVisibility();
        deleteButton = findViewById(R.id.delete_button);
    }

    private void setupListeners() {
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (passcodeView != null)
                        passcodeView.onConfirmClicked();
                }
            });
        }
        // deleteButton is used without a null check, so the inflated layout must contain
        // R.id.delete_button.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(UiUtils.FADE_ANIMATION);
                // Without an attached DiyView the tap only plays the fade, and the dots keep their
                // colors.
                if (diyView != null) {
                    diyView.clearSelection();
                    resetDotColors();
                }
            }
        });
    }

    private void colorDots(int colorId, int limit) {
        // Stops at the smaller of limit and length, so a limit of 12 colors only the visible dots.
        for (int i = 0; i < limit && i < length; i++) {
            if (dots[i] != null)
                dots[i].setColorFilter(getResources().getColor(colorId));
        }
    }

    // the first "on" dots take the on color, the rest up to length take the off color
    private void colorDotsTwoTone(int onColorId, int offColorId, int on) {
        for (int i = 0; i < on && i < length; i++) {
            if (dots[i] != null)
                dots[i].setColorFilter(getResources().getColor(onColorId));
        }
        // With length 4 and on = 2, dots 0 and 1 take the on color and dots 2 and 3 take the off
        // color.
        for (int i = on; i < length; i++) {
            if (dots[i] != null)
                dots[i].setColorFilter(getResources().getColor(offColorId));
        }
    }

    private void updateDotVisibility() {
        int count = dots.length;
        try {
            for (int i = 0; i < count; ++i) {
                if (dots[i] != null) {
                    // Dots at or past length become GONE, so they take no space in the layout.
                    dots[i].setVisibility(i < length ? View.VISIBLE : View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and overridable because the constructor calls it; IndicatorViewSmall swaps in its own
     * layout file before any child lookup.
     */
    public void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.indicator_dots_large, this);
    }

    @Override
    public void onProgress(int progress) {
        // While a password is being set up, length follows progress, so the visible dots grow with
        // input and all of them are lit. Otherwise length stays fixed and the remaining dots show
        // the background color.
        if (settingUpPassword) {
            length = progress;
            updateDotVisibility();
        }
        colorDotsTwoTone(theme.getTitleColorId(), theme.getBgColorId(), progress);
    }

    @Override
    public void onFailure(String message) {
        //IGNORE
    }

    @Override
    public void onComplete() {
        //IGNORE
    }

    public void resetDotColors() {
        // Paints every visible dot with the background color, which is also the color used for
        // unlit dots.
        colorDots(theme.getBgColorId(), 12);
    }

    public void setConfirmButtonVisible(boolean visible) {
        if (confirmButton != null) {
            confirmButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setDeleteButtonVisible(boolean visible) {
        deleteButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setIsSettingUpPassword(boolean left) {
        this.settingUpPassword = left;
    }

    public void setLength(int length) {
        Log.w(tag, "setLength: ");
        this.length = length;
        updateDotVisibility();
    }

    public void setTheme(ThemeItem theme) {
        this.theme = theme;
        // Recolors right away so the dots match the new theme's background.
        colorDots(theme.getBgColorId(), 12);
    }

    public void setupWithDiyView(DiyView diyView) {
        this.diyView = diyView;
        // Registers this view with the DIY view as a DownloadProgressListener.
        diyView.addListener(this);
    }

    public void setupWithPasscodeView(final PasscodeView passcodeView) {
        this.passcodeView = passcodeView;
        // Registers this view with the passcode view as its password listener.
        passcodeView.addPasswordListener(this);
    }
}
