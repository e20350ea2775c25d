/*
 * Supplies, each time get() is called, a Single with the contents of a bookmark folder. The root
 * folder gets a deferred load from the bookmark store, and any other folder gets an empty list.
 */
package app.browser;

import app.bookmarks.BookmarkDao;
import app.bookmarks.BookmarkLoader;
import kotlin.collections.EmptyList;
import app.database.FolderType;
import app.database.RootFolder;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Supplier;
import kotlin.jvm.internal.Intrinsics;

public final class FolderSupplier implements Supplier {
    public final FolderType folder;
    public final BookmarkDao bookmarks;

    public FolderSupplier(FolderType folder, BookmarkDao bookmarks) {
        this.folder = folder;
        this.bookmarks = bookmarks;
    }

    /**
     * Each call builds a new Single; for the root, BookmarkLoader runs only when that Single is
     * subscribed.
     */
    @Override
    public final Object get() {
        FolderType folder = this.folder;
        BookmarkDao bookmarksAndFolders = this.bookmarks;
        Single source;
        // Only the root folder has bookmarks to load.
        if (Intrinsics.areEqual(folder, RootFolder.INSTANCE)) {
            BookmarkDao bookmarkDao = (BookmarkDao) bookmarksAndFolders;
            BookmarkLoader loader = new BookmarkLoader(bookmarkDao, 1);
            source = Single.fromCallable(loader);
        } else {
            EmptyList empty = EmptyList.INSTANCE;
            // Other folders are not queried and complete with the shared empty list.
            source = Single.just(empty);
        }
        return source;
    }
}
