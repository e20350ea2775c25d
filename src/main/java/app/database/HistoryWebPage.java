/*
 * A history entry is a WebPage plus its last visit time.
 */
package app.database;

import pages.WebPage;

/** A visited page. */
public final class HistoryWebPage extends WebPage {
    public final long lastTimeVisited;

    public HistoryWebPage(String url, String title, long lastTimeVisited) {
        super(url, title);
        this.lastTimeVisited = lastTimeVisited;
    }

    /**
     * Gives an empty title and a visit time of 0.
     */
    public HistoryWebPage(String url) {
        this(url, "", 0);
    }
}
