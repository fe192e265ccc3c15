/*
 * Builds banner ad views, places them in containers and records each banner's load state as an
 * integer tag on the view. createBanner sets the tag to TAG_LOADING, and the listener from
 * attachLoadListener changes it to TAG_LOADED or TAG_FAILED when loading ends. isAdLoaded reads
 * that tag back, so callers can check a banner before handing it to attachAd. A static test-mode
 * flag, read by both resolve methods, swaps the requested ad unit resources for fixed test ones.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;
import androidx.annotation.NonNull;

public class AdsUtils {
    private static final String TAG = "AdsUtils";

    /**
     * Load-state values stored on an AdView with setTag; only TAG_LOADED makes isAdLoaded return
     * true.
     */
    public static final int TAG_LOADING = -1;
    public static final int TAG_FAILED = 0;
    public static final int TAG_LOADED = 1;

    /**
     * Read by both resolve methods; stays false until setTestMode is called.
     */
    private static boolean testMode;

    public static interface AdLoadCallback {
        void onSuccess();

        void onFailure();
    }

    @Deprecated
    public static void setTestMode(boolean testMode1) {
        testMode = testMode1;
    }

    /**
     * While test mode is on, returns the test unit resource and ignores the argument; otherwise
     * returns the argument unchanged.
     */
    public static int resolveResId(int resId) {
        if (testMode) {
            return R.string.unit_test_ad_id;
        }
        return resId;
    }

    public static int resolveAltResId(int realAltId) {
        if (testMode) {
            return R.string.unit_test_alt_ad_id;
        }
        return realAltId;
    }

    public static AdView createBanner(Context context, int resId) {
        return createBanner(context, context.getString(resId));
    }

    public static AdView createBanner(Context context, AdSize size, int resId) {
        return createBanner(context, size, context.getString(resId));
    }

    /**
     * Uses AdSize.SMART_BANNER when no size is given; the two int overloads turn the resource into
     * a string and also end in the four-argument version.
     */
    public static AdView createBanner(Context context, String id) {
        return createBanner(context, AdSize.SMART_BANNER, id);
    }

    /**
     * The tag is set to loading and the listener is attached before loadAd receives
     * IntentKeys.adRequest, so both are in place for any result.
     */
    public static AdView createBanner(Context context, AdSize size, String id) {
        AdView adView = new AdView(context);
        adView.setAdSize(size);
        adView.setAdUnitId(id);
        adView.setTag(TAG_LOADING);
        adView.setVisibility(View.VISIBLE);
        attachLoadListener(adView);
        adView.loadAd(IntentKeys.adRequest);
        return adView;
    }

    public static boolean isAdLoaded(AdView adBanner) {
        // Starts as TAG_FAILED so that a null banner or an unreadable tag yields false.
        int variableHash = TAG_FAILED;
        if (adBanner != null) {
            try {
                // Unboxing a null tag or casting a tag that is not an Integer throws, and the
                // empty catch turns that into false.
                variableHash = (int) adBanner.getTag();
                if (variableHash == TAG_LOADED) return true;
            } catch (Exception ignored) {
            }
        }
        return false;
    }

    public static void attachAd(ViewGroup into, AdView adBanner) {
        if (into != null && adBanner != null) {
            // The container is cleared and the banner is taken from any earlier parent first,
            // because a view that still has a parent cannot be added to another ViewGroup.
            into.removeAllViews();
            if (adBanner.getParent() != null) {
                ((ViewGroup) adBanner.getParent()).removeView(adBanner);
            }
            into.addView(adBanner);
            into.setVisibility(View.VISIBLE);
        }
    }

    public static long randomDelay() {
        // nextInt(700) returns 0 to 699, so the delay is 500 to 1199; for example, a draw of 250
        // gives 750.
        return (long) (new Random().nextInt(700) + 500);
    }

    public static boolean shouldShowAds() {
        return !isAdsEnabled();
    }

    public static boolean isAdsEnabled() {
        return AppBuildConfig.FEATURE_ENABLED;
    }

    /**
     * The listener keeps a reference to the view so that it writes the final tag on the same
     * banner that was loaded.
     */
    public static void attachLoadListener(final AdView adView) {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                adView.setTag(TAG_FAILED);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setTag(TAG_LOADED);
            }
        });
    }

    public static void setOpeningAds(boolean b) {
        // Stored under the "IS_OPENING_ADS" key in the preferences held by AppComponents.
        AppComponents.getInstance().getPreferences().putBoolean("IS_OPENING_ADS", b);
    }

    @NonNull
    public static String getString(Context context, int altId) {
        return context.getString(altId);
    }
}
