// Part of the stand-in for Play services ads (no ad SDK in this build): every load ends as a
// failure, reported to the listener on the main looper, as a real load would report it later.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoAds {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoAds() {
    }

    interface ListenerSource {
        AdListener currentListener();
    }

    /** Tells the listener set at delivery time that no ad was loaded. */
    static void reportNoFill(final ListenerSource source) {
        MAIN.post(() -> {
            AdListener listener = source.currentListener();
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
