/*
 * Shows actions for one app, given by its id and whether it is locked. Both values are passed
 * through the fragment arguments so they survive recreation. onCreate reads the arguments, and
 * onCreateView then inflates the layout, binds it, and fills in the label and icon from them. Taps
 * are reported with the app id to an optional ActionListener: one path asks to toggle the lock and
 * dismisses, another asks to open the app. The ButterKnife binding is kept and released in
 * onDestroyView.
 */
package com.app.resource.fingerprint.ui.custom;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.fragment.app.DialogFragment;
import unnamed.DefaultAppResolver;
import com.bumptech.glide.Glide;
import unnamed.Logger;

public class ClickAppActionDialog extends DialogFragment {
    public static final String TAG = "ClickAppActionDialog";
    private static final String KEY_APP_ID = "CURR_APP_ID";
    private static final String KEY_LOCK_FLAG = "CURR_LOCK_FLAG";
    @BindView(R.id.btnLockUnlock)
    TextView btnLockUnlock;
    @BindView(R.id.imvApp)
    ImageView imvApp;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * Kept from bindViews so onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    private String appId;
    private boolean lockFlag;
    private ClickAppActionDialog.ActionListener listener;

    private void bindViews(View view) {
        Logger.logDebug("bindview");
        this.unbinder = ButterKnife.bind(this, view);
        // A locked app (lockFlag true) gets the unlock label, an unlocked one the lock label.
        this.btnLockUnlock.setText(getString(this.lockFlag ? R.string.unlock : R.string.lock));
        // The default dialer's icon comes from DefaultAppResolver; any other app is loaded by
        // Glide from an app-icon URI built from the id, with a placeholder shown until it arrives.
        if (DefaultAppResolver.isDefaultDialer(this.appId)) {
            setIconDrawable(this.imvApp, DefaultAppResolver.getDialerAppInfo(getContext().getPackageManager()).getIcon());
        } else {
            // thumbnail(0.3f) first shows a copy at 30 percent of full size while the full image
            // loads.
            Glide.with(getContext()).load(Uri.fromParts("app-icon", this.appId, null)).thumbnail(0.3f).placeholder(R.drawable.ic_default_app2).into(this.imvApp);
        }
    }

    public static ClickAppActionDialog newInstance(String appId, boolean lockFlag) {
        ClickAppActionDialog dialog = new ClickAppActionDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_LOCK_FLAG, lockFlag);
        args.putString(KEY_APP_ID, appId);
        dialog.setArguments(args);
        return dialog;
    }

    private void setIconDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @OnClick({R.id.view_touch, R.id.btn_cancel, R.id.btn_lock_unlock})
    public void onClick(View view) {
        // Both the lock button and the touch area report a lock toggle and then dismiss; with no
        // listener the dialog still dismisses.
        switch (view.getId()) {
            case R.id.btn_lock_unlock:
            case R.id.view_touch:
                if (this.listener != null) {
                    this.listener.onLockToggled(this.appId);
                }
                dismiss();
                break;
        }
        // This check runs after the switch; for the cancel id it reports onOpenApp and leaves the
        // dialog open.
        if (view.getId() == R.id.btn_cancel && this.listener != null) {
            this.listener.onOpenApp(this.appId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, appId stays null and lockFlag false, so the lock label is shown.
        if (getArguments() != null) {
            this.lockFlag = getArguments().getBoolean(KEY_LOCK_FLAG);
            this.appId = getArguments().getString(KEY_APP_ID);
        }
        // Style 0 is STYLE_NORMAL, with the theme given by MyDialogBackground.
        setStyle(0, R.style.MyDialogBackground);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        View rootView = inflater.inflate(R.layout.bottom_sheet_click_app, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    public void setOutsideTouchCancelable(boolean cancelable) {
        getDialog().setCanceledOnTouchOutside(cancelable);
    }

    public void setListener(ClickAppActionDialog.ActionListener listener) {
        this.listener = listener;
    }

    public void updateDialogSize() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // The width here is the full screen width rather than the capped dimension the other
        // dialogs use; -2 wraps the height.
        int width = displaymetrics.widthPixels;
        Window window = getDialog().getWindow();
        window.setLayout(width, -2);
        window.setGravity(Gravity.CENTER);
    }

    public interface ActionListener {
        void onLockToggled(String str);

        void onOpenApp(String str);
    }
}
