/*
 * Connects the passcode keypad. It fills the cancel and confirm image fields, attaches a click
 * handler to each of the ten digit keys that forwards to the keypad's onClick, and collects the
 * same ten keys into the target's digitViews array. Each digit id is looked up twice, once as a
 * plain View for the listener and once as an ImageView for the array, so every digit key must be
 * an ImageView. The numberNView fields keep the views that got listeners so unbind can detach
 * them. unbind works once; a second call throws.
 */
package com.app.resource.fingerprint.themes.custom.passcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasscodeView_ViewBinding implements Unbinder {
    public PasscodeView target;
    /**
     * Held only so unbind can remove the listener set on this key; the nine fields below play the
     * same role for digits 1 to 9.
     */
    public View number0View;
    public View number1View;
    public View number2View;
    public View number3View;
    public View number4View;
    public View number5View;
    public View number6View;
    public View number7View;
    public View number8View;
    public View number9View;

    /**
     * passcodeView is final because each anonymous listener captures it and calls back into it.
     */
    public PasscodeView_ViewBinding(final PasscodeView passcodeView, View view) {
        this.target = passcodeView;
        passcodeView.cancelButton = Utils.findRequiredViewAsType(view, R.id.btnCancelPin, "field 'cancelButton'", ImageView.class);
        passcodeView.confirmButton = Utils.findRequiredViewAsType(view, R.id.btnConfirmPin, "field 'confirmButton'", ImageView.class);
        // The label passed with the id only feeds the error message if the view is missing, naming
        // onClick as the method that needed it.
        View findRequiredView = Utils.findRequiredView(view, R.id.digit0, "method 'onClick'");
        this.number0View = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives before its re-enable has been
        // posted back on the main thread, so a fast double tap counts once. The target tells the
        // digits apart by the View it receives.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.digit1, "method 'onClick'");
        this.number1View = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.digit2, "method 'onClick'");
        this.number2View = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.digit3, "method 'onClick'");
        this.number3View = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.digit4, "method 'onClick'");
        this.number4View = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.digit5, "method 'onClick'");
        this.number5View = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.digit6, "method 'onClick'");
        this.number6View = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.digit7, "method 'onClick'");
        this.number7View = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        View findRequiredView9 = Utils.findRequiredView(view, R.id.digit8, "method 'onClick'");
        this.number8View = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.digit9, "method 'onClick'");
        this.number9View = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                passcodeView.onClick(view);
            }
        });
        // arrayFilteringNull drops null entries, but required lookups never yield null. The array
        // therefore always holds ten ImageViews in id order, and the index equals the digit:
        // digitViews[7] is the view with id digit7.
        passcodeView.digitViews = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(view, R.id.digit0, "field 'digitViews'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.digit1, "field 'digitViews'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.digit2, "field 'digitViews'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.digit3, "field 'digitViews'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.digit4, "field 'digitViews'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.digit5, "field 'digitViews'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.digit6, "field 'digitViews'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.digit7, "field 'digitViews'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.digit8, "field 'digitViews'", ImageView.class),
                Utils.findRequiredViewAsType(view, R.id.digit9, "field 'digitViews'", ImageView.class));
    }

    @Override
    public void unbind() {
        PasscodeView passcodeView = this.target;
        if (passcodeView == null) {
            // Reached on a second unbind, because target is set to null just below on the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        passcodeView.cancelButton = null;
        passcodeView.confirmButton = null;
        // The array reference is dropped, but the ImageViews themselves are left untouched.
        passcodeView.digitViews = null;
        // Removing each listener breaks the link from the digit view back to passcodeView held by
        // the anonymous listener; the stored view reference is then cleared.
        this.number0View.setOnClickListener(null);
        this.number0View = null;
        this.number1View.setOnClickListener(null);
        this.number1View = null;
        this.number2View.setOnClickListener(null);
        this.number2View = null;
        this.number3View.setOnClickListener(null);
        this.number3View = null;
        this.number4View.setOnClickListener(null);
        this.number4View = null;
        this.number5View.setOnClickListener(null);
        this.number5View = null;
        this.number6View.setOnClickListener(null);
        this.number6View = null;
        this.number7View.setOnClickListener(null);
        this.number7View = null;
        this.number8View.setOnClickListener(null);
        this.number8View = null;
        // Digits 1 through 9 repeat the same two steps. All ten fields are non-null here because
        // the constructor either set each one or threw.
        this.number9View.setOnClickListener(null);
        this.number9View = null;
    }
}
