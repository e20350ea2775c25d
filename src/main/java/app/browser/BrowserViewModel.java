/*
 * Drives the browser screen from tab events and user actions. TabsModel reports page, progress and
 * custom-view changes here, and each change to the shown WebViewHolder becomes a new immutable
 * BrowserViewState. That state is stored in viewState and pushed to the attached view when one is
 * set. Disk and background reads run on the injected schedulers and return on the main scheduler
 * before touching state. Page changes also feed pageUpdates, whose results arrive in onPageState,
 * while the bookmark drawer's folder follows pageKind and is loaded by refresh and openFolder.
 */
package app.browser;

import android.util.Patterns;
import android.view.View;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import app.adblock.AdBlockFilter;
import app.bookmarks.BookmarkDao;
import app.database.FolderType;
import app.download.UrlUtils;
import repository.HistoryRepository;
import app.notify.RunningCountListener;
import app.page.PageKind;
import app.database.HistoryWebPage;
import app.tab.TabInfo;
import app.tab.TabInitializer;
import app.tab.UrlInitializer;
import app.value.UserPreferences;
import app.web.WebViewHolder;
import page.PageMode;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The browser screen's presenter: it owns the tabs, the current tab and the view state, and pushes
 * changes to the attached view.
 */
public final class BrowserViewModel implements WebViewHolder.Listener {
    /**
     * Null while no screen is attached; each method that pushes to it checks for null first, and
     * state changes are still kept in viewState.
     */
    public BrowserCallbacks view;
    public BrowserViewState viewState = BrowserViewState.initial();
    public final Scheduler mainScheduler;
    public final Scheduler diskScheduler;
    public final Scheduler backgroundScheduler;
    /**
     * Holds the one-shot loads (tab creation, bookmark reads); tabDisposable below holds the
     * long-lived pageUpdates subscription.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final CompositeDisposable tabDisposable = new CompositeDisposable();
    public final CompositeDisposable tabSubscriptions = new CompositeDisposable();
    public final TabsModel model;
    public final BrowserHost host;
    public final BrowserNavigator navigator;
    public final UserPreferences userPreferences;
    public final RunningCountListener tabCountListener;
    public final BookmarkDao bookmarkStore;
    public final HistoryRepository historyStore;
    public final AdBlockFilter adBlockFilter;
    public final ToolbarConfig toolbarConfig;
    public final String homeUrl = UrlUtils.HOME_URL;
    public final TabInitializer homePageInitializer = new UrlInitializer(UrlUtils.HOME_URL);
    public final TabInitializer historyPageInitializer;
    public WebViewHolder webViewHolder;
    public int currentTabId = -1;
    /**
     * onPageState compares this with the "tabId url" keys built in onPageChanged and drops results
     * for any other key.
     */
    public String currentKey;
    public PageMode pageMode = PageMode.INITIAL;
    /**
     * Starts as the bookmark store; observeMode casts it to BookmarkDao, so it must stay one or
     * refresh throws ClassCastException.
     */
    public Object pageModeSource;
    /** PageKind.HOME for the root bookmark folder, else the FolderType shown. */
    public Object pageKind = PageKind.HOME;
    public boolean isEditing;
    public boolean customViewShown;
    public boolean leftDrawerOpen;
    public boolean rightDrawerOpen;
    /** The shown tab's pages, keyed by tab and URL, for the video detection. */
    public final PublishSubject<kotlin.Pair<String, TabInfo>> pageUpdates = PublishSubject.create();
    public List tabViewStates = new ArrayList();

