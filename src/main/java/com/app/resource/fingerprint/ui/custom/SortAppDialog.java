/*
 * Shows a sort-options dialog where the user picks one field (name, size or date) and one
 * direction (ascending or descending), and reports the pair when OK is pressed. onCreateView
 * inflates the layout, and initViews binds the views, loads the current choice from SortSettings
 * and draws the check marks. Each option tap changes one of the two fields and redraws every mark,
 * and onStart sizes and centres the window. A listener set through setSortSelectionListener gets
 * the result; without one, OK only dismisses.
 */
package com.app.resource.fingerprint.ui.custom;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.app.resource.fingerprint.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.fragment.app.DialogFragment;
import unnamed.Logger;
import unnamed.SortSettings;

public class SortAppDialog extends DialogFragment {

    public static final String TAG = "SortAppDialog";

    /**
     * Chosen sort field, first read from SortSettings and then replaced by the name, date or size
     * option; null keeps OK from reporting.
     */
    private SortOption sortBy;
    /**
     * Chosen direction, set the same way from SortSettings and then by the ascending or descending
     * option; null also blocks the OK callback.
     */
    private SortOption sortDirection;
    /**
     * May be null, in which case OK just closes the dialog.
     */
    private SortSelectionListener listener;

    @BindView(R.id.btnOk)
    Button btnOk;

    @BindView(R.id.ckTVAscending)
    AppCompatCheckedTextView ckTVAscending;

    @BindView(R.id.ckTVDate)
    AppCompatCheckedTextView ckTVDate;

    @BindView(R.id.ckTVDescending)
    AppCompatCheckedTextView ckTVDescending;

    @BindView(R.id.ckTVName)
    AppCompatCheckedTextView ckTVName;

    @BindView(R.id.ckTVSize)
    AppCompatCheckedTextView ckTVSize;

    /**
     * Binding must come before updateCheckMarks, which reads the bound check views and btnOk;
     * reversing the order would dereference null fields.
     */
    private void initViews(View view) {
        Logger.logDebug("bindview");
        ButterKnife.bind(this, view);

        // Values are re-read each time the view is created, so a choice not confirmed with OK is
        // replaced when the view is rebuilt.
        SortSettings sortSettings = new SortSettings();
        sortBy = sortSettings.getSortType();
        sortDirection = sortSettings.getSortOrder();

        updateCheckMarks();
    }

    /**
     * Arguments are an empty Bundle; the starting state comes from SortSettings in initViews, not
     * from arguments.
     */
    public static SortAppDialog newInstance() {
        SortAppDialog baseDialog = new SortAppDialog();
        baseDialog.setArguments(new Bundle());
        return baseDialog;
    }

    public interface SortSelectionListener {
        void onSortSelected(SortSettings sortSettings);
    }

    /**
     * Each option tap replaces only its own group's value, so field and direction are picked
     * independently. Example: from BY_NAME and ASCENDING, tapping size gives BY_SIZE and
     * ASCENDING, and the redraw checks size and clears name and date.
     */
    @OnClick({R.id.ckTVDescending, R.id.ckTVSize, R.id.ckTVDate, R.id.ckTVName, R.id.ckTVAscending, R.id.btnOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // Reports only when a listener is set and both values are non-null; the dialog is
                // dismissed in every case.
                if (listener != null && sortBy != null && sortDirection != null) {
                    // A new SortSettings is built from the two chosen values rather than reusing
                    // the one read in initViews.
                    listener.onSortSelected(new SortSettings(sortBy, sortDirection));
                }
                dismiss();
                break;
            case R.id.ckTVAscending:
                sortDirection = SortOption.ASCENDING;
                updateCheckMarks();
                break;
            case R.id.ckTVDescending:
                sortDirection = SortOption.DESCENDING;
                updateCheckMarks();
                break;
            case R.id.ckTVDate:
                sortBy = SortOption.BY_DATE;
                updateCheckMarks();
                break;
            case R.id.ckTVName:
                sortBy = SortOption.BY_NAME;
                updateCheckMarks();
                break;
            case R.id.ckTVSize:
                sortBy = SortOption.BY_SIZE;
                updateCheckMarks();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Title removal is requested here, before the dialog's content view is added, since a
        // window feature can't be requested afterwards.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.sort_app_dialog, container, false);

        initViews(view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after super.onStart(), which shows the dialog in DialogFragment, so the dialog
        // window exists when its layout and gravity are set.
        setupWindowSize();
    }

    /**
     * Uses getDialog(), so it only works while the fragment holds a dialog.
     */
    public void setTouchOutsideCancelable(boolean on) {
        getDialog().setCanceledOnTouchOutside(on);
    }

    /**
     * Puts the check drawable on selected and clears it from each other view; callers must pass
     * every other member of the group or a stale check stays visible.
     */
    public void highlightSelected(AppCompatCheckedTextView selected, AppCompatCheckedTextView... others) {
        selected.setCheckMarkDrawable(R.drawable.ic_checked_sort_dialog_white);
        for (AppCompatCheckedTextView checkedTextView : others) {
            checkedTextView.setCheckMarkDrawable(null);
        }
    }

    public void setSortSelectionListener(SortSelectionListener listener) {
        this.listener = listener;
    }

    public void setupWindowSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);

        Window dialogWindow = getDialog().getWindow();

        // Both dimensions wrap the content and the window sits in the screen centre.
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Redraws the field group and the direction group separately; a null or unmatched value leaves
     * that group's marks unchanged, and the OK label is set last.
     */
    public void updateCheckMarks() {

        if (sortBy != null) {
            switch (sortBy) {
                case BY_NAME:
                    highlightSelected(ckTVName, ckTVDate, ckTVSize);
                    break;
                case BY_SIZE:
                    highlightSelected(ckTVSize, ckTVName, ckTVDate);
                    break;
                case BY_DATE:
                    highlightSelected(ckTVDate, ckTVName, ckTVSize);
                    break;
                // sortBy typed as SortOption can also hold ASCENDING or DESCENDING, which land
                // here and change no marks.
                default:
                    break;
            }
        }

        // Identity comparison lets a null direction match neither branch instead of throwing.
        if (SortOption.ASCENDING == sortDirection) {
            highlightSelected(ckTVAscending, ckTVDescending);
        } else if (SortOption.DESCENDING == sortDirection) {
            highlightSelected(ckTVDescending, ckTVAscending);
        }

        // Only a direction without a sort type shows the alternate label
        btnOk.setText((sortBy != null || sortDirection == null) ? R.string.IDS_T_OK : R.string.IDS_IPP_MBODY_SAVED);
    }

    /**
     * Field and direction values share this one enum, so only the assigning code keeps sortBy and
     * sortDirection in their own groups.
     */
    public enum SortOption {
        BY_NAME,
        BY_SIZE,
        BY_DATE,
        ASCENDING,
        DESCENDING;
    }

}
