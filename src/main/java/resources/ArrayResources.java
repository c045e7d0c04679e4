package resources;

import com.dornetec.airhorn.R;

/**
 * Array resource ids used by the app.
 */
public final class ArrayResources {
    public static final int button_labels = R.array.button_labels;
}
