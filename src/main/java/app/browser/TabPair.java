package app.browser;

import app.web.WebViewHolder;

/**
 * Pairs the browser's presenter with the WebView holder of one of its tabs.
 */
public final class TabPair {

    public final BrowserViewModel presenter;

    public final WebViewHolder tab;

    public TabPair(BrowserViewModel presenter, WebViewHolder tab) {
        this.presenter = presenter;
        this.tab = tab;
    }
}
