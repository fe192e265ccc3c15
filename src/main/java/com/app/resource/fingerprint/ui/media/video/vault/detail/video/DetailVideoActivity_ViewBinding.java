/*
 * Connects DetailVideoActivity's bound view fields and its five control buttons to the views of an
 * inflated layout. ButterKnife.bind(this) in the activity reaches this class by the activity's
 * class name plus _ViewBinding. Every button click goes through a debouncing listener to the
 * activity's single onClick, which switches on the view id. unbind reverses this work once and
 * refuses to run again.
 */
package com.app.resource.fingerprint.ui.media.video.vault.detail.video;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class DetailVideoActivity_ViewBinding implements Unbinder {
    private DetailVideoActivity target;
    /**
     * Button views are kept so unbind can detach their listeners.
     */
    private View viewRewind;
    private View viewForward;
    private View viewPlayPause;
    private View viewShare;
    private View viewTrash;

    @UiThread
    public DetailVideoActivity_ViewBinding(DetailVideoActivity detailVideoActivity) {
        this(detailVideoActivity, detailVideoActivity.getWindow().getDecorView());
    }

    @UiThread
    public DetailVideoActivity_ViewBinding(DetailVideoActivity detailVideoActivity, View view) {
        this.target = detailVideoActivity;
        detailVideoActivity.mediaControllerLayout = Utils.findRequiredView(view, R.id.media_controller_layout, "field 'mediaControllerLayout'");
        detailVideoActivity.videoView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'videoView'", VideoView.class);
        detailVideoActivity.viewBottomTabs = Utils.findRequiredView(view, R.id.view_bottom_tabs, "field 'viewBottomTabs'");
        detailVideoActivity.viewRoot = Utils.findRequiredView(view, R.id.view_root, "field 'viewRoot'");
        this.viewRewind = Utils.findRequiredView(view, R.id.btn_rewind, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onClick once.
        this.viewRewind.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailVideoActivity.onClick(view);
            }
        });
        this.viewForward = Utils.findRequiredView(view, R.id.btn_forward, "method 'onClick'");
        this.viewForward.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailVideoActivity.onClick(view);
            }
        });
        this.viewPlayPause = Utils.findRequiredView(view, R.id.btn_play_pause, "method 'onClick'");
        this.viewPlayPause.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailVideoActivity.onClick(view);
            }
        });
        this.viewShare = Utils.findRequiredView(view, R.id.btn_share, "method 'onClick'");
        this.viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailVideoActivity.onClick(view);
            }
        });
        this.viewTrash = Utils.findRequiredView(view, R.id.btn_trash, "method 'onClick'");
        this.viewTrash.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailVideoActivity.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailVideoActivity detailVideoActivity = this.target;
        if (detailVideoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        detailVideoActivity.mediaControllerLayout = null;
        detailVideoActivity.videoView = null;
        detailVideoActivity.viewBottomTabs = null;
        detailVideoActivity.viewRoot = null;
        this.viewRewind.setOnClickListener(null);
        this.viewRewind = null;
        this.viewForward.setOnClickListener(null);
        this.viewForward = null;
        this.viewPlayPause.setOnClickListener(null);
        this.viewPlayPause = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewTrash.setOnClickListener(null);
        this.viewTrash = null;
    }
}
