package app.ui;

import app.browser.BrowserFragment;

import videodownloader.downloadvideo.azdownloader.R;

/**
 * BrowserFragment with the incognito icon and menu, and it reports incognito.
 */
public final class IncognitoBrowserFragment extends BrowserFragment {

    @Override
    public final int getHomeIconRes() {
        return R.drawable.incognito_mode;
    }

    @Override
    public final int getMenuResource() {
        return R.menu.incognito;
    }

    @Override
    public final boolean isIncognito() {
        return true;
    }
}
