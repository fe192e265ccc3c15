/*
 * onSplashShown schedules the switch to setup and at once records in the data manager that the
 * splash has been shown; onStart does nothing.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

/**
 * Moves on to setup DELAY seconds after the splash appears.
 */
public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * In seconds; converted to 1000 ms for the handler.
     */
    private static final int DELAY = 1;

    public void onStart() {

    }

    private void scheduleNavigation() {
        // A Handler built without a looper uses the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getView().openSetup();
            }
        }, TimeUnit.SECONDS.toMillis(DELAY));
    }

    public void onSplashShown() {
        scheduleNavigation();
        AppDataManager settingsStore = AppComponents.getInstance().getDataManager();
        settingsStore.setSplashScreenShown(true);
    }
}
