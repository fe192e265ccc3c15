package unnamed;

/**
 * Static helpers that pass the message, arguments and optional Throwable straight to eie, one
 * method pair per level. init does nothing.
 */
public class Logger {

    public static void init() {
    }

    public static void logVerbose(String message, Object... args) {
        eie.a(message, args);
    }

    public static void logVerbose(Throwable t, String message, Object... args) {
        eie.a(t, message, args);
    }

    public static void logDebug(String message, Object... args) {
        eie.b(message, args);
    }

    public static void logDebug(Throwable t, String message, Object... args) {
        eie.b(t, message, args);
    }

    public static void logInfo(String message, Object... args) {
        eie.c(message, args);
    }

    public static void logInfo(Throwable t, String message, Object... args) {
        eie.c(t, message, args);
    }

    public static void logWarning(String message, Object... args) {
        eie.d(message, args);
    }

    public static void logWarning(Throwable t, String message, Object... args) {
        eie.d(t, message, args);
    }

    public static void logError(String message, Object... args) {
        eie.e(message, args);
    }

    public static void logError(Throwable t, String message, Object... args) {
        eie.e(t, message, args);
    }

}
