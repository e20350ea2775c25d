package app.download;

import android.net.Uri;

import java.util.regex.Pattern;

/** What kind of page a URL is: the app's own pages, pages without videos, YouTube. */
public final class UrlUtils {
    /** The home page: an empty page under the home overlay's quick links. */
    public static final String HOME_URL = "about:blank";
    /** The history page, written by the app and loaded under this URL. */
    public static final String HISTORY_URL = "about:history";

    /** A web address typed without a scheme, such as "example.com/page" or "127.0.0.1:8080". */
    public static final Pattern URL_PATTERN = Pattern.compile(
            "^(https?://)?(localhost|[\\w-]+(\\.[\\w-]+)+)(:\\d+)?(/\\S*)?$", Pattern.CASE_INSENSITIVE);

    private UrlUtils() {
    }

    /** The app's own pages, which are never shared, copied or bookmarked. */
    public static boolean isSpecialUrl(String url) {
        return url == null || url.isEmpty() || url.startsWith("about:") || url.startsWith("file://");
    }

    public static boolean isSpecialPage(String url) {
        return isSpecialUrl(url);
    }

    public static boolean isHomeUrl(String url) {
        return url == null || url.isEmpty() || HOME_URL.equals(url);
    }

    public static boolean isHistoryPage(String url) {
        return HISTORY_URL.equals(url);
    }

    /** Links the browser can't look into for videos: anything but http and https. */
    public static boolean isUnsupported(String url) {
        return url == null || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    /** Local files and the app's own pages. */
    public static boolean isRestricted(String url) {
        return url != null && (url.startsWith("file:") || url.startsWith("content:") || url.startsWith("about:"));
    }

    /** Search-result pages hold links, not videos. */
    public static boolean isIgnoredPage(String url) {
        return url != null && url.contains("/search?");
    }

    public static boolean isInternalPage(String url) {
        return isHomeUrl(url) || isHistoryPage(url);
    }

    public static boolean isYoutubeUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        return host.equals("youtu.be") || host.equals("youtube.com") || host.endsWith(".youtube.com");
    }
}
