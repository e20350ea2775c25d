package app.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import app.browser.BrowserViewModel;
import app.browser.DownloadJsInterface;
import app.ui.ActionDispatcher;
import longpress.LongPress;

/** One browser tab: its WebView, its clients and its live title and favicon. */
public final class WebViewHolder {
    /** What a tab reports to the presenter. */
    public interface Listener {
        void onPageChanged(WebViewHolder holder, String url);

        void onProgressChanged(WebViewHolder holder, int progress);

        void onCustomViewShown(WebViewHolder holder, View view);

        void onCustomViewHidden(WebViewHolder holder);

        /** True when the page's request to requestUrl is an ad to block. */
        boolean isAd(String pageUrl, String requestUrl);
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
        // The page's download bridge, named "Android": a page's script calls Android.onDownloadClick(mediaUrl).
        if (listener instanceof BrowserViewModel && ((BrowserViewModel) listener).view != null) {
            webView.addJavascriptInterface(new DownloadJsInterface(((BrowserViewModel) listener).view.fragment), "Android");
        }
        webView.setOnLongClickListener(v -> {
            webView.requestFocusNodeHref(new Handler(Looper.getMainLooper(), this::onLongPressHref).obtainMessage());
            return true;
        });
    }

    /** The pressed link's href (or the hit test's URL) goes to the presenter's onPageLongPress. */
    private boolean onLongPressHref(Message message) {
        String href = message.getData().getString("url");
        WebView.HitTestResult hitTestResult = webView.getHitTestResult();
        String url = href == null ? hitTestResult.getExtra() : href;
        int type = hitTestResult.getType();
        // Unknown hits map to 3, image hits (types 5 and 8) to 1, everything else to 2.
        int kind = type != WebView.HitTestResult.UNKNOWN_TYPE ? type != WebView.HitTestResult.IMAGE_TYPE && type != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE ? 2 : 1 : 3;
        new ActionDispatcher(2, listener).invoke(id, new LongPress(url, hitTestResult.getExtra(), kind));
        return true;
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
