/*
 * Adds the confirm button to the gallery screen's bindings. The superclass constructor first binds
 * the inherited fields, and then this class binds mBtnConfirm as a CustomButton. Unbind clears
 * this class's field first and then hands over to the superclass.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos;

import android.view.View;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.CustomButton;
import com.app.resource.fingerprint.ui.media.photo.gallery.GalleryMediaActivity_ViewBinding;

import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class GalleryPhotoDiyActivity_ViewBinding extends GalleryMediaActivity_ViewBinding {
  private GalleryPhotoDiyActivity target;

  @UiThread
  public GalleryPhotoDiyActivity_ViewBinding(GalleryPhotoDiyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryPhotoDiyActivity_ViewBinding(GalleryPhotoDiyActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws at bind time if R.id.mBtnConfirm is absent or is not a CustomButton.
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.mBtnConfirm, "field 'mBtnConfirm'", CustomButton.class);
  }

  @Override
  public void unbind() {
    GalleryPhotoDiyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target here makes a repeated unbind throw before anything is cleared
    // twice.
    this.target = null;

    target.mBtnConfirm = null;

    // Runs last, so the inherited bindings are cleared after this subclass has released its own
    // field.
    super.unbind();
  }
}
