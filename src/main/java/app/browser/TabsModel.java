/*
 * Keeps the browser's open tabs in the order they were made and publishes a fresh copy of that
 * list through a BehaviorSubject after each add or removal, so a new subscriber first receives the
 * latest list. createTab builds the holder on the main scheduler with the current listener and
 * user agent, appends it, runs the initializer and only then emits. deleteTab finds the tab by id,
 * destroys its WebView and emits the shorter list.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import app.tab.TabInitializer;
import app.web.WebViewHolder;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The open tabs, in order, and the stream of the tab list that the tab rows follow. */
public final class TabsModel {
    public final Context context;
    public final TabsPersister tabsPersister;
    public final Scheduler diskScheduler;
    public final Scheduler mainScheduler;
    public final Intent initialIntent;
    public final List<WebViewHolder> tabs = new ArrayList<>();
    /**
     * Each emission is a new ArrayList, so later changes to tabs never alter a list a subscriber
     * already holds.
     */
    public final BehaviorSubject<List<WebViewHolder>> tabsSubject = BehaviorSubject.create();
    /**
     * The listener and userAgent are read when each holder is built, so changing either only
     * affects tabs created afterwards.
     */
    public WebViewHolder.Listener listener;
    public String userAgent;

    public TabsModel(Context context, TabsPersister tabsPersister, Scheduler diskScheduler, Scheduler mainScheduler,
            Intent initialIntent) {
        this.context = context;
        this.tabsPersister = tabsPersister;
        this.diskScheduler = diskScheduler;
        this.mainScheduler = mainScheduler;
        this.initialIntent = initialIntent;
    }

    /** A new tab at the end of the list, made on the main thread, showing what init gives it. */
    public Single<WebViewHolder> createTab(TabInitializer init) {
        return Single.fromCallable(() -> {
            WebViewHolder holder = new WebViewHolder(context, listener, userAgent);
            tabs.add(holder);
            init.initialize(holder);
            // The emission follows init, so subscribers see the new tab already initialized.
            tabsSubject.onNext(new ArrayList<>(tabs));
            return holder;
        }).subscribeOn(mainScheduler);
    }

    public WebViewHolder findTab(int id) {
        for (WebViewHolder tab : tabs) {
            if (tab.id == id) {
                return tab;
            }
        }
        // Returns null when no tab has this id; with duplicate ids the earliest tab in the list
        // wins.
        return null;
    }

    public void deleteTab(int id) {
        WebViewHolder tab = findTab(id);
        // An unknown id changes nothing and emits nothing.
        if (tab != null) {
            tabs.remove(tab);
            tab.webView.destroy();
            tabsSubject.onNext(new ArrayList<>(tabs));
        }
    }
}
