package app.ui;

import android.content.Context;

import java.util.Iterator;

import app.bookmarks.BookmarkDao;
import app.browser.ActionHandlerLambda;
import app.browser.BrowserFragment;
import app.browser.BrowserViewModel;
import app.browser.BrowserCallbacks;
import app.browser.LinkMenuAction;
import app.browser.ListUpdateConsumer;
import repository.HistoryRepository;
import app.jobs.BookmarkTask;
import app.web.WebViewHolder;
import app.tasks.RepositoryTask;
import app.download2.UrlUtils;
import dialogs.DialogConfig;
import longpress.LongPress;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * One callable that serves four targets; kind picks the target, and any kind other than 1, 2 or 3
 * behaves as kind 0.
 */
public final class ActionDispatcher extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public ActionDispatcher(int i, Object obj) {
        // The owner class, name and signature chosen here must match the case in i() for the same
        // kind.
        super(2, obj, i == 1 ? kotlinx.serialization.json.internal.JsonElementMarker.class : (i == 2 || i == 3) ? BrowserViewModel.class : Object.class, i == 1 ? "readIfAbsent" : i == 2 ? "onPageLongPress" : i == 3 ? "onBookmarkFolderRenameConfirmed" : "onRequestFocusForOwner", i == 1 ? "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z" : i == 2 ? "onPageLongPress(ILvideodownloader/downloadvideo/azdownloader/browser/view/targetUrl/LongPress;)V" : i == 3 ? "onBookmarkFolderRenameConfirmed(Ljava/lang/String;Ljava/lang/String;)V" : "onRequestFocusForOwner-7o62pno(Landroidx/compose/ui/focus/FocusDirection;Landroidx/compose/ui/geometry/Rect;)Z", 0);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BrowserCallbacks browserView;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        Object target = this.receiver;
        switch (i) {
            case 0:
                // Compose's AndroidComposeView.onRequestFocusForOwner, a library function reference R8
                // merged into this class; no app code makes this kind and Compose is not in the build.
                throw new UnsupportedOperationException("onRequestFocusForOwner");
            case 1:
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) obj;
                int intValue = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "p0");
                kotlinx.serialization.json.internal.JsonElementMarker marker = (kotlinx.serialization.json.internal.JsonElementMarker) target;
                marker.getClass();
                boolean z = (descriptor.isElementOptional(intValue) || !descriptor.getElementDescriptor(intValue).isNullable()) ? false : true;
                // kotlinx's JsonElementMarker.readIfAbsent (a library function reference R8 merged
                // here; no app code makes this kind) also stores the value in the marker's private
                // isUnmarkedNull, which Java can't reach.
                return Boolean.valueOf(z);
            case 2:
                int intValue2 = ((Number) obj).intValue();
                LongPress longPress = (LongPress) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(longPress, "p1");
                BrowserViewModel presenter = (BrowserViewModel) target;
                presenter.getClass();
                // Find the tab whose id matches the long-pressed page.
                Iterator it = ((Iterable) presenter.model.tabs).iterator();
                // Linear search by tab id; found stays null when no tab matches, and then url is
                // null too.
                Object found;
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (((WebViewHolder) found).id == intValue2) {
                        break;
                    }
                }
                WebViewHolder holder = (WebViewHolder) found;
                String url = holder != null ? holder.getUrl() : null;
                // A special page never gets a link menu. Only a history page with a non-null
                // target URL starts the repository task.
                boolean specialPage = url != null && UrlUtils.isSpecialPage(url);
                String str = longPress.targetUrl;
                if (specialPage) {
                    if ((str != null) && UrlUtils.isHistoryPage(url)) {
                        HistoryRepository repository = (HistoryRepository) presenter.historyStore;
                        repository.getClass();
                        RepositoryTask task = new RepositoryTask(str, 4, repository);
                        // Work runs on workScheduler and the result comes back on resultScheduler.
                        // The disposable is kept in presenter.disposables.
                        io.reactivex.rxjava3.disposables.Disposable disposable = io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(io.reactivex.rxjava3.core.Single.fromCallable(task).subscribeOn(presenter.diskScheduler).observeOn(presenter.mainScheduler), app.browser.RxErrors.ON_ERROR, new ActionHandlerLambda(presenter, 1, str));
                        io.reactivex.rxjava3.kotlin.DisposableKt.addTo(disposable, presenter.compositeDisposable);
                    }
                } else {
                    // Categories 0 and 1 show the same four entries but with different action ids.
                    // Any other category shows nothing, and so does a missing view.
                    int h = longPress.hitCategory - 1;
                    if (h != 0) {
                        if (h == 1 && (browserView = presenter.view) != null) {
                            BrowserFragment browserFragment = browserView.fragment;
                            browserFragment.getClass();
                            Context context = browserFragment.requireContext();
                            int shareText = R.string.action_share;
                            int copyLinkText = R.string.dialog_copy_link;
                            int backgroundTabText = R.string.dialog_open_background_tab;
                            int newTabText = R.string.dialog_open_new_tab;
                            if (str != null) {
                                str = kotlin.text.StringsKt.replace(str, "http://", "", false);
                            }
                            // Entry order is new tab, background tab, share, copy link, with
                            // action ids 4 to 7 in that order.
                            dialogs.BrowserDialog.showListDialog(context, str, new DialogConfig(null, newTabText, new LinkMenuAction(browserFragment, 4, longPress), 11), new DialogConfig(null, backgroundTabText, new LinkMenuAction(browserFragment, 5, longPress), 11), new DialogConfig(null, shareText, new LinkMenuAction(browserFragment, 6, longPress), 11), new DialogConfig(null, copyLinkText, new LinkMenuAction(browserFragment, 7, longPress), 11));
                        }
                    } else if ((browserView = presenter.view) != null) {
                        BrowserFragment browserFragment2 = browserView.fragment;
                        browserFragment2.getClass();
                        Context context2 = browserFragment2.requireContext();
                        int shareText2 = R.string.action_share;
                        int copyLinkText2 = R.string.dialog_copy_link;
                        int backgroundTabText2 = R.string.dialog_open_background_tab;
                        int newTabText2 = R.string.dialog_open_new_tab;
                        String title = str != null ? kotlin.text.StringsKt.replace(str, "http://", "", false) : null;
                        // Action ids 0 to 3 follow the same entry order as ids 4 to 7 above.
                        dialogs.BrowserDialog.showListDialog(context2, title, new DialogConfig(null, newTabText2, new LinkMenuAction(browserFragment2, 0, longPress), 11), new DialogConfig(null, backgroundTabText2, new LinkMenuAction(browserFragment2, 1, longPress), 11), new DialogConfig(null, shareText2, new LinkMenuAction(browserFragment2, 2, longPress), 11), new DialogConfig(null, copyLinkText2, new LinkMenuAction(browserFragment2, 3, longPress), 11));
                    }
                }
                return unit;
            // Reached only for kind 3, the folder rename with the two strings as given.
            default:
                String str2 = (String) obj;
                String str3 = (String) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "p0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "p1");
                BrowserViewModel presenter2 = (BrowserViewModel) target;
                presenter2.getClass();
                BookmarkDao bookmarkDao = presenter2.bookmarkStore;
                BookmarkDao bookmarkStore = (BookmarkDao) bookmarkDao;
                bookmarkStore.getClass();
                // The bookmark task runs on workScheduler and the list update on resultScheduler.
                // The subscription is kept in presenter.disposables.
                io.reactivex.rxjava3.kotlin.DisposableKt.addTo(io.reactivex.rxjava3.core.Completable.fromAction(new BookmarkTask(bookmarkStore, str2, str3, 0)).andThen(BrowserViewModel.observePage(presenter2.pageKind, bookmarkDao)).subscribeOn(presenter2.diskScheduler).observeOn(presenter2.mainScheduler).subscribe(new ListUpdateConsumer(presenter2, 1)), presenter2.compositeDisposable);
                return unit;
        }
    }
}
