/*
 * Routes taps on the browser screen's controls to the right work, chosen by the integer action
 * fixed when the listener is built. Each case takes the BrowserViewModel from the fragment and
 * then acts on its current WebViewHolder, its view callbacks or both. Most cases do nothing when
 * the holder or the view callbacks are null. The bookmark case runs its lookup on the presenter's
 * disk scheduler and handles the result on the main scheduler. The tools, certificate and
 * download-tutorial cases build and show AlertDialogs at once, and any value outside 0 to 14 falls
 * to the default, which navigates to the home URL.
 */
package app.browser;

import app.ui.CancelListener;
import app.ui.DialogDismissListener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslCertificate;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import actions.PresenterAction;
import app.feedback.FeedbackOptionAdapter;
import app.download.UrlUtils;
import app.logging.model.DialogDownloadTutorialBinding;
import app.bookmarks.BookmarkDao;
import bookmarks.BookmarkLookup;
import kotlin.Unit;
import databinding.FragmentBrowserBinding;
import dialogs.DialogConfig;
import dialogs.DialogItemClickListener;
import callback.PresenterFunction;
import formats.DownloadFormat;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import io.reactivex.rxjava3.core.Scheduler;
import ssl.SslCertificateInfo;
import ssl.SslState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.youtube.VideoInfoFetcher;
import androidx.viewbinding.ViewBindings;
import app.web.WebViewHolder;

import videodownloader.downloadvideo.azdownloader.R;
import videodownloader.downloadvideo.azdownloader.tutorial.TutorialActivity;

public final class BrowserActionListener implements View.OnClickListener {
    /**
     * Fixed per instance, this picks the switch branch that runs on every click: 0 to 14 have
     * their own cases and any other value takes the default.
     */
    public final int action;
    /**
     * Source of the presenter; getPresenter() is called inside each case rather than stored, so a
     * click uses whatever presenter the fragment returns at that moment.
     */
    public final BrowserFragment fragment;

    /**
     * The same class serves many buttons; only the action value passed here tells them apart.
     */
    public BrowserActionListener(BrowserFragment browserFragment, int action) {
        this.action = action;
        this.fragment = browserFragment;
    }

