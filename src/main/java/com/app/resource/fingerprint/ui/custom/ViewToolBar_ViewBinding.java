/*
 * Connects a ViewToolBar's fields to views found in the source view. The two images get fields
 * plus debounced click listeners that forward to ViewToolBar.onClick, while the toolbar and title
 * are only looked up and cast. unbind nulls all four fields, removes both listeners and drops the
 * kept views, so the ViewToolBar's setters would then act on null fields, and a second unbind
 * throws.
 */
package com.app.resource.fingerprint.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.app.resource.fingerprint.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class ViewToolBar_ViewBinding implements Unbinder {
    private ViewToolBar target;
    /**
     * The image views are kept here so unbind can detach their listeners after the target's fields
     * are nulled.
     */
    private View leftView;
    private View rightView;


    @UiThread
    public ViewToolBar_ViewBinding(final ViewToolBar target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onClick'");
        target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.imgRight, "field 'imgRight' and method 'onClick'");
        target.imgRight = Utils.castView(view2, R.id.imgRight, "field 'imgRight'", ImageView.class);
        rightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType looks up and casts in one step; neither view is in the @OnClick
        // list, so no listener is attached.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is taken because the target field is cleared before the view fields are
        // nulled.
        ViewToolBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imgLeft = null;
        target.imgRight = null;
        target.toolbar = null;
        target.tvTitle = null;
        // Detaching the listeners stops the images from holding anonymous classes that refer to
        // the ViewToolBar.
        this.leftView.setOnClickListener(null);
        this.leftView = null;
        this.rightView.setOnClickListener(null);
        this.rightView = null;
    }


}
