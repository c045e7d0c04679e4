// Stand-in for Google's ads-consent SDK: the listener of a consent status update.
package com.google.ads.consent;

/** Stand-in for the listener of a consent status update. */
public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
