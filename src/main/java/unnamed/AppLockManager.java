package unnamed;

/**
 * Lock state that depends on the auto-lock timeout (Paper key "KEY_AUTO_LOCK_TIME_OUT "), kept in
 * AppLockStore.
 */
public class AppLockManager {

    /**
     * After the timeout changes, the unlock times recorded under the old timeout are dropped, so
     * each app locks again until it is unlocked under the new one.
     */
    public static void refreshLockState() {
        AppLockStore.clearUnlockedTimes();
        AppLockStore.setAllAppUnlocked(false);
    }

    /**
     * true: one unlock keeps every app unlocked until the screen turns off (timeout -1); the lock
     * service clears it on the next screen-on.
     */
    public static void setLockOnScreenOff(boolean lockOnScreenOff) {
        AppLockStore.setAllAppUnlocked(lockOnScreenOff);
    }
}
