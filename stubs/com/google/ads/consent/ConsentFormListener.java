// Stand-in for Google's ads-consent SDK: the listener of the consent form.
package com.google.ads.consent;

/** Stand-in for the listener of the consent form. */
public interface ConsentFormListener {

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String reason);

    /** The form has loaded. */
    void onConsentFormLoaded();

    /** The form has opened. */
    void onConsentFormOpened();
}
