package app.ui;

/**
 * A three-argument function reference. Kinds 1 and 2 describe BookmarkViewModel methods, and any
 * other kind describes startDrag on GlobalLayoutListener.
 */
public final class BookmarkActionAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    public final int kind;

    public BookmarkActionAdapter(int kind, Object target) {
        super(3, target,
                (kind == 1) ? viewmodels.BookmarkViewModel.class :
                (kind == 2) ? viewmodels.BookmarkViewModel.class :
                        GlobalLayoutListener.class,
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
     * p0 is the url, p1 the title and p2 the category text. All three are checked non-null before
     * any work starts.
     */
    public final void invokeBookmarkAction(String p0, String p1, String p2) {
        Object receiver = this.receiver;
        switch (this.kind) {
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "p2");
                viewmodels.BookmarkViewModel viewModel = (viewmodels.BookmarkViewModel) receiver;
                viewModel.getClass();
                // The constructor takes the title first and the url second, which is the reverse
                // of the parameter order.
                models.BookmarkWebPage bookmark = new models.BookmarkWebPage(
                        p1, p0, 0, launchers.CoroutineLauncher.parseCategory(p2));
                storage.BookmarkDao bookmarkDao = (storage.BookmarkDao) viewModel.bookmarkStore;
                bookmarkDao.getClass();
                // The insert runs on the io scheduler and its result is delivered on the main
                // scheduler. Adding the subscription to the view model's disposables ties its
                // lifetime to them.
                storage.BookmarkDaoTask insertAction = new storage.BookmarkDaoTask(bookmarkDao, bookmark, 1);
                io.reactivex.rxjava3.internal.operators.single.SingleFromCallable created = new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(insertAction);
                app.browser.FunctionAdapter bridged = new app.browser.FunctionAdapter(1, viewModel);
                single.MappedSource mapped = new single.MappedSource(created, bridged, 0);
                disposables.SubscriptionHandle subscription = utils.Observable.subscribe(
                        mapped.subscribeOn(viewModel.ioScheduler).observeOn(viewModel.mainScheduler),
                        new viewmodels.ResultHandler(viewModel, 7));
                utils.Observable.addTo(viewModel.disposables, subscription);
                return;
            }
            // Handles kind 2, plus any other kind that reaches this method.
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p0, "p0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p2, "p2");
                viewmodels.BookmarkViewModel viewModel = (viewmodels.BookmarkViewModel) receiver;
                viewModel.getClass();
                // The original bookmark is built from the title alone, with an empty url and the
                // default category.
                models.BookmarkWebPage originalBookmark = new models.BookmarkWebPage(
                        p1, "", 0, models.BookmarkCategory.DEFAULT);
                models.BookmarkWebPage editedBookmark = new models.BookmarkWebPage(
                        p1, p0, 0, launchers.CoroutineLauncher.parseCategory(p2));

                storage.BookmarkStore bookmarkStore = viewModel.bookmarkStore;
                storage.BookmarkDao bookmarkDao = (storage.BookmarkDao) bookmarkStore;
                bookmarkDao.getClass();
                tasks.BookmarkEditTask updateAndReturnBookmarks = new tasks.BookmarkEditTask(bookmarkDao, editedBookmark, originalBookmark, 1);
                deferred.DeferredCall mapResultToUIState = new deferred.DeferredCall(1, updateAndReturnBookmarks);
                single.MappedSource listener = viewmodels.BookmarkViewModel.loadBookmarks(viewModel.bookmarkQuery, bookmarkStore);
                // After the update, bookmarks are reloaded for the view model's current query.
                observable.ChainedSource chained = new observable.ChainedSource(listener, 3, mapResultToUIState);
                disposables.SubscriptionHandle subscription = utils.Observable.subscribe(
                        chained.subscribeOn(viewModel.ioScheduler).observeOn(viewModel.mainScheduler),
                        new viewmodels.ResultHandler(viewModel, 8));
                utils.Observable.addTo(viewModel.disposables, subscription);
                return;
            }
        }
    }
}
