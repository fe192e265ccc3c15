/*
 * Holds constant build settings: application id, build type, flavor, version code and name, with
 * debugging off.
 */
package unnamed;

public final class AppBuildConfig {
  public static final boolean isDebug = false;
  public static final String APPLICATION_ID = "com.example.applock.fingerprint.pro";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "proapp2";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  /**
   * Both flags are parsed from fixed strings, so they are always true and false.
   */
  public static final boolean FEATURE_ENABLED = Boolean.parseBoolean("true");
  public static final boolean FEATURE_DISABLED = Boolean.parseBoolean("false");
}
