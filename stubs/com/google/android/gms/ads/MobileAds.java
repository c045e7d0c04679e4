// Stand-in for the Google Mobile Ads SDK's MobileAds: no ad service is reached.
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the Mobile Ads SDK's entry point. */
public class MobileAds {

    /** Initializes the SDK: the stand-in has nothing to start. */
    public static void initialize(Context context) {
    }

    /** Sets the configuration of later requests: the stand-in serves no ads to configure. */
    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
    }
}
