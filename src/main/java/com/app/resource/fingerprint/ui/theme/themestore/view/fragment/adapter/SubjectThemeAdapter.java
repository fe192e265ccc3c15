/*
 * Shows a list of Theme entries as cards with a name, a preview image and a check mark on the
 * theme that is currently applied, and reports taps to up to two listeners. setThemes fills the
 * adapter's own list, and onCreateViewHolder inflates item_subject_theme. Each MyViewHolder.bind
 * reads its Theme together with ThemeManager state to draw the card. currentType is fixed at
 * construction and must equal the saved theme style for any card to show as selected.
 */
package com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import unnamed.AppUiUtils;
import unnamed.DefaultThemes;
import com.app.resource.fingerprint.R;
import com.bumptech.glide.Glide;
import unnamed.PackageChecker;
import unnamed.StringUtils;
import unnamed.Theme;
import unnamed.ThemeInfo;
import unnamed.ThemeManager;

public class SubjectThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String tag = getClass().getSimpleName();
    /**
     * The adapter owns this list and changes it only through setThemes, so it is never null.
     */
    private ArrayList<Theme> themes = new ArrayList();
    public Context context;
    public int currentType;
    public OnItemSelectedListener listener;
    public OnThemeClickListener themeClickListener;
    public interface OnItemSelectedListener {
        void onItemSelected(Theme value);

    }
    public interface OnThemeClickListener {
        void onThemeSelected(ThemeInfo themeInfo);
    }
    public SubjectThemeAdapter(Context context, int currentType) {
        this.context = context;
        this.currentType = currentType;
    }
    @Override
    public int getItemCount() {
        return (this.themes != null ? this.themes.size() : 0);
    }
    public ThemeManager getThemeHelper() {
        return ThemeManager.getInstance();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((MyViewHolder) viewHolder).bind(themes.get(i));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_subject_theme, viewGroup, false));
    }
    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        listener = itemSelectedListener;
    }
    public void setListener(OnThemeClickListener themeClickListener) {
        this.themeClickListener = themeClickListener;
    }
    /**
     * Clears the old items and then copies in the new ones, so later edits to arrayList are not
     * seen here. It sends no change notification itself.
     */
    public void setThemes(ArrayList<Theme> arrayList) {
        themes.clear();
        themes.addAll(arrayList);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_item_them_check)
        ImageView imgCheck;
        @BindView(R.id.img_item_theme_preview)
        ImageView imgPreview;
        @BindView(R.id.tv_name)
        TextView tvName;
        private Theme theme;
        public MyViewHolder(View view) {
            super( view);
            ButterKnife.bind(this, view);
        }

        public void bind(Theme data) {
            this.theme = data;
            tvName.setText(DefaultThemes.getInstance().getThemeName(SubjectThemeAdapter.this.context, data));
            // An enabled theme, or one with no thumbnail URL, is drawn from local resources
            // through loadThemeImage. Any other theme has its thumbnail fetched by AppUiUtils,
            // with the theme's icon resource as placeholder. For example, a disabled theme with a
            // non-empty thumbnail takes the remote path.
            if (data.isEnabled() || StringUtils.isEmpty(data.getThumbnail())) {
                loadThemeImage(imgPreview, data);
            } else {
                AppUiUtils.loadImageWithPlaceholder(context, data.getThumbnail(), imgPreview, getThemeHelper().getThemeIconRes(data));
            }
            ImageView imageView = imgCheck;
            // Visibility is set on every bind because a recycled holder may still show the check
            // mark from an earlier item.
            int i = isSelected() ? View.VISIBLE : View.GONE;
            imageView.setVisibility(i);
        }

        // Selected when the saved type matches and this theme is the one currently applied
        private boolean isSelected() {
            if (currentType != getThemeHelper().getCurrentThemeStyle(context)) {
                return false;
            }
            if (getThemeHelper().isUseThemeSubjectDefault(context) && theme.isEnabled()) {
                return true;
            }
            // With the subject default off, a matching app theme id counts only while that package
            // is installed, so a removed theme app never shows as selected.
            if (!getThemeHelper().isUseThemeSubjectDefault(context) && getThemeHelper().getAppThemeId(context).equals(theme.getAppId())) {
                return PackageChecker.isInstalled(context, theme.getAppId());
            }
            return false;
        }

        private void loadResourceImage(ImageView view, int resId, int defaultResId) {
            Glide.with(context).load(Integer.valueOf(resId)).placeholder(defaultResId).into(view);
        }

        /**
         * The theme's sort order value is handed to Glide as the resource id to load, with
         * ThemeManager's icon resource as placeholder.
         */
        private void loadThemeImage(ImageView imageView, Theme theme) {
            int i = getThemeHelper().getThemeIconRes(theme);
            loadResourceImage(imageView, theme.getSortOrder(), i);
            Glide.with(context).load(Integer.valueOf(theme.getSortOrder())).placeholder(i).into(imageView);
        }

        @OnClick(R.id.view_item_root)
        public void onClick(View view) {
            // One tap can fire both listeners. The item listener gets the Theme itself first, then
            // the theme listener gets a new ThemeInfo built from it.
            if (view.getId() == R.id.view_item_root && listener != null) {
                listener.onItemSelected(theme);
            }
            if (view.getId() == R.id.view_item_root && themeClickListener != null) {
                themeClickListener.onThemeSelected(new ThemeInfo(theme));
            }
        }
    }

}
