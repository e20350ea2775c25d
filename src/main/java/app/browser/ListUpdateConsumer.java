/*
 * For the list kinds, 0 to 4 replace the list in a copied BrowserViewState and push it through
 * updateState. Kind 5 rebuilds the tab rows and the per-tab title and favicon subscriptions from
 * WebViewHolders, and kind 6 selects the last tab. Each instance is bound to one view model, and
 * kind picks the branch at accept time. Updates from kind 5 flow into ActionHandlerLambda's
 * default branch, which rewrites rows in the view model's tab states.
 */
package app.browser;

import android.graphics.Bitmap;

import app.tabs.ListItem;
import app.web.WebViewHolder;
import app.download.OptionNone;
import app.download.OptionSome;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a list or state emission to the view model. Kinds 0 to 6 treat the item as a List. Any
 * other kind treats it as a whole BrowserViewState.
 */
public final class ListUpdateConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final BrowserViewModel target;
    public final int kind;

    public ListUpdateConsumer(BrowserViewModel browserViewModel, int kindValue) {
        kind = kindValue;
        target = browserViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 0 to 6 all forward the list unchanged, and handleList switches on kind again to
        // tell them apart.
        switch (kind) {
            case 0:
                handleList((List) obj);
                return;
            case 1:
                handleList((List) obj);
                return;
            case 2:
                handleList((List) obj);
                return;
            case 3:
                handleList((List) obj);
                return;
            case 4:
                handleList((List) obj);
                return;
            case 5:
                handleList((List) obj);
                return;
            case 6:
                handleList((List) obj);
                return;
            default:
                BrowserViewState state = (BrowserViewState) obj;
                Intrinsics.checkNotNullParameter(state, "it");
                // Unlike the list kinds, this passes the view to updateState even when it is null.
                target.updateState(target.view, state);
                return;
        }
    }

    public final void handleList(List list) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm = target;
                BrowserCallbacks callbacks = vm.view;
                // With no view attached, the list is dropped and the view state stays as it was.
                if (callbacks != null) {
                    // Kinds 1, 2 and 3 make the same call. Kind 0 differs from them only in the
                    // last int passed to copy.
                    vm.updateState(callbacks, BrowserViewState.copy(vm.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
                            false, false, null, 23551));
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm_2 = target;
                BrowserCallbacks callbacks_2 = vm_2.view;
                if (callbacks_2 != null) {
                    vm_2.updateState(callbacks_2, BrowserViewState.copy(vm_2.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
                            false, false, null, 31743));
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm_3 = target;
                BrowserCallbacks callbacks_3 = vm_3.view;
                if (callbacks_3 != null) {
                    vm_3.updateState(callbacks_3, BrowserViewState.copy(vm_3.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
                            false, false, null, 31743));
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm_4 = target;
                BrowserCallbacks callbacks_4 = vm_4.view;
                if (callbacks_4 != null) {
                    vm_4.updateState(callbacks_4, BrowserViewState.copy(vm_4.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
                            false, false, null, 31743));
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm_5 = target;
                BrowserCallbacks callbacks_5 = vm_5.view;
                if (callbacks_5 != null) {
                    // Matches kind 0 except that the third boolean after the list is true.
                    vm_5.updateState(callbacks_5, BrowserViewState.copy(vm_5.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
                            false, true, null, 23551));
                }
                break;
            case 5:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm_6 = target;
                BrowserCallbacks callbacks_6 = vm_6.view;
                if (callbacks_6 != null) {
                    Iterable iterable = (Iterable) list;
                    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        WebViewHolder webViewHolder = (WebViewHolder) it.next();
                        // Each holder becomes a row with its id, favicon, title and foreground
                        // flag, in list order.
                        arrayList.add(new ListItem(webViewHolder.id, webViewHolder.getFavicon(), webViewHolder.getTitle(), webViewHolder.isForeground));
                    }
                    vm_6.updateTabs(callbacks_6, arrayList);
                }
                io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = vm_6.tabSubscriptions;
                // Drops the previous per-tab subscriptions while keeping the container usable
                subscriptions.clear();
                Iterator it_2 = list.iterator();
                while (it_2.hasNext()) {
                    WebViewHolder holder = (WebViewHolder) it_2.next();
                    io.reactivex.rxjava3.subjects.BehaviorSubject titleSubject = holder.state.titleSubject;
                    titleSubject.getClass();
                    // startWithItem emits the current title first, so combineLatest can produce a
                    // pair at once instead of waiting for the title to change.
                    io.reactivex.rxjava3.core.Observable titleSource = titleSubject.hide().startWithItem(holder.getTitle());
                    io.reactivex.rxjava3.core.Observable faviconSource = holder.state.faviconObservable;
                    Bitmap bitmap = holder.getFavicon();
                    // A tab without a favicon passes OptionNone.INSTANCE here rather than null. A present
                    // favicon is wrapped in OptionSome.
                    io.reactivex.rxjava3.core.Observable faviconWithStart = faviconSource.startWithItem(bitmap != null ? new OptionSome(bitmap) : OptionNone.INSTANCE);
                    // combineLatest emits only after both sources have emitted, and the start
                    // items ensure that happens. distinctUntilChanged then drops any Pair equal to
                    // the one before it.
                    io.reactivex.rxjava3.core.Observable combined = io.reactivex.rxjava3.core.Observable.combineLatest(titleSource, faviconWithStart,
                            kotlin.Pair::new);
                    // Each emission goes to ActionHandlerLambda kind 6 on mainScheduler. The
                    // subscription is kept in tabSubscriptions, so the next kind-5 list clears it.
                    io.reactivex.rxjava3.kotlin.DisposableKt.addTo(
                            io.reactivex.rxjava3.kotlin.SubscribersKt.subscribeBy(combined.distinctUntilChanged().observeOn(
                                    vm_6.mainScheduler
                            ), RxErrors.ON_ERROR, RxErrors.ON_COMPLETE, new ActionHandlerLambda(vm_6, 6, holder)), vm_6.tabSubscriptions);
                }
                BrowserViewModel vm_7 = target;
                // The count listener gets the list size even when no view is attached.
                vm_7.tabCountListener.onCountChanged(list.size());
                break;
            default:
                Intrinsics.checkNotNullParameter(list, "list");
                // last throws NoSuchElementException for an empty list. The tab is looked up in
                // the model by the last holder's id.
                WebViewHolder activeTab = (WebViewHolder) kotlin.collections.CollectionsKt.last(list);
                target.selectTab(target.model.findTab(activeTab.id));
        }
    }
}
