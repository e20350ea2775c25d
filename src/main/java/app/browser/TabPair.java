package app.browser;

import app.web.WebViewHolder;

/**
 * Pairs a tab's view model with the WebView holder that shows it.
 */
public final class TabPair {

    public final BrowserViewModel webTab;

    public final WebViewHolder webView;

    public TabPair(BrowserViewModel webTab, WebViewHolder webView) {
        this.webTab = webTab;
        this.webView = webView;
    }
}
