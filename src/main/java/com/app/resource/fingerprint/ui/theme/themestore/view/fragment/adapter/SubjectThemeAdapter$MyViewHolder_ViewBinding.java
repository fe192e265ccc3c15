package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.CallSuper;
import unnamed.ClickListener;
import unnamed.ConstructorKeep;
import unnamed.ViewFinder;

/**
 * Wires the holder's views and click handler. unbind() may be called only once per instance.
 */
public class SubjectThemeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SubjectThemeAdapter.MyViewHolder target;
    private View clickView;

    @ConstructorKeep
    public SubjectThemeAdapter$MyViewHolder_ViewBinding(SubjectThemeAdapter.MyViewHolder holder, View view) {
        target = holder;
        holder.imgCheck = ViewFinder.findRequiredViewAsType(view, 2131296566, "field 'imgCheck'", ImageView.class);
        holder.imgPreview = ViewFinder.findRequiredViewAsType(view, 2131296567, "field 'imgPreview'", ImageView.class);
        holder.tvName = ViewFinder.findRequiredViewAsType(view, 2131296922, "field 'tvName'", TextView.class);
        // Clicks on this view are forwarded to the holder's onClick, which checks the same id.
        clickView = ViewFinder.findRequiredView(view, 2131296943, "method 'onClick'");
        clickView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectThemeAdapter.MyViewHolder holder = target;
        // A second unbind fails at once instead of touching already cleared fields.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        holder.imgCheck = null;
        holder.imgPreview = null;
        holder.tvName = null;

        // Removing the listener drops the view's reference to the holder.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
