/*
 * Dialog with cancel, close and confirm buttons that reports the choice to an optional
 * ResultListener given through setListener. Clicks arrive through the ButterKnife binding made in
 * onCreateView and released in onDestroyView.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import unnamed.AppUiUtils;
import unnamed.DelayedDismissFragment;
import androidx.annotation.Nullable;

public class ConfirmRatingDialogFragment extends DelayedDismissFragment {

    Unbinder binding;
    ResultListener resultListener;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_confirm_rating, container, false);
        binding = ButterKnife.bind(this, root);
        return root;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Detaches the three button listeners; binding is set in onCreateView, which must have run
        // first.
        binding.unbind();
    }

    @OnClick({ R.id.cancelButton, R.id.closeButton, R.id.confirmButton })
    public void onViewClicked(View view) {
        // A click judged too rapid returns here without calling the listener or dismissing.
        if (AppUiUtils.isRapidClick()) return;
        // cancelButton maps to onCancel and confirmButton to onConfirm; closeButton matches no
        // case, so it only dismisses. A null listener is skipped, but the dialog still closes.
        switch (view.getId()) {
            case R.id.cancelButton:
                if (resultListener != null) resultListener.onCancel();
                break;
            case R.id.confirmButton:
                if (resultListener != null) resultListener.onConfirm();
                break;
        }
        dismiss();
    }

    public void setListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface ResultListener {
        void onCancel();

        void onConfirm();
    }
}
