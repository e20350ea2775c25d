package app.page;

/** What the current tab shows: the home page or a web page. */
public enum PageKind {
    HOME,
    WEB
}
