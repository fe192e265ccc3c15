/*
 * Stores one verification code in AppDataManager preferences together with the time it was saved.
 * The code expires 30 minutes after it is saved.
 */
package unnamed;

public class VerifyCodeStore {

    public static String getVerifyCode() {
        long savedTime = AppComponents.getInstance().getAppDataManager().getLongPref("TIME_SAVE_VERIFY_CODE");
        // A saved time of 0 means no code was ever stored, so nothing can expire. A code saved 31
        // minutes ago is replaced with an empty string, which also resets the saved time to now.
        if (savedTime > 0 && System.currentTimeMillis() - savedTime > DateUtils.minutesToMillis(30)) {
            VerifyCodeStore.setVerifyCode("");
        }
        return AppComponents.getInstance().getAppDataManager().getStringPref("VERIFY_CODE");
    }

    public static void setVerifyCode(String verifyCode) {

        // Every write, including the one that clears an expired code, records the current time.
        AppComponents.getInstance().getAppDataManager().setLongPref("TIME_SAVE_VERIFY_CODE", System.currentTimeMillis());
        AppComponents.getInstance().getAppDataManager().setStringPref("VERIFY_CODE", verifyCode);
    }
}
