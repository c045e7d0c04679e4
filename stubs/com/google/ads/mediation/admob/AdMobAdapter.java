// Stand-in for the Google Mobile Ads SDK's AdMob adapter: the class that keys its network extras.
package com.google.ads.mediation.admob;

/** Stand-in for the AdMob network adapter. */
public class AdMobAdapter {
}
