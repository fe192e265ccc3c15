/*
 * Connects a SortAppDialog to its inflated views. For each of six ids it looks up the required
 * view, casts it into the matching dialog field, keeps the view, and attaches a debounced listener
 * that forwards the click to the dialog's single onClick, which switches on the id. unbind
 * reverses this: it nulls the dialog's fields, detaches every listener and drops the kept views,
 * and a second call throws.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.app.resource.fingerprint.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class SortAppDialog_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as already cleared.
     */
    private SortAppDialog target;
    /**
     * The views are kept apart from the dialog's fields so unbind can still detach listeners after
     * those fields are nulled.
     */
    private View viewOk;
    private View viewAscending;
    private View viewDate;
    private View viewDescending;
    private View viewName;
    private View viewSize;


    @UiThread
    public SortAppDialog_ViewBinding(final SortAppDialog target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent from source, and the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btnOk, "field 'btnOk'", Button.class);
        viewOk = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick, so a quick
        // double tap on OK doesn't report twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining five checked text views follow the same lookup, cast, keep and listen
        // steps, all forwarding to the same onClick.
        View view2 = Utils.findRequiredView(source, R.id.ckTVAscending, "field 'ckTVAscending' and method 'onClick'");
        target.ckTVAscending = Utils.castView(view2, R.id.ckTVAscending, "field 'ckTVAscending'", AppCompatCheckedTextView.class);
        viewAscending = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ckTVDate, "field 'ckTVDate' and method 'onClick'");
        target.ckTVDate = Utils.castView(view3, R.id.ckTVDate, "field 'ckTVDate'", AppCompatCheckedTextView.class);
        viewDate = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ckTVDescending, "field 'ckTVDescending' and method 'onClick'");
        target.ckTVDescending = Utils.castView(view4, R.id.ckTVDescending, "field 'ckTVDescending'", AppCompatCheckedTextView.class);
        viewDescending = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ckTVName, "field 'ckTVName' and method 'onClick'");
        target.ckTVName = Utils.castView(view5, R.id.ckTVName, "field 'ckTVName'", AppCompatCheckedTextView.class);
        viewName = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.ckTVSize, "field 'ckTVSize' and method 'onClick'");
        target.ckTVSize = Utils.castView(view6, R.id.ckTVSize, "field 'ckTVSize'", AppCompatCheckedTextView.class);
        viewSize = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is taken because the field is cleared before the dialog's view fields are
        // nulled.
        SortAppDialog target = this.target;
        if (target == null) {
            // A second unbind fails here instead of dereferencing already-null view references
            // below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnOk = null;
        target.ckTVAscending = null;
        target.ckTVDate = null;
        target.ckTVDescending = null;
        target.ckTVName = null;
        target.ckTVSize = null;
        // Removing the listeners stops each view from keeping an anonymous class that refers to
        // the dialog.
        this.viewOk.setOnClickListener(null);
        this.viewOk = null;
        this.viewAscending.setOnClickListener(null);
        this.viewAscending = null;
        this.viewDate.setOnClickListener(null);
        this.viewDate = null;
        this.viewDescending.setOnClickListener(null);
        this.viewDescending = null;
        this.viewName.setOnClickListener(null);
        this.viewName = null;
        this.viewSize.setOnClickListener(null);
        this.viewSize = null;
    }


}
