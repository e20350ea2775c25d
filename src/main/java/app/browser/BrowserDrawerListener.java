package app.browser;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/** Tells the presenter which drawer is open; the bookmark drawer is the left one, the tab drawer the right. */
public final class BrowserDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final BrowserFragment fragment;

    public BrowserDrawerListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    private void update(View drawer, boolean open) {
        BrowserViewModel presenter = fragment.getPresenter();
        if (drawer == fragment.binding.bookmarkDrawer) {
            presenter.leftDrawerOpen = open;
        } else if (drawer == fragment.binding.tabDrawer) {
            presenter.rightDrawerOpen = open;
        }
    }

    @Override
    public void onDrawerOpened(View drawer) {
        update(drawer, true);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        update(drawer, false);
    }
}
