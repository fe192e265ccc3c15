/*
 * Lets the user pick one of four counts and stores it as an int preference. onCreateView checks
 * the radio button matching the saved value, then attaches click listeners that save the picked
 * count and dismiss.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import unnamed.DelayedDismissFragment;
import unnamed.LockThemePreferences;

public class IntruderCountChooserDialogFragment extends DelayedDismissFragment {

    private static final int OPTION_COUNT = 4;
    /**
     * radioButtons, radioButtonIds and countOptions are parallel arrays of OPTION_COUNT entries,
     * so the rb_intruder_4 button stores 5, not 4.
     */
    RadioButton[] radioButtons = new RadioButton[OPTION_COUNT];
    int[] radioButtonIds = { R.id.rb_intruder_1, R.id.rb_intruder_2, R.id.rb_intruder_3, R.id.rb_intruder_4 };
    int[] countOptions = { 1, 2, 3, 5 };
    private Unbinder binding;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    private void setupClickListeners() {
        for (int optionIdx = 0; optionIdx < OPTION_COUNT; optionIdx++) {
            final int finalOptionIdx = optionIdx;
            radioButtons[optionIdx].setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    saveIntruderCount(countOptions[finalOptionIdx]);
                }
            });
        }
    }

    private void restoreSelection(View root) {
        // With no saved value, the default 3 selects rb_intruder_3. A saved value not among 1, 2,
        // 3 and 5, such as 4, leaves every button unchecked.
        int savedValue = LockThemePreferences.getInstance(getContext())
                .getIntPref("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", 3);
        // Click events are not triggered here.
        for (int optionIdx = 0; optionIdx < OPTION_COUNT; optionIdx++) {
            // radioButtons is filled here, so restoreSelection must run before
            // setupClickListeners, or the listener loop hits null entries.
            radioButtons[optionIdx] = (RadioButton) root.findViewById(radioButtonIds[optionIdx]);
            if (countOptions[optionIdx] == savedValue) {
                radioGroup.check(radioButtonIds[optionIdx]);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_intruder_count_chooser, container, false);
        binding = ButterKnife.bind(this, root);
        restoreSelection(root);
        setupClickListeners();
        return root;
    }

    public void saveIntruderCount(int count) {
        // Each click saves immediately and closes the dialog; there is no separate confirm step.
        LockThemePreferences.getInstance(getContext())
                .setIntPref("KEY_COUNT_TO_CAPTURE_SELFIE_ON_INCORRECT_PASSWORD", count);
        dismiss();
    }

}
