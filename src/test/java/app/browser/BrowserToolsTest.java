/*
 * Runs the browser's tools end to end under Robolectric against a small loopback HTTP server. It
 * covers bookmarks, history and the history page, ad blocking, find in page, settings, a theme
 * restart, incognito, reload, untrusted certificates, basic auth and the download bridge. Each
 * test calls start with one of three hosts: the plain host from BrowserFragmentTest, HomeActivity
 * or IncognitoActivity. start finds the BrowserFragment wherever that host keeps it and waits for
 * its first tab. Tests that need special answers add contexts to the shared server, and tearDown
 * destroys whichever activity is current before stopping the server.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.bookmarks.BookmarkDao;
import app.database.BookmarkWebPage;
import app.download.UrlUtils;
import videodownloader.downloadvideo.azdownloader.HomeActivity;
import videodownloader.downloadvideo.azdownloader.IncognitoActivity;
import repository.HistoryRepository;
import videodownloader.downloadvideo.azdownloader.R;
import videodownloader.downloadvideo.azdownloader.settings.activity.SettingsActivity;

/** Bookmarks, history, find in page, settings and incognito, from the browser's own controls. */
@RunWith(RobolectricTestRunner.class)
public class BrowserToolsTest {
    private HttpServer server;
    private String pageUrl;
    /**
     * Holds the host that start built most recently, which tearDown destroys. A test that starts a
     * second host has to destroy or keep the earlier one itself.
     */
    private ActivityController<? extends AppCompatActivity> controller;
    private BrowserFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html><head><title>Local page</title></head><body>find me here</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void start(Class<? extends AppCompatActivity> host) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // HomeActivity as the launcher starts it
        controller = Robolectric.buildActivity(host, host == HomeActivity.class
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) : null).setup();
        androidx.fragment.app.FragmentManager fragments = controller.get().getSupportFragmentManager();
        // Each host keeps the fragment in a different place: IncognitoActivity in its
        // incognito_container, HomeActivity as the navigation host's primary fragment, and the
        // test host under the browser tag.
        fragment = (BrowserFragment) (host == IncognitoActivity.class ? fragments.findFragmentById(R.id.incognito_container)
                : host == HomeActivity.class ? fragments.findFragmentById(R.id.nav_host_fragment_activity_main)
                        .getChildFragmentManager().getPrimaryNavigationFragment() : fragments.findFragmentByTag("browser"));
        // start returns only after the first tab exists, so tests can use the presenter straight
        // away.
        waitFor(() -> fragment.getPresenter().webViewHolder != null);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Five seconds is the default wait. The download test passes 60 seconds instead.
        waitFor(condition, 5000);
    }

    /**
     * The condition is checked before the first idle, so one that is already true returns at once.
     * Between checks it runs the main looper's tasks and sleeps 10 ms so background threads can
     * make progress.
     */
    private static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Types url into the address bar and presses Go, then runs the posted tasks so the load has
     * begun.
     */
    private void open(String url) {
        fragment.binding.search.requestFocus();
        fragment.binding.search.setText(url);
        fragment.binding.search.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStarBookmarksThePageWhichIsListedAfterARestartAndTheStarRemovesIt() {
        start(BrowserFragmentTest.HostActivity.class);
        open(pageUrl);
        BookmarkDao bookmarks = BookmarkDao.getInstance(fragment.requireContext());
        // The star stores the bookmark off the main thread, so the test waits for both the store
        // and the drawer's list.
        fragment.binding.actionAddBookmark.performClick();
        waitFor(() -> bookmarks.isBookmark(pageUrl));
        waitFor(() -> fragment.bookmarksAdapter.getItemCount() == 1);

        // Destroying and rebuilding the host shows that the bookmark was persisted, not just held
        // in memory. It also restores the last shown tab.
        controller.pause().stop().destroy();
        start(BrowserFragmentTest.HostActivity.class);
        waitFor(() -> fragment.bookmarksAdapter.getItemCount() == 1);
        BookmarkWebPage listed = (BookmarkWebPage) fragment.bookmarksAdapter.items.get(0);
        assertEquals("Local page", listed.title);
        // The restored tab shows the page again, so the star now removes the bookmark.
        assertEquals(pageUrl, fragment.getPresenter().webViewHolder.getUrl());
        // The star is selected while the shown page is bookmarked, and clearing it removes the row
        // from the store and the list.
        waitFor(() -> fragment.binding.actionAddBookmark.isSelected());
        fragment.binding.actionAddBookmark.performClick();
        waitFor(() -> !bookmarks.isBookmark(pageUrl) && !fragment.binding.actionAddBookmark.isSelected()
                && fragment.bookmarksAdapter.getItemCount() == 0);
    }

    /**
     * Builds a minimal subresource request: not the main frame, no redirect or gesture, a GET with
     * no headers. shouldInterceptRequest can then only decide by its URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    /** The page tools' ad-block row. */
    private View adBlockRow() {
        // Each call opens the page tools dialog again and lays out its list, so the view for
        // position 1 exists.
        fragment.binding.actionPageTools.performClick();
        androidx.recyclerview.widget.RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        items.measure(1000, 1000);
        items.layout(0, 0, 1000, 1000);
        return items.findViewHolderForAdapterPosition(1).itemView;
    }

    @Test
    public void adHostsGetAnEmptyAnswerUntilThePageToolsTurnAdBlockOffForTheSite() throws Exception {
        start(HomeActivity.class);
        open(pageUrl);
        app.web.WebViewHolder tab = fragment.getPresenter().webViewHolder;
        // The Bloom filter is built in the background, and ad requests can only be judged once it
        // is ready.
        waitFor(() -> fragment.getPresenter().adBlockFilter.bloomFilter != null);
        // A non-null response is the empty answer given to a host on the ad list. A null response
        // lets the request through, as it does for a video on the page's own host.
        assertNotNull(tab.webClient.shouldInterceptRequest(tab.webView, request("https://ad.doubleclick.net/ad.js")));
        assertNull(tab.webClient.shouldInterceptRequest(tab.webView, request(pageUrl + "video.mp4")));
        // The filter was cached: the next start reads it back from the cache file.
        File cache = new app.storage.ObjectStoreLocator(RuntimeEnvironment.getApplication(), new app.keys.StringKeyHasher(1)).getStoreFile();
        assertTrue(cache.length() > 0);
        assertTrue(adblock.BloomFilterAdBlocker.load(RuntimeEnvironment.getApplication()).mightContain("ad.doubleclick.net"));

        View row = adBlockRow();
        assertEquals("Disable ad block for this site", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Clicking the row turns ad blocking off for the shown site. The same ad URL then passes,
        // and reopening the tools shows the row's label flipped.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tab.webClient.shouldInterceptRequest(tab.webView, request("https://ad.doubleclick.net/ad.js")));
        assertEquals("Enable ad block for this site", ((TextView) adBlockRow().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aBookmarksMenuDeletesIt() {
        start(BrowserFragmentTest.HostActivity.class);
        open(pageUrl);
        BookmarkDao bookmarks = BookmarkDao.getInstance(fragment.requireContext());
        fragment.binding.actionAddBookmark.performClick();
        waitFor(() -> fragment.bookmarksAdapter.getItemCount() == 1);
        androidx.recyclerview.widget.RecyclerView list = fragment.binding.bookmarkListView;
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // A long press on the bookmark row opens its options menu. Items are clicked by
        // BookmarkOption ordinal, so the menu's order has to match the enum's.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(BookmarkOption.DELETE.ordinal());
        waitFor(() -> !bookmarks.isBookmark(pageUrl) && fragment.bookmarksAdapter.getItemCount() == 0);
    }

    @Test
    public void aVisitedPageIsRecordedWithItsTitleAndTheHistoryPageListsIt() {
        start(BrowserFragmentTest.HostActivity.class);
        HistoryRepository history = HistoryRepository.getInstance(fragment.requireContext());
        open(pageUrl);
        // The wait checks the recorded title as well as the row, because the title can arrive
        // after the row.
        waitFor(() -> !history.findHistoryEntry(pageUrl).isEmpty() && "Local page".equals(history.findHistoryEntry(pageUrl).get(0).title));

        // The history item opens the history page in a new, second tab. Its HTML goes through
        // loadDataWithBaseURL, which the shadow records so the test can search it.
        shadowOf(controller.get()).clickMenuItem(R.id.action_history);
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 2
                && UrlUtils.HISTORY_URL.equals(fragment.getPresenter().webViewHolder.getUrl()));
        String page = shadowOf(fragment.getPresenter().webViewHolder.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains(pageUrl));
    }

    private AlertDialog longPressOnTheHistoryPage(String url) {
        android.webkit.WebView webView = fragment.getPresenter().webViewHolder.webView;
        shadowOf(webView).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(
                android.webkit.WebView.HitTestResult.SRC_ANCHOR_TYPE, url));
        webView.performLongClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aHistoryEntrysMenuDeletesItAndOpensAnotherInANewTab() {
        start(HomeActivity.class);
        HistoryRepository history = HistoryRepository.getInstance(fragment.requireContext());
        // History is recorded when the title changes, so the second page has its own.
        server.createContext("/two", exchange -> {
            byte[] body = "<html><head><title>Second page</title></head></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Each visit's row is awaited before the next load, so both pages are recorded before the
        // history page is opened.
        for (String page : new String[]{"one", "two"}) {
            open(pageUrl + page);
            waitFor(() -> !history.findHistoryEntry(pageUrl + page).isEmpty());
        }
        shadowOf(controller.get()).clickMenuItem(R.id.action_history);
        waitFor(() -> UrlUtils.HISTORY_URL.equals(fragment.getPresenter().webViewHolder.getUrl()));
        android.webkit.WebView historyPage = fragment.getPresenter().webViewHolder.webView;

        AlertDialog menu = longPressOnTheHistoryPage(pageUrl + "one");
        // A history link's menu has five items, and they are clicked by HistoryOption ordinal.
        assertEquals(5, menu.getListView().getAdapter().getCount());
        shadowOf(menu.getListView()).performItemClick(HistoryOption.DELETE.ordinal());
        // Deleting an entry reloads the history page, whose new HTML drops the deleted URL but
        // still lists the other one.
        waitFor(() -> history.findHistoryEntry(pageUrl + "one").isEmpty()
                && !shadowOf(historyPage).getLastLoadDataWithBaseURL().data.contains(pageUrl + "one"));
        assertTrue(shadowOf(historyPage).getLastLoadDataWithBaseURL().data.contains(pageUrl + "two"));

        menu = longPressOnTheHistoryPage(pageUrl + "two");
        // Opening in a new tab adds a third tab and shows it.
        shadowOf(menu.getListView()).performItemClick(HistoryOption.NEW_TAB.ordinal());
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 3);
        assertEquals(pageUrl + "two", fragment.getPresenter().webViewHolder.getUrl());
    }

    @Test
    public void findInPageShowsTheFindBarUntilQuit() {
        start(BrowserFragmentTest.HostActivity.class);
        open(pageUrl);
        // The find item asks for the text in a dialog, and confirming that dialog shows the find
        // bar.
        shadowOf(controller.get()).clickMenuItem(R.id.action_find);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText("find");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.binding.findBar.getVisibility());
        fragment.binding.findQuit.performClick();
        // Quit hides the bar at once, without any looper run.
        assertEquals(View.GONE, fragment.binding.findBar.getVisibility());
    }

    @Test
    public void theSettingsScreenChangesTheSearchAndSuggestionUrls() {
        start(HomeActivity.class);
        server.createContext("/suggest", exchange -> {
            byte[] body = "[\"kit\",[\"kitten videos\"]]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The settings item only starts SettingsActivity, so the test builds that activity itself
        // from the intent that was started.
        shadowOf(controller.get()).clickMenuItem(R.id.action_settings);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started).setup();
        ((EditText) settings.get().findViewById(R.id.settings_search_url)).setText("http://127.0.0.1:9/find?text=");
        ((EditText) settings.get().findViewById(R.id.settings_custom_source_url)).setText(pageUrl + "suggest?q=");
        // Pausing SettingsActivity saves both fields. Because the custom URL is filled in, it also
        // selects the custom suggestion source, which the browser reads from the shared
        // preferences.
        settings.pause().stop().destroy();

        fragment.binding.search.requestFocus();
        fragment.binding.search.setText("kit");
        suggestions.SuggestionsAdapter adapter = (suggestions.SuggestionsAdapter) fragment.binding.search.getAdapter();
        waitFor(() -> adapter.getCount() == 1);
        assertEquals("kitten videos", ((pages.WebPage) adapter.getItem(0)).getTitle());

        open("cats");
        // The typed word is appended to the saved search URL.
        assertEquals("http://127.0.0.1:9/find?text=cats", shadowOf(fragment.getPresenter().webViewHolder.webView).getLastLoadedUrl());
    }

    @Test
    public void aThemeChangedWhileAwayRestartsTheHomeScreen() {
        start(HomeActivity.class);
        controller.pause();
        // The theme is changed in the settings file while the home screen is paused. commit writes
        // it synchronously, so resume already sees the new value and restarts the screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putInt("theme", 1).commit();
        controller.resume();

        assertTrue(controller.get().isFinishing());
        Intent restart = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void incognitoTabsRecordNoHistoryAndTheirNotificationOpensTheIncognitoScreen() {
        start(IncognitoActivity.class);
        // The incognito host posts a notification as soon as it starts, and tapping it leads back
        // to IncognitoActivity.
        assertTrue(fragment.isIncognito());
        android.app.NotificationManager manager = (android.app.NotificationManager) fragment.requireContext()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(IncognitoActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        open(pageUrl);
        waitFor(() -> "Local page".equals(fragment.getPresenter().webViewHolder.getTitle()));
        // The extra idle lets any pending history write run before the test checks that none was
        // made.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(!HistoryRepository.getInstance(fragment.requireContext()).findHistoryEntry(pageUrl).isEmpty());
    }

    @Test
    public void theRefreshIconReloadsTheLoadedPage() {
        // The count is atomic because the handler runs on the server's thread while the test reads
        // it.
        java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();
        server.createContext("/counted", exchange -> {
            requests.incrementAndGet();
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        start(HomeActivity.class);
        open(pageUrl + "counted");
        assertEquals(1, requests.get());
        // Each load has to reach the server, so the refresh icon raises the count from 1 to 2.
        fragment.binding.searchRefresh.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, requests.get());
    }

    @Test
    public void anUntrustedCertificateIsWarnedOfThenProceedsAndTheSslIconShowsWhoItWasIssuedTo() throws Exception {
        // A self-signed certificate for 127.0.0.1, made now; the JVM does not trust it.
        File keys = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.p12");
        // keytool from the running JDK writes the key store. waitFor blocks until it exits, so the
        // file is complete before it is read.
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keys.getPath(),
                "-storepass", "secret", "-keyalg", "RSA", "-alias", "page", "-dname", "CN=Loopback page", "-ext", "SAN=ip:127.0.0.1")
                .inheritIO().start().waitFor();
        javax.net.ssl.KeyManagerFactory keyManagers = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(java.security.KeyStore.getInstance(keys, "secret".toCharArray()), "secret".toCharArray());
        javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
        // Passing null for the trust managers and the random source takes the defaults. The server
        // only needs to present its own key.
        tls.init(keyManagers.getKeyManagers(), null, null);
        com.sun.net.httpserver.HttpsServer https = com.sun.net.httpserver.HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
        https.createContext("/", exchange -> {
            byte[] body = "<html><head><title>Secure page</title></head></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        https.start();
        try {
            start(HomeActivity.class);
            open("https://127.0.0.1:" + https.getAddress().getPort() + "/");
            // The warning appears before any content loads, so the title is still empty at this
            // point.
            AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Untrusted connection", ((android.widget.TextView) warning.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals("", fragment.getPresenter().webViewHolder.getTitle());
            // Proceeding loads the page and shows the SSL icon. Its dialog names the CN that was
            // given to keytool.
            warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Secure page", fragment.getPresenter().webViewHolder.getTitle());

            assertEquals(View.VISIBLE, fragment.binding.searchSslStatus.getVisibility());
            fragment.binding.searchSslStatus.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog certificate = ShadowDialog.getLatestDialog();
            assertEquals("Loopback page", ((android.widget.TextView) certificate.findViewById(R.id.ssl_layout_issue_to)).getText().toString());
        } finally {
            https.stop(0);
        }
    }

    @Test
    public void aPageBehindBasicAuthAsksForANameAndPasswordInTheSignInDialog() {
        // The header the server accepts is Basic followed by the Base64 of name:password for ann
        // and the right password.
        String expected = "Basic " + java.util.Base64.getEncoder().encodeToString("ann:secret".getBytes(StandardCharsets.UTF_8));
        java.util.List<String> sent = new java.util.ArrayList<>();
        server.createContext("/members", exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            sent.add(String.valueOf(authorization));
            byte[] body = "<html><head><title>Members page</title></head></html>".getBytes(StandardCharsets.UTF_8);
            // Any other header, or none at all, gets a 401 with a Basic challenge. The sign-in
            // dialog shows that challenge's realm.
            if (!expected.equals(authorization)) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"Members only\"");
            }
            exchange.sendResponseHeaders(expected.equals(authorization) ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        start(HomeActivity.class);
        open(pageUrl + "members");
        AlertDialog signIn = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Members only", ((TextView) signIn.findViewById(android.R.id.message)).getText().toString());
        // Cancelling the dialog leaves the page unloaded, so the title stays empty.
        signIn.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", fragment.getPresenter().webViewHolder.getTitle());

        open(pageUrl + "members");
        // A wrong password is asked for again; the right one loads the page.
        for (String password : new String[] {"wrong", "secret"}) {
            signIn = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(signIn.isShowing());
            ((EditText) signIn.findViewById(R.id.auth_request_username)).setText("ann");
            ((EditText) signIn.findViewById(R.id.auth_request_password)).setText(password);
            signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Members page", fragment.getPresenter().webViewHolder.getTitle());
        // sent lists each request's Authorization header in order, with "null" for a request that
        // had none. The four entries are the cancelled load, the repeated load and then one for
        // each password tried.
        assertEquals(java.util.Arrays.asList("null", "null", "Basic YW5uOndyb25n", expected), sent);
    }

    @Test
    public void aPagesDownloadBridgeShowsTheProgressSheetThenTheVideosOptionsFetchedWithTheSettingsUserAgent() {
        // A copy-on-write list is used because the handler appends from the server thread while
        // the test reads.
        java.util.List<String> agents = new java.util.concurrent.CopyOnWriteArrayList<>();
        server.createContext("/clip.mp4", exchange -> {
            agents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            // A 4096-byte body typed video/mp4 gives the bridge a video file to inspect.
            exchange.sendResponseHeaders(200, 4096);
            exchange.getResponseBody().write(new byte[4096]);
            exchange.close();
        });
        server.createContext("/missing.mp4", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        start(HomeActivity.class);
        shadowOf(controller.get()).clickMenuItem(R.id.action_settings);
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup();
        ((EditText) settings.get().findViewById(R.id.settings_user_agent)).setText("Test agent/1.0");
        // Pausing saves the user agent, and the options fetch for the video sends it.
        settings.pause().stop().destroy();
        open(pageUrl);
        // The page's JavaScript bridge is registered under the name Android on the tab's WebView.
        DownloadJsInterface bridge = (DownloadJsInterface) shadowOf(fragment.getPresenter().webViewHolder.webView).getJavascriptInterface("Android");

        // A download click first shows a progress sheet. It then shows the options sheet with a
        // download button and titles it with the file name, clip, without its extension.
        bridge.onDownloadClick(pageUrl + "clip.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.findViewById(R.id.progress) instanceof android.widget.ProgressBar);
        // Fetching the video's details can be slow, so this wait allows 60 seconds.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.download_btn) != null, 60000);
        assertFalse(progress.isShowing());
        assertEquals("clip", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_tv)).getText().toString());
        assertTrue(agents.contains("Test agent/1.0"));

        // On a 404 the progress sheet closes and no other sheet follows it, and the browser can
        // still load pages afterwards.
        bridge.onDownloadClick(pageUrl + "missing.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog failing = ShadowDialog.getLatestDialog();
        waitFor(() -> !failing.isShowing(), 60000);
        assertEquals(failing, ShadowDialog.getLatestDialog());
        open(pageUrl + "after");
        assertEquals("Local page", fragment.getPresenter().webViewHolder.getTitle());
    }

    @Test
    public void theMenuOpensIncognitoWhoseNotificationEndsWithItAndTheNormalTabsSurviveIt() {
        start(HomeActivity.class);
        open(pageUrl + "one");
        fragment.binding.newTabButton.performClick();
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 2);
        open(pageUrl + "two");
        // The incognito menu item starts IncognitoActivity. The home host is paused and stopped
        // but kept, so it can be destroyed later on.
        fragment.binding.toolbar.getMenu().performIdentifierAction(R.id.action_new_incognito_tab, 0);
        assertEquals(IncognitoActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        ActivityController<? extends AppCompatActivity> home = controller.pause().stop();

        start(IncognitoActivity.class);
        open(pageUrl + "secret");
        waitFor(() -> "Local page".equals(fragment.getPresenter().webViewHolder.getTitle()));
        android.app.NotificationManager manager = (android.app.NotificationManager) fragment.requireContext()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // Destroying the incognito screen removes its notification.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Once home is destroyed and started again, both normal tabs come back from the save, and
        // the incognito page left no history behind.
        home.destroy();
        start(HomeActivity.class);
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 2);
        assertEquals(pageUrl + "two", fragment.getPresenter().model.tabs.get(1).getUrl());
        assertTrue(HistoryRepository.getInstance(fragment.requireContext()).findHistoryEntry(pageUrl + "secret").isEmpty());
    }
}
