package app.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/** One browser tab: its WebView, its clients and its live title and favicon. */
public final class WebViewHolder {
    /** What a tab reports to the presenter. */
    public interface Listener {
        void onPageChanged(WebViewHolder holder, String url);

        void onProgressChanged(WebViewHolder holder, int progress);

        void onCustomViewShown(WebViewHolder holder, View view);

        void onCustomViewHidden(WebViewHolder holder);
    }

    private static int nextId = 1;

    public final int id;
    public final WebView webView;
    public final TabState state = new TabState();
    public final BrowserChromeClient chromeClient;
    public final BrowserWebViewClient webClient;
    public final Map<String, String> extraHeaders = new HashMap<>();
    public final Listener listener;
    public Bitmap favicon;
    public boolean isForeground;
    public WebView.FindListener findListener;
    private volatile String url = "";

    public WebViewHolder(Context context, Listener listener, String userAgent) {
        this.id = nextId++;
        this.listener = listener;
        this.webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (userAgent != null && !userAgent.isEmpty()) {
            settings.setUserAgentString(userAgent);
        }
        this.chromeClient = new BrowserChromeClient(this);
        this.webClient = new BrowserWebViewClient(this);
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webClient);
    }

    /** The page's URL; off the main thread, the one last read on it. */
    public String getUrl() {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            String current = webView.getUrl();
            url = current == null ? "" : current;
        }
        return url;
    }

    public String getTitle() {
        String title = state.titleSubject.getValue();
        if (title == null) {
            title = webView.getTitle();
        }
        return title != null ? title : "";
    }

    public Bitmap getFavicon() {
        return favicon;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url, extraHeaders);
        listener.onPageChanged(this, url);
    }
}
