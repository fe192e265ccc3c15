/*
 * Binds one SelectVideoAdapter row. It fills the holder's three views from the item layout and
 * sends taps on icon_overlay to the holder's onClick. unbind reverses this and may run only once.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.select.view.adapter;

import com.app.resource.fingerprint.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectVideoAdapter.ViewHolder target;
    private View clickView;

    @UiThread
    public SelectVideoAdapter$ViewHolder_ViewBinding(final SelectVideoAdapter.ViewHolder target, View source) {
        this.target = target;
        // The field names differ from the ids: imgCoverLeft comes from imgCover, imgVideoLeft from
        // imgPhoto, and tvNameVideoLeft from tvName.
        target.imgCoverLeft = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCoverLeft'", ImageView.class);
        target.imgVideoLeft = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgVideoLeft'", ImageView.class);
        target.tvNameVideoLeft = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvNameVideoLeft'", TextView.class);
        // Only icon_overlay gets a click listener, so taps elsewhere in the row do nothing.
        View view = Utils.findRequiredView(source, R.id.icon_overlay, "method 'onClick'");
        this.clickView = view;
        // Debounced, so a rapid double tap does not toggle the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectVideoAdapter.ViewHolder target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgCoverLeft = null;
            target.imgVideoLeft = null;
            target.tvNameVideoLeft = null;
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
