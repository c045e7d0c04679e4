package ads;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import consent.ConsentPreferences;

import java.util.Collections;
import java.util.List;

/**
 * Loads the app's interstitial ad, following the user's ads consent, and shows it once it has
 * loaded.
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    private String adUnitId;
    private InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        return instance;
    }

    /** The devices that get test ads: the app names none. */
    public static List<String> getTestDeviceIds() {
        return Collections.emptyList();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads a new interstitial, non-personalized where the user chose so, and reports to listener. */
    public void loadInterstitial(Activity activity, AdListener listener) {
        Bundle extras = new Bundle();
        if (!ConsentPreferences.isPersonalizedAds(activity)) {
            extras.putString("npa", "1");
        }
        interstitialAd = new InterstitialAd(activity.getApplicationContext());
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /** Shows the interstitial if one has loaded. */
    public void showInterstitial(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
