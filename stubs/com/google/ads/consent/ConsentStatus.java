// Stand-in for Google's ads-consent SDK: the user's consent to ads.
package com.google.ads.consent;

/** Stand-in for the user's consent status. */
public enum ConsentStatus {
    UNKNOWN, PERSONALIZED, NON_PERSONALIZED
}
