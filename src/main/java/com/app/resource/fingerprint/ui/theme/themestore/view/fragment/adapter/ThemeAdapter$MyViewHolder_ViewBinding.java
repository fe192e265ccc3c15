/*
 * Binds the check mark and icon views of ThemeAdapter.MyViewHolder and forwards clicks on the icon
 * overlay to the holder's onClick through a debouncing listener. unbind clears those fields and
 * detaches the listener. It may run only once, because a second call finds target already null and
 * throws.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import com.app.resource.fingerprint.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class ThemeAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private ThemeAdapter.MyViewHolder target;
    private View clickView;

    @UiThread
    public ThemeAdapter$MyViewHolder_ViewBinding(ThemeAdapter.MyViewHolder holder, View view) {
        target = holder;
        holder.imvSelected = Utils.findRequiredViewAsType(view, R.id.img_item_them_check, "field 'imvSelected'", ImageView.class);
        holder.imvTheme = Utils.findRequiredViewAsType(view, R.id.imv_theme, "field 'imvTheme'", ImageView.class);
        clickView = Utils.findRequiredView(view, R.id.icon_overlay, "method 'onClick'");
        // Taps land on the overlay view, not on the icon image. findRequiredView throws while
        // binding if the layout lacks that overlay.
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
        ThemeAdapter.MyViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        holder.imvSelected = null;
        holder.imvTheme = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
