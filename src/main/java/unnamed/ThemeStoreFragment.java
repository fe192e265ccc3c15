/*
 * Shows a grid of type-2 themes, loaded through ThemeListPresenter into a ThemeListAdapter.
 * Tapping a cell sends its position through the presenter back to startDiySetup, which asks the
 * host ThemeStoreActivity to open DIY setup. The presenter is attached in onCreateView and
 * detached in onDestroyView, and refresh reloads only while it is still attached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.resource.fingerprint.ui.theme.themestore.ThemeStoreActivity;

import java.util.ArrayList;

public class ThemeStoreFragment extends BaseFragment implements ThemeListAdapter.OnThemeClickListener, ThemeListView {

    private ThemeListAdapter adapter;
    private RecyclerView recyclerView;
    ThemeListPresenter presenter;
    private Context hostContext;

    private void setAdapterListener() {
        adapter.setOnThemeClickListener(this);
    }

    private void initRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.rvFrames);
        recyclerView.setNestedScrollingEnabled(true);
        // The fragment's current context, which is also set after the system recreates it.
        adapter = new ThemeListAdapter(getContext());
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

    public static ThemeStoreFragment newInstance(Context context) {

        ThemeStoreFragment f = new ThemeStoreFragment();
        // An empty bundle, since the type is fixed at 2 and no arguments are read.
        f.setArguments(new Bundle());
        f.setContext(context);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theme_list_layout, container, false);
        initRecyclerView(view);
        setAdapterListener();

        presenter = new ThemeListPresenter();
        presenter.attachView(this);
        // Type 2 is hard-coded here and in refresh.
        presenter.loadThemes(2);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches attachView in onCreateView; each new view gets a fresh presenter.
        presenter.detachView();
    }

    @Override
    public void onThemeClick(int index) {
        // Goes through the presenter, which calls startDiySetup back on this fragment.
        presenter.startDiySetup(index);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    /**
     * The result of getActivity() is cast to ThemeStoreActivity; any other host throws ClassCastException.
     */
    @Override
    public void openThemeStore() {
        ((ThemeStoreActivity) getActivity()).openThemeStore();
    }

    public void setContext(Context context) {
        this.hostContext = context;
    }

    /**
     * The tapped position reaches the host activity as the DIY setup argument; a host that is not
     * a ThemeStoreActivity throws ClassCastException.
     */
    @Override
    public void startDiySetup(int type_album) {
        ((ThemeStoreActivity) getActivity()).openDiySetup(type_album);
    }

    public void refresh() {
        // isViewAttached prevents a reload once onDestroyView has detached the view.
        if (presenter != null && presenter.isViewAttached()) {
            presenter.loadThemes(2);
        }
    }

    @Override
    public void showThemes(ArrayList<ThemeItem> themes, int index, int version) {
        if (adapter != null) {
            adapter.setThemes(themes, index, version);
            // Redraws after storing the list, because setThemes does not notify the adapter.
            adapter.notifyDataSetChanged();
        }
    }
}
