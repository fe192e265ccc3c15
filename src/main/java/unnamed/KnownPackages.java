/*
 * Package names shared by the classes that implement or reference this interface, mostly fixed
 * strings.
 */
package unnamed;

public interface KnownPackages {

    String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    String FACEBOOK_PACKAGE = "com.facebook.katana";
    String FACEBOOK_LITE_PACKAGE = "com.facebook.lite";
    String MESSENGER_PACKAGE = "com.facebook.orca";
    String MESSENGER_LITE_PACKAGE = "com.facebook.mlite";
    String GMAIL_PACKAGE = "com.google.android.gm";
    String INSTAGRAM_PACKAGE = "com.instagram.android";
    String LINE_PACKAGE = "jp.naver.line.android";
    String PACKAGE_INSTALLER_PACKAGE = "com.google.android.packageinstaller";
    String SETTINGS_PACKAGE = "com.android.settings";
    String SKYPE_PACKAGE = "com.skype.raider";
    String SNAPCHAT_PACKAGE = "com.snapchat.android";
    String TWITTER_PACKAGE = "com.twitter.android";
    String VIBER_PACKAGE = "com.viber.voip";
    String WHATSAPP_PACKAGE = "com.whatsapp";
    String ZALO_PACKAGE = "com.zing.zalo";

    /**
     * Unlike the fixed strings, these three are computed once when the interface is initialized,
     * by querying DefaultAppResolver; they then hold for the life of the process and need
     * BaseApplication to exist at that moment.
     */
    String DIALER_PACKAGE = DefaultAppResolver.getDialerPackage();
    String IMAGE_VIEWER_PACKAGE = DefaultAppResolver.getImageViewerPackage();
    String MESSAGING_PACKAGE = DefaultAppResolver.getMessagingPackage();
}
