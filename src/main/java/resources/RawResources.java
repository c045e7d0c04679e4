package resources;

import com.dornetec.airhorn.R;

/**
 * Raw sound resource ids used by the app.
 */
public final class RawResources {
    public static final int sound_1 = R.raw.sound_1;
    public static final int sound_2 = R.raw.sound_2;
    public static final int sound_3 = R.raw.sound_3;
    public static final int sound_4 = R.raw.sound_4;
    public static final int sound_5 = R.raw.sound_5;
    public static final int sound_6 = R.raw.sound_6;
    public static final int sound_7 = R.raw.sound_7;
    public static final int sound_8 = R.raw.sound_8;
    public static final int sound_9 = R.raw.sound_9;
    public static final int sound_10 = R.raw.sound_10;
    public static final int sound_11 = R.raw.sound_11;
    public static final int sound_12 = R.raw.sound_12;
    public static final int sound_13 = R.raw.sound_13;
    public static final int sound_14 = R.raw.sound_14;
    public static final int sound_15 = R.raw.sound_15;
}
