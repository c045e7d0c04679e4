// Stand-in for the Google Mobile Ads SDK's banner view: a plain grey bar where the banner goes.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for a banner ad view, inflated from a layout. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Loads a banner: the stand-in has none to show. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Pauses the banner. */
    public void pause() {
    }

    /** Resumes the banner. */
    public void resume() {
    }
}
