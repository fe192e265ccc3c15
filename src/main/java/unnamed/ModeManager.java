package unnamed;

import android.content.Context;

/**
 * Holds the run mode chosen once in BaseApplication.onCreate, with the application context.
 */
public class ModeManager {
    private static Context appContext;
    private static Mode currentMode = Mode.MODE_DEFAULT;

    public enum Mode {
        MODE_DEFAULT
    }

    public static void init(Context context, Mode mode) {
        appContext = context.getApplicationContext();
        currentMode = mode;
    }
}
