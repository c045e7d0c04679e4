/*
 * Starts MenuActivity under Robolectric and checks the consent flow and the screens its buttons
 * lead to. The consent form shows while the start and soundboard buttons stay hidden. The choice
 * is stored in the consent preferences, and the ad load that follows reveals the buttons whether
 * it succeeds or fails. The static helpers start, touch and soundPool are also used by
 * BoardActivityTest.
 */
package com.dornetec.airhorn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

/** The menu as the app starts it: the consent form, the ad that reveals its buttons, and where they lead. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * setup drives the activity through resume. Idling the main looper then runs posted work such
     * as the interstitial's result, which arrives by a post, so callers see the screen after it.
     */
    static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MenuActivity startMenu() {
        return start(MenuActivity.class, null);
    }

    private static boolean shown(MenuActivity menu, int id) {
        return menu.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static SharedPreferences chooseInConsentForm(MenuActivity menu, int button) {
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        // Both buttons must stay hidden until a choice is made.
        assertFalse(shown(menu, R.id.start_button) || shown(menu, R.id.soundboard_button));
        form.getButton(button).performClick();
        // The click may post work, such as the ad result, that has to run before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return menu.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    static void touch(View view, int action) {
        // Down time and event time are both now, the position is 0,0 and there are no meta keys,
        // which is enough for a listener that reads only the action.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 0, 0, 0));
    }

    static ShadowSoundPool soundPool(Object activity) throws ReflectiveOperationException {
        // getDeclaredField looks only at the activity's own class and throws NoSuchFieldException
        // without a field named soundPool. The field must hold a pool, so call this between resume
        // and pause.
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("soundPool");
        field.setAccessible(true);
        return shadowOf((android.media.SoundPool) field.get(activity));
    }

    @Test
    public void personalizedChoiceIsStoredAndTheLoadedAdShowsTheButtons() {
        MenuActivity menu = startMenu();
        SharedPreferences consent = chooseInConsentForm(menu, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, consent.getInt("consent_value", 0));
        assertTrue(consent.getBoolean("personalized_ads", false));
        assertTrue(shown(menu, R.id.start_button) && shown(menu, R.id.soundboard_button));
        assertFalse(shown(menu, R.id.loading_bar));
        assertEquals(menu.getResources().getStringArray(R.array.button_labels)[0],
                ((Button) menu.findViewById(R.id.start_button)).getText().toString());

        // Preferences persist within a test, so the second start finds the stored choice. The
        // latest form is not showing, so no new form opened.
        assertTrue(shown(startMenu(), R.id.start_button));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void nonPersonalizedChoiceIsStored() {
        SharedPreferences consent = chooseInConsentForm(startMenu(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(-1, consent.getInt("consent_value", 0));
        assertFalse(consent.getBoolean("personalized_ads", true));
    }

    @Test
    public void offlineStartAsksNothingAndShowsTheButtonsWhenTheAdFails() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // A null active network makes both the consent update and the ad load fail.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MenuActivity menu = startMenu();
        // Null, not just hidden: no dialog was ever created in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Read with a default of false, so true here means the value was stored on start rather
        // than defaulted.
        assertTrue(menu.getSharedPreferences("consent", Context.MODE_PRIVATE).getBoolean("personalized_ads", false));
        assertTrue(shown(menu, R.id.start_button) && shown(menu, R.id.soundboard_button));
        assertFalse(shown(menu, R.id.loading_bar));
    }

    @Test
    public void startOpensTheMainScreenWhoseButtonPlaysTheFirstSound() throws Exception {
        MenuActivity menu = startMenu();
        menu.findViewById(R.id.start_button).performClick();
        // Builds MainActivity from the intent the click recorded, so the test follows the real
        // navigation.
        MainActivity main = start(MainActivity.class, shadowOf(menu).getNextStartedActivity());
        touch(main.findViewById(R.id.horn_button), MotionEvent.ACTION_DOWN);
        // Confirms that sample id 1 in MainActivity is the sound_1 resource.
        assertTrue(soundPool(main).wasResourcePlayed(R.raw.sound_1));
    }

    @Test
    public void soundboardButtonOpensTheSoundboard() {
        MenuActivity menu = startMenu();
        menu.findViewById(R.id.soundboard_button).performClick();
        assertEquals(BoardActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        MenuActivity menu = startMenu();
        menu.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(menu.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps the actual share intent, which carries the type and the store link for
        // the app's package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.dornetec.airhorn", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void developerButtonOpensTheDeveloperPage() {
        MenuActivity menu = startMenu();
        menu.findViewById(R.id.developer_button).performClick();
        assertEquals(menu.getString(R.string.developer_page_url), shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
