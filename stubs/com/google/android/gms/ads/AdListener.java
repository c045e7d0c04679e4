// Stand-in for the Google Mobile Ads SDK's AdListener.
package com.google.android.gms.ads;

import m1.k_2;

/** Stand-in for the listener of an ad's events; each does nothing unless overridden. */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(k_2 error) {
    }

    public void onAdOpened() {
    }
}
