package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obama.applock.fingerprint.pro.R;

import java.util.ArrayList;

import unnamed.ThemeItem;
import unnamed.UiUtils;

/**
 * Preview tiles of the pattern and passcode themes, in the item_theme_store layout. The tile at the
 * selected position shows the check mark; a tap reports its position.
 */
public class StorePatternCodeAdapter extends RecyclerView.Adapter<StorePatternCodeAdapter$ThemeViewHolder> {
    private ArrayList<ThemeItem> items = new ArrayList<>();
    private int selectedPosition = -1;
    private StoreDiyAdapter.ItemClickListener listener;

    /**
     * Keeps the caller's list; the caller refreshes the view.
     */
    public void setItems(ArrayList<ThemeItem> items, int selectedPosition) {
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    public void setListener(StoreDiyAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public StorePatternCodeAdapter$ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_store, parent, false);
        return new StorePatternCodeAdapter$ThemeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StorePatternCodeAdapter$ThemeViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(UiUtils.FADE_ANIMATION);
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.previewImage.setBackgroundResource(items.get(position).getPreviewId());
        holder.checkImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }
}
