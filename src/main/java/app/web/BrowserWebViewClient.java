/*
 * Watches one tab's page loads and reports the URL to the holder's listener at each start and
 * finish. sslState is reset to VALID or NONE at each start and dropped to INVALID on a certificate
 * error. Subresource requests are checked with the listener's isAd, and certificate errors and
 * HTTP authentication challenges each open a dialog whose buttons answer the pending handler.
 */
package app.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import java.io.ByteArrayInputStream;

import androidx.appcompat.app.AlertDialog;

import app.ui.CancelListener;
import app.ui.ForgetPinDialogListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import videodownloader.downloadvideo.azdownloader.R;

import ssl.SslState;

/** Reports a tab's page loads to the presenter and keeps the page's SSL state. */
public final class BrowserWebViewClient extends WebViewClient {
    public final WebViewHolder holder;
    public SslState sslState = SslState.NONE;

    public BrowserWebViewClient(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        sslState = url != null && url.startsWith("https://") ? SslState.VALID : SslState.NONE;
        holder.listener.onPageChanged(holder, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        holder.listener.onPageChanged(holder, url);
    }

    /** A request to an ad host gets an empty answer, unless ad blocking is off for the page's site. */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // WebView calls this off the main thread, so holder.getUrl() returns the page URL last
        // read on the main thread instead of asking the WebView.
        if (holder.listener.isAd(holder.getUrl(), request.getUrl().toString())) {
            // An empty body stands in for the ad, so the WebView uses it instead of fetching the
            // request.
            return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
        }
        // Null lets the WebView load the request itself.
        return null;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The state is marked INVALID before the dialog shows, and choosing to continue leaves it
        // INVALID.
        sslState = SslState.INVALID;
        // Cancel, back or a tap outside all cancel the dialog, and its cancel listener the load.
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.title_ssl_error)
                .setMessage(R.string.message_ssl_error)
                .setPositiveButton(R.string.action_continue, (dialog, which) -> handler.proceed())
                .setNegativeButton(R.string.action_cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(new CancelListener(2, handler))
                .show();
    }

    /** The site asks for a user name and password: sign in with them, or cancel the request. */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // The form is inflated with no parent because the dialog's setView hosts it.
        View form = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_auth_request, null);
        EditText name = form.findViewById(R.id.auth_request_username);
        EditText password = form.findViewById(R.id.auth_request_password);
        Function0<Unit> onCancel = () -> {
            handler.cancel();
            return Unit.INSTANCE;
        };
        // Sign in passes both fields to the handler, trimmed; cancelling the dialog runs onCancel,
        // which cancels the request.
        new AlertDialog.Builder(view.getContext())
                .setTitle(R.string.title_sign_in)
                .setMessage(realm)
                .setView(form)
                .setPositiveButton(R.string.title_sign_in,
                        (dialog, which) -> handler.proceed(name.getText().toString().trim(), password.getText().toString().trim()))
                .setNegativeButton(R.string.action_cancel, new ForgetPinDialogListener(1, handler))
                .setOnCancelListener(new CancelListener(3, onCancel))
                .show();
    }
}
