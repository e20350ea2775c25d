/*
 * Turns a WebView resource request into an OkHttp request that carries the WebView's own headers
 * plus the CookieManager cookie for the same URL. It also exposes two WebView data directory paths
 * built from the parent of the app's files directory.
 */
package app.download;

import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request.Builder;
import okhttp3.Request;

import app.proxy.App;

public abstract class WebViewRequestInterceptor {
    public static final String defaultWebViewDir;
    public static final String webViewDir;

    static {
        // Both paths sit under the parent of the files directory, for example
        // parent/app_webview/Default/ for the default profile.
        defaultWebViewDir = App.context.getFilesDir().getParentFile() + "/app_webview/Default/";
        webViewDir = App.context.getFilesDir().getParentFile() + "/app_webview/";
    }

    public static Request interceptRequest(WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
        Map<String, String> tmpHeaders = request.getRequestHeaders();
        Intrinsics.checkNotNullExpressionValue(tmpHeaders, "tmpHeaders");
        String cookie;
        try {
            cookie = CookieManager.getInstance().getCookie(url);
            if (cookie == null) {
                // A null from the first lookup gets one more try before falling back to the empty
                // string.
                cookie = CookieManager.getInstance().getCookie(url);
            }
            if (cookie == null) {
                cookie = "";
            }
        } catch (Throwable e) {
            cookie = "";
        }
        // Any Cookie header WebView supplied is replaced, with an empty value when no cookie is
        // found or the lookup throws.
        tmpHeaders.put("Cookie", cookie);
        Request response = null;
        try {
            Builder builder = new Builder();
            // Headers.of throws on illegal header names or values, and that lands in the catch
            // below.
            builder.headers(okhttp3.Headers.of(tmpHeaders));
            builder.url(url);
            response = builder.build();
        } catch (Throwable e) {
            // A request that cannot be built yields null.
        }
        return response;
    }
}
