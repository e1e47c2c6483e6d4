// Stand-in for the Google Mobile Ads SDK (its API is not served at a usable version): why an ad
// did not load. Ad services are not rebuilt here, so every load ends in a no-fill error (code 3).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
