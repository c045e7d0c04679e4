package resources;

import com.dornetec.airhorn.R;

/**
 * Layout resource ids used by the app.
 */
public final class LayoutResources {
    public static final int activity_menu = R.layout.activity_menu;
    public static final int activity_board = R.layout.activity_board;
    public static final int activity_main = R.layout.activity_main;
}
