/*
 * Binds one GalleryVideoAdapter row. It fills the thumbnail image and album text from the item
 * layout and sends taps on icon_overlay to the holder's onClick. unbind nulls these fields and
 * removes the listener.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.view.adapter;

import com.app.resource.fingerprint.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class GalleryVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GalleryVideoAdapter.ViewHolder target;
    private View clickView;

    @UiThread
    public GalleryVideoAdapter$ViewHolder_ViewBinding(final GalleryVideoAdapter.ViewHolder target, View source) {
        this.target = target;
        // The field names differ from the ids: imgThumb comes from img, and tvAlbums from tvAlbum.
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgThumb'", ImageView.class);
        target.tvAlbums = Utils.findRequiredViewAsType(source, R.id.tvAlbum, "field 'tvAlbums'", TextView.class);
        // A missing icon_overlay in the item layout makes this throw when the row is created.
        View view = Utils.findRequiredView(source, R.id.icon_overlay, "method 'onClick'");
        this.clickView = view;
        // Debounced, so a quick double tap reports the album once.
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
        GalleryVideoAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imgThumb = null;
            target.tvAlbums = null;
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
