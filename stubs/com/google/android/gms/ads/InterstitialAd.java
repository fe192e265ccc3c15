// Stand-in for com.google.android.gms.ads.InterstitialAd (Play services ads, old API, removed in
// 20.0; no ad SDK in this build): never holds an ad. loadAd reports a failed load to the listener
// on the main looper, isLoaded() stays false and show() shows nothing. Called: setAdUnitId,
// setAdListener, loadAd, isLoaded, show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoAds.reportNoFill(() -> adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    /** Without a loaded ad there is nothing to show, as with the real class. */
    public void show() {
    }
}
