// Stand-in for the Google Mobile Ads SDK's AdRequest: the stand-in's ads take no extras.
package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for an ad request. */
public class AdRequest {

    /** Builds an AdRequest. */
    public static class Builder {

        /** Adds the extras that one ad network adapter gets. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
