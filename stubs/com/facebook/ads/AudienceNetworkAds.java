// Stand-in for Facebook's Audience Network SDK: no ad service is reached.
package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network's entry point. */
public class AudienceNetworkAds {

    /** Initializes the SDK: the stand-in has nothing to start. */
    public static void initialize(Context context) {
    }
}
