/*
 * Shows photos in a RecyclerView and keeps a set of selected adapter positions. A long press adds
 * the row's position to the set. While any position is selected, a tap toggles that position;
 * otherwise the tap goes to the listener as an item click. Every selection change calls
 * onSelectionChanged when a listener is set, and bind shows a row's checkbox only when its
 * position is in the set. Replacing the items clears the selection first, because the set holds
 * positions and not photos.
 */
package com.app.resource.fingerprint.ui.media.intruder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.Vector;

import me.zhanghai.android.materialprogressbar.R;

import unnamed.AppUiUtils;
import unnamed.Photo;

public class IntruderAdapter extends RecyclerView.Adapter<IntruderAdapter.ViewHolder> {
    public Vector<Photo> items = new Vector<>();
    /**
     * Holds positions, so they only make sense against the current items. Adding a duplicate or
     * removing an absent position leaves the set as it is, but the listener is still notified.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();
    public SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged();
        void onItemClick(int position);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing first keeps stale positions from the old list off the new one. The list is stored
     * by reference, so later changes the caller makes to it are seen here.
     */
    public void setItems(Vector<Photo> items) {
        clearSelection();
        this.items = items;
        notifyDataSetChanged();
    }

    public void selectItem(int position) {
        selectedPositions.add(position);
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public void deselectItem(int position) {
        selectedPositions.remove(position);
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public void clearSelection() {
        selectedPositions.clear();
        if (listener != null) {
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, so callers see later changes and can alter it without the listener
     * being told.
     */
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public boolean hasSelection() {
        return !selectedPositions.isEmpty();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_intruder, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        private final View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }

        // While a selection is active, taps toggle items instead of opening them
        public void onItemClicked(int position) {
            if (hasSelection()) {
                if (!selectedPositions.contains(position)) {
                    selectItem(position);
                } else {
                    deselectItem(position);
                }
                // Only this row is redrawn, which is enough to update its checkbox visibility.
                IntruderAdapter.this.notifyItemChanged(position);
            } else if (listener != null) {
                listener.onItemClick(position);
            }
        }

        public void onItemLongClicked(int position) {
            selectItem(position);
            IntruderAdapter.this.notifyItemChanged(position);
        }

        public void bind(int position) {
            AppUiUtils.loadImageCached(imageView.getContext(), items.get(position).getPath(), imageView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) { 
                    ViewHolder.this.onItemClicked(position);
                }
            });

            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ViewHolder.this.onItemLongClicked(position);
                    // Returning true consumes the long press, so the click listener does not also
                    // fire for it.
                    return true;
                }
            });

            // GONE rather than INVISIBLE, so unselected rows reserve no space for the checkbox.
            checkbox.setVisibility(selectedPositions.contains(position) ? View.VISIBLE : View.GONE);
        }
    }
}
