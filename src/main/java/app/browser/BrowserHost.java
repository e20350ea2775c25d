package app.browser;

/** The fragment that hosts the presenter's tabs. */
public final class BrowserHost {
    public final BrowserFragment fragment;

    public BrowserHost(BrowserFragment fragment) {
        this.fragment = fragment;
    }
}
