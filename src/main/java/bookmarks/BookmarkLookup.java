package bookmarks;

import java.util.concurrent.Callable;

import app.bookmarks.BookmarkDao;

/**
 * The first step of the bookmark toggle: a bookmarked URL is removed; true means it was not
 * bookmarked, so the next step adds it.
 */
public final class BookmarkLookup implements Callable<Boolean> {
    public final BookmarkDao dao;
    public final String url;

    public BookmarkLookup(BookmarkDao dao, String url) {
        this.dao = dao;
        this.url = url;
    }

    @Override
    public Boolean call() {
        return !dao.deleteBookmark(url);
    }
}
