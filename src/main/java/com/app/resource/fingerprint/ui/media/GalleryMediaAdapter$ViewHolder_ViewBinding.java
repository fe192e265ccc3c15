/*
 * Attaches a GalleryMediaAdapter.ViewHolder to its row view. Four views are looked up by id into
 * the holder's fields. Clicks on the album container are forwarded to the holder's onClick through
 * a debouncing listener, which suppresses clicks that arrive in quick succession. unbind undoes
 * both steps and throws if called twice.
 */
package com.app.resource.fingerprint.ui.media;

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
  public GalleryMediaAdapter$ViewHolder_ViewBinding(final GalleryMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.imgAlbum, "field 'img'", ImageView.class);
    target.ivHasVideo = Utils.findRequiredViewAsType(source, R.id.iv_has_video, "field 'ivHasVideo'", ImageView.class);
    target.tvAlbum = Utils.findRequiredViewAsType(source, R.id.tvAlbumname, "field 'tvAlbum'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The click view is kept in a field so unbind can remove its listener.
    clickView = Utils.findRequiredView(source, R.id.constraint_album, "method 'onClick'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.ivHasVideo = null;
    target.tvAlbum = null;
    target.tvCount = null;

    // Removing the listener stops the row from calling into a holder whose fields are now null.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
