/*
 * Looks up the device's Google account name through AccountManager. It returns the name of the
 * first account of type "com.google", or an empty string when there is none.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class AccountUtils {

    /**
     * get the google account name
     *
     * @param context
     * @return google account name
     */
    public static String getGoogleAccountName(Context context) {
        AccountManager manager = AccountManager.get(context);
        Account account = findGoogleAccount(manager);
        // When no Google account exists, the method returns an empty string instead of null, so
        // callers can use the result directly.
        if (account == null) {
            return "";
        } else {
            return account.name;
        }
    }

    private static Account findGoogleAccount(AccountManager manager) {
        Account[] accounts = manager.getAccountsByType("com.google");

        Account mailAccount = null;
        // With several Google accounts, the first one the system returns is used. An empty array
        // leaves the result null.
        if (accounts.length > 0) {
            mailAccount = accounts[0];
        }
        return mailAccount;
    }
}
