// Stand-in for Google's ads-consent SDK: the consent form is a plain dialog.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

/** Stand-in for the consent form: a dialog with a button for each offered choice. */
public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Loads the form, which the stand-in has at once. */
    public void load() {
        builder.listener.onConsentFormLoaded();
    }

    /** Shows the form. */
    public void show() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("Ads")
                .setMessage("May ads be personalized for you? Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalizedAds) {
            dialog.setPositiveButton("Personalized ads", (d, which) -> close(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalizedAds) {
            dialog.setNegativeButton("Non-personalized ads", (d, which) -> close(ConsentStatus.NON_PERSONALIZED));
        }
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    private void close(ConsentStatus consentStatus) {
        ConsentInformation.getInstance(builder.context).setConsentStatus(consentStatus);
        builder.listener.onConsentFormClosed(consentStatus, false);
    }

    /** Builds a ConsentForm. */
    public static class Builder {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener;
        private boolean personalizedAds;
        private boolean nonPersonalizedAds;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** Offers personalized ads. */
        public Builder withPersonalizedAdsOption() {
            personalizedAds = true;
            return this;
        }

        /** Offers non-personalized ads. */
        public Builder withNonPersonalizedAdsOption() {
            nonPersonalizedAds = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
