/*
 * Looks up the four views that GalleryMediaActivity marks with BindView and assigns them to its
 * fields. ButterKnife.bind(this) in setupViews is what creates this binding. unbind nulls those
 * fields again and refuses to run a second time.
 */
package com.app.resource.fingerprint.ui.media.photo.gallery;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;

public class GalleryMediaActivity_ViewBinding implements Unbinder {
  private GalleryMediaActivity target;

  @UiThread
  public GalleryMediaActivity_ViewBinding(GalleryMediaActivity target) {
    // Searches the whole activity window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryMediaActivity_ViewBinding(GalleryMediaActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception that names the field when the id is missing or the
    // view has another type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rvGallery, "field 'rvGallery'", EmptyRecyclerView.class);
    target.viewBannerAdsBottom = Utils.findRequiredViewAsType(source, R.id.viewBannerAdsBottom, "field 'viewBannerAdsBottom'", FrameLayout.class);
    // viewRoot is typed as a plain View, so no type check is needed.
    target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryMediaActivity target = this.target;
    // The target reference is dropped right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvGallery = null;
    target.viewBannerAdsBottom = null;
    target.viewRoot = null;
  }
}
