/*
 * Binds the recycler_view RecyclerView into the StoreSubjectThemeFragment field when constructed,
 * throwing if it is missing or the wrong type. unbind clears the field and the stored target
 * before the base unbind, so a second call throws IllegalStateException.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.BaseFragment_ViewBinding;
import com.obama.applock.fingerprint.pro.R;

import butterknife.internal.Utils;

public class StoreSubjectThemeFragment_ViewBinding extends BaseFragment_ViewBinding {
    public StoreSubjectThemeFragment target;

    public StoreSubjectThemeFragment_ViewBinding(StoreSubjectThemeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StoreSubjectThemeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
