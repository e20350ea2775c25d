package app.browser;

import bookmarks.BookmarkDao;
import bookmarks.BookmarkLoader;
import bookmarks.BookmarkStore;
import collections.EmptyCollection;
import folders.FolderType;
import folders.RootFolder;
import sources.SimpleSource;
import suppliers.ObjectSupplier;
import support.Checks;

/**
 * Each get() call builds a new source. Only the root folder reads from the bookmark store.
 */
public final class FolderSupplier implements ObjectSupplier {
    public final FolderType folder;
    public final BookmarkStore bookmarks;

    public FolderSupplier(FolderType folder, BookmarkStore bookmarks) {
        this.folder = folder;
        this.bookmarks = bookmarks;
    }

    @Override
    public final Object get() {
        FolderType folder = this.folder;
        BookmarkStore bookmarksAndFolders = this.bookmarks;
        SimpleSource source;
        // Only the root folder has bookmarks to load.
        if (Checks.areEqual(folder, RootFolder.INSTANCE)) {
            BookmarkDao bookmarkDao = (BookmarkDao) bookmarksAndFolders;
            BookmarkLoader loader = new BookmarkLoader(bookmarkDao, 1);
            source = new SimpleSource(1, loader);
        } else {
            EmptyCollection empty = EmptyCollection.INSTANCE;
            // A non-root folder gets a source over an empty collection. The store is not cast on
            // this path, so it only has to be a BookmarkDao for the root folder.
            source = new SimpleSource(2, empty);
        }
        return source;
    }
}
