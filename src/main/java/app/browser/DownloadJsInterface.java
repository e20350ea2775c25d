/*
 * Exposes two methods to page JavaScript through @JavascriptInterface. A download click starts
 * ProgressDialogCoroutine in the fragment's lifecycle scope, so the work is tied to that lifecycle
 * and is cancelled when it is destroyed. The other method only logs.
 */
package app.browser;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadJsInterface {
    public final BrowserFragment fragment;

    public DownloadJsInterface(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @JavascriptInterface
    public final void onDownloadClick(String mediaUrl) {
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        "url: ".concat(mediaUrl);
        app.logging.AppLogger.log(new Object[0]);
        BrowserFragment browserFragment = this.fragment;
        // EmptyCoroutineContext adds nothing to the context, so the coroutine runs on the
        // lifecycle scope's own dispatcher, and CoroutineStart.DEFAULT schedules it right away.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(browserFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProgressDialogCoroutine(mediaUrl, null, browserFragment));
    }

    @JavascriptInterface
    public final void showToast(String mediaUrl) {
        // Only checks for null and calls the logger; nothing is shown to the user.
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        "Download URL: ".concat(mediaUrl);
        app.logging.AppLogger.log(new Object[0]);
    }
}
