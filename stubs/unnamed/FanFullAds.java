// Stand-in for FanFullAds of the ads kit behind com.google.android.utils (no public package; the
// Facebook Audience Network SDK is not in this build): a full-screen provider that never has an ad. show() reports at
// once (on the main looper) that the ad is over. Called: getInstance().show(onlyLoad, tag, callback).
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class FanFullAds {

    private static final FanFullAds INSTANCE = new FanFullAds();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private FanFullAds() {
    }

    public static FanFullAds getInstance() {
        return INSTANCE;
    }

    /** onlyLoad asks to load without showing; with no ad there is neither, so both end the same way. */
    public void show(boolean onlyLoad, String tag, final FullAdCallback callback) {
        if (callback != null) {
            handler.post(callback::onAdFinished);
        }
    }
}
