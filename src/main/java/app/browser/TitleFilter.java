package app.browser;

import app.bookmarks.BookmarkCallable;
import app.bookmarks.BookmarkDao;
import app.bookmarks.BookmarkStore;
import app.database.BookmarkWebPage;
import app.database.RootFolder;

/**
 * On true, BookmarkCallable runs for a new BookmarkWebPage in RootFolder built from the stored url
 * and title. On false, kf.d_2.p is returned and the store is never touched.
 */
public final class TitleFilter implements io.reactivex.rxjava3.functions.Function {
    public final BrowserViewModel target;
    public final String url;
    public final String title;

    public TitleFilter(BrowserViewModel browserViewModel, String str, String str2) {
        target = browserViewModel;
        url = str;
        title = str2;
    }

    @Override
    public final Object apply(Object obj) {
        Object result;
        if (((java.lang.Boolean) obj).booleanValue()) {
            BookmarkStore store = target.bookmarkStore;
            RootFolder rootFolder = RootFolder.INSTANCE;
            BookmarkWebPage bookmark = new BookmarkWebPage(url,
                    title, 0, rootFolder);
            BookmarkDao dao = (BookmarkDao) store;
            dao.getClass();
            BookmarkCallable callable = new BookmarkCallable(dao, bookmark, 0);
            nf.c_2 source = new nf.c_2(1, callable);
            // A kf.o_2 source has its value taken directly into kf.n_2. Any other source is
            // wrapped in kf.c_2.
            if ((Object) source instanceof kf.o_2) {
                kf.o_2 scalar = (kf.o_2) (Object) source;
                io.reactivex.rxjava3.core.Maybe value = scalar.p;
                result = new kf.n_2(value);
            } else {
                io.reactivex.rxjava3.core.Maybe completable = new kf.c_2(1, source);
                result = completable;
            }
        } else {
            kf.d_2 empty = kf.d_2.p;
            return empty;
        }
        return result;
    }
}
