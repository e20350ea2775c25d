/*
 * Runs the browser fragment in a Robolectric host activity against a loopback server, where paths
 * starting with /video serve a page embedding /clip.mp4 and other page paths serve a page with no
 * video. Each test submits a URL through the search field and then polls with waitFor, which idles
 * the main looper, until the button state or a dialog appears. The tests check the ready and gray
 * button states and VideoInfoFetcher.infoCache, which is keyed by page URL. They also check the
 * sheet's title and rename visibility. One test seeds infoCache by hand so the sheet opens with
 * chosen info and shows a warning dialog on download.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sun.net.httpserver.HttpServer;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.download.DownloadRepository;
import app.youtube.VideoInfoFetcher;
import formats.DownloadFormat;
import videodownloader.downloadvideo.azdownloader.R;

/** The download button's page state and the format sheet, from pages served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetectionTest {
    private HttpServer server;
    private String base;
    private ActivityController<BrowserFragmentTest.HostActivity> controller;
    private BrowserFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Both HTML variants share the title "Clip page". Only the body differs, with a video
        // element or a plain paragraph.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            if (path.endsWith(".mp4")) {
                body = new byte[4096];
                exchange.getResponseHeaders().add("Content-Type", "video/mp4");
            } else {
                String video = path.startsWith("/video") ? "<video src=\"/clip.mp4\"></video>" : "<p>no video</p>";
                body = ("<html><head><title>Clip page</title></head><body>" + video + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html");
            }
            // The fixed length must equal the bytes written next.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        controller = Robolectric.buildActivity(BrowserFragmentTest.HostActivity.class).setup();
        fragment = (BrowserFragment) controller.get().getSupportFragmentManager().findFragmentByTag("browser");
        // Setup allows only 5 s for the web view holder, while detection waits in the tests allow
        // up to 60 s.
        waitFor(() -> fragment.getPresenter().webViewHolder != null, 5000);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop(0);
    }

    /**
     * The deadline is set per call. An interrupt is rethrown as AssertionError, so callers need
     * not declare InterruptedException.
     */
    private static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void open(String url) {
        fragment.binding.search.requestFocus();
        fragment.binding.search.setText(url);
        fragment.binding.search.onEditorAction(EditorInfo.IME_ACTION_GO);
        // This drains only the tasks already posted. Callers wait separately for the load result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPageWithAVideoTurnsTheButtonReadyAndTheSheetShowsItsFormat() {
        String page = base + "/video/1";
        open(page);
        waitFor(() -> fragment.binding.pulseView.getVisibility() == View.VISIBLE, 60000);
        assertEquals(View.VISIBLE, fragment.binding.showDlOptionsBtn.getVisibility());
        // Once detection finishes, the fetched format is cached under the exact page URL.
        DownloadFormat info = VideoInfoFetcher.infoCache.get(page);
        assertNotNull(info);

        fragment.binding.showDlOptionsBtn.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog, 10000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet is titled with the tab's title as a file name; yt-dlp's info is what it downloads.
        assertEquals("Clip_page", ((TextView) sheet.findViewById(R.id.title_tv)).getText().toString());
        // One format: the sheet offers no rename.
        assertEquals(View.GONE, sheet.findViewById(R.id.rename_btn).getVisibility());
        assertEquals(page, info.webpageUrl);
    }

    @Test
    public void aPageWithoutAVideoLeavesTheButtonGray() {
        open(base + "/text/1");
        // The button becoming visible while the pulse stays invisible is the gray state.
        waitFor(() -> fragment.binding.showDlOptionsBtn.getVisibility() == View.VISIBLE, 60000);
        assertEquals(View.INVISIBLE, fragment.binding.pulseView.getVisibility());
        // A page with no video leaves no cache entry under its URL.
        assertEquals(null, VideoInfoFetcher.infoCache.get(base + "/text/1"));
    }

    @Test
    public void aYoutubeVideoShowsTheWarningInsteadOfDownloading() {
        String page = base + "/text/2";
        open(page);
        // The repository's shared json instance decodes one format, id 18 at height 360, whose
        // page URL is on the YouTube host.
        DownloadFormat youtube = DownloadRepository.json.decodeFromString(DownloadFormat.Companion.serializer(),
                "{\"url\":\"https://www.youtube.com/watch?v=abc\",\"title\":\"A clip\",\"ext\":\"mp4\","
                        + "\"formats\":[{\"format_id\":\"18\",\"url\":\"https://www.youtube.com/v.mp4\",\"height\":360}]}");
        // Seeding the cache under this page makes the sheet open with this info even though the
        // served page has no video.
        VideoInfoFetcher.infoCache.put(page, youtube);
        fragment.binding.showDlOptionsBtn.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog, 10000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.download_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The download click opens a warning dialog, and that dialog is now the latest one.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertNotNull(warning.findViewById(R.id.youtube_warning_tv));
    }
}
