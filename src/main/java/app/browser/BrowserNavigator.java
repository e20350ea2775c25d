/*
 * Turns a page's URL into a plain-text share intent shown through the system chooser, or into a
 * clipboard clip followed by a short toast echoing the link.
 */
package app.browser;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Shares the page link with other apps or copies it to the clipboard. */
public final class BrowserNavigator {
    public final BrowserFragment fragment;

    public BrowserNavigator(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public void sharePage(String url, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (title != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser's heading is the title, which may be null here.
        fragment.startActivity(Intent.createChooser(intent, title));
    }

    public void copyPageLink(String url) {
        // requireContext() throws IllegalStateException when the fragment is not attached, so both
        // actions need an attached fragment.
        Context context = fragment.requireContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", url));
        Toast.makeText(context, url, Toast.LENGTH_SHORT).show();
    }
}
