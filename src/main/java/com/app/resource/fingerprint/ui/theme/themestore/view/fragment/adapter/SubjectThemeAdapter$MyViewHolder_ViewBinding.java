/*
 * Binds the check, preview and name views of SubjectThemeAdapter.MyViewHolder from an item layout,
 * routes taps on the item root to the holder's onClick, and undoes all of this in unbind. The
 * constructor fills the holder's fields and keeps both the holder and the clickable view so that
 * unbind can clear them later.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import com.app.resource.fingerprint.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class SubjectThemeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SubjectThemeAdapter.MyViewHolder target;
    private View clickView;

    @UiThread
    public SubjectThemeAdapter$MyViewHolder_ViewBinding(SubjectThemeAdapter.MyViewHolder holder, View view) {
        target = holder;
        holder.imgCheck = Utils.findRequiredViewAsType(view, R.id.img_item_them_check, "field 'imgCheck'", ImageView.class);
        holder.imgPreview = Utils.findRequiredViewAsType(view, R.id.img_item_theme_preview, "field 'imgPreview'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        clickView = Utils.findRequiredView(view, R.id.view_item_root, "method 'onClick'");
        // Butter Knife's debouncing listener ignores clicks that arrive in quick succession, so a
        // rapid double tap reaches onClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind fails here because the first call already set target to null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        holder.imgCheck = null;
        holder.imgPreview = null;
        holder.tvName = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
