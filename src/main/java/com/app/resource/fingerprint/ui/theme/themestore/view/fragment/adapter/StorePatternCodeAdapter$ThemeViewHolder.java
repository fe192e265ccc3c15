/*
 * Row holder for a theme store list whose two image fields are filled in its constructor by
 * creating StorePatternCodeAdapter$ThemeViewHolder_ViewBinding directly on itemView.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class StorePatternCodeAdapter$ThemeViewHolder extends RecyclerView.ViewHolder {

    protected StorePatternCodeAdapter$ThemeViewHolder(View itemView) {
        super(itemView);
        new StorePatternCodeAdapter$ThemeViewHolder_ViewBinding(this, itemView);
    }

    public ImageView previewImage;

    public ImageView checkImage;
}
