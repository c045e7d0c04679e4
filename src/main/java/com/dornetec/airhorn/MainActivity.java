/*
 * Plays one sound from a SoundPool while the horn button is held: touch-down starts a stream,
 * release or cancel stops it. The pool exists only from onResume to onPause, which create and
 * release it, and activeStreamId carries the playing stream between the two touch phases, holding
 * -1 when none plays.
 */
package com.dornetec.airhorn;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Main screen: one large button, labelled like the soundboard's first, that plays the first sound
 * while it is held down and stops it on release.
 */
public class MainActivity extends AppCompatActivity {

    private int activeStreamId = -1;
    private SoundPool soundPool;

    private boolean onHornTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Sample id 1 is the one sound that onResume loads; loop 0 plays it once, so a hold
            // longer than the sound goes silent before release.
            activeStreamId = soundPool.play(1, 1.0f, 1.0f, 1, 0, 1.0f);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            soundPool.stop(activeStreamId);
            activeStreamId = -1;
        }
        // Returning false leaves the event unconsumed, so the button still runs its own touch
        // handling, such as its pressed state and clicks.
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        Button hornButton = findViewById(R.id.horn_button);
        hornButton.setText(getResources().getStringArray(R.array.button_labels)[0]);
        hornButton.setOnTouchListener((view, event) -> onHornTouch(view, event));
    }

    @Override
    protected void onPause() {
        super.onPause();
        soundPool.release();
        activeStreamId = -1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool.load(this, R.raw.sound_1, 1);
    }
}
