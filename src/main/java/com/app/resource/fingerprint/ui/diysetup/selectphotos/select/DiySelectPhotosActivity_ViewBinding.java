/*
 * Binds DiySelectPhotosActivity's three view fields from a root view, routes clicks on the
 * select-photo image to the activity's onClick, and undoes all of this in unbind.
 */
package com.app.resource.fingerprint.ui.diysetup.selectphotos.select;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DiySelectPhotosActivity_ViewBinding implements Unbinder {
    private DiySelectPhotosActivity target;

    private View selectPhotoView;

    @UiThread
    public DiySelectPhotosActivity_ViewBinding(DiySelectPhotosActivity target) {
        // Using the window's decor view as the root means the ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiySelectPhotosActivity_ViewBinding(final DiySelectPhotosActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string becomes part of
        // that error message.
        view = Utils.findRequiredView(source, R.id.img_select_photo, "field 'mImgSelectPhoto' and method 'onClick'");
        target.mImgSelectPhoto = Utils.castView(view, R.id.img_select_photo, "field 'mImgSelectPhoto'", ImageView.class);
        // The reference is kept so unbind can remove the listener after the target's fields are
        // cleared.
        selectPhotoView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
        target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DiySelectPhotosActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind call throws
        // instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgSelectPhoto = null;
        target.rvPhotos = null;
        target.viewRoot = null;

        selectPhotoView.setOnClickListener(null);
        selectPhotoView = null;
    }
}
