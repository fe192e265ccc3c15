/*
 * Shows a grid of built-in themes of one type, loaded through ThemeListPresenter into a
 * TypedThemeAdapter. onCreateView takes the type from the arguments and uses the context given to
 * newInstance, or the fragment's own context when none was given. A tap opens
 * ChangePassThemeActivity with the icon or wallpaper default theme and the tapped index, and
 * passes on the secondary-password flag when the host activity's intent has it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.change_theme.ChangePassThemeActivity;
import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;

import java.util.ArrayList;

public class ThemeSelectFragment extends BaseFragment implements TypedThemeAdapter.OnThemeClickListener, ThemeListView {

    private TypedThemeAdapter adapter;
    private RecyclerView recyclerView;
    ThemeListPresenter presenter;
    /**
     * Set by newInstance; a fragment built without it falls back on getContext() in onCreateView.
     */
    private Context hostContext;
    private int themeType;

    private void setAdapterListener() {
        adapter.setOnThemeClickListener(this);
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rvFrames);
        recyclerView.setNestedScrollingEnabled(true);
        adapter = new TypedThemeAdapter(hostContext, themeType);
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * themeType is kept in the arguments bundle as well as on the instance. It must be set here, because
     * both the adapter and the first load read it when the view is created.
     */
    public static ThemeSelectFragment newInstance(Context context, int themeType) {

        ThemeSelectFragment f = new ThemeSelectFragment();
        Bundle args = new Bundle();
        args.putInt("theme_type", themeType);
        f.setArguments(args);
        f.setContext(context);
        f.themeType = themeType;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theme_list_layout, container, false);
        if (getArguments() != null) {
            // The argument wins over the field, and the field serves as the default when the key
            // is missing.
            themeType = getArguments().getInt("theme_type", themeType);
        }
        if (hostContext == null) {
            hostContext = getContext();
        }
        // The adapter must exist before the listener is set and before loadThemes, which calls
        // showThemes on it.
        initRecyclerView(view);
        setAdapterListener();

        presenter = new ThemeListPresenter();
        presenter.attachView(this);
        presenter.loadThemes(themeType);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    private void openChangePassTheme(Theme theme, int index) {
        Intent intent = new Intent(getActivity(), ChangePassThemeActivity.class);
        // The index is the adapter position of the tapped cell.
        intent.putExtra("INDEX_THEME", index);
        intent.putExtra("THEME_SUBJECT", theme);
        // Added only when the host activity was started with this extra, and always with the value
        // true.
        if (getActivity().getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        // Started from the activity rather than the fragment, so the result for request code 9023
        // goes to the activity's onActivityResult.
        getActivity().startActivityForResult(intent, 9023);
    }

    @Override
    public void onThemeClick(int index) {
        // Type 1 picks the default icon theme; any other type picks the default wallpaper theme.
        openChangePassTheme(themeType == 1 ? DefaultThemes.getInstance().getIconTheme(getActivity()) : DefaultThemes.getInstance().getWallpaperTheme(getActivity()), index);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openThemeStore() {
        ((ThemeStoreActivity) getActivity()).openThemeStore();
    }

    public void setContext(Context context) {
        this.hostContext = context;
    }

    /**
     * Logs the index, then casts the result of getActivity() to ThemeStoreActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void startDiySetup(int type_album) {
        Logger.logDebug("startDiySetup: " + type_album);
        ((ThemeStoreActivity) getActivity()).openDiySetup(type_album);
    }

    public void refresh() {
        // Does nothing before onCreateView creates the presenter.
        if (presenter != null) {
            presenter.loadThemes(themeType);
        }
    }

    @Override
    public void showThemes(ArrayList<ThemeItem> themes, int index, int version) {
        if (adapter != null) {
            // The adapter only keeps the list, so the redraw is what makes it visible.
            adapter.setThemes(themes, index, version);
            adapter.notifyDataSetChanged();
        }
    }
}
