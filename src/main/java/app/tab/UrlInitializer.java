package app.tab;

import app.web.WebViewHolder;

/** A new tab that loads one URL. */
public final class UrlInitializer implements TabInitializer {
    public final String url;

    public UrlInitializer(String url) {
        this.url = url;
    }

    @Override
    public void initialize(WebViewHolder holder) {
        holder.loadUrl(url);
    }
}
