package app.browser;

import android.graphics.Bitmap;

import app.tabs.ListItem;
import app.tabs.WebViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a list or state emission to the view model. Kinds 0 to 6 treat the item as a List. Any
 * other kind treats it as a whole BrowserStateFactory.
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
                // The whole state is passed to updateState along with the current view. This runs
                // even when view is null.
                BrowserStateFactory browserStateFactory = (BrowserStateFactory) obj;
                Intrinsics.checkNotNullParameter(browserStateFactory, "it");
                target.updateState(target.view, browserStateFactory);
                return;
        }
    }

    /**
     * Kinds 0 to 4 put the list into a copy of the view state. Kind 5 rebuilds the tab rows and
     * the per-tab subscriptions. Kind 6 selects the tab holder taken from the list.
     */
    public final void handleList(List list) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm = target;
                BrowserCallbacks callbacks = vm.view;
                // With no view attached, the list is dropped rather than kept for later. Kinds 1
                // to 3 pass identical copy arguments. Kinds 0 and 4 differ only in one boolean
                // flag.
                if (callbacks != null) {
                    vm.updateState(callbacks, BrowserStateFactory.copy(vm.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
                            false, false, null, 23551));
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm_2 = target;
                BrowserCallbacks callbacks_2 = vm_2.view;
                if (callbacks_2 != null) {
                    vm_2.updateState(callbacks_2, BrowserStateFactory.copy(vm_2.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
                            false, false, null, 31743));
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm_3 = target;
                BrowserCallbacks callbacks_3 = vm_3.view;
                if (callbacks_3 != null) {
                    vm_3.updateState(callbacks_3, BrowserStateFactory.copy(vm_3.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
                            false, false, null, 31743));
                }
                break;
            case 3:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm_4 = target;
                BrowserCallbacks callbacks_4 = vm_4.view;
                if (callbacks_4 != null) {
                    vm_4.updateState(callbacks_4, BrowserStateFactory.copy(vm_4.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
                            false, false, null, 31743));
                }
                break;
            case 4:
                Intrinsics.checkNotNullParameter(list, "list");
                BrowserViewModel vm_5 = target;
                BrowserCallbacks callbacks_5 = vm_5.view;
                if (callbacks_5 != null) {
                    vm_5.updateState(callbacks_5, BrowserStateFactory.copy(vm_5.viewState, null, null, false, 0, false, null, false, false, false, 0, list, false,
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
                        // Each row copies the holder's id, favicon, title and foreground flag into
                        // a new ListItem. The list order is kept.
                        WebViewHolder webViewHolder = (WebViewHolder) it.next();
                        arrayList.add(new ListItem(webViewHolder.id, webViewHolder.getFavicon(), webViewHolder.getTitle(), webViewHolder.isForeground));
                    }
                    vm_6.updateTabs(callbacks_6, arrayList);
                }
                // Old subscriptions are released before new ones are added. This keeps a single
                // live subscription per tab after each pass.
                io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = vm_6.tabSubscriptions;
                // Drops the previous per-tab subscriptions while keeping the container usable
                clearSubscriptions:
                {
                    // X is checked again inside the lock because it can change between the two
                    // reads. Y is swapped to null under the lock, so two callers never release the
                    // same set. The release itself runs outside the lock.
                    if (!subscriptions.X) {
                        sf.h_2 resources;
                        synchronized (subscriptions) {
                            if (subscriptions.X) {
                                break clearSubscriptions;
                            }
                            resources = (sf.h_2) subscriptions.Y;
                            subscriptions.Y = null;
                        }
                        cf.a_2.d(resources);
                    }
                }
                Iterator it_2 = list.iterator();
                while (it_2.hasNext()) {
                    WebViewHolder holder = (WebViewHolder) it_2.next();
                    wf.d_2 titleSubject = holder.state.titleSubject;
                    titleSubject.getClass();
                    mf.g_2 titleSource = new mf.c0_2(titleSubject).f(holder.getTitle());
                    io.reactivex.rxjava3.core.Observable faviconSource = holder.state.faviconObservable;
                    Bitmap bitmap = holder.getFavicon();
                    // A tab without a favicon passes xk.t_2.a here rather than null. A present
                    // favicon is wrapped in xk.u_2.
                    mf.g_2 faviconWithStart = faviconSource.f(bitmap != null ? new xk.u_2(bitmap) : xk.t_2.a);
                    tf.a_2 combiner = tf.a_2.b;
                    io.reactivex.rxjava3.core.Observable combined = io.reactivex.rxjava3.core.Observable.b(new io.reactivex.rxjava3.core.ObservableSource[]{titleSource, faviconWithStart},
                            new gf.a_2(0, combiner), bf.e_2.p);
                    // Results are observed on mainScheduler and go to ActionHandlerLambda kind 6,
                    // which updates this tab's row and may record history. The subscription joins
                    // tabSubscriptions, so the next list clears it.
                    ad.b_2.h0(vm_6.tabSubscriptions,
                            ad.b_2.m0(new mf.k_2(combined).j(
                                    vm_6.mainScheduler
                            ), null, new ActionHandlerLambda(vm_6, 6, holder), 3));
                }
                BrowserViewModel vm_7 = target;
                // The count is reported even with no view attached, and an empty list reports 0.
                vm_7.tabCountListener.onTabCountChanged(list.size());
                break;
            default:
                Intrinsics.checkNotNullParameter(list, "list");
                WebViewHolder activeTab = (WebViewHolder) dg.r_2.q1(list);
                target.selectTab(target.tabsModel.findTab(activeTab.id));
        }
    }
}
