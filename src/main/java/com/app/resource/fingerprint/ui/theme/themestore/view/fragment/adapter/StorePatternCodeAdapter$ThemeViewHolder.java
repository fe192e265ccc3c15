package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose preview and check image fields are filled by its view binding.
 */
public class StorePatternCodeAdapter$ThemeViewHolder extends RecyclerView.ViewHolder {

    protected StorePatternCodeAdapter$ThemeViewHolder() {
        super(null);
    }

    public ImageView previewImage;

    public ImageView checkImage;
}
