package searchbar;

import android.view.View;

import app.browser.BrowserFragment;
import app.browser.BrowserViewModel;

/**
 * The address bar's focus: while it has focus the presenter is editing and the text is selected;
 * on leaving it the current page's address comes back.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final BrowserFragment fragment;

    public SearchFocusListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        BrowserViewModel presenter = fragment.getPresenter();
        presenter.isEditing = hasFocus;
        if (!hasFocus) {
            presenter.applyViewState(presenter.view, presenter.viewState);
        }
    }
}
