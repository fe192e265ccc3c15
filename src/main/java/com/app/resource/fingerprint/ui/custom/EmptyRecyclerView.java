/*
 * A RecyclerView that switches between itself and an optional empty view depending on how many
 * items its adapter holds. An AdapterDataObserver is registered on whichever adapter is set
 * through setAdapter or swapAdapter. On full changes, insertions and removals it calls
 * updateEmptyView, which recomputes both visibilities. setEmptyView hides the previous empty view
 * and checks again.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyRecyclerView extends RecyclerView {
    @Nullable
    private View emptyView;
    @NonNull
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            EmptyRecyclerView.this.updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int i, int i2) {
            super.onItemRangeRemoved(i, i2);
            EmptyRecyclerView.this.updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int i, int i2) {
            super.onItemRangeInserted(i, i2);
            EmptyRecyclerView.this.updateEmptyView();
        }
    };

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public EmptyRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Nothing changes until both an empty view and an adapter are set. Setting a null adapter
     * therefore leaves the last visibilities in place. With 0 items the empty view is VISIBLE and
     * the list stays GONE (8). With 3 items the empty view is GONE and the list becomes VISIBLE
     * (0).
     */
    public void updateEmptyView() {
        if (this.emptyView != null && getAdapter() != null) {
            int visibility = 8;
            this.emptyView.setVisibility(getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
            if (getAdapter().getItemCount() > 0) {
                visibility = 0;
            }
            setVisibility(visibility);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter newAdapter) {
        // The observer is unregistered from the old adapter first, so later changes in the old
        // adapter stop toggling these views.
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(this.dataObserver);
        }
        super.setAdapter(newAdapter);
        // This runs after super so that getAdapter returns the new adapter.
        updateEmptyView();
    }

    public void setEmptyView(@Nullable View view) {
        View view2 = this.emptyView;
        if (view2 != null) {
            // The old empty view is hidden so it doesn't stay on screen once it is replaced.
            view2.setVisibility(View.GONE);
        }
        this.emptyView = view;
        updateEmptyView();
    }

    @Override
    public void swapAdapter(Adapter newAdapter, boolean z) {
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        if (newAdapter != null) {
            newAdapter.registerAdapterDataObserver(this.dataObserver);
        }
        super.swapAdapter(newAdapter, z);
        // The check is repeated because the new adapter's count may differ from the old one.
        updateEmptyView();
    }
}
