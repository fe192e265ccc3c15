/*
 * Thin wrapper over android.util.Log gated by one static enabled flag, which starts true and has
 * no setter here. The per-level methods replace a null message with an empty string, and the
 * Message variants simply forward to them. The varargs and exception helpers build their own text
 * and log under the shared LOG_TAG, not under a caller's tag.
 */
package unnamed;

import android.util.Log;

public class ThemeLog {

    public static String LOG_TAG = "com.app.resource.fingerprint.themes";
    private static boolean enabled = true;

    public static void logDebug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message == null ? "" : message);
        }
    }

    /**
     * Builds "message: exception message", or appends " null" when there is no exception; a null
     * message becomes the text null. The text is built even when logging is disabled.
     */
    public static void logDebugWithException(String tag, String message, Exception exception) {
        if (exception != null) {
            try {
                message = message + ": " + exception.getMessage();
            } catch (Exception e) {
                return;
            }
        } else {
            message = message + " null";
        }
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void logError(String tag, String message) {
        if (enabled) {
            Log.e(tag, message == null ? "" : message);
        }
    }

    public static void logInfo(String tag, String message) {
        if (enabled) {
            Log.i(tag, message == null ? "" : message);
        }
    }

    public static void logWarning(String tag, String message) {
        if (enabled) {
            Log.w(tag, message == null ? "" : message);
        }
    }

    public static void logDebugMessage(String tag, String message) {
        logDebug(tag, message);
    }

    public static void logErrorMessage(String tag, String message) {
        logError(tag, message);
    }

    public static void logInfoMessage(String tag, String message) {
        logInfo(tag, message);
    }

    /**
     * The tag argument becomes a prefix of the text, not the log tag; output goes to LOG_TAG at
     * debug level.
     */
    public static void logException(String tag, Exception exception) {
        if (exception != null) {
            logDebugMessage(LOG_TAG, tag + ": " + exception.getMessage());
        } else {
            logDebugMessage(LOG_TAG, tag + " null");
        }
    }

    /**
     * Joins the non-null items, each followed by " | ", so the text ends with a separator; a null
     * or empty array logs nothing. Example: ("a", null, 3) logs "a | 3 | ".
     */
    public static void logDebugAll(Object... objects) {
        if (objects != null && objects.length != 0) {
            StringBuilder logString = new StringBuilder();
            for (Object o : objects) {
                if (o != null) {
                    logString.append(o.toString());
                    logString.append(" | ");
                }
            }
            logDebugMessage(LOG_TAG, logString.toString());
        }
    }

    /**
     * Unlike logDebugAll, a null array throws NullPointerException and an empty one logs an empty
     * line at verbose level.
     */
    public static void logVerbose(Object... obj) {
        StringBuilder logString = new StringBuilder();
        for (Object o : obj) {
            if (o != null) {
                logString.append(o.toString());
                logString.append(" | ");
            }
        }
        if (enabled) {
            Log.v(LOG_TAG, logString.toString());
        }
    }

    public static void logWarningMessage(String tag, String message) {
        logWarning(tag, message);
    }
}
