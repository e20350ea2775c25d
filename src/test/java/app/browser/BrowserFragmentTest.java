/*
 * Drives a BrowserFragment under Robolectric against a small HTTP server on the loopback
 * interface, using the fragment's own views. It covers typing in the address bar, the tab drawer,
 * back and forward, the link menu, history and custom-engine suggestions, shared links, and the
 * SSL and sign-in dialogs. setUp starts the server and a HostActivity holding the fragment, then
 * waits until the presenter has its first webViewHolder. Each test then reads the results back
 * from the presenter's model, the binding's views and the shadow WebView. tearDown destroys the
 * activity before stopping the server.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.stream.AppComponentProvider;
import app.value.UserPreferences;
import repository.HistoryRepository;
import suggestions.SuggestionsAdapter;
import videodownloader.downloadvideo.azdownloader.DefaultBrowserFragment;
import videodownloader.downloadvideo.azdownloader.HomeActivity;
import videodownloader.downloadvideo.azdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
    /** A plain host for the browser tab until HomeActivity joins. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate so that the fragment's views inflate
            // with the app's NoActionBar theme.
            setTheme(R.style.Theme_App_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The container needs an id of its own so the fragment transaction below can add the
            // fragment into it.
            root.setId(android.R.id.content + 1);
            setContentView(root);
            // commitNow attaches the fragment synchronously, so setUp can find it by the browser
            // tag as soon as setup() returns.
            getSupportFragmentManager().beginTransaction().add(root.getId(), new DefaultBrowserFragment(), "browser").commitNow();
        }
    }

    private HttpServer server;
    private String pageUrl;
    private ActivityController<HostActivity> controller;
    private BrowserFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and pageUrl is then built from the port that
        // was actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The root context answers every path that no other context claims, always with the same
        // page titled Local page. So URLs such as pageUrl + one and pageUrl + two all load that
        // page.
        server.createContext("/", exchange -> {
            byte[] body = "<html><head><title>Local page</title></head><body>hello</body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        pageUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // setup() takes the host activity through create, start and resume before the test looks
        // for the fragment.
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        fragment = (BrowserFragment) controller.get().getSupportFragmentManager().findFragmentByTag("browser");
        // The first tab is created asynchronously, so nothing may touch the presenter's
        // webViewHolder until it exists.
        waitFor(() -> fragment.getPresenter().webViewHolder != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop(0);
    }

    /**
     * Checks the condition first, so a condition that is already true returns at once. Otherwise
     * it runs the queued main-looper tasks and sleeps 10 ms, so background threads can post their
     * results. It fails after 5 seconds.
     */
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

    /**
     * Types text into the address bar and presses the keyboard's Go key. It then runs the posted
     * tasks, so the load has started by the time it returns.
     */
    private void typeAndGo(String text) {
        fragment.binding.search.requestFocus();
        fragment.binding.search.setText(text);
        fragment.binding.search.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the last URL passed to loadUrl on the shown tab's WebView, as recorded by its
     * Robolectric shadow.
     */
    private String shownUrl() {
        return shadowOf(fragment.getPresenter().webViewHolder.webView).getLastLoadedUrl();
    }

    @Test
    public void typedUrlLoadsInTheCurrentTabAndShowsInTheAddressBar() {
        typeAndGo(pageUrl);
        assertEquals(pageUrl, shownUrl());
        assertEquals(pageUrl, fragment.binding.search.getText().toString());
        assertEquals("Local page", fragment.getPresenter().webViewHolder.getTitle());
    }

    @Test
    public void textThatIsNoAddressGoesToTheSearchUrl() {
        typeAndGo("cute cats");
        // Text that is not an address goes to the default search URL, with spaces encoded as plus
        // signs: "cute cats" becomes q=cute+cats.
        assertEquals("https://www.google.com/search?q=cute+cats", shownUrl());
    }

    @Test
    public void newTabOpensAndATapOnTheFirstTabSwitchesBack() {
        typeAndGo(pageUrl);
        Object firstTab = fragment.getPresenter().webViewHolder;
        fragment.binding.newTabButton.performClick();
        // Opening a tab is asynchronous, so the test waits for the model's tab count before
        // checking which tab is shown.
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 2);
        assertNotSame(firstTab, fragment.getPresenter().webViewHolder);
        assertEquals("2", fragment.binding.tabCountView.getText().toString());

        RecyclerView list = fragment.binding.drawerTabsList;
        // The drawer list is measured and laid out by hand so that its view holders exist for
        // findViewHolderForAdapterPosition to return.
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(firstTab, fragment.getPresenter().webViewHolder);
        assertEquals(pageUrl, fragment.binding.search.getText().toString());
    }

    @Test
    public void closingTheShownTabShowsTheOtherOne() {
        Object firstTab = fragment.getPresenter().webViewHolder;
        fragment.binding.newTabButton.performClick();
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 2);
        RecyclerView list = fragment.binding.drawerTabsList;
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        // Position 1 is the new tab, which is also the one shown. Closing it leaves only the first
        // tab, which then becomes the shown tab.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.browser_row_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragment.getPresenter().model.tabs.size());
        assertEquals(firstTab, fragment.getPresenter().webViewHolder);
    }

    @Test
    public void backAndForwardMoveThroughTheTabsHistory() {
        typeAndGo(pageUrl + "one");
        typeAndGo(pageUrl + "two");
        // Two loads in one tab give it a history of two pages. Back and forward are checked
        // through the address bar text each one leaves behind.
        fragment.binding.actionBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pageUrl + "one", fragment.binding.search.getText().toString());
        fragment.binding.actionForward.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pageUrl + "two", fragment.binding.search.getText().toString());
    }

    @Test
    public void typedTextShowsTheMatchingVisitedPages() {
        HistoryRepository history = HistoryRepository.getInstance(fragment.requireContext());
        // Of the two recorded pages, only the first has a URL containing cook, so exactly one
        // suggestion is expected.
        history.record("Cooking videos", "https://cooking.example/videos");
        history.record("Other", "https://other.example/");
        fragment.binding.search.requestFocus();
        fragment.binding.search.setText("cook");
        SuggestionsAdapter adapter = (SuggestionsAdapter) fragment.binding.search.getAdapter();
        // Suggestions are filtered in the background, so the test waits for the adapter's count to
        // change.
        waitFor(() -> adapter.getCount() == 1);
        assertEquals("https://cooking.example/videos", ((pages.WebPage) adapter.getItem(0)).getUrl());
    }

    @Test
    public void longPressOnALinkOffersItsMenuWhichOpensItInABackgroundTab() {
        typeAndGo(pageUrl);
        Object shownTab = fragment.getPresenter().webViewHolder;
        WebView webView = fragment.getPresenter().webViewHolder.webView;
        // The shadow reports the long press as landing on an anchor that links to pageUrl +
        // linked.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, pageUrl + "linked"));
        webView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The link menu has four items, and item 1 opens the link in a background tab.
        assertEquals(4, menu.getListView().getAdapter().getCount());
        assertEquals("Open in background tab", menu.getListView().getAdapter().getItem(1));
        shadowOf(menu.getListView()).performItemClick(1);
        waitFor(() -> fragment.getPresenter().model.tabs.size() == 2);
        // The background tab is added at index 1, but the tab shown is still the first one.
        assertEquals(shownTab, fragment.getPresenter().webViewHolder);
        assertEquals(pageUrl + "linked", fragment.getPresenter().model.tabs.get(1).getUrl());
    }

    @Test
    public void aLinkSharedIntoTheRunningAppShowsInFrontOfTheRestoredTabs() throws Exception {
        // A saved_tabs file holding one URL is written before HomeActivity starts, so that page is
        // restored as the first tab.
        Files.write(new File(fragment.requireContext().getFilesDir(), "saved_tabs").toPath(), Collections.singletonList(pageUrl + "saved"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // newIntent delivers the share to the activity that is already running, rather than
        // through a fresh launch.
        home.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, pageUrl + "shared"));
        NavHostFragment host = (NavHostFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        // The shared link opens as a second tab and is shown, while the restored tab stays at
        // index 0.
        waitFor(() -> ((BrowserFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getPresenter().model.tabs.size() == 2);
        BrowserFragment shown = (BrowserFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(pageUrl + "shared", shown.binding.search.getText().toString());
        assertEquals(pageUrl + "shared", shadowOf(shown.getPresenter().webViewHolder.webView).getLastLoadedUrl());
        assertEquals(pageUrl + "saved", shown.getPresenter().model.tabs.get(0).getUrl());
    }

    /** The handlers the web engine passes with an SSL error or a sign-in request; they record what the app answers. */
    private static final StringBuilder answers = new StringBuilder();

    @Test
    public void anSslErrorsWarningCancelledWithBackCancelsTheLoad() {
        // answers is static and shared by the SSL and sign-in tests, so each of them clears it
        // first.
        answers.setLength(0);
        WebView webView = fragment.getPresenter().webViewHolder.webView;
        // Calling the web client directly shows its warning without any real certificate. The
        // handler records only cancel, so the app's answer can be read back from answers.
        fragment.getPresenter().webViewHolder.webClient.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                answers.append("cancel");
            }
        }, null);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // Backing out of the warning counts as declining it, so the handler receives cancel.
        warning.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", answers.toString());
    }

    @Test
    public void aSignInRequestsCancelButtonCancelsIt() {
        answers.setLength(0);
        WebView webView = fragment.getPresenter().webViewHolder.webView;
        // The host and realm are passed in the form the web engine uses for a sign-in request.
        // Pressing the dialog's negative button should reach the handler's cancel.
        fragment.getPresenter().webViewHolder.webClient.onReceivedHttpAuthRequest(webView, new HttpAuthHandler() {
            @Override
            public void cancel() {
                answers.append("cancel");
            }
        }, "127.0.0.1", "Members");
        AlertDialog signIn = (AlertDialog) ShadowDialog.getLatestDialog();
        signIn.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cancel", answers.toString());
    }

    /**
     * Serves answer at /suggest and points the custom suggestion source at it. Choice 0 selects
     * the custom URL, the same value SettingsActivity saves when a custom URL is filled in. It
     * then types text and returns the address bar's adapter for the caller to wait on.
     */
    private SuggestionsAdapter typeWithSuggestionsFrom(String answer, String text) {
        server.createContext("/suggest", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        UserPreferences preferences = AppComponentProvider.fromContext(fragment.requireContext()).userPreferencesProvider.get();
        preferences.sourceChoice.setValue(preferences, UserPreferences.delegatedProperties[7], 0);
        preferences.customSourceUrl.setValue(preferences, UserPreferences.delegatedProperties[4], pageUrl + "suggest?q=");
        fragment.binding.search.requestFocus();
        fragment.binding.search.setText(text);
        return (SuggestionsAdapter) fragment.binding.search.getAdapter();
    }

    @Test
    public void theCustomEnginesSuggestionsShowAndATapSearchesForOne() {
        // The answer has the form [query, [suggestions]], so its two entries become two
        // suggestions in the order given.
        SuggestionsAdapter adapter = typeWithSuggestionsFrom("[\"kit\",[\"kitten videos\",\"kitten memes\"]]", "kit");
        waitFor(() -> adapter.getCount() == 2);
        assertEquals("kitten memes", ((pages.WebPage) adapter.getItem(1)).getTitle());
        // Tapping the first suggestion searches for its text through the search URL, again with
        // spaces as plus signs.
        fragment.binding.search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.google.com/search?q=kitten+videos", shownUrl());
    }

    @Test
    public void anEndpointThatAnswersNoSuggestionsStillLeavesTheVisitedPages() {
        HistoryRepository.getInstance(fragment.requireContext()).record("Cat page", "https://cat.example/");
        // An HTML answer gives no engine suggestions, yet the history match for cat is still
        // listed.
        SuggestionsAdapter adapter = typeWithSuggestionsFrom("<html>busy</html>", "cat");
        waitFor(() -> adapter.getCount() == 1);
        assertEquals("https://cat.example/", ((pages.WebPage) adapter.getItem(0)).getUrl());
    }
}
