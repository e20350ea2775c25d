/*
 * Dagger module for the browser screen. Most of its values come from the BrowserFragment: the
 * Activity is taken from it, and many other providers build on that Activity. The
 * @Named("incognito") flag picks the tab-count listener, the history database and the tab
 * persister. Three named Schedulers are provided, and tabsModel takes the disk and main ones.
 */
package module;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.Collections;
import java.util.List;

import javax.inject.Named;

import app.browser.BrowserFragment;
import app.browser.BrowserHost;
import app.browser.BrowserNavigator;
import app.browser.TabsModel;
import app.browser.TabsPersister;
import app.browser.ToolbarConfig;
import app.notify.NoOpCountListener;
import app.notify.RunningCountListener;
import app.stream.AppComponent;
import app.browser.UiConfiguration;
import app.value.UserPreferences;
import app.web.WebViewHolder;

import dagger.Module;
import dagger.Provides;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** What the browser screen's graph is made of. */
@Module
public final class BrowserModule {
    /** Restored tabs are used only when there is at least one. */
    public static final Predicate<List<WebViewHolder>> hasTabs = tabs -> !tabs.isEmpty();
    /** A single new tab as the tab list. */
    public static final Function<WebViewHolder, List<WebViewHolder>> tabMapper = Collections::singletonList;

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this
     * graph can only be resolved while the fragment has an Activity.
     */
    @Provides
    static Activity activity(BrowserFragment fragment) {
        return fragment.requireActivity();
    }

    @Provides
    static UserPreferences userPreferences(AppComponent appComponent) {
        return appComponent.userPreferencesProvider.get();
    }

    @Provides
    static InputMethodManager inputMethodManager(Activity activity) {
        // The system service is looked up on the Activity and cast. Any provider that asks for the
        // keyboard manager gets this instance.
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides
    static UiConfiguration uiConfiguration() {
        return new UiConfiguration(2, 1);
    }

    @Provides
    static ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(1);
    }

    @Provides
    static BrowserHost browserHost(BrowserFragment fragment) {
        return new BrowserHost(fragment);
    }

    @Provides
    static BrowserNavigator browserNavigator(BrowserFragment fragment) {
        return new BrowserNavigator(fragment);
    }

    @Provides
    static RunningCountListener tabCountListener(BrowserFragment fragment, @Named("incognito") boolean incognito) {
        // A normal tab gets the shared do-nothing listener. Only incognito builds a notification
        // presenter, which needs the NotificationManager fetched below.
        if (!incognito) {
            return NoOpCountListener.INSTANCE;
        }
        android.app.NotificationManager manager = (android.app.NotificationManager) fragment.requireActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return new app.notify.IncognitoNotificationPresenter(new app.notify.IncognitoNotification(fragment, manager));
    }

    @Provides
    static app.bookmarks.BookmarkDao bookmarkDao(Activity activity) {
        return app.bookmarks.BookmarkDao.getInstance(activity);
    }

    @Provides
    static repository.HistoryRepository historyRepository(Activity activity, @Named("incognito") boolean incognito) {
        // Incognito gets its own singleton, whose recording flag is false, so record() writes
        // nothing while lookups still read that database.
        return incognito ? repository.HistoryRepository.getIncognitoInstance(activity)
                : repository.HistoryRepository.getInstance(activity);
    }

    @Provides
    static app.adblock.AdBlockFilter adBlockFilter(Activity activity) {
        app.adblock.AdBlockFilter filter = new app.adblock.AdBlockFilter(activity);
        new adblock.BloomFilterAdBlocker(activity.getApplication(), filter, new logging.DefaultLogger());
        return filter;
    }

    @Provides
    @Named("main")
    static Scheduler mainScheduler() {
        // "main" is the Android UI thread. TabsModel uses it to deliver results.
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @Named("disk")
    static Scheduler diskScheduler() {
        // "disk" is the RxJava io pool, meant for blocking file and database work such as tab
        // persistence.
        return Schedulers.io();
    }

    @Provides
    @Named("background")
    static Scheduler backgroundScheduler() {
        // "background" is the RxJava computation pool, sized to the CPU cores.
        return Schedulers.computation();
    }

    @Provides
    static TabsModel tabsModel(Activity activity, @Named("incognito") boolean incognito,
            @Named("disk") Scheduler diskScheduler, @Named("main") Scheduler mainScheduler,
            android.content.Intent initialIntent) {
        // A new TabsPersister is built on every call with the incognito flag, so incognito and
        // normal tabs are saved apart.
        return new TabsModel(activity, new TabsPersister(activity, incognito), diskScheduler, mainScheduler, initialIntent);
    }
}
