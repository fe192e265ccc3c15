/*
 * Keeps one ad listener in a static field shared by the whole process. setAdListener replaces any
 * earlier listener.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    private static InterstitialAd interstitialAd;
    private static AdListener adListener;

    public static void setAdListener(AdListener adListener) {
        AdManager.adListener = adListener;
    }

}
