// Stand-in for AdCallback of the ads kit behind com.google.android.utils (no public package, no ad
// SDK in this build): progress callbacks around a full-screen ad.
package unnamed;

public interface AdCallback {
    void onShowProgress();

    void onHideProgress();
}
