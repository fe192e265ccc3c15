/*
 * Holds constant build settings for a utility library: package, release build type, empty flavor,
 * version code and name.
 */
package unnamed;

public final class UtilityBuildConfig {
  public static final boolean isDebug = false;
  public static final String LIBRARY_PACKAGE = "com.utility";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.1.8";
}
