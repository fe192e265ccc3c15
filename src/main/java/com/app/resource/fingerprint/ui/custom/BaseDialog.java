/*
 * Shows a titled text-entry dialog with two buttons and reports them through DialogListener. The
 * left button calls onLeftClick. The right button passes the entered text to onConfirm only when
 * it is not empty; otherwise it shows an error on the field. The dialog does not dismiss itself on
 * either button. Views are bound in onCreateView, so the setters that touch them work only after
 * that. The keyboard is hidden on dismiss using the context saved in onAttach, and the listener is
 * cleared on detach.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;

import androidx.fragment.app.DialogFragment;
import unnamed.CollectionUtils;
import unnamed.Logger;
import unnamed.StringUtils;

public class BaseDialog extends DialogFragment {
    private static final String TAG = "BaseDialog";
    /**
     * Saved in onAttach and used to hide the keyboard in onDismiss.
     */
    public Context context;
    @BindView(R.id.btnLeft)
    Button btnLeft;
    @BindView(R.id.btnRight)
    Button btnRight;
    @BindView(R.id.edtContent)
    public EditText edtContent;
    @BindView(R.id.tvTile)
    TextView tvTile;
    private DialogListener listener;

    public interface DialogListener {
        void onLeftClick();

        void onConfirm(String str);
    }

    private void bindViews(View view) {
        Logger.logDebug("bindview");
        ButterKnife.bind(this, view);
    }

    public static BaseDialog newInstance() {
        BaseDialog dialog = new BaseDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @OnClick({R.id.btnLeft, R.id.btnRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLeft:
                if (this.listener != null) {
                    this.listener.onLeftClick();
                    return;
                }
                return;
            case R.id.btnRight:
                // The text is read twice, once to check it and once to send it; an empty field
                // stops here with the warning and the listener is not called.
                if (StringUtils.isEmpty(this.edtContent.getText().toString())) {
                    this.edtContent.setError(getString(R.string.name_emty_warning));
                    return;
                } else if (this.listener != null) {
                    this.listener.onConfirm(this.edtContent.getText().toString());
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE, requested before the layout is inflated and set.
        getDialog().getWindow().requestFeature(1);
        getDialog().setCanceledOnTouchOutside(false);
        View rootView = inflater.inflate(R.layout.dialog_base, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops callbacks into a host this dialog is no longer attached to; setListener must be
        // called again after reattaching.
        this.listener = null;
    }

    public void onDialogShown() {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The field is null if the view was never created, so the keyboard is hidden only when the
        // field exists.
        if (this.edtContent != null) {
            CollectionUtils.hideKeyboard(this.context, (View) this.edtContent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        updateDialogSize();
    }

    public void setOutsideTouchCancelable(boolean cancelable) {
        getDialog().setCanceledOnTouchOutside(cancelable);
    }

    public void setContent(String content) {
        this.edtContent.setText(content);
        // Posting defers the cursor move until the text change has been handled.
        this.edtContent.post(new Runnable() {
            @Override
            public void run() {
                BaseDialog.this.moveCursorToEnd();
            }
        });
    }

    public void setContentHint(String hint) {
        this.edtContent.setHint(hint);
    }

    public void setContentInputType(int type) {
        // An input type the field rejects is ignored, and the field keeps its previous type.
        try {
            this.edtContent.setInputType(type);
        } catch (Exception e) {
        }
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void updateDialogSize() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = Math.min(getResources().getDimensionPixelSize(R.dimen.dialog_min_width), displaymetrics.widthPixels);
        Window window = getDialog().getWindow();
        window.setLayout(width, -2);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Setting the text also shows the button, so a hidden button reappears once it is labelled.
     */
    public void setLeftButtonText(String text) {
        setLeftButtonVisible(true);
        this.btnLeft.setText(text);
    }

    public void setRightButtonText(String text) {
        setRightButtonVisible(true);
        this.btnRight.setText(text);
    }

    public void setTitleText(String text) {
        this.tvTile.setText(text);
    }

    public void setLeftButtonVisible(boolean visible) {
        this.btnLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightButtonVisible(boolean visible) {
        this.btnRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void moveCursorToEnd() {
        // Selecting at the text length puts the caret at the end: for "abc" the selection is 3.
        this.edtContent.setSelection(this.edtContent.length());
    }
}
