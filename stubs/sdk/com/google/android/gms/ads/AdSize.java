// Stand-in for the Google Mobile Ads SDK (its API is not served at a usable version): the size of
// a banner.
package com.google.android.gms.ads;

public final class AdSize {
    /** 320x50 dp. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
