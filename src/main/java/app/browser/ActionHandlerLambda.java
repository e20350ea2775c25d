/*
 * Routes browser UI callbacks through one Function1, picking the behavior by kind and using owner
 * and payload as the captured context. Kinds 0 and 1 receive lists and go through handleFolders:
 * kind 0 opens the edit-bookmark dialog with folder suggestions, and kind 1 opens a history entry.
 * Kinds 2, 3 and 4 react to a chosen bookmark, folder or history option for a BrowserFragment
 * owner. Kind 5 rewrites one tab row. Any other kind takes a tab's latest title and favicon,
 * updates the tab list and records history. Some branches build new instances of this class, so
 * one action can lead into another kind.
 */
package app.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ArrayAdapter;

import app.bookmarks.BookmarkCallable;
import app.bookmarks.BookmarkDao;
import app.bookmarks.BookmarkLoader;
import app.database.BookmarkWebPage;
import app.database.FolderType;
import app.database.HistoryWebPage;
import app.databinding.DialogEditBookmarkBinding;
import repository.HistoryRepository;
import app.download.OptionSome;
import app.input.TextInputCallback;
import app.tabs.ListItem;
import app.tab.UrlInitializer;
import app.web.WebViewHolder;
import actions.PresenterAction;
import app.ui.ActionDispatcher;
import app.ui.BookmarkActionAdapter;
import app.download.UrlUtils;
import dialogs.SaveClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * owner, payload and kind are fixed at construction. The types expected for owner, payload and the
 * invoke argument depend on kind, and a mismatch fails as a ClassCastException when invoke runs.
 */
