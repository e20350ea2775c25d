/*
 * Relays one tab's WebChromeClient events. The title and favicon go into the holder's TabState
 * subjects, while page progress and fullscreen custom views go to the holder's listener. The
 * custom view callback is kept from onShowCustomView until onHideCustomView clears it.
 */
package app.web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.download.OptionSome;

/** Passes a tab's title, favicon, progress and fullscreen video to its holder and the presenter. */
public final class BrowserChromeClient extends WebChromeClient {
    public final WebViewHolder holder;
    public WebChromeClient.CustomViewCallback customViewCallback;

    public BrowserChromeClient(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A null title is published as an empty string, so getTitle falls back to the WebView's
        // own title only before the first title arrives.
        holder.state.titleSubject.onNext(title == null ? "" : title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        holder.favicon = icon;
        holder.state.faviconSubject.onNext(new OptionSome(icon));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        holder.listener.onProgressChanged(holder, newProgress);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        customViewCallback = callback;
        holder.listener.onCustomViewShown(holder, view);
    }

    @Override
    public void onHideCustomView() {
        customViewCallback = null;
        holder.listener.onCustomViewHidden(holder);
    }
}
