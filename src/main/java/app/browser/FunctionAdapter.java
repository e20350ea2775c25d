/*
 * Serves as both an RxJava Function and a Consumer, with the behaviour chosen by kind and the
 * target object cast to the matching type. As a Consumer, kind 0 passes each item to a Function1,
 * and any other kind stores an emitted host set in an AdBlockFilter. As a Function, kind 0 turns a
 * (tab key, tab info) pair into an Observable that looks up page data for non-root pages and sets
 * page state on the presenter's view. Kinds 1, 2 and 4 re-observe the current page, kind 3 finds
 * the tab for a WebView holder, and other kinds delete a bookmark by key.
 */
package app.browser;

import java.net.URL;
import java.util.HashSet;

import app.adblock.AdBlockFilter;
import app.bookmarks.BookmarkDao;
import app.bookmark.BookmarkDeleter;
import app.task.PageStateMapper;
import app.tab.TabInfo;
import app.task.VideoInfoTask;
import app.download.UrlUtils;
import app.web.WebViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapter implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    /**
     * Its runtime type must match kind and the method called, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public FunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads pageKind and bookmarkStore at call time, so each call observes the page kind current
     * at that moment.
     */
    public io.reactivex.rxjava3.core.Single observeCurrentPage() {
        BrowserViewModel browserViewModel = (BrowserViewModel) target;
        return BrowserViewModel.observePage(browserViewModel.pageKind, browserViewModel.bookmarkStore);
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                // The invoke result is only checked for non-null and then discarded.
                Intrinsics.checkNotNullExpressionValue(((kotlin.jvm.functions.Function1) target).invoke(obj), "invoke(...)");
                return;
            default:
                HashSet hashSet = (HashSet) obj;
                Intrinsics.checkNotNullParameter(hashSet, "hashSet");
                ((AdBlockFilter) target).blockedHosts = hashSet;
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                kotlin.Pair pair = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                String tabKey = (String) pair.getFirst();
                TabInfo tabInfo = (TabInfo) pair.getSecond();
                String urlString = tabInfo.page.url;
                app.logging.AppLogger.log(new Object[0]);
                // Unsupported or restricted URLs skip the lookup entirely, setting page state 1
                // and returning an empty Observable.
                boolean excluded = UrlUtils.isUnsupported(urlString) || UrlUtils.isRestricted(urlString);
                io.reactivex.rxjava3.core.Observable complete = io.reactivex.rxjava3.core.Observable.empty();
                if (!excluded) {
                    // true for site roots and the special pages below, which are not recorded
                    boolean isRootPage;
                    if (urlString != null) {
                        // The listed special URLs count as root pages without parsing. A null URL
                        // counts as non-root and goes on to the lookup.
                        if (!Intrinsics.areEqual(urlString, "https://vimeo.com/watch") && !kotlin.text.StringsKt.startsWith(urlString, "https://www.google.com/search", false) && !kotlin.text.StringsKt.startsWith(urlString, "https://accounts.google.com", false) && !UrlUtils.isIgnoredPage(urlString) && !UrlUtils.isInternalPage(urlString)) {
                            isRootPage = true;
                            try {
                                URL url = new URL(urlString);
                                if (!Intrinsics.areEqual(urlString, url.getProtocol() + "://" + url.getHost()) && !Intrinsics.areEqual(url.getPath(), "/")) {
                                    String path = url.getPath();
                                    Intrinsics.checkNotNullExpressionValue(path, "url.path");
                                    if (path.length() != 0) {
                                        isRootPage = false;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A URL that cannot be parsed is treated as non-root, so the
                                // lookup still runs.
                                isRootPage = false;
                            }
                        } else {
                            isRootPage = true;
                        }
                    } else {
                        isRootPage = false;
                    }
                    if (!isRootPage) {
                        BrowserViewModel browserViewModel = (BrowserViewModel) target;
                        // On a change of tab key, the new key is stored and the view is reset to
                        // page state 3 before the lookup starts.
                        if (!Intrinsics.areEqual(browserViewModel.currentKey, tabKey)) {
                            app.logging.AppLogger.log(new Object[0]);
                            browserViewModel.currentKey = tabKey;
                            BrowserCallbacks browserCallbacks = browserViewModel.view;
                            if (browserCallbacks != null) {
                                browserCallbacks.setPageState(3, false);
                            }
                        }
                        VideoInfoTask task = new VideoInfoTask(browserViewModel, tabInfo, tabKey, 1);
                        // fromCallable runs the task on the IO scheduler when subscribed. Each
                        // result is then mapped by PageStateMapper with the URL and tab key.
                        io.reactivex.rxjava3.core.Observable source = io.reactivex.rxjava3.core.Observable.fromCallable(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                        return source.map(new PageStateMapper(urlString, 2, tabKey));
                    }
                    BrowserCallbacks browserCallbacks2 = ((BrowserViewModel) target).view;
                    if (browserCallbacks2 != null) {
                        // Root pages get page state 2 and no lookup.
                        browserCallbacks2.setPageState(2, false);
                    }
                    return complete;
                }
                BrowserCallbacks browserCallbacks4 = ((BrowserViewModel) target).view;
                if (browserCallbacks4 != null) {
                    browserCallbacks4.setPageState(1, false);
                }
                return complete;
            case 1:
            case 2:
            case 4:
                ((Boolean) obj).booleanValue();
                return observeCurrentPage();
            case 3:
                WebViewHolder webViewHolder = (WebViewHolder) obj;
                Intrinsics.checkNotNullParameter(webViewHolder, "it");
                return ((BrowserViewModel) target).model.findTab(webViewHolder.id);
            default:
                String bookmarkKey = (String) obj;
                Intrinsics.checkNotNullParameter(bookmarkKey, "bookmarkKey");
                // fromCallable defers the deletion until subscription and runs it again for each
                // subscriber.
                return io.reactivex.rxjava3.core.Single.fromCallable(new BookmarkDeleter((BookmarkDao) target, bookmarkKey));
        }
    }
}
