/*
 * Keeps one shared interstitial ad and a pending-show flag, both static. loadAd replaces the ad
 * and starts its request. showAd shows the ad at once if it has loaded; otherwise, when forced,
 * the load listener shows it once loading completes.
 */
package com.dornetec.airhorn.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialManager {

    private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";

    private static boolean forceShow = false;

    private static InterstitialAd interstitial;

    /**
     * Creates and starts loading an interstitial; if a forced show is pending,
     * it is shown as soon as it has loaded.
     */
    public static void loadAd(Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(INTERSTITIAL_ID);

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (forceShow) {
                    // Cleared before showing, so one forced request leads to at most one show.
                    forceShow = false;
                    interstitial.show();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    public static InterstitialAd getAd() {
        return interstitial;
    }

    public static boolean showAd(boolean force) {
        boolean didShow = false;

        // Set before the loaded check so that an unloaded ad is shown later by onAdLoaded; passing
        // false cancels any pending forced show.
        InterstitialManager.forceShow = force;

        if (interstitial != null) {
            if (interstitial.isLoaded()) {
                interstitial.show();
                forceShow = false;
                didShow = true;
            }
        }

        return didShow;
    }
}
