/*
 * Shows a dialog of seven radio buttons that choose how long the app stays unlocked before locking
 * again. initData reads the saved timeout, checks the matching button and then attaches click
 * listeners. A click stores the timeout under a Paper key, refreshes the lock state through
 * AppLockManager, sets the unlocked flag and closes the dialog. The window width is set twice: in
 * onStart, then again in onResume.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.utils.base.BaseDialogFragment;

import io.paperdb.Paper;

import com.obama.applock.fingerprint.pro.R;

import unnamed.AppLockManager;
import unnamed.LockThemePreferences;

public class AutoLockTimeOutChooserDialogFragment extends BaseDialogFragment {


    // value in millisecond
    public int timeOutValues[] = new int[]{0,
            5 * 1000,
            30 * 1000,
            60 * 1000,
            15 * 60 * 1000,
            30 * 60 * 1000,
            -1
    };
    /**
     * Must line up index for index with timeOutValues; the binding fills it in layout order, from
     * rb_immediate to rb_screen_off.
     */
    public RadioButton[] radioButtons;
    public RadioGroup radioGroup;


    public static AutoLockTimeOutChooserDialogFragment newInstance() {
        return new AutoLockTimeOutChooserDialogFragment();
    }

    /**
     * Copies the loop counter into a final local so each lambda captures its own index; button 2
     * then always saves 30 * 1000 ms.
     */
    public final void bindRadioListeners() {
        for (int i = 0; i < radioButtons.length; i++) {
            final int index = i;
            radioButtons[index].setOnClickListener(view -> onTimeOutSelected(timeOutValues[index]));
        }
    }

    /**
     * Caps the width at the smaller of the dimen value and the screen width; for example, a 600 px
     * cap on a 1080 px screen gives 600 px.
     */
    public void configureDialogWindow() {
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int maxWidth = getResources().getDimensionPixelSize(R.dimen.with_max_dialog);
        int screenWidth = metrics.widthPixels;

        Window window = requireDialog().getWindow();
        window.setLayout(Math.min(maxWidth, screenWidth), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * The key, trailing space included, must match the one initData reads, or the saved value is
     * never found again.
     */
    public final void onTimeOutSelected(int selectedTimeOut) {
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", selectedTimeOut);
        AppLockManager.refreshLockState();
        LockThemePreferences.getInstance(getContext()).setBooleanPref("KEY_APP_IS_UNLOCKED", true);
        if (selectedTimeOut == -1)
            AppLockManager.setLockOnScreenOff(true);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auto_lock_time_out_chooser;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(getString(R.string.set_auto_lock_time_out));
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when nothing is stored, which checks the first button.
        int lastTimeOut = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
        for (int i = 0; i < timeOutValues.length; i++) {
            if (timeOutValues[i] == lastTimeOut)
                radioGroup.check(radioButtons[i].getId());
        }
        bindRadioListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        configureDialogWindow();
    }

    /**
     * Runs after onStart, so this width wins: 80% of the activity's decor width, so 1080 px gives
     * 864 px.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (requireDialog().getWindow() != null) {
            requireDialog().getWindow().setLayout(
                    requireActivity().getWindow().getDecorView().getWidth() * 8 / 10,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
