package app.util;

import android.net.Uri;

public final class UrlUtils {
    /** The host of the URL, or null when it has none. */
    public static String getHost(String url) {
        return Uri.parse(url).getHost();
    }
}
