// Stand-in for AdSettings of the ads kit behind com.google.android.utils (no public package, no ad
// SDK in this build): the ad unit ids the kit loads. This build has no ad account, so the ids are
// empty and AdsHelper shows nothing for them. Called: getInstance().config.adUnits.{bannerId,nativeId}.
package unnamed;

public final class AdSettings {

    private static final AdSettings INSTANCE = new AdSettings();

    public final Config config = new Config();

    private AdSettings() {
    }

    public static AdSettings getInstance() {
        return INSTANCE;
    }

    public static final class Config {
        public final AdUnits adUnits = new AdUnits();
    }

    public static final class AdUnits {
        public String bannerId = "";
        public String nativeId = "";
    }
}
