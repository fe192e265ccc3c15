// Stand-in for the app's billing / purchase manager (handed out by
// AppComponents.getInstance().getPurchaseManager()); the in-app billing library behind it is not in
// this build. No purchase can be made or restored, so every check answers "not paid" and the
// free-version limits stay in force. Called: isProVersion(Context).
package unnamed;

import android.content.Context;

public class PurchaseManager {

    /** Whether the pro version was bought: always false, since this build cannot buy it. */
    public boolean isProVersion(Context context) {
        return false;
    }
}
