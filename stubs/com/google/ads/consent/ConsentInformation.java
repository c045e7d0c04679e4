// Stand-in for Google's ads-consent SDK: keeps the status last chosen in the consent form on the
// device instead of asking a consent server.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the user's consent information. */
public class ConsentInformation {
    private final Context context;
    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
    }

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    /** Fails with no network, else reports the status last chosen, UNKNOWN until then. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onFailedToUpdateConsentInfo("No network to update the consent status");
            return;
        }
        listener.onConsentInfoUpdated(ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name())));
    }

    /** Whether the user may be in the EEA: the stand-in can't locate the device, so true. */
    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    void setConsentStatus(ConsentStatus consentStatus) {
        preferences.edit().putString("status", consentStatus.name()).apply();
    }
}
