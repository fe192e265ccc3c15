// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs 0.9.x, built on the
// old support library and so not in this androidx build). It wraps an androidx AlertDialog, so the
// dialog really shows. Called: Builder(Context).title/content/positiveText/negativeText(int),
// onPositive/onAny(SingleButtonCallback), build(); show, isShowing, dismiss;
// SingleButtonCallback.onClick(MaterialDialog, DialogAction).
package com.afollestad.materialdialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MaterialDialog {

    private final AlertDialog dialog;

    private MaterialDialog(Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context);
        if (builder.title != 0) {
            alert.setTitle(builder.title);
        }
        if (builder.content != 0) {
            alert.setMessage(builder.content);
        }
        if (builder.positiveText != 0) {
            alert.setPositiveButton(builder.positiveText,
                    (d, which) -> builder.dispatch(this, DialogAction.POSITIVE));
        }
        if (builder.negativeText != 0) {
            alert.setNegativeButton(builder.negativeText,
                    (d, which) -> builder.dispatch(this, DialogAction.NEGATIVE));
        }
        dialog = alert.create();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Called when a button is pressed; the dialog then closes. */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private int title;
        private int content;
        private int positiveText;
        private int negativeText;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onAny;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            this.title = titleRes;
            return this;
        }

        public Builder content(int contentRes) {
            this.content = contentRes;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            this.positiveText = positiveRes;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            this.negativeText = negativeRes;
            return this;
        }

        /** Runs when the positive button is pressed. */
        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /** Runs when any button is pressed, after the button's own callback. */
        public Builder onAny(SingleButtonCallback callback) {
            this.onAny = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        void dispatch(MaterialDialog dialog, DialogAction which) {
            if (which == DialogAction.POSITIVE && onPositive != null) {
                onPositive.onClick(dialog, which);
            }
            if (onAny != null) {
                onAny.onClick(dialog, which);
            }
        }
    }
}
