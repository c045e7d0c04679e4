/*
 * Runs a soundboard screen of fifteen tinted buttons, each playing one clip at a random pitch
 * while held and stopping it on release. Button index i links three parallel orders: the i-th
 * entry of soundButtons, the i-th tint in buttonColors and SoundPool sound id i + 1. The pool is
 * built in onResume and released in onPause, so sounds play only while the activity is in the
 * foreground. activeStreamId carries the single playing stream from a touch-down to its release.
 * The screen also shows a banner, asks AdManager for an interstitial and offers share and
 * developer-page links.
 */
package com.dornetec.airhorn;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import ads.AdManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class BoardActivity extends AppCompatActivity {

    /**
     * One multiply tint per sound button, read by position in onCreate, so this array needs at
     * least as many entries as soundButtons has.
     */
    private final static int[] buttonColors = new int[]{
            0xFFFF0000, 0xFFFF00FF, 0xFF00FF00, 0xFF606060,
            0xFFFFFF00, 0xFFFFFFFF, 0xFF00FFFF, 0xFFFF8800,
            0xFF24FF24, 0xFFF30FFF, 0xFFFFFFFF, 0xFFFF3030,
            0xFF2020FF, 0xFFD71A66, 0xFFFFFF20
    };
    /**
     * Stream id from the last play call, or -1 when no stream is recorded; set on touch-down and
     * cleared on release, cancel and pause.
     */
    private int activeStreamId;
    private ImageButton shareButton;
    private ImageButton developerButton;
    private com.google.android.gms.ads.AdView adView;
    /**
     * Sound buttons in layout order; position i plays sound id i + 1 and takes tint
     * buttonColors[i].
     */
    private ArrayList<ImageButton> soundButtons;
    /**
     * Recreated on every onResume and released on every onPause, so it is only usable between
     * those two calls.
     */
    private SoundPool soundPool;
    /**
     * Supplies the pitch offset for each play; loadSounds recreates it along with the pool.
     */
    private Random random;

    public BoardActivity() {
        this.activeStreamId = -1;
    }

    /**
     * All sound buttons share this handler and are told apart by index: a press starts the clip
     * and a release stops the recorded stream, while a cancel stops it only when one is recorded.
     * Returning false leaves the event unconsumed, so the button's own touch handling still runs.
     */
    private boolean onSoundTouch(final int index, final View view, final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.playSound(index);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || (motionEvent.getAction() == MotionEvent.ACTION_CANCEL && this.activeStreamId != -1)) {
            this.soundPool.stop(this.activeStreamId);
            // Resetting to -1 keeps a later cancel with no new touch-down from stopping the same
            // id again.
            this.activeStreamId = -1;
        }
        return false;
    }

    /**
     * Opens the system chooser to send the store link as plain text, titled with the share_title
     * string.
     */
    private void shareApp(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dornetec.airhorn");
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, getResources().getText(R.string.share_title)));
    }

    /**
     * Static so MenuActivity can reuse it; it takes its Context from the clicked view rather than
     * from this activity.
     */
    static void openDeveloperPage(View view)
    {
        Context context = view.getContext();
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.developer_page_url)));
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // Reached only when no app can open the primary URL; the fallback URL gets one more
            // try, and any failure there ends in a short toast instead of a crash.
            try
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.developer_page_fallback_url)));
                context.startActivity(intent);
            }
            catch (Exception ex)
            {
                Toast.makeText(context,"Could not load developer page",Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Sound ids are assigned 1..15 in load order, matching the button index + 1
    private void loadSounds() {
        // A fresh pool is built on each call because onPause releases the previous one; it allows
        // only one active stream at a time. Loading is asynchronous, so a touch right after
        // resuming may be silent until its clip is ready.
        this.random = new Random();
        (this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0)).load(this, R.raw.sound_1, 1);
        this.soundPool.load(this, R.raw.sound_2, 1);
        this.soundPool.load(this, R.raw.sound_3, 1);
        this.soundPool.load(this, R.raw.sound_4, 1);
        this.soundPool.load(this, R.raw.sound_5, 1);
        this.soundPool.load(this, R.raw.sound_6, 1);
        this.soundPool.load(this, R.raw.sound_7, 1);
        this.soundPool.load(this, R.raw.sound_8, 1);
        this.soundPool.load(this, R.raw.sound_9, 1);
        this.soundPool.load(this, R.raw.sound_10, 1);
        this.soundPool.load(this, R.raw.sound_11, 1);
        this.soundPool.load(this, R.raw.sound_12, 1);
        this.soundPool.load(this, R.raw.sound_13, 1);
        this.soundPool.load(this, R.raw.sound_14, 1);
        this.soundPool.load(this, R.raw.sound_15, 1);
    }

    private void playSound(final int index) {
        // Index 0 plays sound id 1; play returns 0 when it cannot start a stream. The rate is 0.5
        // plus a value in [0, 1), giving half to just under one and a half times normal pitch; a
        // draw of 0.25 gives 0.75.
        this.activeStreamId = this.soundPool.play(index + 1, 1.0f, 1.0f, 1, 0, 0.5f + this.random.nextFloat());
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_board);
        this.shareButton = findViewById(R.id.share_button);
        this.developerButton = findViewById(R.id.developer_button);
        (this.soundButtons= new ArrayList<>()).add(this.findViewById(R.id.sound_button_1));
        this.soundButtons.add(this.findViewById(R.id.sound_button_2));
        this.soundButtons.add(this.findViewById(R.id.sound_button_3));
        this.soundButtons.add(this.findViewById(R.id.sound_button_4));
        this.soundButtons.add(this.findViewById(R.id.sound_button_5));
        this.soundButtons.add(this.findViewById(R.id.sound_button_6));
        this.soundButtons.add(this.findViewById(R.id.sound_button_7));
        this.soundButtons.add(this.findViewById(R.id.sound_button_8));
        this.soundButtons.add(this.findViewById(R.id.sound_button_9));
        this.soundButtons.add(this.findViewById(R.id.sound_button_10));
        this.soundButtons.add(this.findViewById(R.id.sound_button_11));
        this.soundButtons.add(this.findViewById(R.id.sound_button_12));
        this.soundButtons.add(this.findViewById(R.id.sound_button_13));
        this.soundButtons.add(this.findViewById(R.id.sound_button_14));
        this.soundButtons.add(this.findViewById(R.id.sound_button_15));

        //Load ads
        AdManager.getInstance().showInterstitial(this);

        adView = findViewById(R.id.ad_view);
        // Extras for the AdMob adapter cap the banner's ad content rating.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "PG");

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        adView.loadAd(adRequest);

        for (int i = 0; i < this.soundButtons.size(); ++i) {
            final int fi = i;
            ImageButton b = this.soundButtons.get(i);
            // MULTIPLY scales the image's colour channels by the tint, so white parts take the
            // tint and dark parts stay dark.
            b.setColorFilter(buttonColors[i], PorterDuff.Mode.MULTIPLY);
            // fi is a per-iteration copy because the lambda needs an effectively final index.
            b.setOnTouchListener((view, event) -> onSoundTouch(fi,view,event));
        }

        this.shareButton.setOnClickListener((view) -> shareApp(view));
        this.developerButton.setOnClickListener((view) -> openDeveloperPage(view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing frees the loaded clips until onResume loads them again; the stream id is
        // cleared because it belonged to the released pool.
        this.soundPool.release();
        this.activeStreamId = -1;
        adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sound, share and developer buttons are all enabled again each time the activity returns
        // to the foreground.
        Iterator<ImageButton> iterator = this.soundButtons.iterator();
        while (iterator.hasNext()) {
            iterator.next().setEnabled(true);
        }
        this.developerButton.setEnabled(true);
        this.shareButton.setEnabled(true);
        adView.resume();
        // Reloading here pairs with the release in onPause, so a new pool exists before any touch
        // can reach playSound.
        this.loadSounds();
        // The stream the pool plays on, so the hardware volume keys adjust these sounds.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Any failure while adjusting the volume is only logged, and the volume stays as it was.
        try {
            final AudioManager audioManager = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // Raises the volume to a quarter of the maximum only when it is lower, and never
                // turns it down. With a maximum of 15, that is 3. Integer division gives 0 when the
                // maximum is below 4, so nothing is raised.
                final int quarterVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 4;
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < quarterVolume) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, quarterVolume, 0);
                }
            }
        }
        catch (Exception ex) {
            Log.e("AirHorn", "Unable to rise volume");
        }
    }

    /**
     * Fills the fifteen labels from button_labels by position, label k taking element k - 1, so
     * the array needs at least fifteen entries; the labels are set before super.onStart.
     */
    @Override
    protected void onStart() {
        ((TextView)this.findViewById(R.id.sound_label_1)).setText(this.getResources().getStringArray(R.array.button_labels)[0]);
        ((TextView)this.findViewById(R.id.sound_label_2)).setText(this.getResources().getStringArray(R.array.button_labels)[1]);
        ((TextView)this.findViewById(R.id.sound_label_3)).setText(this.getResources().getStringArray(R.array.button_labels)[2]);
        ((TextView)this.findViewById(R.id.sound_label_4)).setText(this.getResources().getStringArray(R.array.button_labels)[3]);
        ((TextView)this.findViewById(R.id.sound_label_5)).setText(this.getResources().getStringArray(R.array.button_labels)[4]);
        ((TextView)this.findViewById(R.id.sound_label_6)).setText(this.getResources().getStringArray(R.array.button_labels)[5]);
        ((TextView)this.findViewById(R.id.sound_label_7)).setText(this.getResources().getStringArray(R.array.button_labels)[6]);
        ((TextView)this.findViewById(R.id.sound_label_8)).setText(this.getResources().getStringArray(R.array.button_labels)[7]);
        ((TextView)this.findViewById(R.id.sound_label_9)).setText(this.getResources().getStringArray(R.array.button_labels)[8]);
        ((TextView)this.findViewById(R.id.sound_label_10)).setText(this.getResources().getStringArray(R.array.button_labels)[9]);
        ((TextView)this.findViewById(R.id.sound_label_11)).setText(this.getResources().getStringArray(R.array.button_labels)[10]);
        ((TextView)this.findViewById(R.id.sound_label_12)).setText(this.getResources().getStringArray(R.array.button_labels)[11]);
        ((TextView)this.findViewById(R.id.sound_label_13)).setText(this.getResources().getStringArray(R.array.button_labels)[12]);
        ((TextView)this.findViewById(R.id.sound_label_14)).setText(this.getResources().getStringArray(R.array.button_labels)[13]);
        ((TextView)this.findViewById(R.id.sound_label_15)).setText(this.getResources().getStringArray(R.array.button_labels)[14]);
        super.onStart();
    }
}
