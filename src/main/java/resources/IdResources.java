package resources;

import com.dornetec.airhorn.R;

/**
 * View ids used by the app.
 */
public final class IdResources {
    public static final int start_button = R.id.start_button;
    public static final int soundboard_button = R.id.soundboard_button;
    public static final int share_button = R.id.share_button;
    public static final int developer_button = R.id.developer_button;
    public static final int loading_bar = R.id.loading_bar;
    public static final int sound_button_1 = R.id.sound_button_1;
    public static final int sound_label_1 = R.id.sound_label_1;
    public static final int sound_button_2 = R.id.sound_button_2;
    public static final int sound_label_2 = R.id.sound_label_2;
    public static final int sound_button_3 = R.id.sound_button_3;
    public static final int sound_label_3 = R.id.sound_label_3;
    public static final int sound_button_4 = R.id.sound_button_4;
    public static final int sound_label_4 = R.id.sound_label_4;
    public static final int sound_button_5 = R.id.sound_button_5;
    public static final int sound_label_5 = R.id.sound_label_5;
    public static final int sound_button_6 = R.id.sound_button_6;
    public static final int sound_label_6 = R.id.sound_label_6;
    public static final int sound_button_7 = R.id.sound_button_7;
    public static final int sound_label_7 = R.id.sound_label_7;
    public static final int sound_button_8 = R.id.sound_button_8;
    public static final int sound_label_8 = R.id.sound_label_8;
    public static final int sound_button_9 = R.id.sound_button_9;
    public static final int sound_label_9 = R.id.sound_label_9;
    public static final int sound_button_10 = R.id.sound_button_10;
    public static final int sound_label_10 = R.id.sound_label_10;
    public static final int sound_button_11 = R.id.sound_button_11;
    public static final int sound_label_11 = R.id.sound_label_11;
    public static final int sound_button_12 = R.id.sound_button_12;
    public static final int sound_label_12 = R.id.sound_label_12;
    public static final int sound_button_13 = R.id.sound_button_13;
    public static final int sound_label_13 = R.id.sound_label_13;
    public static final int sound_button_14 = R.id.sound_button_14;
    public static final int sound_label_14 = R.id.sound_label_14;
    public static final int sound_button_15 = R.id.sound_button_15;
    public static final int sound_label_15 = R.id.sound_label_15;
    public static final int ad_view = R.id.ad_view;
    public static final int horn_button = R.id.horn_button;
}
