package app.loader;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Builds the app's OkHttp requests. */
public final class HttpRequests {
    private HttpRequests() {
    }

    /** A request for url sent with the given Referer and User-Agent (none when empty); null for a URL OkHttp can't take. */
    public static Request.Builder createRequest(String url, String referer, String userAgent) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder().url(httpUrl).header("Referer", referer);
        return userAgent == null || userAgent.isEmpty() ? builder : builder.header("User-Agent", userAgent);
    }
}
