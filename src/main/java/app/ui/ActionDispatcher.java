/*
 * Serves as a two-argument Kotlin function reference whose kind, fixed at construction, selects
 * both the name and signature handed to FunctionReferenceImpl and the branch invoke() runs against
 * the bound receiver. Kind 0 always throws, kind 1 answers whether a JSON element counts as
 * absent, kind 2 handles a long press on a browser page, and any other kind renames a bookmark
 * folder. For a long press, the tab with the given id is looked up in the view model. On a history
 * page, a press on a link starts background history work. On ordinary pages, a four-item link menu
 * is shown, chosen by the hit category. A folder rename runs on the disk scheduler and then
 * reloads the current page list.
 */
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
import app.jobs.RenameFolderTask;
import app.web.WebViewHolder;
import app.tasks.HistoryEntryTask;
import app.download.UrlUtils;
import dialogs.DialogConfig;
import longpress.LongPress;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * The public kind field is set once in the constructor and read on every invoke() call, so one
 * instance always runs the same branch.
 */
public final class ActionDispatcher extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public final int kind;

    /**
     * Arity 2 and flags 0 go to FunctionReferenceImpl, and receiver becomes this.receiver, which
     * invoke() casts to the type its kind expects.
     */
    public ActionDispatcher(int kind, Object receiver) {
        // The owner class, name and signature chosen here must match the case in invoke() for the same
        // kind.
        super(2, receiver, kind == 1 ? kotlinx.serialization.json.internal.JsonElementMarker.class : (kind == 2 || kind == 3) ? BrowserViewModel.class : Object.class, kind == 1 ? "readIfAbsent" : kind == 2 ? "onPageLongPress" : kind == 3 ? "onBookmarkFolderRenameConfirmed" : "onRequestFocusForOwner", kind == 1 ? "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z" : kind == 2 ? "onPageLongPress(ILvideodownloader/downloadvideo/azdownloader/browser/view/targetUrl/LongPress;)V" : kind == 3 ? "onBookmarkFolderRenameConfirmed(Ljava/lang/String;Ljava/lang/String;)V" : "onRequestFocusForOwner-7o62pno(Landroidx/compose/ui/focus/FocusDirection;Landroidx/compose/ui/geometry/Rect;)Z", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BrowserCallbacks browserView;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The bound receiver is a JsonElementMarker for kind 1 and a BrowserViewModel for kind 2
        // and the rename branch, and a wrong type fails the cast below.
        Object target = this.receiver;
        switch (this.kind) {
            case 0:
                // Compose's AndroidComposeView.onRequestFocusForOwner, a library function reference R8
                // merged into this class; no app code makes this kind and Compose is not in the build.
                throw new UnsupportedOperationException("onRequestFocusForOwner");
            case 1:
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = (kotlinx.serialization.descriptors.SerialDescriptor) obj;
                int index = ((Number) obj2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "p0");
                kotlinx.serialization.json.internal.JsonElementMarker marker = (kotlinx.serialization.json.internal.JsonElementMarker) target;
                marker.getClass();
                // The element counts as absent only when it is required and its descriptor is
                // nullable. A required nullable element gives true, while an optional element or a
                // required non-null one gives false.
                boolean absent = (descriptor.isElementOptional(index) || !descriptor.getElementDescriptor(index).isNullable()) ? false : true;
                // kotlinx's JsonElementMarker.readIfAbsent (a library function reference R8 merged
                // here; no app code makes this kind) also stores the value in the marker's private
                // isUnmarkedNull, which Java can't reach.
                return Boolean.valueOf(absent);
            case 2:
                int tabId = ((Number) obj).intValue();
                LongPress longPress = (LongPress) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(longPress, "p1");
                BrowserViewModel viewModel = (BrowserViewModel) target;
                viewModel.getClass();
                // Find the tab whose id matches the long-pressed page.
                Iterator it = viewModel.model.tabs.iterator();
                Object found;
                // When no tab has tabId, found ends as null, so url is null, specialPage is false,
                // and the press is handled by the hit-category branch.
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    if (((WebViewHolder) found).id == tabId) {
                        break;
                    }
                }
                WebViewHolder holder = (WebViewHolder) found;
                String url = holder != null ? holder.getUrl() : null;
                boolean specialPage = url != null && UrlUtils.isSpecialPage(url);
                String targetUrl = longPress.targetUrl;
                // On a special page, only a press on a history page that has a target URL does
                // anything, and every other press is ignored.
                if (specialPage) {
                    if ((targetUrl != null) && UrlUtils.isHistoryPage(url)) {
                        HistoryRepository repository = viewModel.historyStore;
                        repository.getClass();
                        // The task's result goes to ActionHandlerLambda (kind 1) together with
                        // targetUrl, and any error goes to RxErrors.ON_ERROR.
                        HistoryEntryTask task = new HistoryEntryTask(targetUrl, 4, repository);
                        // Work runs on diskScheduler and the result comes back on mainScheduler.
                        // The disposable is kept in viewModel.compositeDisposable.
                        io.reactivex.rxjava3.disposables.Disposable disposable = io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(io.reactivex.rxjava3.core.Single.fromCallable(task).subscribeOn(viewModel.diskScheduler).observeOn(viewModel.mainScheduler), app.browser.RxErrors.ON_ERROR, new ActionHandlerLambda(viewModel, 1, targetUrl));
                        io.reactivex.rxjava3.kotlin.DisposableKt.addTo(disposable, viewModel.compositeDisposable);
                    }
                } else {
                    // hitCategory is shifted down by one. A value of 1 gives category 0, the menu
                    // with LinkMenuAction kinds 0 to 3. A value of 2 gives category 1, the menu
                    // with kinds 4 to 7. Any other value shows nothing.
                    int category = longPress.hitCategory - 1;
                    if (category != 0) {
                        // With no attached view, no dialog is shown.
                        if (category == 1 && (browserView = viewModel.view) != null) {
                            BrowserFragment browserFragment = browserView.fragment;
                            browserFragment.getClass();
                            // requireContext() throws IllegalStateException if the fragment is not
                            // attached to a context.
                            Context context = browserFragment.requireContext();
                            int shareText = R.string.action_share;
                            int copyLinkText = R.string.dialog_copy_link;
                            int backgroundTabText = R.string.dialog_open_background_tab;
                            int newTabText = R.string.dialog_open_new_tab;
                            if (targetUrl != null) {
                                targetUrl = kotlin.text.StringsKt.replace(targetUrl, "http://", "", false);
                            }
                            // The entries are, in order, new tab, background tab, share and copy
                            // link, and each is bound to its own LinkMenuAction kind from 4 to 7.
                            dialogs.BrowserDialog.showListDialog(context, targetUrl, new DialogConfig(null, newTabText, new LinkMenuAction(browserFragment, 4, longPress), 11), new DialogConfig(null, backgroundTabText, new LinkMenuAction(browserFragment, 5, longPress), 11), new DialogConfig(null, shareText, new LinkMenuAction(browserFragment, 6, longPress), 11), new DialogConfig(null, copyLinkText, new LinkMenuAction(browserFragment, 7, longPress), 11));
                        }
                    } else if ((browserView = viewModel.view) != null) {
                        BrowserFragment browserFragment = browserView.fragment;
                        browserFragment.getClass();
                        Context context = browserFragment.requireContext();
                        int shareText = R.string.action_share;
                        int copyLinkText = R.string.dialog_copy_link;
                        int backgroundTabText = R.string.dialog_open_background_tab;
                        int newTabText = R.string.dialog_open_new_tab;
                        String title = targetUrl != null ? kotlin.text.StringsKt.replace(targetUrl, "http://", "", false) : null;
                        // This menu has the same four entries as the other category, but they use
                        // LinkMenuAction kinds 0 to 3.
                        dialogs.BrowserDialog.showListDialog(context, title, new DialogConfig(null, newTabText, new LinkMenuAction(browserFragment, 0, longPress), 11), new DialogConfig(null, backgroundTabText, new LinkMenuAction(browserFragment, 1, longPress), 11), new DialogConfig(null, shareText, new LinkMenuAction(browserFragment, 2, longPress), 11), new DialogConfig(null, copyLinkText, new LinkMenuAction(browserFragment, 3, longPress), 11));
                    }
                }
                // Every long-press path, including those that do nothing, returns Unit.
                return unit;
            // This branch runs for every kind other than 0, 1 and 2. The constructor gives it the
            // rename metadata only for kind 3.
            default:
                String oldTitle = (String) obj;
                String newTitle = (String) obj2;
                // Both titles must be non-null, or checkNotNullParameter throws before any work
                // starts.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldTitle, "p0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newTitle, "p1");
                BrowserViewModel viewModel2 = (BrowserViewModel) target;
                viewModel2.getClass();
                // andThen starts observePage only after the rename action has completed. The page
                // list it produces goes to ListUpdateConsumer (kind 1) on the main scheduler.
                BookmarkDao bookmarkDao = viewModel2.bookmarkStore;
                bookmarkDao.getClass();
                // The bookmark task runs on diskScheduler and the list update on mainScheduler.
                // The subscription is kept in viewModel.compositeDisposable.
                io.reactivex.rxjava3.kotlin.DisposableKt.addTo(io.reactivex.rxjava3.core.Completable.fromAction(new RenameFolderTask(bookmarkDao, oldTitle, newTitle, 0)).andThen(BrowserViewModel.observePage(viewModel2.pageKind, bookmarkDao)).subscribeOn(viewModel2.diskScheduler).observeOn(viewModel2.mainScheduler).subscribe(new ListUpdateConsumer(viewModel2, 1)), viewModel2.compositeDisposable);
                return unit;
        }
    }
}
