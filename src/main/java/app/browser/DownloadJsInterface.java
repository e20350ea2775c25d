package app.browser;

import android.webkit.JavascriptInterface;

import od.c1_2;

public final class DownloadJsInterface {
    public final BrowserFragment fragment;

    public DownloadJsInterface(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @JavascriptInterface
    public final void onDownloadClick(String str) {
        c1_2.u(str, "mediaUrl");
        "url: ".concat(str);
        qi.a_2.b(new Object[0]);
        BrowserFragment browserFragment = this.fragment;
        // The media URL from the page is handed to ProgressDialogCoroutine, launched in the
        // fragment's scope.
        u8.n_2.N(c1_2.b0(browserFragment), null, 0, new ProgressDialogCoroutine(str, null, browserFragment), 3);
    }

    @JavascriptInterface
    public final void showToast(String str) {
        c1_2.u(str, "mediaUrl");
        "Download URL: ".concat(str);
        qi.a_2.b(new Object[0]);
    }
}
