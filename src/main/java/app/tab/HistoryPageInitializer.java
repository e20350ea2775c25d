/*
 * Renders the history tab as HTML built in memory. Each of the repository's last hundred visits
 * becomes a paragraph, with a link and the raw URL under it. The page is then loaded under the
 * history address, and the tab's listener is told of the change.
 */
package app.tab;

import android.text.TextUtils;

import app.database.HistoryWebPage;
import app.download.UrlUtils;
import app.web.WebViewHolder;
import repository.HistoryRepository;

/** The history page: the latest visits, newest first, each a link to the page. */
public final class HistoryPageInitializer implements TabInitializer {
    public final HistoryRepository history;

    public HistoryPageInitializer(HistoryRepository history) {
        this.history = history;
    }

    @Override
    public void initialize(WebViewHolder holder) {
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>History</title></head><body><h3>History</h3>");
        for (HistoryWebPage page : history.lastHundredVisitedEntries()) {
            // A null or empty title falls back to the URL, so no link text is empty.
            String title = page.title == null || page.title.isEmpty() ? page.url : page.title;
            // The URL and the title are HTML-escaped, so quotes or angle brackets in them stay
            // text.
            html.append("<p><a href=\"").append(TextUtils.htmlEncode(page.url)).append("\">")
                    .append(TextUtils.htmlEncode(title)).append("</a><br><small>")
                    .append(TextUtils.htmlEncode(page.url)).append("</small></p>");
        }
        html.append("</body></html>");
        // With HISTORY_URL as the base URL, the loaded page takes that address, the same one
        // reported on the next line.
        holder.webView.loadDataWithBaseURL(UrlUtils.HISTORY_URL, html.toString(), "text/html", "UTF-8", null);
        holder.listener.onPageChanged(holder, UrlUtils.HISTORY_URL);
    }
}
