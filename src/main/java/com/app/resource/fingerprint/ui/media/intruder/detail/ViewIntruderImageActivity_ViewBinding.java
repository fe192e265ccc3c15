/*
 * Assigns the save button and the ad container of ViewIntruderImageActivity after the parent
 * binding has filled the inherited fields. On unbind it clears these fields and then hands off to
 * the parent.
 */
package com.app.resource.fingerprint.ui.media.intruder.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.media.photo.vault.detail.photo.DetailPhotoActivity_ViewBinding;

import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class ViewIntruderImageActivity_ViewBinding extends DetailPhotoActivity_ViewBinding {
  private ViewIntruderImageActivity target;

  @UiThread
  public ViewIntruderImageActivity_ViewBinding(ViewIntruderImageActivity target) {
    // Uses the activity window's decor view as the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewIntruderImageActivity_ViewBinding(ViewIntruderImageActivity target, View source) {
    // The parent binds first, so its fields are set before this class adds its own two.
    super(target, source);

    this.target = target;

    // A required lookup throws an exception naming the field when the id is absent or the view is
    // not of the given type.
    target.tvSaveToGallery = Utils.findRequiredViewAsType(source, R.id.tvSaveToGallery, "field 'tvSaveToGallery'", TextView.class);
    target.viewAd = Utils.findRequiredViewAsType(source, R.id.viewAd, "field 'viewAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ViewIntruderImageActivity target = this.target;
    // The target is nulled right after this check, so a second unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveToGallery = null;
    target.viewAd = null;

    // The parent's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
