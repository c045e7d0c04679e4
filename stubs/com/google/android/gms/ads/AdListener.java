// Stand-in for the Google Mobile Ads SDK's AdListener.
package com.google.android.gms.ads;

/** Stand-in for the listener of an ad's events; each does nothing unless overridden. */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }
}
