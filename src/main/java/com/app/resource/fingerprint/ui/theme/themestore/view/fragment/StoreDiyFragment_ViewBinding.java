/*
 * Binds the grid's RecyclerView into StoreDiyFragment. The constructor looks it up by id, throwing
 * if it is absent or of another type. unbind clears the field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.BaseFragment_ViewBinding;
import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class StoreDiyFragment_ViewBinding extends BaseFragment_ViewBinding {
    public StoreDiyFragment target;

    public StoreDiyFragment_ViewBinding(StoreDiyFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoreDiyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
