package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Store package names and the ad request shared by every banner and interstitial.
 */
public class IntentKeys {
    /**
     * This app's own store page, used for rating.
     */
    public static final String APP_PACKAGE_NAME = AppBuildConfig.APPLICATION_ID;
    /**
     * This build is the pro version, so its store page is the pro page.
     */
    public static final String PRO_VERSION = AppBuildConfig.APPLICATION_ID;

    public static final AdRequest adRequest = new AdRequest.Builder().build();
}
