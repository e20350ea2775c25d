package app.download2;

import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;

import java.util.Map;

import od.c1_2;

import oh.e0_2;
import oh.f0_2;

import app.proxy.App;

public abstract class WebViewRequestInterceptor {
    public static final String defaultWebViewDir;
    public static final String webViewDir;

    static {
        // Both paths sit beside the files directory, under the app's data directory.
        defaultWebViewDir = App.context.getFilesDir().getParentFile() + "/app_webview/Default/";
        webViewDir = App.context.getFilesDir().getParentFile() + "/app_webview/";
    }

    public static f0_2 interceptRequest(WebResourceRequest request) {
        c1_2.u(request, "request");
        String url = request.getUrl().toString();
        c1_2.t(url, "request.url.toString()");
        Map<String, String> tmpHeaders = request.getRequestHeaders();
        c1_2.t(tmpHeaders, "tmpHeaders");
        String cookie;
        try {
            // A null lookup is retried once, then becomes empty; an exception also gives empty, so
            // a Cookie header is always set.
            cookie = CookieManager.getInstance().getCookie(url);
            if (cookie == null) {
                cookie = CookieManager.getInstance().getCookie(url);
            }
            if (cookie == null) {
                cookie = "";
            }
        } catch (Throwable e) {
            cookie = "";
        }
        // Map.put replaces any Cookie value the request already carried.
        tmpHeaders.put("Cookie", cookie);
        f0_2 response = null;
        try {
            e0_2 builder = new e0_2();
            builder.c = ri.q_2.F(tmpHeaders).g();
            builder.e(url);
            response = builder.b();
        } catch (Throwable e) {
            // A request that cannot be built yields null.
        }
        return response;
    }
}
