// Stand-in for com.google.android.gms.ads.AdRequest (Play services ads, old API; no ad SDK in this
// build): the request object the app passes to loadAd. Built with new AdRequest.Builder().build().
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code every stand-in load reports: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
