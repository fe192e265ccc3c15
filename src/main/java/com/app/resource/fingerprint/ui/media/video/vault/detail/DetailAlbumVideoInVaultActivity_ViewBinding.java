/*
 * Connects DetailAlbumVideoInVaultActivity to its layout for five fields and three buttons. The
 * constructor finds each view under the decor view and assigns it to the activity. btn_delete,
 * btn_select_all and btn_share each get their own debouncing listener that calls the activity's
 * single onClick, which tells them apart by id. The three button views are kept so that unbind can
 * remove their listeners after clearing the fields; unbind works once and throws if called again.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import butterknife.internal.Utils;

public class DetailAlbumVideoInVaultActivity_ViewBinding implements Unbinder {
    private DetailAlbumVideoInVaultActivity target;
    /**
     * These three fields hold btn_delete, btn_select_all and btn_share in that order, only so that
     * unbind can clear their listeners.
     */
    private View firstClickView;
    private View secondClickView;
    private View thirdClickView;

    @UiThread
    public DetailAlbumVideoInVaultActivity_ViewBinding(DetailAlbumVideoInVaultActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public DetailAlbumVideoInVaultActivity_ViewBinding(DetailAlbumVideoInVaultActivity target, View source) {
        this.target = target;

        // A missing id throws at bind time with the field name in the message; the lookups do not
        // depend on each other, so their order has no effect.
        target.bottomTabs = Utils.findRequiredView(source, R.id.bottom_tabs, "field 'bottomTabs'");
        target.contanerBannerAds = Utils.findRequiredView(source, R.id.contaner_banner_ads, "field 'contanerBannerAds'");
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
        target.viewBannerAds = Utils.findRequiredViewAsType(source, R.id.view_banner_ads, "field 'viewBannerAds'", FrameLayout.class);
        target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
        View view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        firstClickView = view;
        // Each debouncing listener drops a repeat tap that comes before clicks are enabled again
        // on the main thread, then passes the view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_all, "method 'onClick'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
        thirdClickView = view;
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
        DetailAlbumVideoInVaultActivity target = this.target;
        if (target == null) {
            // target is nulled on the first call, so a second unbind lands here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.bottomTabs = null;
            target.contanerBannerAds = null;
            target.rvVideos = null;
            target.viewBannerAds = null;
            target.viewRoot = null;

            firstClickView.setOnClickListener(null);
            firstClickView = null;

            secondClickView.setOnClickListener(null);
            secondClickView = null;

            thirdClickView.setOnClickListener(null);
            thirdClickView = null;
        }
    }
}
