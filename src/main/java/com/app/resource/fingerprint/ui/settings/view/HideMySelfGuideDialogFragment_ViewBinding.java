/*
 * ButterKnife binding for HideMySelfGuideDialogFragment. It fills the fragment's tvOk and
 * viewPager fields and sends clicks on tvOk and dismissButton to onClick. unbind nulls those
 * fields and listeners, so the fragment must not touch them after onDestroyView.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class HideMySelfGuideDialogFragment_ViewBinding implements Unbinder {
    private HideMySelfGuideDialogFragment target;

    private View tvOkView;

    private View dismissButton;

    @UiThread
    public HideMySelfGuideDialogFragment_ViewBinding(HideMySelfGuideDialogFragment target,
            View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tvOk, "field 'tvOk' and method 'onClick'");
        // The same view serves as the tvOk field and as a click source, so it is cast to TextView
        // and also kept in tvOkView for unbind.
        target.tvOk = Utils.castView(view, R.id.tvOk, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // viewPager only fills a field and gets no click listener.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.dismissButton, "method 'onClick'");
        dismissButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be nulled first, so a second unbind throws.
        HideMySelfGuideDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOk = null;
        target.viewPager = null;

        tvOkView.setOnClickListener(null);
        tvOkView = null;
        dismissButton.setOnClickListener(null);
        dismissButton = null;
    }
}
