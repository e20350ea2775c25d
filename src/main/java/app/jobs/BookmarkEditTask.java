/*
 * Edits a bookmark as an RxJava Action: nothing is written until a subscriber runs it.
 */
package app.jobs;

import app.bookmarks.BookmarkDao;
import app.database.BookmarkWebPage;

import io.reactivex.rxjava3.functions.Action;

/** Stores the edited bookmark in place of the original one. */
public final class BookmarkEditTask implements Action {
    public final BookmarkDao dao;
    public final BookmarkWebPage edited;
    public final BookmarkWebPage original;
    public final int kind;

    public BookmarkEditTask(BookmarkDao dao, BookmarkWebPage edited, BookmarkWebPage original, int kind) {
        this.dao = dao;
        this.edited = edited;
        this.original = original;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The stored bookmark is found by the original's URL, not by the edited one's.
        dao.editBookmark(original.url, edited);
    }
}
