// Stand-in for AdsHelper of the ads kit behind com.google.android.utils (no public package, no ad
// SDK in this build): shows no ad. Banner, native and medium containers are left empty, and a
// full-screen request reports at once (on the main looper) that it is over, so the caller takes
// its no-ad path. Called: handler, dialogDelay, showBanner, showNative, showMediumBanner,
// showFullScreenAd.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class AdsHelper {

    /** Main-looper handler the screens use to time the ad dialog. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** How long (ms) the ad dialog stays before it is closed. */
    public static long dialogDelay = 2000L;

    private AdsHelper() {
    }

    public static void showBanner(ViewGroup container, String adUnitId, boolean refresh) {
        clear(container);
    }

    public static void showNative(ViewGroup container, String adUnitId) {
        clear(container);
    }

    public static void showMediumBanner(ViewGroup container, String adUnitId) {
        clear(container);
    }

    /** No full-screen ad can load: the callback hears right away that the ad is over. */
    public static void showFullScreenAd(Activity activity, int adType, final FullAdCallback callback) {
        if (callback != null) {
            handler.post(callback::onAdFinished);
        }
    }

    /** Nothing to show: whatever an earlier call left in the container is removed. */
    private static void clear(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