    @Inject
    public BrowserViewModel(TabsModel model, BrowserHost host, BrowserNavigator navigator, UserPreferences userPreferences,
            RunningCountListener tabCountListener, ToolbarConfig toolbarConfig, BookmarkDao bookmarkStore,
            HistoryRepository historyStore, AdBlockFilter adBlockFilter, @Named("main") Scheduler mainScheduler,
            @Named("disk") Scheduler diskScheduler, @Named("background") Scheduler backgroundScheduler) {
        this.model = model;
        this.host = host;
        this.navigator = navigator;
        this.userPreferences = userPreferences;
        this.tabCountListener = tabCountListener;
        this.toolbarConfig = toolbarConfig;
        this.bookmarkStore = bookmarkStore;
        this.historyStore = historyStore;
        this.adBlockFilter = adBlockFilter;
        this.pageModeSource = bookmarkStore;
        this.historyPageInitializer = new app.tab.HistoryPageInitializer(historyStore);
        this.mainScheduler = mainScheduler;
        this.diskScheduler = diskScheduler;
        this.backgroundScheduler = backgroundScheduler;
        // Makes the model report its tabs' page, progress and custom-view events to this
        // presenter; applyUserAgent then sets model.userAgent and walks model.tabs.
        model.listener = this;
        applyUserAgent();
        // Repeats of the same tab-and-URL key are dropped, and switchMap abandons the previous
        // page's pending work once a new key arrives. Only the latest page's result reaches
        // onPageState, on the main scheduler. An error is logged and ends this subscription.
        tabDisposable.add(pageUpdates.distinctUntilChanged(kotlin.Pair::getFirst)
                .switchMap(new FunctionAdapter(0, this)).observeOn(mainScheduler)
                .subscribe(state -> onPageState((kotlin.Pair) state), app.logging.Analytics::logError));
    }

    /** The bookmarks of the folder the drawer shows; the root folder while the mode is INITIAL. */
    public static Single<List> observeMode(PageMode pageMode, Object pageModeSource) {
        // Reads the root list through observePage with PageKind.HOME; pageModeSource must be a
        // BookmarkDao or the cast throws.
        return observePage(PageKind.HOME, (BookmarkDao) pageModeSource);
    }

    /** The items of a bookmark folder: for PageKind.HOME the root's folders and bookmarks. */
    public static Single<List> observePage(Object pageKind, BookmarkDao store) {
        // fromCallable defers the DAO read until subscription, so the caller's subscribeOn picks
        // the thread; any pageKind that is not a FolderType, HOME included, yields the root list.
        return Single.fromCallable(() -> pageKind instanceof FolderType
                ? (List) store.getBookmarksFromFolder((FolderType) pageKind) : (List) store.getRootList());
    }

    public WebViewHolder getWebViewClient() {
        return webViewHolder;
    }

    public void applyViewState(BrowserCallbacks view, BrowserViewState state) {
        if (view != null) {
            view.onStateChanged(state);
        }
    }

    public void updateState(BrowserCallbacks view, BrowserViewState state) {
        // Stored even with no view attached, so viewState stays current and later copies build on
        // it.
        viewState = state;
        applyViewState(view, state);
    }

    public void updateTabs(BrowserCallbacks view, List tabs) {
        tabViewStates = tabs;
        if (view != null) {
            view.updateTabs(tabs);
        }
    }

    /** Shows the given tab in the browser frame; a null tab changes nothing. */
    public void selectTab(WebViewHolder tab) {
        if (tab == null) {
            return;
        }
        // The old tab is unmarked before the new one is marked, so selecting the already-shown tab
        // leaves it marked foreground.
        WebViewHolder previous = webViewHolder;
        if (previous != null) {
            previous.isForeground = false;
        }
        tab.isForeground = true;
        webViewHolder = tab;
        if (view != null) {
            view.showTab(tab);
        }
        // Runs after webViewHolder is replaced, because onPageChanged ignores any holder but the
        // current one.
        onPageChanged(tab, tab.getUrl());
        // Emits a shallow copy, so subscribers keep a stable list when model.tabs changes later.
        model.tabsSubject.onNext(new ArrayList<>(model.tabs));
    }

    /** Opens a tab with what init gives it, and shows it when show is set. */
    public void newTab(TabInitializer init, boolean show, boolean fromLink) {
        // The tab is shown only once createTab completes on the main scheduler; with show false it
        // is created but left unshown.
        compositeDisposable.add(model.createTab(init).observeOn(mainScheduler).subscribe(tab -> {
            if (show) {
                selectTab(tab);
            }
        }, app.logging.Analytics::logError));
    }

