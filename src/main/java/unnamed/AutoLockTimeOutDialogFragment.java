/*
 * Lets the user pick an auto-lock delay from seven radio options and preselects the one matching
 * the stored value. Each option index maps to the same index in radioIds and timeOutValues. A
 * click writes that value through Paper, clears AppLockStore's unlock times, sets the app-unlocked
 * preference and closes the dialog. The window width is set in onStart and set again in onResume.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import io.paperdb.Paper;
import androidx.annotation.NonNull;

public class AutoLockTimeOutDialogFragment extends DelayedDismissFragment {
    public static final String TAG = "AutoLockTimeOutChooserDialogFragment";
    /**
     * Must equal the lengths of radioIds and timeOutValues, since all three are walked by the same
     * index.
     */
    private static final int OPTION_COUNT = 7;

    private AutoLockTimeOutDialogFragment instance;
    RadioGroup radioGroup;

    RadioButton[] radioButtons = new RadioButton[OPTION_COUNT];
    int[] radioIds = {
            R.id.radio_immediate, R.id.radio_five_sec, R.id.radio_30_sec, R.id.radio_one_min,
            R.id.radio_15_min, R.id.radio_30_min, R.id.radio_until_phone_unlocks
    };
    /**
     * Delays in milliseconds paired by position with radioIds, so index 2 is 30000 for the
     * 30-second option; -1 pairs with the until-phone-unlocks option.
     */
    int[] timeOutValues = {0, 5000, 30000, 60000, 900000, 1800000, -1};

    public static AutoLockTimeOutDialogFragment newInstance() {
        return new AutoLockTimeOutDialogFragment();
    }

    private void setupClickListeners() {
        for (int i = 0; i < OPTION_COUNT; i++) {
            final int index = i;
            radioButtons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClick(index, v);
                }
            });
        }
    }

    private void bindViews(View view) {
        // The read here and the write in saveTimeOut must use the exact same key string; a missing
        // value reads as 0, which checks the immediate option.
        int timeOut = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", Integer.valueOf(0)).intValue();
        for (int i = 0; i < OPTION_COUNT; i++) {
            radioButtons[i] = (RadioButton) view.findViewById(radioIds[i]);
            // A stored value that matches no option leaves every button unchecked.
            if (timeOutValues[i] == timeOut) {
                radioGroup.check(radioIds[i]);
            }
        }
    }

    private void saveTimeOut(int timeOut) {
        Paper.book().write("KEY_AUTO_LOCK_TIME_OUT ", timeOut);
        // Each change also clears the stored unlock times and sets the unlocked preference before
        // the dialog closes.
        AppLockStore.clearUnlockedTimes();
        LockThemePreferences.getInstance(getContext()).setBooleanPref("KEY_APP_IS_UNLOCKED", true);
        // Only the until-phone-unlocks choice also marks every app as unlocked.
        if (timeOut == -1) {
            AppLockStore.setAllAppUnlocked(true);
        }
        dismiss();
    }

    public final void onOptionClick(int index, View v) {
        saveTimeOut(timeOutValues[index]);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setTitle(getString(R.string.title_autolock_timeout));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_auto_lock_timeout_chooser, container, false);
        radioGroup = rootView.findViewById(R.id.radio_group);

        bindViews(rootView);
        // Listeners come after bindViews because the loop needs radioButtons to have been filled
        // there.
        setupClickListeners();

        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onStart in the fragment lifecycle, so this width replaces the one set in
        // onStart.
        updateDialogSize();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // The width is 80 percent of the activity's window, so 1080 px gives 864 px; -2 is
            // WRAP_CONTENT for the height.
            getDialog().getWindow().setLayout((getActivity().getWindow().getDecorView().getWidth() * 8) / 10, -2);
        }
    }

    public void updateDialogSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int maxDialogWidth = getResources().getDimensionPixelSize(R.dimen.max_dialog_size);
        int width = metrics.widthPixels;
        Window window = getDialog().getWindow();
        // The dialog takes the full screen width unless max_dialog_size is smaller.
        window.setLayout(Math.min(maxDialogWidth, width), -2);
        window.setGravity(Gravity.CENTER);
    }
}
