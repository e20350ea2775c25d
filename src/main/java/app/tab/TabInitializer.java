package app.tab;

import app.web.WebViewHolder;

/** What a new tab shows first. */
public interface TabInitializer {
    void initialize(WebViewHolder holder);
}
