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
import app.download2.UrlUtils;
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
        controller = Robolectric.buildActivity(host).setup();
        androidx.fragment.app.FragmentManager fragments = controller.get().getSupportFragmentManager();
        fragment = (BrowserFragment) (host == IncognitoActivity.class ? fragments.findFragmentById(R.id.incognito_container)
                : host == HomeActivity.class ? fragments.findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment()
                : fragments.findFragmentByTag("browser"));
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
        long end = System.currentTimeMillis() + 5000;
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
        fragment.binding.actionAddBookmark.performClick();
        waitFor(() -> bookmarks.isBookmark(pageUrl));
        waitFor(() -> fragment.bookmarksAdapter.getItemCount() == 1);

        controller.pause().stop().destroy();
        start(BrowserFragmentTest.HostActivity.class);
        waitFor(() -> fragment.bookmarksAdapter.getItemCount() == 1);
        BookmarkWebPage listed = (BookmarkWebPage) fragment.bookmarksAdapter.items.get(0);
        assertEquals("Local page", listed.title);
        // The restored tab shows the page again, so the star now removes the bookmark.
        assertEquals(pageUrl, fragment.getPresenter().webViewHolder.getUrl());
        waitFor(() -> fragment.binding.actionAddBookmark.isSelected());
        fragment.binding.actionAddBookmark.performClick();
        waitFor(() -> !bookmarks.isBookmark(pageUrl) && !fragment.binding.actionAddBookmark.isSelected()
                && fragment.bookmarksAdapter.getItemCount() == 0);
    }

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

    @Test
    public void adHostsGetAnEmptyAnswerUntilThePageToolsTurnAdBlockOffForTheSite() throws Exception {
        start(BrowserFragmentTest.HostActivity.class);
        open(pageUrl);
        app.web.WebViewHolder tab = fragment.getPresenter().webViewHolder;
        waitFor(() -> fragment.getPresenter().adBlockFilter.bloomFilter != null);
        assertNotNull(tab.webClient.shouldInterceptRequest(tab.webView, request("https://ad.doubleclick.net/ad.js")));
        assertNull(tab.webClient.shouldInterceptRequest(tab.webView, request(pageUrl + "video.mp4")));
        // The filter was cached: the next start reads it back from the cache file.
        File cache = new app.storage.ObjectStoreLocator(RuntimeEnvironment.getApplication(), new app.keys.StringKeyHasher(1)).getStoreFile();
        assertTrue(cache.length() > 0);
        assertTrue(adblock.BloomFilterAdBlocker.load(RuntimeEnvironment.getApplication()).mightContain("ad.doubleclick.net"));

        fragment.binding.actionPageTools.performClick();
        androidx.recyclerview.widget.RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        items.measure(1000, 1000);
        items.layout(0, 0, 1000, 1000);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tab.webClient.shouldInterceptRequest(tab.webView, request("https://ad.doubleclick.net/ad.js")));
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
        waitFor(() -> !history.findHistoryEntry(pageUrl).isEmpty() && "Local page".equals(history.findHistoryEntry(pageUrl).get(0).title));

        shadowOf(controller.get()).clickMenuItem(R.id.action_history);
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 2
                && UrlUtils.HISTORY_URL.equals(fragment.getPresenter().webViewHolder.getUrl()));
        String page = shadowOf(fragment.getPresenter().webViewHolder.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains(pageUrl));
    }

    @Test
    public void findInPageShowsTheFindBarUntilQuit() {
        start(BrowserFragmentTest.HostActivity.class);
        open(pageUrl);
        shadowOf(controller.get()).clickMenuItem(R.id.action_find);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit_text)).setText("find");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.binding.findBar.getVisibility());
        fragment.binding.findQuit.performClick();
        assertEquals(View.GONE, fragment.binding.findBar.getVisibility());
    }

    @Test
    public void theSettingsScreenChangesTheSearchUrl() {
        start(BrowserFragmentTest.HostActivity.class);
        shadowOf(controller.get()).clickMenuItem(R.id.action_settings);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class, started).setup();
        ((EditText) settings.get().findViewById(R.id.settings_search_url)).setText("http://127.0.0.1:9/find?text=");
        settings.pause().stop().destroy();

        open("cats");
        assertEquals("http://127.0.0.1:9/find?text=cats", shadowOf(fragment.getPresenter().webViewHolder.webView).getLastLoadedUrl());
    }

    @Test
    public void incognitoTabsRecordNoHistoryAndTheirNotificationOpensTheIncognitoScreen() {
        start(IncognitoActivity.class);
        assertTrue(fragment.isTabletLayout());
        android.app.NotificationManager manager = (android.app.NotificationManager) fragment.requireContext()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(IncognitoActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        open(pageUrl);
        waitFor(() -> "Local page".equals(fragment.getPresenter().webViewHolder.getTitle()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(!HistoryRepository.getInstance(fragment.requireContext()).findHistoryEntry(pageUrl).isEmpty());
    }

    @Test
    public void theMenuOpensIncognitoWhoseNotificationEndsWithItAndTheNormalTabsSurviveIt() {
        start(HomeActivity.class);
        open(pageUrl + "one");
        fragment.binding.newTabButton.performClick();
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 2);
        open(pageUrl + "two");
        fragment.binding.toolbar.getMenu().performIdentifierAction(R.id.action_new_incognito_tab, 0);
        assertEquals(IncognitoActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        ActivityController<? extends AppCompatActivity> home = controller.pause().stop();

        start(IncognitoActivity.class);
        open(pageUrl + "secret");
        waitFor(() -> "Local page".equals(fragment.getPresenter().webViewHolder.getTitle()));
        android.app.NotificationManager manager = (android.app.NotificationManager) fragment.requireContext()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        home.destroy();
        start(HomeActivity.class);
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 2);
        assertEquals(pageUrl + "two", fragment.getPresenter().model.tabs.get(1).getUrl());
        assertTrue(HistoryRepository.getInstance(fragment.requireContext()).findHistoryEntry(pageUrl + "secret").isEmpty());
    }
}