    public void navigateTo(String url, boolean inNewTab, boolean inBackground) {
        if (inNewTab) {
            newTab(new UrlInitializer(url), !inBackground, false);
        } else {
            loadUrl(url);
        }
    }

    /** Closes a tab; closing the shown tab shows the last one left, or a new home tab. */
    public void closeTab(int id) {
        // Decided before deleteTab, while the closing tab is still the current holder.
        boolean wasCurrent = webViewHolder != null && webViewHolder.id == id;
        if (wasCurrent && view != null) {
            view.removeTab(webViewHolder);
        }
        model.deleteTab(id);
        if (wasCurrent) {
            // Cleared so loadUrl and the page callbacks stop using the closed tab. With tabs [A,
            // B, C] and C shown, closing C selects B, while closing A leaves C shown.
            webViewHolder = null;
            if (model.tabs.isEmpty()) {
                // With no tab left, a home-page tab is opened and shown; webViewHolder stays null
                // until its creation completes.
                newTab(homePageInitializer, true, false);
            } else {
                selectTab(model.tabs.get(model.tabs.size() - 1));
            }
        }
    }

    /** The address bar's text: a web address loads as it is, anything else searches for it. */
    public void onSearch(String text) {
        String query = text.trim();
        if (query.isEmpty()) {
            return;
        }
        isEditing = false;
        String url;
        if (query.contains("://") || query.startsWith("about:")) {
            url = query;
        } else if (UrlUtils.URL_PATTERN.matcher(query).matches() || Patterns.WEB_URL.matcher(query).matches()) {
            url = "http://" + query;
        } else {
            String searchUrl = (String) userPreferences.searchUrl.getValue(userPreferences, UserPreferences.delegatedProperties[8]);
            // The encoded query is appended directly, so the stored search URL must end where the
            // query belongs.
            url = searchUrl + URLEncoder.encode(query, StandardCharsets.UTF_8);
        }
        loadUrl(url);
    }

    public void loadUrl(String url) {
        if (webViewHolder == null) {
            // With no current tab, the URL opens in a new tab that is shown.
            newTab(new UrlInitializer(url), true, false);
        } else {
            webViewHolder.loadUrl(url);
        }
    }

    /** The add-bookmark dialog for the current page, with the folders to choose from. */
    public void addBookmark() {
        WebViewHolder tab = webViewHolder;
        if (tab == null) {
            return;
        }
        // URL and title are read now, so the dialog offers the page shown at the tap even if the
        // tab navigates during the folder load.
        String url = tab.getUrl();
        String title = tab.getTitle();
        compositeDisposable.add(Single.fromCallable(new app.bookmarks.BookmarkLoader(bookmarkStore, 0)).subscribeOn(diskScheduler)
                .observeOn(mainScheduler).subscribe(folders -> {
                    if (view != null) {
                        // A page without a title gets an empty title field.
                        view.showAddBookmarkDialog(title == null ? "" : title, url, folders);
                    }
                }, app.logging.Analytics::logError));
    }

    public void reload() {
        if (webViewHolder != null && UrlUtils.isHistoryPage(webViewHolder.getUrl())) {
            // The history page is written from the store, so it is written again.
            historyPageInitializer.initialize(webViewHolder);
        } else if (webViewHolder != null) {
            // Other pages are reloaded by the WebView itself; with no current tab nothing happens.
            webViewHolder.webView.reload();
        }
    }

    /** The user agent from the settings, for new tabs and the pages the open ones load next (desktop-mode tabs keep theirs). */
    public void applyUserAgent() {
        // Stored on the model first, so tabs created later start with it.
        model.userAgent = (String) userPreferences.userAgentPreference.getValue(userPreferences, UserPreferences.delegatedProperties[13]);
        for (WebViewHolder tab : model.tabs) {
            // Tabs currently on the desktop user agent are skipped, so changing the setting does
            // not undo desktop mode.
            if (!actions.PresenterAction.DESKTOP_USER_AGENT.equals(tab.webView.getSettings().getUserAgentString())) {
                tab.webView.getSettings().setUserAgentString(model.userAgent);
            }
        }
    }

