// Stand-in for FullAdCallback of the ads kit behind com.google.android.utils (no public package,
// no ad SDK in this build): told when a full-screen ad starts loading and when it is over (shown,
// closed or failed).
package unnamed;

public interface FullAdCallback {
    void onAdLoading();

    void onAdFinished();
}
