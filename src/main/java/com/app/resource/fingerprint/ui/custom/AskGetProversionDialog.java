/*
 * Asks the user about getting the pro version with three buttons. Each button dismisses the dialog
 * and then tells an optional ActionListener which one was pressed. One button also stores a
 * preference through AppDataManager, and another opens the market page for the app's package. The
 * window has no title, ignores outside touches, and is sized in onStart.
 */
package com.app.resource.fingerprint.ui.custom;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;

import unnamed.AppDataManager;
import unnamed.AppUiUtils;
import androidx.fragment.app.DialogFragment;
import unnamed.IntentKeys;
import unnamed.Logger;

public class AskGetProversionDialog extends DialogFragment {
    public static final String TAG = "AskGetProversionDialog";
    /**
     * A plain field set by setListener and not saved in the arguments, so a dialog recreated by
     * the system has no listener and its buttons only dismiss.
     */
    private AskGetProversionDialog.ActionListener listener;

    private void bindViews(View view) {
        Logger.logDebug("bindview");
        ButterKnife.bind(this, view);
    }

    /**
     * An empty arguments bundle is set so getArguments is never null.
     */
    public static AskGetProversionDialog newInstance() {
        AskGetProversionDialog dialog = new AskGetProversionDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @OnClick({R.id.btnDisable, R.id.btnConfirm, R.id.btnLater})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                    break;
                }
                break;
            case R.id.btnDisable:
                // The preference is written before dismissing, so it is stored even when no
                // listener is set.
                AppDataManager.getInstance(getContext()).setProUpgradeSuggestLater(false);
                dismiss();
                if (listener != null) {
                    listener.onDisable();
                    break;
                }
                break;
            case R.id.btnLater:
                AppUiUtils.openMarketPage(getActivity(), IntentKeys.APP_PACKAGE_NAME);
                dismiss();
                if (listener != null) {
                    listener.onLater();
                    break;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before the dialog's content
        // is set, which is why it comes before inflating.
        getDialog().getWindow().requestFeature(1);
        getDialog().setCanceledOnTouchOutside(false);
        View rootView = inflater.inflate(R.layout.dialog_ask_get_proversion, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        updateDialogSize();
    }

    /**
     * getDialog must already exist, so call this only once the dialog has been created.
     */
    public void setOutsideTouchCancelable(boolean cancelable) {
        getDialog().setCanceledOnTouchOutside(cancelable);
    }

    public void setListener(AskGetProversionDialog.ActionListener listener) {
        this.listener = listener;
    }

    public void updateDialogSize() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The width is the smaller of the dialog_min_width dimension and the screen width, so a
        // 900 px dimension on a 720 px wide screen gives 720; a height of -2 wraps the content.
        int width = Math.min(getResources().getDimensionPixelSize(R.dimen.dialog_min_width), displaymetrics.widthPixels);
        Window window = getDialog().getWindow();
        window.setLayout(width, -2);
        window.setGravity(Gravity.CENTER);
    }

    public interface ActionListener {
        void onConfirm();

        void onDisable();

        void onLater();
    }
}
