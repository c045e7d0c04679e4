package resources;

import com.dornetec.airhorn.R;

/**
 * String resource ids used by the app.
 */
public final class StringResources {
    public static final int share_title = R.string.share_title;
    public static final int developer_page_url = R.string.developer_page_url;
    public static final int developer_page_fallback_url = R.string.developer_page_fallback_url;
}
