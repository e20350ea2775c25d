package app.bookmarks;

import java.util.concurrent.Callable;

import app.database.BookmarkWebPage;

/**
 * Kind 0 toggles the bookmark: one that is stored is deleted, else it is added. Any other kind adds
 * it. True when the store changed.
 */
public final class BookmarkCallable implements Callable<Boolean> {
    public final BookmarkDao dao;
    public final BookmarkWebPage bookmark;
    public final int kind;

    public BookmarkCallable(BookmarkDao dao, BookmarkWebPage bookmark, int kind) {
        this.dao = dao;
        this.bookmark = bookmark;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        if (kind == 0 && dao.deleteBookmark(bookmark.url)) {
            return true;
        }
        return dao.addBookmarkIfNotExists(bookmark);
    }
}
