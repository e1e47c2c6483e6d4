// Stand-in for the Google Mobile Ads SDK (its API is not served at a usable version): an ad request.
// Ad services are not rebuilt here, so every request ends in a no-fill error.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
