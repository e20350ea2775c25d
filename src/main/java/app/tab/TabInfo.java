package app.tab;

import pages.WebPage;

/** What a tab shows at one moment: its page, read on the main thread for work elsewhere. */
public final class TabInfo {
    public final WebPage page;

    public TabInfo(WebPage page) {
        this.page = page;
    }
}
