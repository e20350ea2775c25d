package app.bookmarks;

import java.util.List;
import java.util.concurrent.Callable;

/** Kind 0 loads the bookmark folders; kind 1 the root folder's folders and bookmarks. */
public final class BookmarkLoader implements Callable<List> {
    public final BookmarkDao dao;
    public final int kind;

    public BookmarkLoader(BookmarkDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public List call() {
        return kind == 0 ? dao.getFolders() : dao.getRootList();
    }
}
