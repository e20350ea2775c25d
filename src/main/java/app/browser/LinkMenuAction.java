package app.browser;

import app.tab.UrlInitializer;
import longpress.LongPress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A choice of the long-pressed link's menu: 0 and 4 open it in a new tab, 1 and 5 in a background
 * tab, 2 and 6 share it, 3 and 7 copy it. 0 to 3 take the link's target URL, 4 to 7 the URL of the
 * image the link holds.
 */
public final class LinkMenuAction implements Function0<Unit> {
    public final BrowserFragment fragment;
    public final int kind;
    public final LongPress longPress;

    public LinkMenuAction(BrowserFragment fragment, int kind, LongPress longPress) {
        this.fragment = fragment;
        this.kind = kind;
        this.longPress = longPress;
    }

    @Override
    public Unit invoke() {
        String url = kind < 4 ? longPress.targetUrl : longPress.hitUrl;
        if (url == null) {
            url = longPress.targetUrl;
        }
        if (url == null) {
            return Unit.INSTANCE;
        }
        BrowserViewModel presenter = fragment.getPresenter();
        switch (kind % 4) {
            case 0:
                presenter.newTab(new UrlInitializer(url), true, false);
                break;
            case 1:
                presenter.newTab(new UrlInitializer(url), false, false);
                break;
            case 2:
                presenter.navigator.sharePage(url, null);
                break;
            default:
                presenter.navigator.copyPageLink(url);
                break;
        }
        return Unit.INSTANCE;
    }
}
