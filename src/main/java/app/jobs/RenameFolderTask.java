package app.jobs;

import app.bookmarks.BookmarkDao;

import io.reactivex.rxjava3.functions.Action;

/** Renames a bookmark folder; an empty new title moves its bookmarks to the root, deleting the folder. */
public final class RenameFolderTask implements Action {
    public final BookmarkDao dao;
    public final String oldTitle;
    public final String newTitle;
    public final int kind;

    public RenameFolderTask(BookmarkDao dao, String oldTitle, String newTitle, int kind) {
        this.dao = dao;
        this.oldTitle = oldTitle;
        this.newTitle = newTitle;
        this.kind = kind;
    }

    @Override
    public void run() {
        dao.renameFolder(oldTitle, newTitle);
    }
}
