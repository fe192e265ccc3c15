/*
 * Feeds a RecyclerView with one row per ThemeItem, showing the item's preview image and a check
 * mark when it matches the theme manager's selected DIY index and current style.
 * onCreateViewHolder inflates each row, ButterKnife fills the holder's views through the matching
 * ViewBinding class, and bind fills them for a position. A tap fades the row and passes its
 * position to the optional ItemClickListener.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obama.applock.fingerprint.pro.R;

import java.util.ArrayList;

import unnamed.UiUtils;
import unnamed.ThemeItem;
import unnamed.ThemeManager;

public class StoreDiyAdapter extends RecyclerView.Adapter {
    public ArrayList<ThemeItem> items;
    public Context context;
    public ItemClickListener listener;

    public ThemeManager getThemeManager() {
        return ThemeManager.getInstance();
    }

    public StoreDiyAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Only the list is stored; size and i are ignored and no notify call is made, so the caller
     * must refresh the RecyclerView itself. A null list makes getItemCount return 0.
     */
    public void setItems(ArrayList<ThemeItem> items, int size, int i) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ThemeViewHolder) holder).bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_store, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        public ImageView previewImage;

        public ImageView checkImage;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds StoreDiyAdapter$ThemeViewHolder_ViewBinding by this class's name
            // and fills previewImage and checkImage from itemView.
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            // Each bind replaces the click listener, and position is captured as passed, so a tap
            // reports the position from the last bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(UiUtils.FADE_ANIMATION);
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            previewImage.setBackgroundResource(items.get(position).getPreviewId());
            checkImage.setVisibility(isSelected(position) ? View.VISIBLE : View.GONE);
        }

        public final boolean isSelected(int position) {
            // An item counts as selected only when both its category id and its style id match,
            // and both values are read from the theme manager on every call.
            return items.get(position).getCategoryId() == getThemeManager().getThemeIndexDiySelected(context) && items.get(position).getStyleId() == getThemeManager().getCurrentThemeStyle(context);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