    /**
     * The clicked view is ignored, so the result depends only on action and fragment.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        BrowserFragment browserFragment = this.fragment;
        switch (action) {
            case 0:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    // While the address bar is being edited, the click leaves the page alone and
                    // hands the view a copy of viewState with an empty string as its first
                    // argument, passed straight to onStateChanged.
                    if (presenter.isEditing) {
                        BrowserCallbacks browserCallbacks = presenter.view;
                        if (browserCallbacks != null) {
                            browserCallbacks.onStateChanged(BrowserViewState.copy(presenter.viewState, "", null, false, 0, false, null, false,
                                    false, false, 0, null, false, false, false, null, 32766));
                        }
                    } else {
                        // Stop a page that is still loading, otherwise reload it.
                        WebViewHolder webViewHolder = presenter.webViewHolder;
                        // The test is true when the holder is missing or progress is below 100.
                        // For example, progress 40 leads to stopLoading() and progress 100 leads
                        // to reload(); with no holder the second read is also null and nothing
                        // happens.
                        if (!(webViewHolder != null && webViewHolder.webView.getProgress() == 100)) {
                            WebViewHolder webViewHolder2 = presenter.webViewHolder;
                            if (webViewHolder2 != null) {
                                webViewHolder2.webView.stopLoading();
                            }
                        } else {
                            presenter.reload();
                        }
                    }
                    return;
                }
            case 1:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    WebViewHolder webViewHolder = presenter.webViewHolder;
                    if (webViewHolder != null) {
                        // URL and title come from the same holder; a null title becomes an empty
                        // string so the toggler never receives null.
                        String url = webViewHolder.getUrl();
                        WebViewHolder webViewHolder2 = presenter.webViewHolder;
                        String title;
                        if (webViewHolder2 != null) {
                            title = webViewHolder2.getTitle();
                        } else {
                            title = null;
                        }
                        if (title == null) {
                            title = "";
                        }
                        // Special URLs are never bookmarked, and the click is then ignored.
                        if (!UrlUtils.isSpecialUrl(url)) {
                            BookmarkDao bookmarkDao = presenter.bookmarkStore;
                            // fromCallable defers the lookup until subscription, so it runs on the
                            // disk scheduler chosen below and not on the click thread.
                            BookmarkLookup lookup = new BookmarkLookup(bookmarkDao, url);
                            Single source = Single.fromCallable(lookup);
                            BookmarkToggler toggler = new BookmarkToggler(presenter, url, title);
                            // flatMapMaybe lets the toggler finish empty; then doOnSuccess and
                            // flatMapSingle are skipped and the completion handler runs instead of
                            // PresenterHandler.
                            Maybe toggled = source.flatMapMaybe(toggler);
                            PresenterConsumer consumer = new PresenterConsumer(0, presenter);
                            Action emptyAction = io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION;
                            // PresenterConsumer sees each toggled value before it is mapped by the
                            // PresenterFunction.
                            Maybe peeked = toggled.doOnSuccess(consumer).doOnComplete(emptyAction);
                            PresenterFunction function = new PresenterFunction(4, presenter);
                            Maybe mapped = peeked.flatMapSingle(function);
                            Scheduler scheduler = presenter.diskScheduler;
                            // Throws a NullPointerException with this message if the presenter has
                            // no disk scheduler, before anything is subscribed.
                            Objects.requireNonNull(scheduler, "scheduler is null");
                            // subscribeOn puts the lookup and the toggle on the disk scheduler,
                            // and observeOn moves the result to the presenter's main scheduler
                            // before PresenterHandler or the error and completion handlers run.
                            Disposable observer = SubscribersKt.subscribeBy(
                                    mapped.subscribeOn(scheduler).observeOn(presenter.mainScheduler), RxErrors.ON_ERROR,
                                    RxErrors.ON_COMPLETE, new PresenterHandler(presenter, 11));
                            // Adding the subscription to compositeDisposable ties it to the
                            // presenter's other subscriptions, so disposing that set also cancels
                            // a toggle still in flight.
                            DisposableKt.addTo(observer, presenter.compositeDisposable);
                        }
                    }
                    return;
                }
            case 2:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    WebViewHolder webViewHolder = presenter.webViewHolder;
                    if (webViewHolder != null) {
                        String url = webViewHolder.getUrl();
                        BrowserCallbacks browserCallbacks = presenter.view;
                        if (browserCallbacks != null) {
                            // The ad-block state for the current URL picks both the second item's
                            // title and its tint below.
                            boolean enabledForSite = presenter.adBlockFilter.isEnabledFor(url);
                            // The ad-block item is built in every case but only marked visible for
                            // ordinary, non-special pages.
                            boolean showAdBlockItem = !UrlUtils.isSpecialUrl(url);
                            BrowserFragment owner = browserCallbacks.fragment;
                            // The title string is chosen by enabledForSite: true gives
                            // dialog_adblock_enable_for_site and false gives
                            // dialog_adblock_disable_for_site.
                            int adBlockTitle = enabledForSite ? R.string.dialog_adblock_enable_for_site
                                    : R.string.dialog_adblock_disable_for_site;
                            Context context = owner.requireContext();
                            String dialogTitle = owner.getString(R.string.dialog_tools_title);
                            // Exactly two entries, the desktop toggle first and the ad-block
                            // toggle second; the filter loop below walks this fixed length of 2.
                            DialogConfig[] items = new DialogConfig[2];
                            Drawable desktopIcon = ContextCompat.getDrawable(owner.requireContext(), R.drawable.ic_action_desktop);
                            // checkNotNull throws if the drawable can't be loaded, so DialogConfig
                            // never receives a null icon.
                            Intrinsics.checkNotNull(desktopIcon);
                            BrowserViewModel desktopPresenter = owner.getPresenter();
                            PresenterAction desktopAction = new PresenterAction(10, desktopPresenter);
                            items[0] = new DialogConfig(desktopIcon, R.string.dialog_toggle_desktop, desktopAction, 10);
                            Drawable blockIcon = ContextCompat.getDrawable(owner.requireContext(), R.drawable.ic_block);
                            Intrinsics.checkNotNull(blockIcon);
                            Integer errorColor = ContextCompat.getColor(owner.requireContext(), R.color.error_red);
                            // The block icon is tinted red only while ads are let through on this
                            // site (blocking turned off); otherwise the tint is null.
                            Integer tint = !enabledForSite ? null : errorColor;
                            BrowserViewModel adBlockPresenter = owner.getPresenter();
                            PresenterAction adBlockAction = new PresenterAction(11, adBlockPresenter);
                            // This DialogConfig constructor takes the tint and the visibility
                            // flag, which is how the ad-block item can be hidden.
                            items[1] = new DialogConfig(blockIcon, tint, adBlockTitle, showAdBlockItem, adBlockAction);
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            // Inflated without a parent, because builder.setView attaches the view
                            // to the dialog later.
                            View dialogView = inflater.inflate(R.layout.list_dialog, null);
                            TextView titleView = (TextView) dialogView.findViewById(R.id.dialog_title);
                            RecyclerView listView = (RecyclerView) dialogView.findViewById(R.id.dialog_list);
                            // Only the visible items go into the list.
                            ArrayList visibleItems = new ArrayList<>();
                            // For example, on a special URL the ad-block item fails the visible
                            // test, so the adapter gets at most the desktop item.
                            for (int i = 0; i < 2; i++) {
                                DialogConfig item = items[i];
                                if (item.visible) {
                                    visibleItems.add(item);
                                }
                            }
                            FeedbackOptionAdapter adapter = new FeedbackOptionAdapter(visibleItems);
                            // A null or empty title leaves the layout's own title text unchanged.
                            if (dialogTitle != null && dialogTitle.length() > 0) {
                                titleView.setText(dialogTitle);
                            }
                            listView.setLayoutManager(new LinearLayoutManager(context));
                            listView.setAdapter(adapter);
                            // The item list is handed over once here, so the RecyclerView is
                            // marked as fixed-size.
                            listView.setHasFixedSize(true);
                            builder.setView(dialogView);
                            // show() both creates and displays the dialog, and the sizing and
                            // click listener below need the instance it returns, so they come
                            // after it.
                            androidx.appcompat.app.AlertDialog dialog = builder.show();
                            Context builderContext = builder.getContext();
                            dialogs.BrowserDialog.setDialogSize(builderContext, dialog);
                            // Item clicks reach the shown dialog through DialogItemClickListener,
                            // which is attached to the adapter only after show() returns that
                            // dialog.
                            adapter.listener = new DialogItemClickListener(dialog, 1);
                        }
                    }
                    return;
                }
            case 3:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    WebViewHolder webViewHolder = presenter.webViewHolder;
                    if (webViewHolder != null) {
                        BrowserCallbacks browserCallbacks = presenter.view;
                        if (browserCallbacks != null) {
                            // Re-sends the holder's stored favicon to the view without loading
                            // anything.
                            browserCallbacks.onFaviconChanged(webViewHolder.favicon);
                        }
                    }
                    return;
                }
            case 4:
                {
                    browserFragment.getPresenter().refresh();
                    return;
                }
            case 5:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    WebViewHolder webViewHolder = presenter.webViewHolder;
                    if (webViewHolder != null) {
                        // WebView.getCertificate() returns null when the page has no certificate,
                        // and in that case no dialog is shown.
                        SslCertificate certificate = webViewHolder.webView.getCertificate();
                        SslCertificateInfo info;
                        if (certificate != null) {
                            // Issued-by and issued-to use the common names (CName), while the
                            // organization comes from the issued-to O field.
                            String issuedBy = certificate.getIssuedBy().getCName();
                            String issuedTo = certificate.getIssuedTo().getCName();
                            String organization = certificate.getIssuedTo().getOName();
                            Date validNotBeforeDate = certificate.getValidNotBeforeDate();
                            Date validNotAfterDate = certificate.getValidNotAfterDate();
                            // The SSL state comes from the holder's web client, not from the
                            // certificate, and later picks the dialog icon.
                            SslState sslState = webViewHolder.webClient.sslState;
                            info = new SslCertificateInfo(issuedBy, issuedTo, organization, validNotBeforeDate,
                                    validNotAfterDate, sslState);
                        } else {
                            info = null;
                        }
                        if (info != null) {
                            BrowserCallbacks browserCallbacks = presenter.view;
                            if (browserCallbacks != null) {
                                // The dialog is built on the fragment's activity, but the date
                                // format is read from the application context.
                                Context context = browserCallbacks.fragment.requireActivity();
                                DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context.getApplicationContext());
                                LayoutInflater inflater = LayoutInflater.from(context);
                                View dialogView = inflater.inflate(R.layout.dialog_ssl_info, null, false);
                                ((TextView) dialogView.findViewById(R.id.ssl_layout_issue_by)).setText(info.issuedBy);
                                TextView issuedToView = (TextView) dialogView.findViewById(R.id.ssl_layout_issue_to);
                                String commonName = info.issuedTo;
                                // Prefer the organization name unless it is blank.
                                String organizationName = info.organization;
                                // Example: an O field of only spaces is blank, so it is dropped
                                // and the common name is shown; any non-blank O is shown as it is;
                                // a null O also falls back to the common name.
                                if (organizationName != null) {
                                    if (!Boolean.valueOf(!StringsKt.isBlank(organizationName))) {
                                        organizationName = null;
                                    }
                                    if (organizationName == null) {
                                        organizationName = commonName;
                                    }
                                } else {
                                    organizationName = commonName;
                                }
                                issuedToView.setText(organizationName);
                                ((TextView) dialogView.findViewById(R.id.ssl_layout_issue_date))
                                        .setText(dateFormat.format(info.validFrom));
                                ((TextView) dialogView.findViewById(R.id.ssl_layout_expire_date))
                                        .setText(dateFormat.format(info.validUntil));
                                // The icon is built from the recorded SslState by
                                // BrowserDialog.sslIcon.
                                BitmapDrawable icon = dialogs.BrowserDialog.sslIcon(context, info.sslState);
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                                builder.setIcon(icon);
                                // The dialog title stays the common name even when the issued-to
                                // row shows the organization; OK has a null listener, so it just
                                // closes the dialog.
                                androidx.appcompat.app.AlertDialog.Builder configured = builder.setTitle(commonName).setView(dialogView)
                                        .setPositiveButton(R.string.action_ok, null);
                                androidx.appcompat.app.AlertDialog dialog = configured.show();
                                Context builderContext = configured.getContext();
                                // The size is applied after show(), using the builder's context
                                // and the dialog it returned.
                                dialogs.BrowserDialog.setDialogSize(builderContext, dialog);
                            }
                        }
                    }
                    return;
                }
            case 6:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    WebViewHolder webViewHolder = presenter.webViewHolder;
                    if (webViewHolder != null) {
                        String url = webViewHolder.getUrl();
                        // On a home URL the fragment handles the download tap itself through
                        // onDownloadOnHomePage.
                        if (UrlUtils.isHomeUrl(url)) {
                            BrowserCallbacks browserCallbacks = presenter.view;
                            if (browserCallbacks != null) {
                                browserCallbacks.fragment.onDownloadOnHomePage();
                            }
                        } else {
                            // Formats are looked up by the page's exact URL in
                            // VideoInfoFetcher.infoCache. A page that is not in the map falls
                            // through to the tutorial.
                            DownloadFormat downloadFormat = VideoInfoFetcher.infoCache.get(url);
                            if (downloadFormat != null) {
                                BrowserCallbacks browserCallbacks = presenter.view;
                                Unit shown;
                                if (browserCallbacks != null) {
                                    WebViewHolder webViewHolder2 = presenter.webViewHolder;
                                    // The title is null if the holder has gone, and
                                    // showDownloadOptions receives it as is.
                                    String title = webViewHolder2 != null ? webViewHolder2.getTitle() : null;
                                    browserCallbacks.fragment.showDownloadOptions(title, downloadFormat);
                                    shown = Unit.INSTANCE;
                                } else {
                                    shown = null;
                                }
                                // The method returns only when options were shown. A cached format
                                // with no view attached falls through, but the tutorial step also
                                // needs the view, so nothing happens then.
                                if (shown != null) {
                                    return;
                                }
                            }
                            // No video found yet: show the download tutorial dialog.
                            BrowserCallbacks browserCallbacks = presenter.view;
                            if (browserCallbacks != null) {
                                BrowserFragment owner = browserCallbacks.fragment;
                                // The matrix is created here only to be handed to
                                // TutorialLayoutListener below.
                                Matrix matrix = new Matrix();
                                // The tutorial layout is inflated with the fragment's own layout
                                // inflater and without a parent.
                                View tutorialView = owner.getLayoutInflater().inflate(R.layout.dialog_download_tutorial, null, false);
                                // missingId is set before each lookup, so when a lookup returns
                                // null the exception below names that view. For example, a layout
                                // without hand_iv fails with hand_iv's resource name.
                                int missingId = R.id.blur_1;
                                View blurTop = ViewBindings.findChildViewById(tutorialView, R.id.blur_1);
                                if (blurTop != null) {
                                    missingId = R.id.blur_2;
                                    View blurBottom = ViewBindings.findChildViewById(tutorialView, R.id.blur_2);
                                    if (blurBottom != null) {
                                        missingId = R.id.download_fl;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(tutorialView, R.id.download_fl);
                                        if (frameLayout != null) {
                                            missingId = R.id.gif_iv;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(tutorialView, R.id.gif_iv);
                                            if (constraintLayout != null) {
                                                missingId = R.id.got_it_tv;
                                                TextView gotItView = (TextView) ViewBindings.findChildViewById(tutorialView, R.id.got_it_tv);
                                                if (gotItView != null) {
                                                    missingId = R.id.hand_iv;
                                                    ImageView handView = (ImageView) ViewBindings.findChildViewById(tutorialView, R.id.hand_iv);
                                                    if (handView != null) {
                                                        missingId = R.id.msg_tv;
                                                        TextView messageView = (TextView) ViewBindings.findChildViewById(tutorialView, R.id.msg_tv);
                                                        if (messageView != null) {
                                                            missingId = R.id.play_iv;
                                                            ImageView playView = (ImageView) ViewBindings.findChildViewById(tutorialView,
                                                                    R.id.play_iv);
                                                            if (playView != null) {
                                                                missingId = R.id.pulse_view;
                                                                View pulseView = ViewBindings.findChildViewById(tutorialView, R.id.pulse_view);
                                                                if (pulseView != null) {
                                                                    missingId = R.id.title_tv;
                                                                    TextView titleView = (TextView) ViewBindings.findChildViewById(tutorialView,
                                                                            R.id.title_tv);
                                                                    if (titleView != null) {
                                                                        missingId = R.id.video_sample_iv;
                                                                        ShapeableImageView sampleView = (ShapeableImageView) ViewBindings.findChildViewById(tutorialView,
                                                                                R.id.video_sample_iv);
                                                                        if (sampleView != null) {
                                                                            // All eleven child lookups succeeded, so the
                                                                            // inflated root is cast to ConstraintLayout and
                                                                            // wrapped in the binding.
                                                                            ConstraintLayout root = (ConstraintLayout) tutorialView;
                                                                            DialogDownloadTutorialBinding binding = new DialogDownloadTutorialBinding(root, blurTop, blurBottom,
                                                                                    frameLayout, constraintLayout, gotItView, handView, messageView,
                                                                                    playView, pulseView, titleView, sampleView, 4);
                                                                            Context context = owner.requireContext();
                                                                            // The rounded-corner style is passed to the builder,
                                                                            // and the binding's root becomes the dialog content.
                                                                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context,
                                                                                    R.style.Style_Dialog_Rounded_Corner)
                                                                                    .setView(binding.getRoot());
                                                                            // The dismiss listener is set on the builder before
                                                                            // create(), so the created dialog carries it.
                                                                            CancelListener dismissListener = new CancelListener(1, owner);
                                                                            builder.setOnDismissListener(dismissListener);
                                                                            androidx.appcompat.app.AlertDialog dialog = builder.create();
                                                                            ((TextView) binding.actionView)
                                                                                    .setOnClickListener(new DialogDismissListener(dialog, 2));
                                                                            // show() comes only after the dismiss listener and
                                                                            // the actionView click listener are wired.
                                                                            dialog.show();
                                                                            ConstraintLayout rootLayout = binding.getRoot();
                                                                            if (rootLayout != null) {
                                                                                // TutorialLayoutListener is registered on the root's
                                                                                // view tree after show(), so it runs on the dialog's
                                                                                // layout passes with the root, owner, binding and
                                                                                // matrix.
                                                                                rootLayout.getViewTreeObserver()
                                                                                        .addOnGlobalLayoutListener(new TutorialLayoutListener(rootLayout,
                                                                                        owner, binding, matrix));
                                                                            }
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when one of the lookups returned null; the resource
                                // name from missingId goes into the message.
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(tutorialView.getResources().getResourceName(missingId)));
                            }
                        }
                    }
                    return;
                }
            case 7:
                {
                    Context context = browserFragment.requireContext();
                    // Opens TutorialActivity as its own screen, unlike the tutorial dialog built
                    // in case 6.
                    browserFragment.startActivity(new Intent(context, TutorialActivity.class));
                    return;
                }
            case 8:
                {
                    WebViewHolder webViewHolder = browserFragment.getPresenter().webViewHolder;
                    if (webViewHolder != null) {
                        // WebView.findNext(false) moves to the previous match of the current
                        // find-in-page search; case 9 passes true to move forward.
                        webViewHolder.webView.findNext(false);
                    }
                    return;
                }
            case 9:
                {
                    WebViewHolder webViewHolder = browserFragment.getPresenter().webViewHolder;
                    if (webViewHolder != null) {
                        webViewHolder.webView.findNext(true);
                    }
                    return;
                }
            case 10:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    WebViewHolder webViewHolder = presenter.webViewHolder;
                    if (webViewHolder != null) {
                        // clearMatches() removes the highlights, and dropping findListener stops
                        // the holder from reporting further find results.
                        webViewHolder.webView.clearMatches();
                        webViewHolder.findListener = null;
                    }
                    BrowserCallbacks browserCallbacks = presenter.view;
                    if (browserCallbacks != null) {
                        // The state update passes an empty string as the last string argument of
                        // the copy; without a view the state is left as it was.
                        presenter.updateState(browserCallbacks, BrowserViewState.copy(presenter.viewState, null, null, false, 0, false, null,
                                false, false, false, 0, null, false, false, false, "", 16383));
                    }
                    return;
                }
            case 11:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    // Only toolbar mode 2 brings the bars back; any other mode loads the home URL
                    // in the current holder.
                    if (presenter.toolbarConfig.mode == 2) {
                        BrowserCallbacks browserCallbacks = presenter.view;
                        if (browserCallbacks != null) {
                            BrowserFragment owner = browserCallbacks.fragment;
                            FragmentBrowserBinding browserBinding = owner.binding;
                            // A null binding throws UninitializedPropertyAccessException; the
                            // throw null after it is never reached.
                            if (browserBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout toolbarContainer = browserBinding.toolbarContainer;
                            // Both bars move through the binding's toolbarBehavior: the top
                            // container slides down (with true passed) and the bottom container
                            // slides up.
                            browserBinding.toolbarBehavior.slideDown(toolbarContainer, true);
                            FragmentBrowserBinding browserBinding2 = owner.binding;
                            if (browserBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            LinearLayout bottomContainer = browserBinding2.bottomContainer;
                            browserBinding2.toolbarBehavior.slideUp(bottomContainer);
                        }
                    } else {
                        WebViewHolder webViewHolder = presenter.webViewHolder;
                        if (webViewHolder != null) {
                            webViewHolder.loadUrl(presenter.homeUrl);
                        }
                    }
                    return;
                }
            case 12:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    WebViewHolder webViewHolder = presenter.webViewHolder;
                    // canGoBack() guards goBack(), so a tap with no back history does nothing; the
                    // holder is then read a second time before the call.
                    if (webViewHolder != null && webViewHolder.webView.canGoBack()) {
                        WebViewHolder webViewHolder2 = presenter.webViewHolder;
                        if (webViewHolder2 != null) {
                            webViewHolder2.webView.goBack();
                        }
                    }
                    return;
                }
            case 13:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    WebViewHolder webViewHolder = presenter.webViewHolder;
                    // Same pattern as case 12 for forward history: with canGoForward() false the
                    // tap is ignored.
                    if (webViewHolder != null && webViewHolder.webView.canGoForward()) {
                        WebViewHolder webViewHolder2 = presenter.webViewHolder;
                        if (webViewHolder2 != null) {
                            webViewHolder2.webView.goForward();
                        }
                    }
                    return;
                }
            case 14:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    WebViewHolder webViewHolder = presenter.webViewHolder;
                    if (webViewHolder != null) {
                        // Loads homeUrl straight into the current holder, while the default case
                        // goes through presenter.navigateTo.
                        webViewHolder.loadUrl(presenter.homeUrl);
                    }
                    return;
                }
            default:
                {
                    BrowserViewModel presenter = browserFragment.getPresenter();
                    // Any action not matched above, including negative values, ends up here.
                    presenter.navigateTo(presenter.homeUrl, true, false);
                    return;
                }
        }
    }
}
