package app.browser;

import android.view.View;

/** A long press on the new-tab button opens a home tab in the background. */
public final class NewTabLongClickListener implements View.OnLongClickListener {
    public final BrowserFragment fragment;

    public NewTabLongClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        BrowserViewModel presenter = fragment.getPresenter();
        presenter.newTab(presenter.homePageInitializer, false, false);
        return true;
    }
}
