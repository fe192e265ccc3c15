/*
 * Binds a DetailVideoInVaultAdapter row holder to its item view: it fills the holder's four widget
 * fields and routes taps on the whole row and on the more button to the holder's onClick and
 * openMore. unbind clears both the fields and the click listeners, and may run only once.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail.view.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DetailVideoInVaultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DetailVideoInVaultAdapter.ViewHolder target;
    private View clickView;
    private View openMoreView;

    @UiThread
    public DetailVideoInVaultAdapter$ViewHolder_ViewBinding(DetailVideoInVaultAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // The more button is both a field and a click target, so one lookup serves both, and
        // castView checks that it is an ImageButton.
        View view1 = Utils.findRequiredView(view, R.id.btn_open_more, "field 'btnOpenMore' and method 'openMore'");
        viewHolder.btnOpenMore = Utils.castView(view1, R.id.btn_open_more, "field 'btnOpenMore'", ImageButton.class);
        this.openMoreView = view1;
        this.openMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.openMore();
            }
        });
        viewHolder.ckbSelectCenter = Utils.findRequiredViewAsType(view, R.id.ckb_select_center, "field 'ckbSelectCenter'", AppCompatCheckBox.class);
        viewHolder.imgCenter = Utils.findRequiredViewAsType(view, R.id.img_center, "field 'imgCenter'", ImageView.class);
        viewHolder.tvNameCenter = Utils.findRequiredViewAsType(view, R.id.tv_name_center, "field 'tvNameCenter'", TextView.class);
        // The row id item_file_list is bound only for clicks; the holder keeps no field for it.
        this.clickView = Utils.findRequiredView(view, R.id.item_file_list, "method 'onClick'");
        this.clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                viewHolder.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailVideoInVaultAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.btnOpenMore = null;
        viewHolder.ckbSelectCenter = null;
        viewHolder.imgCenter = null;
        viewHolder.tvNameCenter = null;
        this.openMoreView.setOnClickListener(null);
        this.openMoreView = null;
        this.clickView.setOnClickListener(null);
        this.clickView = null;
    }
}
