// Stand-in for AdClickHandler of the ads kit behind com.google.android.utils (no public package,
// no ad SDK in this build): handles a tap on the full-screen ad host. The stand-in providers never
// put an ad there, so a tap reaches no ad and there is no click to open or report.
package unnamed;

public final class AdClickHandler {

    private AdClickHandler() {
    }

    /** With no ad on screen a tap has nothing to act on. */
    public static void handleClick() {
    }
}
