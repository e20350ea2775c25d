/*
 * Runs one of two actions chosen by caseId, both working on the same BrowserFragment through its
 * presenter and view binding. Case 0 handles a back press by trying, in a fixed priority order, to
 * close a fullscreen custom view, the right tab drawer, the left drawer, or go back in web
 * history, and if nothing else applies it sends the whole task to the background. Any other caseId
 * takes a loaded WebPage and writes its query or URL into the search field with the cursor at the
 * end. Both paths return Unit.
 */
package app.browser;

import android.app.Activity;
import android.webkit.WebChromeClient;

import databinding.FragmentBrowserBinding;
import app.page.PageKind;
import app.database.SearchWebPage;
import pages.WebPage;
import app.web.BrowserChromeClient;
import app.web.WebViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects back-press handling; every other value selects the search-field update.
     */
    public final int caseId;
    public final BrowserFragment fragment;

    public BackPressLambda(BrowserFragment browserFragment, int caseId) {
        super(1);
        this.caseId = caseId;
        this.fragment = browserFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        // Flag set to 1 only when a WebView holder exists and its WebView can go back.
        int i = 0;
        BrowserFragment browserFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                androidx.activity.OnBackPressedCallback backCallback = (androidx.activity.OnBackPressedCallback) obj;
                // Throws at once if the callback is null.
                Intrinsics.checkNotNullParameter(backCallback, "$this$addCallback");
                BrowserViewModel viewModel = browserFragment.getPresenter();
                // Only the first matching state handles the press. For example, if a custom view
                // is shown while a drawer is open, this press only leaves the custom view and
                // leaves the drawer open.
                if (viewModel.customViewShown) {
                    BrowserCallbacks browserCallbacks = viewModel.view;
                    if (browserCallbacks != null) {
                        browserCallbacks.exitCustomView();
                    }
                    WebViewHolder webViewHolder = viewModel.webViewHolder;
                    if (webViewHolder != null) {
                        BrowserChromeClient chromeClient = webViewHolder.chromeClient;
                        // Tells the web page the custom view was hidden, then clears the stored
                        // callback so the same callback is not notified again on a later press.
                        WebChromeClient.CustomViewCallback customViewCallback = chromeClient.customViewCallback;
                        if (customViewCallback != null) {
                            customViewCallback.onCustomViewHidden();
                        }
                        chromeClient.customViewCallback = null;
                    }
                } else if (viewModel.rightDrawerOpen) {
                    BrowserCallbacks browserCallbacks2 = viewModel.view;
                    if (browserCallbacks2 != null) {
                        FragmentBrowserBinding browserBinding = browserCallbacks2.fragment.binding;
                        // A null binding means the fragment's view is not set up, so this throws
                        // instead of closing the drawer.
                        if (browserBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        browserBinding.drawerLayout.closeDrawer(browserBinding.tabDrawer, true);
                    }
                } else if (viewModel.leftDrawerOpen) {
                    // With the left drawer open on a page other than HOME, back calls
                    // showHomePage; the drawer is closed only when already on HOME.
                    if (!Intrinsics.areEqual(viewModel.pageKind, PageKind.HOME)) {
                        viewModel.showHomePage();
                    } else {
                        BrowserCallbacks browserCallbacks3 = viewModel.view;
                        if (browserCallbacks3 != null) {
                            FragmentBrowserBinding browserBinding2 = browserCallbacks3.fragment.binding;
                            if (browserBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            browserBinding2.drawerLayout.closeDrawer(browserBinding2.bookmarkDrawer, true);
                        }
                    }
                } else {
                    WebViewHolder webViewHolder2 = viewModel.webViewHolder;
                    if (webViewHolder2 != null && webViewHolder2.webView.canGoBack()) {
                        i = 1;
                    }
                    if (i != 0) {
                        WebViewHolder webViewHolder3 = viewModel.webViewHolder;
                        if (webViewHolder3 != null) {
                            webViewHolder3.webView.goBack();
                        }
                    } else {
                        WebViewHolder webViewHolder4 = viewModel.webViewHolder;
                        // True only when a holder exists and cannot go back. With no holder at all
                        // the press is consumed and nothing happens.
                        if ((webViewHolder4 == null || webViewHolder4.webView.canGoBack()) ? false : true) {
                            // host must be a BrowserHost, or the cast throws ClassCastException.
                            Activity activity = ((BrowserHost) viewModel.host).fragment.getActivity();
                            if (activity != null) {
                                // moveTaskToBack(true) moves the task behind others without
                                // finishing the activity.
                                activity.moveTaskToBack(true);
                            }
                        }
                    }
                }
                return unitValue;
            default:
                WebPage webPage = (WebPage) obj;
                Intrinsics.checkNotNullParameter(webPage, "it");
                app.logging.AppLogger.INSTANCE.prepare();
                app.logging.AppLogger.log(new Object[0]);
                FragmentBrowserBinding selectionBinding;
                String text;
                // A search page shows its query instead of its URL, so a search for "cats" puts
                // "cats" in the field rather than the results address.
                if (webPage instanceof SearchWebPage) {
                    FragmentBrowserBinding browserBinding3 = browserFragment.binding;
                    if (browserBinding3 != null) {
                        browserBinding3.search.setText(webPage.getQuery());
                        selectionBinding = browserFragment.binding;
                        if (selectionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        text = webPage.getQuery();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    FragmentBrowserBinding browserBinding5 = browserFragment.binding;
                    if (browserBinding5 != null) {
                        browserBinding5.search.setText(webPage.getUrl());
                        selectionBinding = browserFragment.binding;
                        if (selectionBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        text = webPage.getUrl();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Moves the cursor to the end of the text just set. For a 4-character query the
                // selection is at index 4.
                selectionBinding.search.setSelection(text.length());
                return unitValue;
        }
    }
}
