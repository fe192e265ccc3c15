package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.utils.base.BaseFragment;

import java.lang.ref.WeakReference;

/**
 * Base of the theme-store tabs: a grid in fragment_theme_store unless a tab returns another layout.
 * mContext and mActivityRef hold the host from onAttach on.
 */
public abstract class BaseStoreFragment extends BaseFragment {
    public Context mContext;
    public WeakReference<Activity> mActivityRef;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivityRef = new WeakReference<>((Activity) context);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_theme_store;
    }

    /**
     * The views are bound when this runs.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        onViewCreated(savedInstanceState);
    }

    /**
     * Where a tab fills its bound views; a tab with nothing to fill keeps this one.
     */
    public void onViewCreated(Bundle savedInstanceState) {
    }

    public ThemeManager getSettings() {
        return ThemeManager.getInstance();
    }
}
