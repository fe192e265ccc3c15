// Stand-in for com.google.android.gms.ads.AdListener (Play services ads, old API; no ad SDK in this
// build): the callbacks of a banner or interstitial. All do nothing unless overridden. With the
// stand-in ads only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
