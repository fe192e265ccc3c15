/*
 * Exposes selected generated resource ids as constants, grouped by resource type. The outer class
 * and both nested holders have private constructors, so they serve only as namespaces.
 */
package unnamed;

public final class AppResources {
    private AppResources() {
    }

    public static final class XmlResources {
        public static final int util_code_provider_paths =
                R.xml.app_lock_util_code_provider_paths;

        private XmlResources() {
        }
    }

    public static final class StyleResources {

        public static final int ActivityTranslucent =
                R.style.AppLock_Theme_ActivityTranslucent;

        public static final int DialogTransparent =
                R.style.AppLock_Theme_DialogTransparent;

        private StyleResources() {
        }
    }
}
