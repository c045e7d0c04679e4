// Stand-in for the Google Mobile Ads SDK's RequestConfiguration: the stand-in serves no test ads.
package com.google.android.gms.ads;

import java.util.List;

/** Stand-in for the configuration of ad requests. */
public class RequestConfiguration {

    /** Builds a RequestConfiguration. */
    public static class Builder {

        /** Sets the ids of the devices that get test ads. */
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
