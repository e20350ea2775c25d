/*
 * Configures the shared browser fragment for non-incognito browsing, supplying the main menu
 * resource and the home icon drawable.
 */
package videodownloader.downloadvideo.azdownloader;

import app.browser.BrowserFragment;

public final class DefaultBrowserFragment extends BrowserFragment {
    @Override
    public final int getMenuResource() {
        return R.menu.main;
    }

    @Override
    public final int getHomeIconRes() {
        return R.drawable.ic_action_home;
    }

    @Override
    public final boolean isIncognito() {
        return false;
    }
}
