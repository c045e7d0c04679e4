/*
 * Runs the entry menu: on each start it settles ad consent, storing whether ads may be
 * personalized, then loads an interstitial while a loading bar stands in for the start and
 * soundboard buttons. Those buttons reappear when the ad loads, fails to load, or a four-second
 * watchdog thread fires; the ad callbacks interrupt the watchdog, as do a newer watchdog and
 * onPause. Where consent applies and no choice is known, a consent form runs first and its outcome
 * leads to the same load. Share and developer buttons are enabled when loading starts.
 */
package com.dornetec.airhorn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import ads.AdManager;

import consent.ConsentPreferences;

import java.net.MalformedURLException;
import java.net.URL;

public class MenuActivity extends AppCompatActivity {

    private Button startButton;
    private Button soundboardButton;
    private ImageButton shareButton;
    private ImageButton developerButton;
    private ProgressBar loadingBar;
    /**
     * Watchdog that shows the buttons after a delay; replaced on each startAdThread call and
     * interrupted once an ad outcome arrives.
     */
    private Thread adThread;

    /**
     * Kept as a field because onConsentFormLoaded shows this same form, so it must be assigned
     * before load() is called.
     */
    ConsentForm consentForm;

    /**
     * Every path ends in loadInterstitial, except an UNKNOWN status in the EEA or an unknown
     * location, which goes through the consent form first. A failed update and any request from
     * outside that area default to personalized ads.
     */
    private void requestConsentInfo() {
        final ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
            @Override
            public void onFailedToUpdateConsentInfo(String reason) {
                ConsentPreferences.setPersonalizedAds(MenuActivity.this,true);
                loadInterstitial();
            }

            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                if (!consentInformation.isRequestLocationInEeaOrUnknown()) {
                    ConsentPreferences.setPersonalizedAds(MenuActivity.this, true);
                    loadInterstitial();
                    return;
                }
                switch (consentStatus) {
                    case UNKNOWN: {
                        showConsentForm();
                        break;
                    }
                    case PERSONALIZED: {
                        ConsentPreferences.setPersonalizedAds(MenuActivity.this, true);
                        loadInterstitial();
                        break;
                    }
                    case NON_PERSONALIZED: {
                        // Reaching the switch means the location check above returned true, so as
                        // long as it answers the same, this stores false, that is
                        // non-personalized.
                        ConsentPreferences.setPersonalizedAds(MenuActivity.this, !consentInformation.isRequestLocationInEeaOrUnknown());
                        loadInterstitial();
                        break;
                    }
                }
            }
        });
    }

    private void onStartClicked(View view)
    {
        openMainActivity();
    }

    private void openSoundboard(View view) {
        Intent intent = new Intent(this,BoardActivity.class);
        startActivity(intent);
    }

    private void shareApp(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dornetec.airhorn");
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_title)));
    }

    private void showButtons()
    {
        setLoaded(true);
    }

    // Shows the buttons after a timeout in case the ad never reports back
    private void waitForAd()
    {
        try {
            // Four seconds. An interrupt during the sleep throws and skips the post, which is how
            // an ad outcome or a newer watchdog cancels this one; runOnUiThread is needed because
            // views may only change on the UI thread.
            Thread.sleep(4*1000);
            runOnUiThread(()->{showButtons();});
        } catch (InterruptedException e) { e.printStackTrace(); }
    }

    /**
     * Hides start and soundboard behind the loading bar and starts the watchdog before requesting,
     * so adThread is already set when either callback interrupts it and shows the buttons.
     */
    private void loadInterstitial(){
        Log.i("MenuActivity","LoadInerstitial");
        setLoaded(false);
        shareButton.setEnabled(true);
        developerButton.setEnabled(true);

        startAdThread();
        AdManager.getInstance().loadInterstitial(this, new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.i("MenuActivity","AD FAILED TO LOAD reason: "+ adError.toString());
                super.onAdFailedToLoad(adError);
                adThread.interrupt();
                setLoaded(true);
            }

            @Override
            public void onAdLoaded() {
                Log.i("MenuActivity","AD LOADED");
                super.onAdLoaded();
                adThread.interrupt();
                setLoaded(true);
            }
        });
    }

    private void showConsentForm() {
        URL privacyUrl = null;
        try {
            // A fixed literal; if it ever failed to parse, privacyUrl would stay null and be
            // passed to the builder as is.
            privacyUrl = new URL("https://policy.example/privacy-policy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent value 1 marks personalized and -1 non-personalized; any other
                        // status leaves the stored preferences untouched, and the interstitial
                        // loads whatever the outcome.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            ConsentPreferences.setConsentValue(MenuActivity.this, 1);
                            ConsentPreferences.setPersonalizedAds(MenuActivity.this, true);
                        }
                        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            ConsentPreferences.setConsentValue(MenuActivity.this, -1);
                            ConsentPreferences.setPersonalizedAds(MenuActivity.this, false);
                        }

                        loadInterstitial();
                    }

                    @Override
                    public void onConsentFormError(String reason) {
                        // A form error falls back to personalized ads, like a failed consent
                        // update.
                        ConsentPreferences.setPersonalizedAds(MenuActivity.this, true);
                        loadInterstitial();
                    }

                    @Override
                    public void onConsentFormLoaded() {
                        try {
                            // The form loads asynchronously, so the activity may already be
                            // closing by now; it is shown only while it is not finishing.
                            if (!MenuActivity.this.isFinishing()) {
                                consentForm.show();
                            }
                        } catch (WindowManager.BadTokenException e) {
                            //window not ready
                        }
                    }

                    @Override
                    public void onConsentFormOpened() {

                    }
                }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();
        consentForm.load();
    }

    private void startAdThread() {
        // Interrupting the previous watchdog keeps an older one from posting showButtons later.
        if(adThread != null){
            adThread.interrupt();
        }
        setLoaded(false);
        adThread = new Thread(()->{
            waitForAd();
        });
        adThread.start();
    }

    private void setLoaded(boolean loaded)
    {
        if(loaded) {
            // INVISIBLE rather than GONE keeps each view's space, so the layout does not shift
            // when loading ends.
            loadingBar.setVisibility(View.INVISIBLE);
            startButton.setVisibility(View.VISIBLE);
            soundboardButton.setVisibility(View.VISIBLE);
        }else
        {
            loadingBar.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.INVISIBLE);
            soundboardButton.setVisibility(View.INVISIBLE);
        }
    }

    public void openMainActivity()
    {
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_menu);

        //Load ads
        MobileAds.initialize(this);
        // The unit id is set here, before onStart can reach loadInterstitial through the consent
        // callbacks.
        AdManager.getInstance().setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AudienceNetworkAds.initialize(this);
        // Requests from the listed test device ids are served as test ads.
        MobileAds.setRequestConfiguration(
                new RequestConfiguration.Builder()
                        .setTestDeviceIds( AdManager.getTestDeviceIds()).build());

        startButton = findViewById(R.id.start_button);
        soundboardButton = findViewById(R.id.soundboard_button);
        shareButton = findViewById(R.id.share_button);
        developerButton = findViewById(R.id.developer_button);
        loadingBar = findViewById(R.id.loading_bar);

        startButton.setOnClickListener((view)->{onStartClicked(view);});
        soundboardButton.setOnClickListener((view)->{openSoundboard(view);});
        shareButton.setOnClickListener((view)-> shareApp(view));
        developerButton.setOnClickListener((view)-> BoardActivity.openDeveloperPage(view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the watchdog may leave the buttons hidden while away; onStart runs the consent
        // flow again, which leads to a new load and watchdog.
        if(adThread != null)
        {
            adThread.interrupt();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Element 0 of button_labels, the same entry BoardActivity shows as its first sound label.
        startButton.setText(getResources().getStringArray(R.array.button_labels)[0]);
        // Consent is refreshed on every start, and its callbacks lead on to a new interstitial
        // load.
        requestConsentInfo();
    }
}
