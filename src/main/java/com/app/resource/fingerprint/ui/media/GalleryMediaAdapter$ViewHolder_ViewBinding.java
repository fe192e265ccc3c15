package com.app.resource.fingerprint.ui.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import unnamed.CallSuper;
import unnamed.ClickListener;
import unnamed.ConstructorKeep;
import unnamed.ViewFinder;

/**
 * Fills the holder's view fields and sends taps on the album container to the holder's onClick.
 */
public class GalleryMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryMediaAdapter.ViewHolder target;

  private View clickView;

  @ConstructorKeep
  public GalleryMediaAdapter$ViewHolder_ViewBinding(final GalleryMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = ViewFinder.findRequiredViewAsType(source, R.id.imgAlbum, "field 'img'", ImageView.class);
    target.ivHasVideo = ViewFinder.findRequiredViewAsType(source, R.id.iv_has_video, "field 'ivHasVideo'", ImageView.class);
    target.tvAlbum = ViewFinder.findRequiredViewAsType(source, R.id.tvAlbumname, "field 'tvAlbum'", TextView.class);
    target.tvCount = ViewFinder.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    clickView = ViewFinder.findRequiredView(source, R.id.constraint_album, "method 'onClick'");
    clickView.setOnClickListener(new ClickListener() {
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
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.ivHasVideo = null;
    target.tvAlbum = null;
    target.tvCount = null;

    // The listener captures the holder, so removing it drops the view's reference to that holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
