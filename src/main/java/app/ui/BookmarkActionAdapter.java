/*
 * Adapts a three-argument call into bookmark work on the BrowserViewModel held as the reference's
 * receiver. Kind 1 saves a new bookmark, and any kind other than 0 and 1 edits one. Each of these
 * paths builds an RxJava chain that does the store work on the view model's disk scheduler, hands
 * the result to a ListUpdateConsumer on its main scheduler, and ties the subscription to the view
 * model's composite disposable.
 */
package app.ui;

/**
 * A three-argument function reference. Kinds 1 and 2 describe BookmarkViewModel methods, and any
 * other kind describes startDrag on AndroidComposeView.
 */
public final class BookmarkActionAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    /**
     * Set once in the constructor, this picks both the method description given to the superclass
     * and the branch taken at call time.
     */
    public final int kind;

    public BookmarkActionAdapter(int kind, Object target) {
        // Passes the owner class, method name and JVM signature for this kind, so the reference
        // describes itself as that method; the final 0 is the flags argument.
        super(3, target,
                (kind == 1) ? app.browser.BrowserViewModel.class :
                (kind == 2) ? app.browser.BrowserViewModel.class :
                        Object.class,
                (kind == 1) ? "onBookmarkConfirmed" :
                (kind == 2) ? "onBookmarkEditConfirmed" :
                        "startDrag",
                (kind == 1) ? "onBookmarkConfirmed(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V" :
                (kind == 2) ? "onBookmarkEditConfirmed(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V" :
                        "startDrag-12SF9DM(Landroidx/compose/ui/draganddrop/DragAndDropTransferData;JLkotlin/jvm/functions/Function1;)Z",
                0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object url, Object title, Object folderId) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Kind 1 and the default share one call, and invokeBookmarkAction switches on kind again
        // to choose insert or edit. Arguments are cast to String, so a non-String fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNull(url);
                kotlin.jvm.internal.Intrinsics.checkNotNull(title);
                throw null;
            case 1:
                invokeBookmarkAction((String) url, (String) title, (String) folderId);
                return unit;
            default:
                invokeBookmarkAction((String) url, (String) title, (String) folderId);
                return unit;
        }
    }

    /**
     * All three (the url, the title and the folder's text) are checked non-null before any work
     * starts.
     */
    public final void invokeBookmarkAction(String url, String title, String folder) {
        Object receiver = this.receiver;
        switch (this.kind) {
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folder, "folder");
                app.browser.BrowserViewModel viewModel = (app.browser.BrowserViewModel) receiver;
                // getClass() throws NullPointerException on a null receiver before any bookmark is
                // built.
                viewModel.getClass();
                app.database.BookmarkWebPage bookmark = new app.database.BookmarkWebPage(
                        title, url, 0, app.database.FolderType.of(folder));
                app.bookmarks.BookmarkDao bookmarkDao = viewModel.bookmarkStore;
                bookmarkDao.getClass();
                // Nothing runs yet: SingleFromCallable calls this only on subscription, so the
                // insert happens on the disk scheduler chosen below.
                app.bookmarks.BookmarkCallable insertAction = new app.bookmarks.BookmarkCallable(bookmarkDao, bookmark, 1);
                io.reactivex.rxjava3.internal.operators.single.SingleFromCallable created = new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(insertAction);
                app.browser.FunctionAdapter bridged = new app.browser.FunctionAdapter(1, viewModel);
                // flatMap replaces the insert result with the Single made by a FunctionAdapter
                // over the same view model.
                io.reactivex.rxjava3.core.Single mapped = created.flatMap(bridged);
                // subscribeOn moves the callable onto diskScheduler, and observeOn delivers the
                // result to ListUpdateConsumer on mainScheduler.
                io.reactivex.rxjava3.disposables.Disposable subscription = 
                        mapped.subscribeOn(viewModel.diskScheduler).observeOn(viewModel.mainScheduler).subscribe(
                        new app.browser.ListUpdateConsumer(viewModel, 1));
                // Adding the subscription to compositeDisposable lets clearing that container
                // cancel a pending chain.
                io.reactivex.rxjava3.kotlin.DisposableKt.addTo(subscription, viewModel.compositeDisposable);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(folder, "folder");
                app.browser.BrowserViewModel viewModel = (app.browser.BrowserViewModel) receiver;
                viewModel.getClass();
                // The original bookmark has the title, an empty url and the root folder, while the
                // edited one carries the new url and the folder parsed from the text.
                app.database.BookmarkWebPage originalBookmark = new app.database.BookmarkWebPage(
                        title, "", 0, app.database.RootFolder.INSTANCE);
                app.database.BookmarkWebPage editedBookmark = new app.database.BookmarkWebPage(
                        title, url, 0, app.database.FolderType.of(folder));

                app.bookmarks.BookmarkDao bookmarkDao = viewModel.bookmarkStore;
                bookmarkDao.getClass();
                app.jobs.BookmarkEditTask editTask = new app.jobs.BookmarkEditTask(bookmarkDao, editedBookmark, originalBookmark, 1);
                io.reactivex.rxjava3.core.Completable update = io.reactivex.rxjava3.core.Completable.fromAction(editTask);
                io.reactivex.rxjava3.core.Single reload = app.browser.BrowserViewModel.observePage(viewModel.pageKind, bookmarkDao);
                // andThen subscribes to the reload only after the deferred edit task completes; if
                // the update fails, the reload is skipped.
                io.reactivex.rxjava3.core.Single chained = update.andThen(reload);
                io.reactivex.rxjava3.disposables.Disposable subscription = 
                        chained.subscribeOn(viewModel.diskScheduler).observeOn(viewModel.mainScheduler).subscribe(
                        new app.browser.ListUpdateConsumer(viewModel, 1));
                io.reactivex.rxjava3.kotlin.DisposableKt.addTo(subscription, viewModel.compositeDisposable);
                return;
            }
        }
    }
}
