package pages;

/** A page the suggestions, history and bookmarks list: its url and title. */
public abstract class WebPage {
    public final String url;
    public final String title;

    protected WebPage(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTitle() {
        return title;
    }

    /** The text a search page searched for; other pages have none. */
    public String getQuery() {
        return null;
    }

    @Override
    public String toString() {
        return title == null || title.isEmpty() ? url : title;
    }
}
