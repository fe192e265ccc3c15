/*
 * RecyclerView adapter that shows theme thumbnails in a grid and keeps a type given at
 * construction. Each cell takes its background from the theme's color id and shows a check mark
 * when the theme's category and style ids match the wallpaper index and theme style saved in
 * ThemeManager. A click plays a fade animation and reports the cell's position to
 * OnThemeClickListener. setThemes only swaps the list, so callers redraw with
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import com.bumptech.glide.Glide;

public class TypedThemeAdapter extends RecyclerView.Adapter {

    private static final int MAX_ITEMS = 6;
    public static final int TYPE_THEME = 0;
    /**
     * Replaced by reference in setThemes; a null list gives an item count of zero.
     */
    public ArrayList<ThemeItem> themes = new ArrayList<>();
    public Context context;
    public OnThemeClickListener listener;
    /**
     * Set only by the two-argument constructor; stays 0 otherwise.
     */
    private int type;

    public TypedThemeAdapter() {
    }

    public TypedThemeAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        if (themes != null) {
            return themes.size();
        }
        return 0;
    }

    public ThemeManager getSettings() {
        return ThemeManager.getInstance();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns TYPE_THEME for every position, which matches the only holder
        // onCreateViewHolder builds.
        switch (getItemViewType(position)) {
            case TYPE_THEME:
                ((ThemeViewHolder) holder).bind(position);
                break;
            default:
                ((AdViewHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item_layout, parent, false));
    }


    /**
     * Keeps only the list; the selection arguments are not stored, because bind reads the
     * selection from ThemeManager.
     */
    public void setThemes(ArrayList<ThemeItem> themes, int selectedIndex, int selectedVersion) {
        this.themes = themes;
    }

    public void setOnThemeClickListener(OnThemeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_THEME;
    }

    public interface OnThemeClickListener {
        void onThemeClick(int index);
    }

    class ThemeViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView thumbnail, checkMark;
        /**
         * Updated to the bound theme on every bind.
         */
        private ThemeItem selectedTheme;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.thumbnail = itemView.findViewById(R.id.ivThumbnail);
            this.checkMark = itemView.findViewById(R.id.ivCheckMark);
        }


        private boolean isSelected(int i) {
            // Both saved values must match; for example, category 2 with style 1 is checked only
            // when the saved wallpaper index is 2 and the saved style is 1.
            boolean iconSelected = themes.get(i).getCategoryId() == getSettings().getWallpaperIndex(context);
            boolean versionSelected = themes.get(i).getStyleId() == getSettings().getCurrentThemeStyle(context);
            return iconSelected && versionSelected;
        }

        public void bind(final int position) {
            selectedTheme = themes.get(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(UiUtils.FADE_ANIMATION);
                    if (listener != null)
                        listener.onThemeClick(position);
                }
            });

            // The theme's color id is used as a background resource for the thumbnail.
            thumbnail.setBackgroundResource(themes.get(position).getColorId());
            checkMark.setVisibility(isSelected(position) ? View.VISIBLE : View.GONE);
        }

        public void loadImage(ImageView iv, int resId) {
            // Glide shows thumb_default until the resource loads, then center-crops the image into
            // the view.
            Glide.with(context).load(resId).placeholder(R.drawable.thumb_default).centerCrop().into(iv);
        }
    }


    class AdViewHolder extends RecyclerView.ViewHolder {
        ViewGroup adContainer;

        public AdViewHolder(View itemView) {
            super(itemView);
            this.adContainer = itemView.findViewById(R.id.ad_container);
        }

        public void bind(final int position) {
        }
    }

}
