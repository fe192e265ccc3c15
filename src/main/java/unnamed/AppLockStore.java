package unnamed;

import com.app.resource.fingerprint.BaseApplication;

import io.paperdb.Paper;

import java.util.HashMap;

public class AppLockStore {
    public static void clearUnlockedTimes() {
        Paper.book().delete("KEY_HASHMAP_LAST_TIME_UNLOCKED_APP");
    }

    public static HashMap<String, Long> getUnlockTimes() {
        return Paper.book().read("KEY_HASHMAP_LAST_TIME_UNLOCKED_APP", new HashMap<String, Long>());
    }

    public static boolean isAllAppUnlocked() {
        return Paper.book().read("KEY_IS_ALL_APP_UNLOCKED", false);
    }

    /**
     * Timeout -1 together with the all-unlocked flag unlocks every app. Timeout -1 alone means a
     * recorded unlock never expires. Otherwise an unlock at T with a timeout of 60000 expires at T
     * + 60000. The key includes its trailing space, and reads must match it exactly.
     */
    public static boolean isAppUnlocked(String packageName) {
        HashMap<String,Long> times = getUnlockTimes();

        int timeout = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);

        if (timeout != -1 || !isAllAppUnlocked()) {
            if (!times.containsKey(packageName)){
                return false;
            }

            // Unlock has expired
            if (timeout != -1 && System.currentTimeMillis() >= times.get(packageName) + timeout ) {
                return false;
            }
        }

        // Already unlocked
        return true;
    }

    /**
     * With timeout -1, the stored flag decides. Otherwise the session is active while now < last
     * use + timeout, so the default of 0 means inactive.
     */
    public static boolean isSessionActive() {
        int timeout = Paper.book().read("KEY_AUTO_LOCK_TIME_OUT ", 0);
        if (timeout == -1) {
            LockThemePreferences pre = LockThemePreferences.getInstance(BaseApplication.getInstance());
            return pre.getBooleanPrefOrDefault("KEY_APP_IS_UNLOCKED", false);

        } else {
            long last = Paper.book().read("KEY_LAST_TIME_USED_APP", 0L);
            if (System.currentTimeMillis() < last + timeout) {
                return true;
            }
            return false;
        }
    }

    /**
     * Rewrites the whole map, so two calls racing can lose an entry.
     */
    public static void markAppUnlocked(String packageName) {
        HashMap<String,Long> times = getUnlockTimes();
        times.put(packageName, System.currentTimeMillis());
        Paper.book().write("KEY_HASHMAP_LAST_TIME_UNLOCKED_APP", times);
    }

    public static void setAllAppUnlocked(boolean status) {
        Paper.book().write("KEY_IS_ALL_APP_UNLOCKED", status);
    }
}
