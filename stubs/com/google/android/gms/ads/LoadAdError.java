// Stand-in for the Google Mobile Ads SDK's LoadAdError.
package com.google.android.gms.ads;

/** Stand-in for the error of a failed ad load. */
public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
