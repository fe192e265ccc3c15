/*
 * Fills the four @BindView fields of a GalleryVideoActivity by looking up each id under a root
 * view and fails if any id is missing. When no source is given, the root view is the window's
 * decor view. unbind() clears those fields and the stored target, and a second call throws because
 * target is already null.
 */
package com.app.resource.fingerprint.ui.media.video.gallery;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class GalleryVideoActivity_ViewBinding implements Unbinder {
  private GalleryVideoActivity target;

  @UiThread
  public GalleryVideoActivity_ViewBinding(GalleryVideoActivity target) {
    // Searches the whole window, so the content view must already be set; GalleryVideoActivity
    // binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryVideoActivity_ViewBinding(GalleryVideoActivity target, View source) {
    this.target = target;
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rvGallery, "field 'rvGallery'", EmptyRecyclerView.class);
    target.viewBannerAdsBottom = Utils.findRequiredViewAsType(source, R.id.viewBannerAdsBottom, "field 'viewBannerAdsBottom'", FrameLayout.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryVideoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.emptyView = null;
    target.rvGallery = null;
    target.viewBannerAdsBottom = null;
    target.viewRoot = null;
  }
}
