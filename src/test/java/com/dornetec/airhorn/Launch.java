/*
 * Launches the app as a device launcher would and prints the visible controls of the menu, then
 * those of any dialog it leaves open. Pending main-looper work runs first, so the text reflects
 * the first screen the user would see.
 */
package com.dornetec.airhorn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: launches MenuActivity under Robolectric as the launcher would, lets the main
 * looper run and prints each control that the screen shows. Not a test: the default run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, launch).setup().get();
        // Runs tasks posted to the main looper, such as an ad load's result, so the printout shows
        // the screen after them.
        shadowOf(Looper.getMainLooper()).idle();
        print(menu.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Walks the tree depth-first and prints leaves only: a ViewGroup is never printed itself, and
     * a leaf is skipped unless it and all its ancestors are visible.
     */
    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view.isShown()) {
            // A Button is a TextView, so it prints its text; other views use their content
            // description. A disabled button labelled Go prints as Button "Go" (disabled).
            CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
            System.out.println(view.getClass().getSimpleName() + (text == null ? "" : " \"" + text + "\"")
                    + (view.isEnabled() ? "" : " (disabled)"));
        }
    }
}
