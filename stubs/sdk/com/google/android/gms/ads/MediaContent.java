// Stand-in for the Google Mobile Ads SDK (its API is not served at a usable version): the media
// (image or video) of a native ad.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
