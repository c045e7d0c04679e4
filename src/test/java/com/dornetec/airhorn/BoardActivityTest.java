/*
 * Starts BoardActivity through MenuActivityTest's helpers and checks three behaviours. A touched
 * sound button plays its own resource at a varied rate. The developer button falls back from its
 * page to a second page and then to a toast as fewer intents resolve. Starting the board raises a
 * quiet music stream.
 */
package com.dornetec.airhorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** The soundboard: its buttons' sounds and labels, the developer page and the music volume. */
@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {

    private static BoardActivity startBoard() {
        return MenuActivityTest.start(BoardActivity.class, null);
    }

    @Test
    public void holdingAButtonPlaysItsSoundAtARandomRate() throws Exception {
        BoardActivity board = startBoard();
        assertEquals(board.getResources().getStringArray(R.array.button_labels)[2],
                ((TextView) board.findViewById(R.id.sound_label_3)).getText().toString());
        MenuActivityTest.touch(board.findViewById(R.id.sound_button_3), MotionEvent.ACTION_DOWN);
        ShadowSoundPool.Playback playback = MenuActivityTest.soundPool(board).getResourcePlaybacks(R.raw.sound_3).get(0);
        // One touch gives one sample of the rate, so this checks only that it lies in the
        // half-open range from 0.5 to 1.5, not how the rate is spread.
        assertTrue(playback.rate >= 0.5f && playback.rate < 1.5f);
    }

    @Test
    public void developerButtonFallsBackToTheStorePageAndThenToAToast() {
        BoardActivity board = startBoard();
        board.findViewById(R.id.developer_button).performClick();
        // Without activity checks Robolectric records any started intent, so this first click
        // succeeds with the developer page.
        assertEquals(board.getString(R.string.developer_page_url), shadowOf(board).getNextStartedActivity().getDataString());

        // From here an intent that no activity resolves throws instead of being recorded, so the
        // page and its fallback both fail and the board shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        board.findViewById(R.id.developer_button).performClick();
        assertEquals("Could not load developer page", ShadowToast.getTextOfLatestToast());

        String fallback = board.getString(R.string.developer_page_fallback_url);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registering a browser for exactly the fallback view intent lets only that intent
        // resolve, so the next click ends on the fallback.
        shadowOf(board.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(fallback)), browser);
        board.findViewById(R.id.developer_button).performClick();
        assertEquals(fallback, shadowOf(board).getNextStartedActivity().getDataString());
    }

    @Test
    public void resumeRaisesALowMusicVolumeToAQuarter() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        startBoard();
        // Integer division: with a maximum of 15 the expected volume is 3, above the 1 set before
        // starting.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
