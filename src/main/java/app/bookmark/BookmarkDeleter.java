package app.bookmark;

import java.util.concurrent.Callable;

import app.bookmarks.BookmarkDao;

/** Deletes the bookmark of a URL; true when there was one. */
public final class BookmarkDeleter implements Callable<Boolean> {
    public final BookmarkDao dao;
    public final String url;

    public BookmarkDeleter(BookmarkDao dao, String url) {
        this.dao = dao;
        this.url = url;
    }

    @Override
    public Boolean call() {
        return dao.deleteBookmark(url);
    }
}
