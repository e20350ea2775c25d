package app.database;

import pages.WebPage;

/** A search suggestion: its title is the text to search for. */
public final class SearchWebPage extends WebPage {
    public SearchWebPage(String title) {
        super("", title);
    }

    @Override
    public String getQuery() {
        return title;
    }
}
