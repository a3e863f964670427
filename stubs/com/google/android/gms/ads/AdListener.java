// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad can be had.
package com.google.android.gms.ads;

/**
 * Ad events: an ad is closed, none could be loaded, or one is loaded. Each does nothing unless
 * overridden.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
