/*
 * Thin static wrappers that pass each message, its format arguments and an optional throwable to
 * Timber at the matching priority. init does nothing, so output appears only once a Timber tree is
 * planted.
 */
package unnamed;

import timber.log.Timber;

public class Logger {

    /**
     * Empty; calling it has no effect.
     */
    public static void init() {
    }

    /**
     * Timber fills the placeholders in message from args.
     */
    public static void logVerbose(String message, Object... args) {
        Timber.v(message, args);
    }

    public static void logVerbose(Throwable t, String message, Object... args) {
        Timber.v(t, message, args);
    }

    public static void logDebug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void logDebug(Throwable t, String message, Object... args) {
        Timber.d(t, message, args);
    }

    public static void logInfo(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void logInfo(Throwable t, String message, Object... args) {
        Timber.i(t, message, args);
    }

    public static void logWarning(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void logWarning(Throwable t, String message, Object... args) {
        Timber.w(t, message, args);
    }

    public static void logError(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void logError(Throwable t, String message, Object... args) {
        Timber.e(t, message, args);
    }

}