    /** Goes back to the root bookmark folder and reloads it. */
    public void refresh() {
        pageMode = PageMode.INITIAL;
        pageKind = PageKind.HOME;
        compositeDisposable.add(observeMode(pageMode, pageModeSource).subscribeOn(backgroundScheduler)
                .observeOn(mainScheduler).subscribe(new ListUpdateConsumer(this, 4)));
    }

    /** The bookmark drawer goes back to the root folder. */
    public void showHomePage() {
        refresh();
    }

    /** The bookmark drawer shows the folder's bookmarks. */
    public void openFolder(FolderType folder) {
        // pageKind changes at once, before the folder's items arrive from the disk scheduler.
        pageKind = folder;
        compositeDisposable.add(observePage(folder, bookmarkStore).subscribeOn(diskScheduler)
                .observeOn(mainScheduler).subscribe(new ListUpdateConsumer(this, 0)));
    }

    @Override
    public void onPageChanged(WebViewHolder holder, String url) {
        // Events from tabs that are not shown are ignored.
        if (holder != webViewHolder) {
            return;
        }
        // Special pages show an empty address bar, and isBookmarkEnabled is false for them.
        String displayUrl = UrlUtils.isSpecialUrl(url) ? "" : url;
        // Mask 27964 has bits 0, 1, 6, 7, 9 and 12 clear. So only displayUrl, sslState, forward,
        // back, tabCount and isBookmarkEnabled take new values; the star and the rest carry over
        // from viewState.
        updateState(view, BrowserViewState.copy(viewState, displayUrl, holder.webClient.sslState, false, 0, false, null,
                holder.webView.canGoForward(), holder.webView.canGoBack(), false, model.tabs.size(), null, false,
                !UrlUtils.isSpecialUrl(url), false, null, 27964));
        pageUpdates.onNext(new kotlin.Pair<>(holder.id + " " + url, new TabInfo(new HistoryWebPage(url, holder.getTitle(), 0))));
        // The star shows whether the stored bookmarks hold this page.
        compositeDisposable.add(Single.fromCallable(() -> !UrlUtils.isSpecialUrl(url) && bookmarkStore.isBookmark(url))
                .subscribeOn(diskScheduler).observeOn(mainScheduler).subscribe(bookmarked -> {
                    // The shown tab may change during the disk read, so the result is dropped
                    // unless this holder is still current.
                    if (holder == webViewHolder) {
                        // Mask 30719 sets every bit but bit 11, so only isBookmarked changes.
                        updateState(view, BrowserViewState.copy(viewState, null, null, false, 0, false, null, false,
                                false, false, 0, null, bookmarked, false, false, null, 30719));
                    }
                }, app.logging.Analytics::logError));
    }

    /** The download button's state for a page, when that page is still the one shown. */
    private void onPageState(kotlin.Pair state) {
        // A result for a key other than currentKey is dropped; the second value must be an Integer
        // or the cast throws.
        if (view != null && state.getFirst().equals(currentKey)) {
            view.setPageState((Integer) state.getSecond(), true);
        }
    }

    @Override
    public void onProgressChanged(WebViewHolder holder, int progress) {
        if (holder == webViewHolder) {
            // Mask 32755 clears only bits 2 and 3. Progress 40 gives isRefresh false and progress
            // 40, while progress 100 gives isRefresh true.
            updateState(view, BrowserViewState.copy(viewState, null, null, progress == 100, progress, false, null, false,
                    false, false, 0, null, false, false, false, null, 32755));
        }
    }

    @Override
    public void onCustomViewShown(WebViewHolder holder, View customView) {
        // Set even when no view is attached to show the custom view.
        customViewShown = true;
        if (view != null) {
            view.showCustomView(customView);
        }
    }

    @Override
    public void onCustomViewHidden(WebViewHolder holder) {
        if (view != null) {
            view.exitCustomView();
        }
    }

    @Override
    public boolean isAd(String pageUrl, String requestUrl) {
        // Each request check goes to the ad-block filter with both the page URL and the request
        // URL.
        return adBlockFilter.isAd(pageUrl, requestUrl);
    }
}
