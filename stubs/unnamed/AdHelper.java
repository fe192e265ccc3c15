// Stand-in for AdHelper, the app's static ads façade (banners, native/medium ads, interstitials;
// no ad SDK in this build): shows no ad. isAdsEnabled() and shouldShowBanner() answer false, every
// banner container is emptied and hidden (GONE), a listener hears that the load started but never
// that an ad loaded, loadFirstBanner reports a failure and showAd reports at once that the ad is
// over, so each caller stays on its no-ad path. Called: isAdsEnabled, shouldShowBanner,
// setUseTestAds, showBanner, showTopBanner, showBottomBanner, showBottomBannerWithListener,
// showListBanner, showListBannerWithListener, loadBannerAd, loadNativeAd, loadMediumAd,
// loadFirstBanner, loadInterstitialAd, showAd.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public final class AdHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Whether ad requests would use test ads; kept as set, no request is ever made. */
    private static boolean useTestAds;

    private AdHelper() {
    }

    /** No ad SDK: ads are never shown. */
    public static boolean isAdsEnabled() {
        return false;
    }

    /** No ad SDK: there is never a banner to show. */
    public static boolean shouldShowBanner() {
        return false;
    }

    public static void setUseTestAds(boolean useTestAds) {
        AdHelper.useTestAds = useTestAds;
    }

    public static void showBanner(ViewGroup container) {
        hide(container);
    }

    public static void showTopBanner(ViewGroup container) {
        hide(container);
    }

    public static void showBottomBanner(ViewGroup container) {
        hide(container);
    }

    public static void showListBanner(ViewGroup container) {
        hide(container);
    }

    /** The load starts (onStart) but no banner ever arrives, so onSuccess is not called. */
    public static void showBottomBannerWithListener(ViewGroup container, EmptyListener<?> listener) {
        hide(container);
        if (listener != null) {
            listener.onStart();
        }
    }

    /** The load starts (onStart) but no banner ever arrives, so onSuccess is not called. */
    public static void showListBannerWithListener(ViewGroup container, EmptyListener<?> listener) {
        hide(container);
        if (listener != null) {
            listener.onStart();
        }
    }

    public static void loadBannerAd(ViewGroup container, String adUnitId, boolean refresh) {
        hide(container);
    }

    public static void loadNativeAd(ViewGroup container, String adUnitId) {
        hide(container);
    }

    public static void loadMediumAd(ViewGroup container, String adUnitId) {
        hide(container);
    }

    /** No banner can load: the callback hears of the failure on the main looper. */
    public static void loadFirstBanner(Activity activity, final ApiCallback<AdView> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onFailure(new ApiError("No ad available")));
        }
    }

    /**
     * The load starts (onStart) but no interstitial ever loads: onSuccess is not called, and
     * neither is onFinish, which callers use for "the shown ad was closed".
     */
    public static void loadInterstitialAd(Activity activity, EmptyListener<InterstitialAd> listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    /** No full-screen ad can load: the callback hears right away that the ad is over. */
    public static void showAd(Activity activity, int adType, final AdCallback callback) {
        if (callback != null) {
            MAIN.post(callback::onHideProgress);
        }
    }

    /** Nothing to show: whatever an earlier call left in the container is removed and it is hidden. */
    private static void hide(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }
}
