/*
 * Stand-in for the web engine in tests (Robolectric's own WebView shadow fetches and reports
 * nothing). It keeps the back/forward list, tells the WebView's clients that a page started, its
 * progress (100 when finished, which getProgress answers too) and that it finished, and reloads.
 * Pages on 127.0.0.1 / localhost, http or https, are fetched to report their <title>; an https
 * page's certificate is what getCertificate answers, and one the JVM does not trust goes to the
 * client's onReceivedSslError first: the page loads only if the app's handler proceeds. A page that
 * answers 401 with a Basic challenge goes to the client's onReceivedHttpAuthRequest: proceed fetches
 * it again with that name and password, cancel leaves it unloaded. Other
 * hosts are never fetched. A long-press asks it for the focused link's href: it gives the URL of
 * the hit-test result a test set (setHitTestResult) when that result is a link. It lives with the tests because Robolectric is a test dependency;
 * src/test/resources/robolectric.properties makes every test use it.
 */
package stubs;

import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowLoopbackWebView extends ShadowWebView {
    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern REALM = Pattern.compile("Basic\\s+realm=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    @RealObject
    private WebView webView;
    private final List<String> backForward = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private int index = -1;
    private int progress;
    private SslCertificate certificate;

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
        certificate = null;
        if (client != null) {
            client.onPageStarted(webView, url, null);
        }
        report(10);
        X509Certificate[] chain = new X509Certificate[1];
        boolean trusted = handshake(url, chain);
        if (chain[0] != null) {
            certificate = new SslCertificate(chain[0]);
        }
        if (trusted) {
            finish(url, null);
        } else if (client != null) {
            int shown = index;
            client.onReceivedSslError(webView, new SslErrorHandler() {
                @Override
                public void proceed() {
                    if (index == shown) {
                        finish(url, null);
                    }
                }

                @Override
                public void cancel() {
                }
            }, new SslError(SslError.SSL_UNTRUSTED, chain[0], url));
        }
    }

    /** Fetches the page (with the Authorization header, if any); a Basic challenge asks the client first. */
    private void finish(String url, String authorization) {
        String[] realm = new String[1];
        String title = fetchTitle(url, authorization, realm);
        if (realm[0] != null) {
            WebViewClient client = getWebViewClient();
            if (client != null) {
                int shown = index;
                client.onReceivedHttpAuthRequest(webView, new HttpAuthHandler() {
                    @Override
                    public void proceed(String name, String password) {
                        if (index == shown) {
                            finish(url, "Basic " + Base64.getEncoder().encodeToString(
                                    (name + ":" + password).getBytes(StandardCharsets.UTF_8)));
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                }, Uri.parse(url).getHost(), realm[0]);
            }
            return;
        }
        titles.set(index, title);
        report(100);
        WebChromeClient chrome = getWebChromeClient();
        if (chrome != null && title != null) {
            chrome.onReceivedTitle(webView, title);
        }
        WebViewClient client = getWebViewClient();
        if (client != null) {
            client.onPageFinished(webView, url);
        }
    }

    private void report(int newProgress) {
        progress = newProgress;
        WebChromeClient chrome = getWebChromeClient();
        if (chrome != null) {
            chrome.onProgressChanged(webView, newProgress);
        }
    }

    private static boolean served(URL page) {
        String host = page.getHost();
        return (host.equals("127.0.0.1") || host.equals("localhost"))
                && ("http".equals(page.getProtocol()) || "https".equals(page.getProtocol()));
    }

    /**
     * For an https page on this machine, the TLS handshake alone (no request is sent): the server's
     * certificate goes into chain[0], and the answer is whether the JVM trusts it. Any other page
     * counts as trusted.
     */
    private static boolean handshake(String url, X509Certificate[] chain) {
        try {
            URL page = new URL(url);
            if (!served(page) || !"https".equals(page.getProtocol())) {
                return true;
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager jvm = (X509TrustManager) factory.getTrustManagers()[0];
            boolean[] trusted = new boolean[1];
            HttpsURLConnection connection = open(page, (certificates, authType) -> {
                chain[0] = certificates[0];
                jvm.checkServerTrusted(certificates, authType);
                trusted[0] = true;
            });
            try {
                connection.connect();
            } finally {
                connection.disconnect();
            }
            return trusted[0];
        } catch (Exception notServed) {
            return chain[0] == null;
        }
    }

    private interface ServerCheck {
        void check(X509Certificate[] chain, String authType) throws Exception;
    }

    /** An https connection whose handshake hands the server's chain to check and then goes on whatever it says. */
    private static HttpsURLConnection open(URL page, ServerCheck check) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[] {new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
                try {
                    check.check(chain, authType);
                } catch (Exception untrusted) {
                    // the client was asked before the page is fetched
                }
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        HttpsURLConnection connection = (HttpsURLConnection) page.openConnection();
        connection.setSSLSocketFactory(context.getSocketFactory());
        connection.setHostnameVerifier((host, session) -> true);
        return connection;
    }

    /**
     * The page's title when it is served on this machine; nothing else is fetched. A 401 answer's
     * Basic realm goes into realm[0].
     */
    private static String fetchTitle(String url, String authorization, String[] realm) {
        try {
            URL page = new URL(url);
            if (!served(page)) {
                return null;
            }
            HttpURLConnection connection = "https".equals(page.getProtocol())
                    ? open(page, (chain, authType) -> { }) : (HttpURLConnection) page.openConnection();
            if (authorization != null) {
                connection.setRequestProperty("Authorization", authorization);
            }
            Matcher challenge = REALM.matcher(String.valueOf(connection.getHeaderField("WWW-Authenticate")));
            if (connection.getResponseCode() == HttpURLConnection.HTTP_UNAUTHORIZED && challenge.find()) {
                realm[0] = challenge.group(1);
                connection.disconnect();
                return null;
            }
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
    protected void reload() {
        super.reload();
        if (index >= 0) {
            show();
        }
    }

    @Implementation
    protected int getProgress() {
        return progress;
    }

    @Implementation
    protected SslCertificate getCertificate() {
        return certificate;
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
