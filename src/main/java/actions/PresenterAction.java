package actions;

import android.webkit.WebSettings;

import app.browser.BrowserViewModel;
import app.web.WebViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The presenter's dialog actions. 10: the current tab switches between the desktop and the mobile
 * site; 11: ad blocking is turned off for the current site where it is on, and on where it is off;
 * any other kind reloads the current tab.
 */
public final class PresenterAction implements Function0<Unit>, io.reactivex.rxjava3.functions.Action {
    /** A desktop browser's user agent, for the desktop site. */
    public static final String DESKTOP_USER_AGENT =
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36";

    public final int kind;
    public final BrowserViewModel presenter;

    public PresenterAction(int kind, BrowserViewModel presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Unit invoke() {
        WebViewHolder holder = presenter.webViewHolder;
        if (holder == null) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 10:
                WebSettings settings = holder.webView.getSettings();
                boolean desktop = DESKTOP_USER_AGENT.equals(settings.getUserAgentString());
                settings.setUserAgentString(desktop ? presenter.model.userAgent : DESKTOP_USER_AGENT);
                settings.setUseWideViewPort(!desktop);
                settings.setLoadWithOverviewMode(!desktop);
                holder.webView.reload();
                break;
            case 11:
                presenter.adBlockFilter.toggleFor(holder.getUrl());
                holder.webView.reload();
                break;
            default:
                presenter.reload();
                break;
        }
        return Unit.INSTANCE;
    }
}
