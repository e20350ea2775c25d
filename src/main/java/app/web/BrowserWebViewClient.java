package app.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ssl.SslState;

/** Reports a tab's page loads to the presenter and keeps the page's SSL state. */
public final class BrowserWebViewClient extends WebViewClient {
    public final WebViewHolder holder;
    public SslState sslState = SslState.NONE;

    public BrowserWebViewClient(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        sslState = url != null && url.startsWith("https://") ? SslState.VALID : SslState.NONE;
        holder.listener.onPageChanged(holder, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        holder.listener.onPageChanged(holder, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        sslState = SslState.INVALID;
        handler.cancel();
    }
}
