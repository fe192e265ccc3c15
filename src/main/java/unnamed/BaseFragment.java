package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.resource.fingerprint.BaseApplication;
import com.app.resource.fingerprint.ui.base.BaseActivity;

/**
 * Base fragment giving access to the ThemeManager and BaseApplication singletons. context stays
 * null until the onAttach(Context) override runs.
 */
public class BaseFragment extends Fragment implements ContextView {
    /**
     * Holds the simple name of the runtime subclass, not "BaseFragment".
     */
    public final String className = getClass().getSimpleName();
    public Context context;

    /**
     * Call this to access saved data
     *
     * @return ThemeManager instance
     */
    public ThemeManager getSettings() {
        return ThemeManager.getInstance();
    }

    /**
     * Call this to access application-wide state
     *
     * @return BaseApplication instance
     */
    public BaseApplication getApplication() {
        return BaseApplication.getInstance();
    }

    public void onBindViews() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Defaults to false; subclasses override it to require authentication.
     */
    public boolean isAuthRequired() {
        return false;
    }

    /**
     * @param background may be null
     */
    public void setViewBackground(View view, Drawable background) {
        if (view != null) {
            view.setBackground(background);
        }
    }

    public void showMessageById(int id) {
        showMessage(getString(id));
    }

    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * The intent is started only when getActivity() is a BaseActivity; otherwise it is dropped silently.
     */
    @Override
    public void startActivity(Intent intent) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            activity.startActivity(intent);
        }
    }

    /**
     * Requires context to be a BaseActivity. Otherwise it throws ClassCastException, or
     * NullPointerException before context is set.
     */
    public AppDataManager getActivityHelper() {
        return ((BaseActivity) context).getSettingsHelper();
    }
}
