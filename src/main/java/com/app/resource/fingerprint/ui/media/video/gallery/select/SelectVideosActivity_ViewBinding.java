/*
 * Binds SelectVideosActivity's views by id and routes taps on the btDelete button to its onClick.
 * Each binding holds the target and the clicked view so that unbind can null the fields and remove
 * the listener.
 */
package com.app.resource.fingerprint.ui.media.video.gallery.select;

import com.app.resource.fingerprint.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SelectVideosActivity_ViewBinding implements Unbinder {
    private SelectVideosActivity target;
    private View clickView;

    @UiThread
    public SelectVideosActivity_ViewBinding(SelectVideosActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectVideosActivity_ViewBinding(final SelectVideosActivity target, View source) {
        this.target = target;
        // findRequiredView throws if an id is missing, so the layout must contain rvPhotos,
        // viewRoot and btDelete.
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvVideos'", RecyclerView.class);
        target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
        View view = Utils.findRequiredView(source, R.id.btDelete, "method 'onClick'");
        this.clickView = view;
        // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession, so
        // one burst gives a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectVideosActivity target = this.target;
        if (target == null) {
            // unbind may run only once, because a second call finds target already null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rvVideos = null;
            target.viewRoot = null;
            this.clickView.setOnClickListener(null);
            this.clickView = null;
        }
    }
}
