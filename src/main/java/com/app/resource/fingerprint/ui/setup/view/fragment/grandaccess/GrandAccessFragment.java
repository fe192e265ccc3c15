/*
 * Setup step that asks for usage-access permission and a recovery email. The fingerprint flag from
 * the arguments decides where setup goes next. On view creation it binds the views, and if access
 * is already granted it disables the turn-on button and notifies AccessGrantedHelper. It then lays
 * out the screen by SDK level and feature lock and prefills the email with the Google account
 * name. The turn-on button opens usage-access settings, and onResume checks again when the user
 * returns. Submit validates the email, stores it, then calls proceedAfterAccess.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.grandaccess;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.setup.SetupActivity;

import unnamed.AccessGrantedHelper;
import unnamed.AccountUtils;
import unnamed.AppComponents;
import unnamed.AppDataManager;
import unnamed.AppLockHelper;
import unnamed.AppUiUtils;
import unnamed.BaseFragment;
import unnamed.DialogHelper;
import unnamed.EmailValidator;
import unnamed.StringUtils;
import unnamed.ThemeUtils;

public class GrandAccessFragment extends BaseFragment implements View.OnClickListener {


    /**
     * The binding made in initViews, released in onDestroy.
     */
    private Unbinder viewUnbinder;
    /**
     * Animation
     */
    private Animation animation;
    /**
     * Set from the app's data manager in initViews.
     */
    private AppDataManager settings;
    /**
     * Comes from the IS_SUPPORT_FINGER_PRINT argument; stays false when arguments are missing.
     */
    private boolean isSupportFingerprint;
    /**
     * Holds the Unbinder from the second bind in onCreateView.
     */
    Unbinder unbinder;




    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.btnTurnOnUseAccess)
    CustomButton btnTurnOnUseAccess;

    @BindView(R.id.tvTitleEnableAccess)
    TextView tvTitleEnableAccess;


    @BindView(R.id.imvLogoUseAccess)
    ImageView imvLogoUseAccess;

    @BindView(R.id.tvEmailToResetPass)
    TextView tvEmailToResetPass;
    @BindView(R.id.tvTitleBottom)
    TextView tvTitleBottom;

    @BindView(R.id.layoutGrandAccessContainer)
    View layoutGrandAccessContainer;



    /**
     * Fingerprint-capable devices go on to goToNextStep, others to finishSetup. The host must be
     * SetupActivity.
     */
    public void proceedAfterAccess() {

        if (isSupportFingerprint) {
            SetupActivity activity = (SetupActivity) getActivity();
            activity.goToNextStep();
        } else {
            SetupActivity activity = (SetupActivity) getActivity();
            activity.finishSetup();
        }
    }


    /**
     * InitData
     */
    private void initViews(View rootView) {

        // Binding comes first because every later step here touches bound views.
        viewUnbinder = ButterKnife.bind(this, rootView);

        // If access was granted earlier, the button is disabled and relabelled before the rest of
        // the screen is set up.
        if (AppComponents.getInstance().getPermissionChecker().isUsageAccessGranted(context)) {
            setTurnOnEnabled(false);
            AccessGrantedHelper.onAccessGranted(getActivity());
        }

        settings = AppComponents.getInstance().getDataManager();

        // Needs the bound layout and text views, so it must follow the bind above.
        updateAccessLayout();

        // Returning false leaves the touch to the EditText's own handling, so focus and the
        // keyboard still work; this only shows the cursor again.
        edtEmail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edtEmail.setCursorVisible(true);
                return false;
            }
        });

        edtEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the cursor and keyboard and consumes the action; every other action
                // returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edtEmail.setCursorVisible(false);
                    AppUiUtils.hideKeyboard(context,edtEmail);
                    return true;
                }
                return false;
            }
        });

        // Overwrites the field each time the view is created, so text typed earlier is replaced by
        // the account name.
        edtEmail.setText(AccountUtils.getGoogleAccountName(context));
        // setSelected lets the text scroll if the layout gives it marquee ellipsizing.
        tvTitleEnableAccess.setSelected(true);
    }


    public static GrandAccessFragment newInstance(boolean isSupportFingerprint) {
        GrandAccessFragment fragment = new GrandAccessFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate.
        args.putBoolean("IS_SUPPORT_FINGER_PRINT", isSupportFingerprint);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Save the entered email and continue the setup
     * */
    private void submitEmail() {
        String email = edtEmail.getText().toString();
        // On failure validateEmail has already shown a dialog or toast, and nothing is saved.
        if (validateEmail(email)) {
            getSettings().setRecoveryEmail(
                    context, email);

            proceedAfterAccess();
        }
    }

    /*
    Update access layout
     */
    private void updateAccessLayout() {

        // Below Lollipop (API 21) the usage-access block is removed and every "2." in the bottom
        // text becomes "1.".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            layoutGrandAccessContainer.setVisibility(View.GONE);
            String tvEmailToResetPassTemp = getString(R.string.des_bottom_owner_email).replace("2.", "1.");
            tvEmailToResetPass.setText(tvEmailToResetPassTemp);
        } else {
            // Hide
             if (ThemeUtils.isFeatureLocked() ) {

                // INVISIBLE keeps the block's space, unlike GONE; the "2." markers are removed,
                // and the bottom title gets a 20dp bottom margin.
                layoutGrandAccessContainer.setVisibility(View.INVISIBLE);
                 String tvEmailToResetPassTemp = getString(R.string.des_bottom_owner_email).replace("2.", "");
                 tvEmailToResetPass.setText(tvEmailToResetPassTemp);

                 AppUiUtils.setMargins2(tvTitleBottom, 0, 0, 0, getResources().getDimensionPixelSize(R.dimen.dimen_20dp));
                 tvEmailToResetPass.setSelected(true);

            } else {
                layoutGrandAccessContainer.setVisibility(View.VISIBLE);
                tvEmailToResetPass.setText(getString(R.string.des_bottom_owner_email));
            }
        }

        // Runs on every branch, so the bottom text is always selected.
        tvEmailToResetPass.setSelected(true);
    }

    /**
     * Enabled
     *
     * @param isEnabled is enabled
     */
    private void setTurnOnEnabled(final boolean isEnabled) {
        // Only the disabled path changes the label; enabling does not restore the original text.
        btnTurnOnUseAccess.setEnabled(isEnabled);
        if (!isEnabled) {
            btnTurnOnUseAccess.setText(getString(R.string.permission_was_granted));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing key defaults to false; when there are no arguments at all the field also
            // stays false.
            isSupportFingerprint = getArguments().getBoolean("IS_SUPPORT_FINGER_PRINT", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_grand_access, container, false);
        // initViews binds the views first, so the calls after it can use the bound fields.
        initViews(rootView);
        setupListeners();

        // Binds the same fields a second time; viewUnbinder from initViews is the one released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Checking on each resume catches a grant made in the settings screen opened by the
        // turn-on button.
        if (AppComponents.getInstance().getPermissionChecker().isUsageAccessGranted(context)) {
            setTurnOnEnabled(false);
            AccessGrantedHelper.onAccessGranted(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in initViews.
        viewUnbinder.unbind();
    }

    private void setupListeners() {
    }


    @Override
    @OnClick({R.id.btnTurnOnUseAccess, R.id.btnSubmit})
    public void onClick(View v) {
        // Both buttons reach this method through the binding, which passes the clicked view so its
        // id picks the action.
        switch (v.getId()) {
            case R.id.btnSubmit:
                submitEmail();
                break;

            case R.id.btnTurnOnUseAccess:
                AppUiUtils.openUsageAccessSettings(getActivity());
                break;

            default:
                break;
        }


    }

    private boolean validateEmail(String email) {
        // Empty email: a dialog is shown and false is returned, so nothing is saved. The dialog's
        // listener calls proceedAfterAccess, so setup continues without a recovery email.
        if (StringUtils.isEmpty(email)) {
            DialogHelper.showMessageDialog(getActivity(),
                    R.string.please_enter_your_backup_email,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            proceedAfterAccess();
                        }
                    });
            return false;
        }
        // An invalid address shows a toast and keeps the user on this screen; no dialog and no
        // navigation.
        if (!EmailValidator.isValidEmail(email)) {
            AppLockHelper.showCenteredToast(context,
                    getString(R.string.email_is_not_valid));
            return false;
        }
        return true;
    }

    /**
     * Animation fade in - out
     *
     * @return Animation
     */
    public Animation getAnimation() {
        // Loaded on first use and cached, so later calls return the same Animation instance.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(
                    getActivity(),
                    R.anim.anim_fade_in_out);
        }
        return animation;
    }
}
