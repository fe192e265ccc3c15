/*
 * Shows the icon variants of one Theme as ThemeItem2 entries, marks the variant that matches the
 * saved wallpaper index and style, and reports taps to one listener. An item's picture comes from
 * a thumbnail URL, or from a packaged drawable, or from ThemeManager when the theme's app is
 * installed. Pictures of the last kind are built in a task posted to the view and kept in
 * drawableCache. refreshThemes empties that cache and rebinds every item, so the icons are built
 * again.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.core.content.ContextCompat;
import com.app.resource.fingerprint.R;
import com.bumptech.glide.Glide;
import unnamed.PackageChecker;
import unnamed.StringUtils;
import unnamed.Theme;
import unnamed.ThemeItem2;
import unnamed.ThemeManager;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String tag = "ThemeAdapter";
    public Context context;
    /**
     * All holders share this map, keyed by ThemeItem2. Only the posted task in bind fills it, and
     * only refreshThemes empties it.
     */
    public HashMap<ThemeItem2, Drawable> drawableCache = new HashMap();
    public OnThemeSelectListener listener;
    public Theme theme;
    /**
     * Holds the caller's list itself rather than a copy, so positions in it are the indices that
     * isThemeSelected compares.
     */
    private ArrayList<ThemeItem2> themes;

    public interface OnThemeSelectListener {
        void onThemeSelected(ThemeItem2 value);
    }
    public ThemeAdapter(Context context, ArrayList<ThemeItem2> arrayList, Theme theme) {
        this.context = context;
        themes = arrayList;
        this.theme = theme;
    }
    // Selected when both the saved index and the saved version match this item and its theme is the applied one
    public boolean isThemeSelected(ThemeItem2 themeItem) {
        // indexOf returns the position of the first equal item, or -1, so an item missing from the
        // list never matches a saved index. Example: an item at index 3 passes when the saved
        // index is 3 and theme.getDownloadCount() equals the current theme style. The same item
        // fails when the saved index is 2.
        int indexOfTheme = themes.indexOf(themeItem);
        int savedWallpaperIndex = getThemeHelper().getWallpaperIndex(context);
        int savedThemeVersion = getThemeHelper().getCurrentThemeStyle(context);
        if (indexOfTheme != savedWallpaperIndex || theme.getDownloadCount() != savedThemeVersion) {
            return false;
        }
        if (getThemeHelper().isUseThemeSubjectDefault(context) && theme.isEnabled()) {
            return true;
        }
        // No installed-package check is made here.
        return !getThemeHelper().isUseThemeSubjectDefault(context) && getThemeHelper().getAppThemeId(context).equals(theme.getAppId());
    }
    @Override
    public int getItemCount() {
        return (themes != null ? themes.size() : 0);
    }
    public ThemeManager getThemeHelper() {
        return ThemeManager.getInstance();
    }
    public void loadImage(String thumbnailUrl, ImageView targetImageView, int defaultResId) {
        // If any input is missing, loading is skipped and the view keeps whatever image it already
        // shows.
        if (context != null && !StringUtils.isEmpty(thumbnailUrl) && targetImageView != null) {
            Glide.with(context).load(thumbnailUrl).placeholder(defaultResId).centerCrop().into(targetImageView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyViewHolder) holder).bind(themes.get(position));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false));
    }
    public void setOnThemeSelectListener(OnThemeSelectListener callback) {
        listener = callback;
    }
    /**
     * Drops the cached icons and binds every item again, so the icons are built anew.
     */
    public void refreshThemes() {
        drawableCache.clear();
        notifyDataSetChanged();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ThemeItem2 item;
        @BindView(R.id.img_item_them_check)
        ImageView imvSelected;
        @BindView(R.id.imv_theme)
        ImageView imvTheme;
        public MyViewHolder(View childView) {
            super(childView);
            ButterKnife.bind(this, childView);

        }
        public void bind(ThemeItem2 themeData) {
            item = themeData;
            int visibility = isThemeSelected(themeData) ? View.VISIBLE : View.GONE;
            imvSelected.setVisibility(visibility);
            // A position of zero or less means the item has only a remote thumbnail. Otherwise the
            // position is a drawable resource, used directly when the theme app is not installed
            // and passed to ThemeManager to build the icon when it is.
            if (item.getPosition() <= 0) {
                loadImage(themeData.getThumbnail(), imvTheme, R.drawable.theme_placeholder);
                return;
            }
            if (!PackageChecker.isInstalled(context, theme.getAppId())) {
                imvTheme.setImageDrawable(ContextCompat.getDrawable(context, themeData.getPosition()));
                return;
            }
            if (drawableCache.get(item) != null) {
                imvTheme.setImageDrawable(drawableCache.get(item));
                return;
            }
            // The icon is built in a task posted to the view, not during bind. run reads the
            // holder's item field when it executes, so it uses whichever item is bound at that
            // moment.
            imvTheme.post(new Runnable() {
                @Override
                public void run() {
                    Drawable iconDrawable = getThemeHelper().getIconDrawable(context, theme, item.getPosition());
                    imvTheme.setImageDrawable(iconDrawable);
                    drawableCache.put(item, iconDrawable);
                }
            });
        }

        @OnClick(R.id.icon_overlay)
        public void onClick(View view) {
            if (view.getId() == R.id.icon_overlay && listener != null) {
                listener.onThemeSelected(item);
            }
        }
    }
}
