/*
 * Shows a dialog offering to open a link found on the clipboard, once, on the first window focus
 * change after registration. The listener unregisters itself first. If the window has focus, it
 * reads the first item of the primary clip as text and checks it against the platform web-URL
 * pattern. On a match it inflates the dialog, binds its buttons and URL text, shows it, and then
 * clears the clipboard, so a later check finds no link. A missing view in the dialog layout
 * throws.
 */
package app.browser;

import app.ui.DialogDismissListener;
import app.ui.MultiActionClickListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.Patterns;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import videodownloader.downloadvideo.azdownloader.R;

public final class ClipboardFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * The view whose tree observer holds this listener, kept so the listener can remove itself.
     */
    public final View anchorView;

    public ClipboardFocusListener(View view, BrowserFragment browserFragment) {
        this.anchorView = view;
        this.fragment = browserFragment;
    }

    public final BrowserFragment fragment;

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        View view = this.anchorView;
        // Removed before the focus check, so the listener runs only once even when this event is a
        // focus loss.
        view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        if (hasFocus) {
            BrowserFragment browserFragment = this.fragment;
            Context context = browserFragment.getContext();
            // A fragment with no context gives a null manager, and the clip text then becomes
            // "null".
            ClipboardManager clipboardManager = context != null ? (ClipboardManager) androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class) : null;
            ClipData primaryClip = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
            ClipData.Item clipItem = primaryClip != null ? primaryClip.getItemAt(0) : null;
            // String.valueOf turns a missing item or text into the string "null", so the matcher
            // never receives null.
            String clipText = String.valueOf(clipItem != null ? clipItem.getText() : null);
            // matches() needs the whole clip to be a URL; text that only contains a link inside
            // other words is ignored.
            if (Patterns.WEB_URL.matcher(clipText).matches()) {
                View dialogView = browserFragment.getLayoutInflater().inflate(R.layout.dialog_copied_link, null, false);
                // missingId tracks the last ID looked up, so the exception below names the missing view.
                // The title view is required but not used.
                int missingId = R.id.cancel_btn;
                // Each lookup first stores its ID in missingId, so the exception below names the
                // first view that was not found.
                Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.cancel_btn);
                if (cancelButton != null) {
                    missingId = R.id.open_btn;
                    Button openButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.open_btn);
                    if (openButton != null) {
                        missingId = R.id.title_tv;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.title_tv)) != null) {
                            missingId = R.id.url_tv;
                            TextView urlView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(dialogView, R.id.url_tv);
                            if (urlView != null) {
                                final ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;
                                urlView.setText(clipText);
                                Paint paint = urlView.getPaint();
                                if (paint != null) {
                                    paint.setUnderlineText(true);
                                }
                                // show() builds and displays the dialog. The same dialog instance
                                // is then handed to both button listeners.
                                final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(browserFragment.requireContext()).setView(constraintLayout).show();
                                openButton.setOnClickListener(new MultiActionClickListener(browserFragment, clipText, dialog, 2));
                                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 1));
                                // clearPrimaryClip exists from API 28 (P). Older versions clear
                                // the clipboard by setting its text to null instead.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    if (clipboardManager != null) {
                                        clipboardManager.clearPrimaryClip();
                                        return;
                                    }
                                    return;
                                }
                                if (clipboardManager != null) {
                                    clipboardManager.setText(null);
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
                // Reached when any required lookup above returns null. The resource name of
                // missingId identifies that view.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            }
        }
    }
}
