// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad can be had.
package com.google.android.gms.ads;

/**
 * Ad events: c() when an ad is closed, u() when none could be loaded, B() when one is loaded.
 * Each does nothing unless overridden.
 */
public class AdListener {
    public void c() {
    }

    public void u(LoadAdError error) {
    }

    public void B() {
    }
}
