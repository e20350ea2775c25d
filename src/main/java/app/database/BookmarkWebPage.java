package app.database;

import pages.WebPage;

/** A bookmarked page, at a position in its folder. */
public final class BookmarkWebPage extends WebPage {
    public final int position;
    public final FolderType folder;

    public BookmarkWebPage(String url, String title, int position, FolderType folder) {
        super(url, title);
        this.position = position;
        this.folder = folder;
    }
}
