/*
 * Links PrivateVideoActivity to its layout. ButterKnife.bind(activity) builds this object, which
 * finds each view by id under the decor view, stores it in the matching activity field and sends
 * retry button clicks to onClick. unbind then nulls those fields and removes the click listener,
 * and it can run only once.
 */
package com.app.resource.fingerprint.ui.media.video.vault;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.custom.EmptyRecyclerView;
import com.app.resource.fingerprint.ui.custom.EmptyView;

import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;

public class PrivateVideoActivity_ViewBinding implements Unbinder {
    private PrivateVideoActivity target;
    private View onClickView;

    @UiThread
    public PrivateVideoActivity_ViewBinding(PrivateVideoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PrivateVideoActivity_ViewBinding(PrivateVideoActivity target, View source) {
        this.target = target;

        // findRequiredView throws with the field name in the message if the layout lacks that id,
        // so a renamed id fails at bind time instead of showing up later as a null field.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.rvPhotoVault = Utils.findRequiredViewAsType(source, R.id.rv_photo_vault, "field 'rvPhotoVault'", EmptyRecyclerView.class);
        target.viewBannerAdsBottom = Utils.findRequiredViewAsType(source, R.id.view_banner_ads_bottom, "field 'viewBannerAdsBottom'", FrameLayout.class);
        target.viewRoot = Utils.findRequiredView(source, R.id.activity_root, "field 'viewRoot'");
        View view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
        onClickView = view;
        // The debouncing listener drops a repeat tap that comes before clicks are enabled again on
        // the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivateVideoActivity target = this.target;
        // A second unbind lands here and throws, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.emptyView = null;
            target.rvPhotoVault = null;
            target.viewBannerAdsBottom = null;
            target.viewRoot = null;

            onClickView.setOnClickListener(null);
            onClickView = null;
        }
    }
}
