/*
 * Wires a GalleryMediaAdapter.ViewHolder to its item layout. It stores the img and tvAlbum views
 * in the holder and sends debounced taps on icon_overlay to the holder's onClick. unbind clears
 * those fields and the listener, and throws if the bindings were already cleared.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class GalleryMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GalleryMediaAdapter.ViewHolder target;
    private View clickView;

    @UiThread
    public GalleryMediaAdapter$ViewHolder_ViewBinding(GalleryMediaAdapter.ViewHolder target, View source) {
        this.target = target;
        // Both lookups throw if item_album_vault lacks the id or the view is of a different type,
        // so the error appears when the row is created, not later.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tvAlbum, "field 'tvAlbum'", TextView.class);
        clickView = Utils.findRequiredView(source, R.id.icon_overlay, "method 'onClick'");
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
        GalleryMediaAdapter.ViewHolder target = this.target;
        // A binding can be released only once; a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tvAlbum = null;

        // The click listener is removed before the view reference is dropped, so the view no
        // longer holds the holder.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
