/*
 * Backs the settings screen: it reports network availability to a BooleanListener, saves the
 * recovery email, and sets the app lock flag in the data manager taken when the helper is built.
 */
package unnamed;

import android.content.Context;

public class SettingsHelper {
    private static final String TAG = "SettingsHelper";
    private Context context;
    private BooleanListener listener;
    private AppDataManager settingsStore = AppComponents.getInstance().getDataManager();

    public SettingsHelper(Context context) {
        this.context = context;
    }

    public void refreshState() {
        if (listener != null) {
            listener.onResult(UiUtils.isNetworkAvailable(context));
        }
    }

    public void setRecoveryEmail(Context context, String email) {
        // Uses the context passed in rather than the stored one.
        ThemeManager.getInstance().setRecoveryEmail(context, email);
    }

    public void setEnabled(boolean enabled) {
        settingsStore.setAppLockEnabled(enabled);
    }

    public void setListener(BooleanListener listener) {
        this.listener = listener;
    }
}
