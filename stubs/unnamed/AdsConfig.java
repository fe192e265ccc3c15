// Stand-in for AdsConfig of the ads kit behind com.google.android.utils (no public package, no ad
// SDK in this build): the kit's debug switch. This is a release build, so DEBUG is false.
package unnamed;

public final class AdsConfig {
    public static final boolean DEBUG = false;

    private AdsConfig() {
    }
}