public final class ActionHandlerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Object owner;
    public final Object payload;
    /**
     * kind is read both in invoke and again in handleFolders, so kinds 0 and 1 must mean the same
     * thing in both switches.
     */
    public final int kind;

    public ActionHandlerLambda(Object owner, int kind, Object payload) {
        // The 1 passed to the Kotlin Lambda base is this function's arity: invoke takes one
        // argument.
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        int currentKind = kind;
        Object payloadObject = payload;
        Object ownerObject = owner;
        switch (currentKind) {
            case 0:
                // Kinds 0 and 1 forward the list in the same way, and handleFolders tells them
                // apart by kind.
                handleFolders((List) obj);
                return unitValue;
            case 1:
                handleFolders((List) obj);
                return unitValue;
            case 2:
                // Here owner is a BrowserFragment and payload is the BookmarkWebPage the option
                // was chosen for.
                BookmarkOption bookmarkOption = (BookmarkOption) obj;
                Intrinsics.checkNotNullParameter(bookmarkOption, "it");
                BrowserViewModel viewModel = ((BrowserFragment) ownerObject).getPresenter();
                BookmarkWebPage bookmarkWebPage = (BookmarkWebPage) payloadObject;
                Intrinsics.checkNotNullParameter(bookmarkWebPage, "bookmark");
                // Ordinal 0 opens the URL in a new tab with true as the second newTab flag, and
                // ordinal 1 passes false. Ordinal 2 shares, 3 copies the link, and 4 and 5 start
                // disk work. Any higher ordinal does nothing.
                int ordinal = bookmarkOption.ordinal();
                String bookmarkUrl = bookmarkWebPage.url;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        BrowserNavigator linkHandler = viewModel.navigator;
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                io.reactivex.rxjava3.core.Scheduler mainScheduler = viewModel.mainScheduler;
                                io.reactivex.rxjava3.core.Scheduler diskScheduler = viewModel.diskScheduler;
                                BookmarkDao bookmarkStore = viewModel.bookmarkStore;
                                if (ordinal != 4) {
                                    if (ordinal == 5) {
                                        BookmarkDao bookmarkDao = bookmarkStore;
                                        bookmarkDao.getClass();
                                        // Ordinal 5 loads with BookmarkLoader on diskScheduler. On
                                        // the main scheduler it passes the result to a new kind-0
                                        // instance, which uses it as the folder list for this
                                        // bookmark's edit dialog. Errors go to RxErrors.ON_ERROR.
                                        BookmarkLoader loader = new BookmarkLoader(bookmarkDao,
                                                0);
                                        io.reactivex.rxjava3.core.Single loadSource = io.reactivex.rxjava3.core.Single.fromCallable(
                                                loader);
                                        io.reactivex.rxjava3.disposables.Disposable loadSubscription = io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(
                                                loadSource.subscribeOn(diskScheduler).observeOn(mainScheduler), RxErrors.ON_ERROR,
                                                new ActionHandlerLambda(viewModel, 0,
                                                        bookmarkWebPage));
                                        // Adding the subscription to compositeDisposable means
                                        // that clearing or disposing that container also cancels a
                                        // load still in flight.
                                        io.reactivex.rxjava3.kotlin.DisposableKt.addTo(loadSubscription, viewModel.compositeDisposable);
                                    }
                                } else {
                                    BookmarkDao bookmarkDao_2 = bookmarkStore;
                                    bookmarkDao_2.getClass();
                                    // Ordinal 4 runs BookmarkCallable for this bookmark on
                                    // diskScheduler and maps the result through PresenterMapper
                                    // kind 2. On the main scheduler, ListUpdateConsumer kind 2
                                    // takes the mapped value as a List and puts it into the view
                                    // state.
                                    BookmarkCallable callable = new BookmarkCallable(bookmarkDao_2,
                                            bookmarkWebPage, 0);
                                    io.reactivex.rxjava3.core.Single callableSource = io.reactivex.rxjava3.core.Single.fromCallable(
                                            callable);
                                    PresenterMapper mapper = new PresenterMapper(2, viewModel);
                                    io.reactivex.rxjava3.core.Single mapped = callableSource.map(mapper);
                                    ListUpdateConsumer onResult = new ListUpdateConsumer(viewModel,
                                            2);
                                    // Only a success consumer is given, so RxJava sends any error
                                    // from this chain to RxJavaPlugins.onError.
                                    io.reactivex.rxjava3.disposables.Disposable deleteSubscription = mapped.subscribeOn(diskScheduler).observeOn(mainScheduler).subscribe(onResult);
                                    io.reactivex.rxjava3.kotlin.DisposableKt.addTo(deleteSubscription, viewModel.compositeDisposable);
                                }
                            } else {
                                linkHandler.copyPageLink(bookmarkUrl);
                            }
                        } else {
                            linkHandler.sharePage(bookmarkUrl, bookmarkWebPage.title);
                        }
                    } else {
                        viewModel.newTab(new UrlInitializer(bookmarkUrl), false, false);
                    }
                } else {
                    viewModel.newTab(new UrlInitializer(bookmarkUrl), true, false);
                }
                return unitValue;
            case 3:
                FolderOption folderOption = (FolderOption) obj;
                Intrinsics.checkNotNullParameter(folderOption, "it");
                // Here owner is a BrowserFragment and payload is the FolderType the option was
                // chosen for.
                BrowserViewModel viewModel_2 = ((BrowserFragment) ownerObject).getPresenter();
                FolderType folderType = (FolderType) payloadObject;
                Intrinsics.checkNotNullParameter(folderType, "folder");
                // Ordinal 0 opens the rename dialog and ordinal 1 runs RenameFolderTask with the folder
                // title and an empty string. After that completable, the reloaded folders go to
                // ListUpdateConsumer kind 3. Other ordinals do nothing.
                int ordinal_2 = folderOption.ordinal();
                if (ordinal_2 != 0) {
                    if (ordinal_2 == 1) {
                        String folderTitle = folderType.getTitle();
                        BookmarkDao bookmarkStore_2 = viewModel_2.bookmarkStore;
                        BookmarkDao bookmarkDao_3 = bookmarkStore_2;
                        bookmarkDao_3.getClass();
                        Intrinsics.checkNotNullParameter(folderTitle, "folderToDelete");
                        app.jobs.RenameFolderTask renameCall = new app.jobs.RenameFolderTask(bookmarkDao_3, folderTitle, "",
                                0);
                        io.reactivex.rxjava3.core.Completable renameCompletable = io.reactivex.rxjava3.core.Completable.fromAction(renameCall);
                        CompletableSupplier deferredStep = new CompletableSupplier(1,
                                renameCompletable);
                        // Completable.defer calls CompletableSupplier at subscription time, not
                        // when the chain is built.
                        io.reactivex.rxjava3.core.Completable deferredCompletable = io.reactivex.rxjava3.core.Completable.defer(deferredStep);
                        io.reactivex.rxjava3.core.Single folderSource = BrowserViewModel.observePage(viewModel_2.pageKind, bookmarkStore_2);
                        // andThen subscribes to the folder reload only after the rename
                        // completable completes. An error in the rename skips the reload and goes
                        // to the subscriber.
                        io.reactivex.rxjava3.core.Single chained = deferredCompletable.andThen(folderSource);
                        ListUpdateConsumer onFolderResult = new ListUpdateConsumer(viewModel_2,
                                3);
                        // subscribeOn puts both the rename and the reload on diskScheduler, and
                        // the reloaded list reaches ListUpdateConsumer on mainScheduler.
                        io.reactivex.rxjava3.disposables.Disposable folderSubscription = chained.subscribeOn(viewModel_2.diskScheduler).observeOn(viewModel_2.mainScheduler).subscribe(onFolderResult);
                        io.reactivex.rxjava3.kotlin.DisposableKt.addTo(folderSubscription, viewModel_2.compositeDisposable);
                    }
                } else {
                    BrowserCallbacks browserCallbacks = viewModel_2.view;
                    // With no view attached, choosing rename shows nothing and changes nothing.
                    if (browserCallbacks != null) {
                        String folderName = folderType.getTitle();
                        Intrinsics.checkNotNullParameter(folderName, "title");
                        BrowserFragment browserFragment = browserCallbacks.fragment;
                        browserFragment.getClass();
                        browserFragment.requireDialogBuilder();
                        Context context = browserFragment.requireContext();
                        // The dialog is prefilled with the current folder name, and
                        // TextInputCallback is built from the dispatcher and that same old name.
                        ActionDispatcher dispatcher = new ActionDispatcher(
                                3, browserFragment.getPresenter());
                        dialogs.BrowserDialog.showEditText(context, R.string.title_rename_folder,
                                R.string.hint_title, folderName,
                                R.string.action_ok, new TextInputCallback(
                                        dispatcher, 21, folderName));
                    }
                }
                return unitValue;
            case 4:
                HistoryOption historyOption = (HistoryOption) obj;
                Intrinsics.checkNotNullParameter(historyOption, "it");
                BrowserViewModel viewModel_3 = ((BrowserFragment) ownerObject).getPresenter();
                HistoryWebPage historyWebPage = (HistoryWebPage) payloadObject;
                Intrinsics.checkNotNullParameter(historyWebPage, "historyEntry");
                // Ordinals 0 to 3 match the bookmark branch: new tab with true, new tab with
                // false, share, copy link. Ordinal 4 deletes by URL, and higher ordinals do
                // nothing.
                int ordinal_3 = historyOption.ordinal();
                String historyUrl = historyWebPage.url;
                if (ordinal_3 != 0) {
                    if (ordinal_3 != 1) {
                        BrowserNavigator linkHandler_2 = viewModel_3.navigator;
                        if (ordinal_3 != 2) {
                            if (ordinal_3 != 3) {
                                if (ordinal_3 == 4) {
                                    HistoryRepository historyDatabase = viewModel_3.historyStore;
                                    historyDatabase.getClass();
                                    Intrinsics.checkNotNullParameter(historyUrl, "url");
                                    // The delete runs on diskScheduler and finishes on
                                    // mainScheduler. PresenterAction kind 2 then runs against the
                                    // view model.
                                    io.reactivex.rxjava3.functions.Action deleteCall = () -> historyDatabase.deleteHistoryEntry(
                                            historyUrl);
                                    io.reactivex.rxjava3.core.Completable deletion = io.reactivex.rxjava3.core.Completable.fromAction(deleteCall)
                                            .subscribeOn(viewModel_3.diskScheduler);
                                    io.reactivex.rxjava3.core.Scheduler scheduler = viewModel_3.mainScheduler;
                                    Objects.requireNonNull(scheduler,
                                            "scheduler is null");
                                    io.reactivex.rxjava3.core.Completable observedDeletion = deletion.observeOn(scheduler
                                            );
                                    PresenterAction onComplete = new PresenterAction(2, viewModel_3);
                                    // No completion callback is attached when onComplete is
                                    // RxErrors.ON_COMPLETE.
                                    io.reactivex.rxjava3.disposables.Disposable historySubscription = ((Object) onComplete == RxErrors.ON_COMPLETE) ? observedDeletion.subscribe() : observedDeletion.subscribe(
                                            onComplete);
                                    io.reactivex.rxjava3.kotlin.DisposableKt.addTo(historySubscription, viewModel_3.compositeDisposable);
                                }
                            } else {
                                linkHandler_2.copyPageLink(historyUrl);
                            }
                        } else {
                            linkHandler_2.sharePage(historyUrl, historyWebPage.title);
                        }
                    } else {
                        viewModel_3.newTab(new UrlInitializer(historyUrl), false, false);
                    }
                } else {
                    viewModel_3.newTab(new UrlInitializer(historyUrl), true, false);
                }
                return unitValue;
            case 5:
                // Kind 5 is built by the default branch for each title/favicon update. Its owner
                // is the favicon Option and its payload is the title.
                ListItem listItem = (ListItem) obj;
                Intrinsics.checkNotNullParameter(listItem, "it");
                app.download.Option option = (app.download.Option) ownerObject;
                Intrinsics.checkNotNullExpressionValue(option, "bitmap");
                // An OptionSome yields its bitmap. Any other Option, such as OptionNone, yields a
                // null favicon.
                Bitmap favicon = (Bitmap) (option instanceof OptionSome ? ((OptionSome) option).some : null);
                String rowTitle = (String) payloadObject;
                Intrinsics.checkNotNullExpressionValue(rowTitle, "title");
                // The returned ListItem takes the matched row's place in the list the default
                // branch builds.
                return ListItem.copy(listItem, favicon, rowTitle, false, 9);
            default:
                // Gets a (title, favicon Option) Pair from the combineLatest set up by
                // ListUpdateConsumer kind 5. Owner is the view model and payload is that tab's
                // WebViewHolder.
                kotlin.Pair pair = (kotlin.Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                String tabTitle = (String) pair.getFirst();
                app.download.Option faviconOption = (app.download.Option) pair.getSecond();
                BrowserViewModel viewModel_4 = (BrowserViewModel) ownerObject;
                BrowserCallbacks browserCallbacks_2 = viewModel_4.view;
                List list = viewModel_4.tabViewStates;
                WebViewHolder webViewHolder = (WebViewHolder) payloadObject;
                int tabId = webViewHolder.id;
                // One kind-5 instance is made per emission and applied only to matching rows.
                ActionHandlerLambda actionHandlerLambda = new ActionHandlerLambda(faviconOption,
                        5, tabTitle);
                Iterable iterable = (Iterable) list;
                // collectionSizeOrDefault returns the size of a Collection, or 10 otherwise, and
                // that becomes the new list's initial capacity.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Only rows whose id equals the holder's id are replaced. For example, with rows 3
                // and 7 and holder id 7, row 3 is kept and row 7 becomes a copy with the new title
                // and favicon. Duplicate ids would all be replaced.
                for (Object element : iterable) {
                    ListItem listItem_2 = (ListItem) element;
                    if (listItem_2.id == tabId) {
                        listItem_2 = (ListItem) actionHandlerLambda.invoke(listItem_2);
                    }
                    arrayList.add(listItem_2);
                }
                // The rebuilt list is handed to updateTabs along with the view as read, which may
                // be null.
                viewModel_4.updateTabs(browserCallbacks_2, arrayList);
                String tabUrl = webViewHolder.getUrl();
                // The row update above always happens. History is skipped for special URLs and for
                // blank URLs.
                if (UrlUtils.isSpecialUrl(tabUrl) || kotlin.text.StringsKt.isBlank(tabUrl)) {
                    tabUrl = null;
                }
                if (tabUrl != null) {
                    Intrinsics.checkNotNullExpressionValue(tabTitle, "title");
                    viewModel_4.historyStore.record(tabTitle, tabUrl);
                }
                return unitValue;
        }
    }

    /**
     * Reached only from invoke for kinds 0 and 1, so the default branch here serves kind 1.
     */
    public final void handleFolders(List list) {
        switch (kind) {
            case 0:
                // For kind 0 the list holds folder names, which become the folder field's dropdown
                // suggestions.
                Intrinsics.checkNotNullParameter(list, "folders");
                BrowserViewModel viewModel_6 = (BrowserViewModel) owner;
                BrowserCallbacks callbacks = viewModel_6.view;
                // With no view attached, the loaded folders are dropped and no dialog appears.
                if (callbacks != null) {
                    BookmarkWebPage bookmarkWebPage = (BookmarkWebPage) payload;
                    String title = bookmarkWebPage.title;
                    String folderTitle = bookmarkWebPage.folder.getTitle();
                    Intrinsics.checkNotNullParameter(title, "title");
                    String url = bookmarkWebPage.url;
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(folderTitle, "folder");
                    BrowserFragment fragment = callbacks.fragment;
                    fragment.getClass();
                    fragment.requireDialogBuilder();
                    Context ctx = fragment.requireContext();
                    // BookmarkActionAdapter kind 2 wraps the fragment's presenter.
                    // SaveClickListener keeps the adapter and the binding together for the OK
                    // button.
                    BookmarkActionAdapter pres = new BookmarkActionAdapter(2, fragment.getPresenter());
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(ctx);
                    builder.setTitle(R.string.dialog_edit_bookmark);
                    View view = View.inflate(ctx, R.layout.dialog_edit_bookmark, null);
                    DialogEditBookmarkBinding bind = DialogEditBookmarkBinding.bind(view);
                    bind.bookmarkTitle.setText(title);
                    bind.bookmarkUrl.setText(url);
                    bind.bookmarkFolder.setText(folderTitle);
                    // The folder field starts with the bookmark's current folder, and the adapter
                    // offers the other loaded names in a one-line dropdown.
                    ArrayAdapter arrayAdapter = new ArrayAdapter(ctx, android.R.layout.simple_dropdown_item_1line, list);
                    bind.bookmarkFolder.setAdapter(arrayAdapter);
                    builder.setView(view);
                    String okLabel = ctx.getString(R.string.action_ok);
                    SaveClickListener saveClickListener = new SaveClickListener(pres, bind, 0);
                    builder.setPositiveButton(okLabel, saveClickListener);
                    // setDialogSize needs the dialog object, which exists only after show returns.
                    androidx.appcompat.app.AlertDialog dialog = builder.show();
                    Context dialogContext = builder.getContext();
                    Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
                    dialogs.BrowserDialog.setDialogSize(dialogContext, dialog);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "entries");
                // firstOrNull gives null for an empty list. With entries [A, B], A opens; with no
                // entries, a new HistoryWebPage is built from the payload string.
                HistoryWebPage currentPage = (HistoryWebPage) kotlin.collections.CollectionsKt.firstOrNull(list);
                BrowserViewModel viewModel_5 = (BrowserViewModel) owner;
                if (currentPage != null) {
                    kotlin.Unit result = null;
                    BrowserCallbacks callbacks_3 = viewModel_5.view;
                    if (callbacks_3 != null) {
                        callbacks_3.openHistoryEntry(currentPage);
                        result = kotlin.Unit.INSTANCE;
                    }
                    // result stays null when the view is null. The view is then read again, and if
                    // it is still null nothing opens.
                    if (result != null) {
                        return;
                    }
                }
                BrowserCallbacks callbacks_4 = viewModel_5.view;
                if (callbacks_4 != null) {
                    callbacks_4.openHistoryEntry(new HistoryWebPage((String) payload));
                    return;
                }
                return;
        }
    }
}
