/*
 * Wires a SelectMediaAdapter.ViewHolder to its item layout. The constructor looks up four views by
 * id and stores them in the holder's fields. It also routes taps on the icon_overlay view to the
 * holder's onClick through a DebouncingOnClickListener. unbind undoes all of this, and it may be
 * called only once per binding.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.select.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class SelectMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SelectMediaAdapter.ViewHolder target;
    private View clickView;

    @UiThread
    public SelectMediaAdapter$ViewHolder_ViewBinding(SelectMediaAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class, so item_select_photo must contain every id used here.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        clickView = Utils.findRequiredView(source, R.id.icon_overlay, "method 'onClick'");
        // The debouncing listener drops extra taps that arrive in quick succession, so one tap
        // toggles selection only once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMediaAdapter.ViewHolder target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCover = null;
        target.imgPhoto = null;
        target.ivVideo = null;
        target.tvName = null;

        // The listener is removed so the view no longer keeps a reference to the holder.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
