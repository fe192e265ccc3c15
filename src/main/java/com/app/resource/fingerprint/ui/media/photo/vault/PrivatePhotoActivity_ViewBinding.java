/*
 * Binds the PrivatePhotoActivity views from its window. The one-argument constructor uses the
 * decor view as the root, and the two-argument constructor copies five views into the activity's
 * fields. It also sends debounced taps on icon_add to the activity's onClick. unbind clears the
 * fields and the listener and may run only once.
 */
package com.app.resource.fingerprint.ui.media.photo.vault;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class PrivatePhotoActivity_ViewBinding implements Unbinder {
    private PrivatePhotoActivity target;
    private View clickView;

    @UiThread
    public PrivatePhotoActivity_ViewBinding(PrivatePhotoActivity activity) {
        // The decor view is the window's top view, so any id in activity_photo_vault can be found
        // beneath it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PrivatePhotoActivity_ViewBinding(PrivatePhotoActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // change that drops one of these ids fails at bind time.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        target.rvPhotoVault = Utils.findRequiredViewAsType(source, R.id.rvPhotoVault, "field 'rvPhotoVault'", EmptyRecyclerView.class);
        target.viewBannerAdsBottom = Utils.findRequiredViewAsType(source, R.id.viewBannerAdsBottom, "field 'viewBannerAdsBottom'", FrameLayout.class);
        // viewRoot is kept as a plain View, so no type is checked.
        target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
        // Only icon_add gets a click listener here; the toolbar's back button is wired separately
        // in onCreate.
        clickView = Utils.findRequiredView(source, R.id.icon_add, "method 'onClick'");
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
        PrivatePhotoActivity target = this.target;
        // Calling unbind again after the first call fails here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;
        target.mToolbar = null;
        target.rvPhotoVault = null;
        target.viewBannerAdsBottom = null;
        target.viewRoot = null;

        // The listener is removed so the button no longer holds a reference to the activity after
        // unbinding.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
