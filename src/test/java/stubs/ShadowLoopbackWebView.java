/*
 * Stand-in for the web engine in tests (Robolectric's own WebView shadow fetches and reports
 * nothing). It keeps the back/forward list, tells the WebView's clients that a page started and
 * finished, and for pages on 127.0.0.1 / localhost fetches the page and reports its <title>. Other
 * hosts are never fetched. A long-press asks it for the focused link's href: it gives the URL of
 * the hit-test result a test set (setHitTestResult) when that result is a link. It lives with the tests because Robolectric is a test dependency;
 * src/test/resources/robolectric.properties makes every test use it.
 */
package stubs;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowLoopbackWebView extends ShadowWebView {
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    @RealObject
    private WebView webView;
    private final List<String> backForward = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private int index = -1;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        loadUrl(url, new HashMap<>());
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        push(url);
        show();
    }

    /** A page the app writes itself: kept in the list under its base URL, with its <title>. */
    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        push(baseUrl);
        Matcher matcher = TITLE.matcher(data);
        titles.set(index, matcher.find() ? matcher.group(1).trim() : null);
    }

    private void push(String url) {
        while (backForward.size() > index + 1) {
            backForward.remove(backForward.size() - 1);
            titles.remove(titles.size() - 1);
        }
        backForward.add(url);
        titles.add(null);
        index++;
    }

    private void show() {
        String url = backForward.get(index);
        WebViewClient client = getWebViewClient();
        if (client != null) {
            client.onPageStarted(webView, url, null);
        }
        String title = fetchTitle(url);
        titles.set(index, title);
        WebChromeClient chrome = getWebChromeClient();
        if (chrome != null) {
            chrome.onProgressChanged(webView, 100);
            if (title != null) {
                chrome.onReceivedTitle(webView, title);
            }
        }
        if (client != null) {
            client.onPageFinished(webView, url);
        }
    }

    /** The page's title when it is served on this machine; nothing else is fetched. */
    private static String fetchTitle(String url) {
        try {
            URL page = new URL(url);
            String host = page.getHost();
            if (!"http".equals(page.getProtocol()) || !(host.equals("127.0.0.1") || host.equals("localhost"))) {
                return null;
            }
            HttpURLConnection connection = (HttpURLConnection) page.openConnection();
            try (InputStream in = connection.getInputStream()) {
                Matcher matcher = TITLE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return matcher.find() ? matcher.group(1).trim() : null;
            } finally {
                connection.disconnect();
            }
        } catch (Exception notServed) {
            return null;
        }
    }

    /** As the real engine does, a long-press goes to the view's long-click listener. */
    @Implementation(methodName = "performLongClick")
    protected boolean performEngineLongClick() {
        android.view.View.OnLongClickListener listener = getOnLongClickListener();
        return listener != null && listener.onLongClick(webView);
    }

    @Implementation
    protected void requestFocusNodeHref(Message hrefMsg) {
        WebView.HitTestResult hit = getHitTestResult();
        if (hit != null && hit.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            hrefMsg.getData().putString("url", hit.getExtra());
        }
        hrefMsg.sendToTarget();
    }

    @Implementation
    @Override
    protected String getUrl() {
        return index < 0 ? null : backForward.get(index);
    }

    @Implementation
    @Override
    protected String getTitle() {
        return index < 0 ? null : titles.get(index);
    }

    @Implementation
    @Override
    protected boolean canGoBack() {
        return index > 0;
    }

    @Implementation
    @Override
    protected boolean canGoForward() {
        return index < backForward.size() - 1;
    }

    @Implementation
    @Override
    protected void goBack() {
        if (canGoBack()) {
            index--;
            show();
        }
    }

    @Implementation
    @Override
    protected void goForward() {
        if (canGoForward()) {
            index++;
            show();
        }
    }
}
