package app.browser;

import app.bookmarks.BookmarkCallable;
import app.bookmarks.BookmarkDao;
import app.database.BookmarkWebPage;
import app.database.RootFolder;

/**
 * On true, BookmarkCallable runs for a new BookmarkWebPage in RootFolder built from the stored url
 * and title. On false (the lookup removed the bookmark), Maybe.just(false) is returned and the store is
 * never touched, so the star is cleared and the list reloaded.
 */
public final class BookmarkToggler implements io.reactivex.rxjava3.functions.Function {
    public final BrowserViewModel target;
    public final String url;
    public final String title;

    public BookmarkToggler(BrowserViewModel browserViewModel, String url, String title) {
        target = browserViewModel;
        this.url = url;
        this.title = title;
    }

    @Override
    public final Object apply(Object obj) {
        Object result;
        if (((java.lang.Boolean) obj).booleanValue()) {
            BookmarkDao store = target.bookmarkStore;
            RootFolder rootFolder = RootFolder.INSTANCE;
            BookmarkWebPage bookmark = new BookmarkWebPage(url,
                    title, 0, rootFolder);
            BookmarkDao dao = store;
            dao.getClass();
            BookmarkCallable callable = new BookmarkCallable(dao, bookmark, 0);
            io.reactivex.rxjava3.core.Single source = io.reactivex.rxjava3.core.Single.fromCallable(callable);
            // Single.toMaybe: a source that can fuse gives its own Maybe. Any other source is
            // wrapped in MaybeFromSingle.
            if (source instanceof io.reactivex.rxjava3.internal.fuseable.FuseToMaybe) {
                io.reactivex.rxjava3.internal.fuseable.FuseToMaybe scalar = (io.reactivex.rxjava3.internal.fuseable.FuseToMaybe) source;
                io.reactivex.rxjava3.core.Maybe value = scalar.fuseToMaybe();
                result = value;
            } else {
                io.reactivex.rxjava3.core.Maybe wrapped = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromSingle(source);
                result = wrapped;
            }
        } else {
            return io.reactivex.rxjava3.core.Maybe.just(java.lang.Boolean.FALSE);
        }
        return result;
    }
}
