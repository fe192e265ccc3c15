/*
 * Setup step that asks whether to use fingerprint unlock. When the view is created it asks
 * FingerprintChecker for the device status and adapts the note, the Enable button and the second
 * button's label. Enable opens the system fingerprint settings. On each resume the status is
 * checked again, and READY_FOR_USE ends setup, so returning from settings after enrolling closes
 * the flow. The second button and the back image also hand control to the host activity, which the
 * casts require to be a SetupActivity.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.fingerprint;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.setup.SetupActivity;

import unnamed.BaseFragment;
import unnamed.FingerprintChecker;
import unnamed.FingerprintStatus;
import unnamed.UnlockSetupHelper;

public class FingerPrintFragment extends BaseFragment {

    /**
     * Set only when the host implements FingerPrintListener; cleared again in onDetach.
     */
    private FingerPrintListener listener;


    @BindView(R.id.btnEnable)
    Button btnEnable;
    @BindView(R.id.btnNotNow)
    Button btnNotNow;
    @BindView(R.id.tvNote)
    TextView tvNote;
    private Unbinder unbinder;


    /**
     * Update views
     */
    private void updateViews() {

        // Every status other than NOT_SUPPORT counts as supported, so a device with hardware but
        // no enrolled fingerprint still gets an active Enable button.
        final boolean isSupport = FingerprintChecker.getFingerprintStatus(
                getContext()) != FingerprintStatus.NOT_SUPPORT;

        tvNote.setText(isSupport ? R.string.do_you_want_to_use_our_fingerprint_to_unlock : R.string.sorry_your_phone_is_not_support_fingerprint);

        btnEnable.setEnabled(isSupport);
        // Half alpha dims the disabled button.
        btnEnable.setAlpha(isSupport ? 1f : 0.5f);

        // On unsupported devices this button is the only way forward; it gets the "sure" label but
        // still calls finishSetup.
        btnNotNow.setText(isSupport ? R.string.not_now : R.string.sure);
    }

    public static FingerPrintFragment newInstance() {
        FingerPrintFragment fragment = new FingerPrintFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btnNotNow)
    public void notUseFingerPrintNow() {
        // Throws ClassCastException if the host is not a SetupActivity.
        SetupActivity activity = (SetupActivity) getActivity();
        activity.finishSetup();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FingerPrintListener) {
            listener = (FingerPrintListener) context;
        }
    }


    @OnClick(R.id.imvBack)
    public void onClickBack() {
        // Uses getContext rather than getActivity, so it relies on the context being the
        // SetupActivity itself.
        SetupActivity activity = (SetupActivity) getContext();
        activity.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_finger_print, container, false);

        unbinder = ButterKnife.bind(this, rootView);
        // Has to run after bind, because updateViews writes to the bound fields.
        updateViews();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners so they are not used after the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first display, so a device already READY_FOR_USE passes this step
        // without any input.
        if (FingerprintChecker.getFingerprintStatus(getActivity()) == FingerprintStatus.READY_FOR_USE) {
            SetupActivity activity = (SetupActivity) getActivity();
            activity.finishSetup();
        }
    }

    @OnClick(R.id.btnEnable)
    public void useFingerPrint() {
        // Leaves the app; the result is picked up by the check in onResume when the user comes
        // back.
        UnlockSetupHelper.openFingerprintSettings(getActivity());
    }

    public interface FingerPrintListener {
        void onFileSelected(Uri filePath);
    }
}
