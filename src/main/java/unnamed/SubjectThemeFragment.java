/*
 * Shows a grid of theme entries of one type, with the type read from the "typeTheme" argument and
 * the data taken from the host ThemeStoreActivity. Tapping an entry opens it when its app is
 * installed, previews it when it carries its own theme list, and otherwise shows a dialog. On each
 * resume, autoEnableTheme falls back on the default subject theme when the saved theme app is no
 * longer installed, and then the list is redrawn.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter.SubjectThemeAdapter;

public class SubjectThemeFragment extends BaseFragment implements SubjectThemeAdapter.OnItemSelectedListener {
    /**
     * Argument key for the integer type; newInstance stores it as a Serializable and onCreateView
     * reads it back.
     */
    public static final String TYPE_KEY = "typeTheme";

    private int type;
    private SubjectThemeAdapter adapter;
    private RecyclerView recyclerView;

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rvFrames);
        recyclerView.setNestedScrollingEnabled(true);
        // The adapter takes type, so onCreateView must read the argument before this runs.
        adapter = new SubjectThemeAdapter(getContext(), type);
        adapter.setOnItemSelectedListener(this);
        recyclerView.setAdapter(adapter);

        // Three columns, with every item one span wide.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    private void handleThemeClick(Theme theme) {
        // The order sets priority: an installed app comes before an embedded theme list, and the
        // dialog is the last resort.
        if (PackageChecker.isInstalled(getContext(), theme.getAppId())) {
            openTheme(theme);
        } else if (!AppLockHelper.isNullOrEmpty(theme.getThemes())) {
            previewTheme(theme);
        } else {
            AppLockHelper.showPreventUninstallDialog(getContext(), theme, 0);
        }
    }

    /**
     * Both helpers call openAllThemeInSubject and differ only in the flag: true when the theme's
     * app is installed, false for a preview.
     */
    private void openTheme(Theme theme) {
        ((ThemeStoreActivity) context).openAllThemeInSubject(theme, true);
    }

    private void previewTheme(Theme theme) {
        ((ThemeStoreActivity) context).openAllThemeInSubject(theme, false);
    }

    public static SubjectThemeFragment newInstance(int type) {
        SubjectThemeFragment f = new SubjectThemeFragment();
        Bundle b = new Bundle();
        // Stored boxed as an Integer; if the argument is missing, onCreateView's unboxing throws.
        b.putSerializable(TYPE_KEY, type);
        f.setArguments(b);
        return f;
    }

    /**
     * Resets to the default subject theme (index 0 and an empty app id) only when the default is
     * not already in use, the current style is not 2 and the saved theme app is not installed. Any
     * exception is swallowed.
     */
    public void autoEnableTheme() {
        try {
            if (!getSettings().isUseThemeSubjectDefault(getContext())) {
                if (getSettings().getCurrentThemeStyle(context) != 2) {
                    if (!PackageChecker.isInstalled(context, getSettings().getAppThemeId(context))) {
                        getSettings().setUseThemeSubjectDefault(context, true);
                        getSettings().setIndexThemeDefault(context, 0);
                        getSettings().setAppThemeId(context, "");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theme_list_layout, container, false);
        // Must come before initRecyclerView, which builds the adapter with type.
        type = (Integer) getArguments().getSerializable(TYPE_KEY);
        initRecyclerView(view);
        refreshList();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fallback check runs first, and then the whole list is redrawn.
        autoEnableTheme();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemSelected(Theme theme) {
        handleThemeClick(theme);
    }

    /**
     * Type 1 loads from getInstalledThemes and type 0 from getStoreThemes; other types keep the current
     * list. Nothing happens unless the adapter exists and context is a ThemeStoreActivity.
     */
    public void refreshList() {
        if (adapter != null && context instanceof ThemeStoreActivity) {
            if (type == 1) {
                adapter.setThemes(((ThemeStoreActivity) context).getInstalledThemes());
            } else {
                if (type == 0) {
                    adapter.setThemes(((ThemeStoreActivity) context).getStoreThemes());
                }
                adapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
