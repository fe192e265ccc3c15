// Stand-in for com.google.android.gms.ads.AdView (Play services ads, old API; no ad SDK in this
// build): a FrameLayout that never shows an ad. loadAd reports a failed load to the listener on
// the main looper. Called: new AdView(Context), setAdSize, setAdUnitId, getAdUnitId,
// setAdListener, loadAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoAds.reportNoFill(() -> adListener);
    }
}
