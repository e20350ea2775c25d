package app.browser;

import app.ui4.DialogDismissListener;
import app.ui4.MultiActionClickListener;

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

import java.util.regex.Pattern;

import app.download.UrlUtils;
import videodownloader.downloadvideo.azdownloader.R;

/**
 * Offers to open a link found on the clipboard, once, after the window gains focus.
 */
public final class ClipboardFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final View anchorView;

    public ClipboardFocusListener(View view, BrowserFragment browserFragment) {
        this.anchorView = view;
        this.fragment = browserFragment;
    }

    public final BrowserFragment fragment;

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        View view = this.anchorView;
        // Removes itself first, so it runs only on the first focus change, even one that loses
        // focus.
        view.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        // Reading the clipboard waits for focus because Android 10 and later deny clipboard access
        // to apps without focus.
        if (hasFocus) {
            BrowserFragment browserFragment = this.fragment;
            Context context = browserFragment.getContext();
            ClipboardManager clipboardManager = context != null ? (ClipboardManager) androidx.core.content.ContextCompat.getSystemService(context, ClipboardManager.class) : null;
            ClipData primaryClip = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
            ClipData.Item itemAt = primaryClip != null ? primaryClip.getItemAt(0) : null;
            // An empty clipboard gives the text "null", which fails the web URL match, so no
            // dialog appears.
            String valueOf = String.valueOf(itemAt != null ? itemAt.getText() : null);
            Pattern pattern = UrlUtils.URL_PATTERN;
            if (Patterns.WEB_URL.matcher(valueOf).matches()) {
                View inflate = browserFragment.getLayoutInflater().inflate(R.layout.dialog_copied_link, null, false);
                // i tracks the last ID looked up, so the exception below names the missing view.
                // The title view is required but not used.
                int i = R.id.cancel_btn;
                Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.cancel_btn);
                if (button != null) {
                    i = R.id.open_btn;
                    Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.open_btn);
                    if (button2 != null) {
                        i = R.id.title_tv;
                        if (((TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.title_tv)) != null) {
                            i = R.id.url_tv;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.url_tv);
                            if (textView != null) {
                                final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                textView.setText(valueOf);
                                Paint paint = textView.getPaint();
                                if (paint != null) {
                                    paint.setUnderlineText(true);
                                }
                                final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(browserFragment.requireContext()).setView(constraintLayout).show();
                                button2.setOnClickListener(new MultiActionClickListener(browserFragment, valueOf, dialog, 2));
                                button.setOnClickListener(new DialogDismissListener(dialog, 1));
                                // The clip is cleared once the dialog is set up, so the same link
                                // is not offered again. clearPrimaryClip exists only from API 28;
                                // older versions overwrite the clip with null text.
                                if (Build.VERSION.SDK_INT >= 28) {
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
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        }
    }
}
