// Stand-in for com.google.android.gms.ads.AdSize (Play services ads, old API; no ad SDK in this
// build): a banner size in dp. Called: SMART_BANNER (full width, height chosen by the screen).
package com.google.android.gms.ads;

public final class AdSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public static final AdSize SMART_BANNER = new AdSize(FULL_WIDTH, AUTO_HEIGHT);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
