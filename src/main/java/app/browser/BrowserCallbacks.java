/*
 * Turns presenter output into the fragment's UI. onStateChanged draws a whole BrowserViewState
 * into the binding and refills the bookmark list, updateTabs refills the tab drawer, and showTab
 * and removeTab move tab WebViews in and out of contentFrame. showCustomView and exitCustomView
 * add and remove a full-screen view on the window's decor view, and customView, the only state
 * kept here, remembers which view to remove. The dialog helpers send the user's choice back to the
 * presenter or to ActionHandlerLambda.
 */
package app.browser;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

import adapter.DrawerListAdapter;
import app.download.UrlUtils;
import app.web.WebViewHolder;
import databinding.FragmentBrowserBinding;
import ssl.SslState;
import videodownloader.downloadvideo.azdownloader.R;

/** The browser screen as the presenter sees it: it draws the view state into the fragment. */
public final class BrowserCallbacks {
    public final BrowserFragment fragment;
    /**
     * Set by showCustomView and cleared by exitCustomView; null means no custom view is attached.
     */
    public View customView;

    public BrowserCallbacks(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    public void onStateChanged(BrowserViewState state) {
        FragmentBrowserBinding binding = fragment.binding;
        BrowserViewModel presenter = fragment.getPresenter();
        // The search text is left alone while the user edits it or the field has focus, so a state
        // update never overwrites typing.
        if (!presenter.isEditing && !binding.search.hasFocus()) {
            binding.search.setText(state.displayUrl, false);
        }
        // The home overlay shows when no tab is open or the current tab is on the home URL.
        binding.homeOverlay.getRoot().setVisibility(presenter.webViewHolder == null
                || UrlUtils.isHomeUrl(presenter.webViewHolder.getUrl()) ? View.VISIBLE : View.GONE);
        binding.searchSslStatus.setVisibility(state.sslState == SslState.NONE ? View.GONE : View.VISIBLE);
        binding.actionBack.setEnabled(state.isBackEnabled);
        binding.actionForward.setEnabled(state.isForwardEnabled);
        binding.actionAddBookmark.setEnabled(state.isBookmarkEnabled);
        binding.actionAddBookmark.setSelected(state.isBookmarked);
        binding.bookmarkBackButton.setVisibility(state.isRootFolder ? View.GONE : View.VISIBLE);
        // A null or empty find query hides the find bar.
        binding.findBar.setVisibility(state.findInPage == null || state.findInPage.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.bookmarksAdapter.submit(state.bookmarks);
    }

    public void updateTabs(List tabs) {
        ((DrawerListAdapter) fragment.tabsAdapter).submit(tabs);
        // tabs must be non-null here, since size is read directly.
        fragment.binding.tabCountView.setText(String.valueOf(tabs.size()));
    }

    /** Puts the tab's WebView into the browser frame in place of the one shown before. */
    public void showTab(WebViewHolder tab) {
        ViewGroup frame = fragment.binding.contentFrame;
        WebView webView = tab.webView;
        // The WebView is already in the frame, so it is left attached as it is.
        if (webView.getParent() == frame) {
            return;
        }
        frame.removeAllViews();
        // A View may have only one parent and addView throws if it still has one, so it is
        // detached from any old parent first.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        frame.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeTab(WebViewHolder tab) {
        fragment.binding.contentFrame.removeView(tab.webView);
    }

    /** The edit-bookmark dialog, filled with the page; OK adds the bookmark. */
    public void showAddBookmarkDialog(String title, String url, List folders) {
        android.content.Context context = fragment.requireContext();
        View view = View.inflate(context, videodownloader.downloadvideo.azdownloader.R.layout.dialog_edit_bookmark, null);
        app.databinding.DialogEditBookmarkBinding binding = app.databinding.DialogEditBookmarkBinding.bind(view);
        binding.bookmarkTitle.setText(title);
        binding.bookmarkUrl.setText(url);
        binding.bookmarkFolder.setAdapter(new android.widget.ArrayAdapter<>(context,
                android.R.layout.simple_dropdown_item_1line, folders));
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(videodownloader.downloadvideo.azdownloader.R.string.browser_add_bookmark)
                .setView(view)
                .setPositiveButton(videodownloader.downloadvideo.azdownloader.R.string.action_ok,
                        new dialogs.SaveClickListener(new app.ui.BookmarkActionAdapter(1, fragment.getPresenter()), binding, 1))
                .show();
        dialogs.BrowserDialog.setDialogSize(context, dialog);
    }

    /** The history entry's menu (HistoryOption), handled by ActionHandlerLambda 4. */
    public void openHistoryEntry(app.database.HistoryWebPage entry) {
        // Entry i is paired with HistoryOption.values()[i], so these labels must keep the enum's
        // order and HistoryOption needs at least five constants.
        int[] labels = {R.string.dialog_open_new_tab, R.string.dialog_open_background_tab, R.string.action_share,
                R.string.dialog_copy_link, R.string.action_delete};
        ActionHandlerLambda handler = new ActionHandlerLambda(fragment, 4, entry);
        dialogs.DialogConfig[] items = new dialogs.DialogConfig[labels.length];
        for (int i = 0; i < labels.length; i++) {
            HistoryOption option = HistoryOption.values()[i];
            // option is a new local on each pass, so each item's lambda passes its own option to
            // the handler.
            items[i] = new dialogs.DialogConfig(null, labels[i], () -> handler.invoke(option), 11);
        }
        dialogs.BrowserDialog.showListDialog(fragment.requireContext(), entry.url, items);
    }

    public void onFaviconChanged(Bitmap favicon) {
        fragment.binding.tabHeaderButton.setImageBitmap(favicon);
    }

    /** States: 1 none, 2 disabled, 3 preparing, 4 ready. */
    public void setPageState(int state, boolean lottie) {
        fragment.setDownloadButtonState(state, lottie);
    }

    public void showCustomView(View view) {
        customView = view;
        ((ViewGroup) fragment.requireActivity().getWindow().getDecorView()).addView(view);
        // Fullscreen is switched on only after the view is attached to the decor view.
        fragment.setFullscreen(true);
    }

    public void exitCustomView() {
        // The presenter flag is cleared even when no custom view is attached.
        fragment.getPresenter().customViewShown = false;
        // The null check lets a repeated call skip the removal and only reset fullscreen.
        if (customView != null) {
            ((ViewGroup) fragment.requireActivity().getWindow().getDecorView()).removeView(customView);
            customView = null;
        }
        fragment.setFullscreen(false);
    }
}
