package app.browser;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 0: the current page was just bookmarked, so the view state marks its star. This runs on the
 * disk thread; the view draws the state when the reloaded bookmark list arrives on the main thread.
 */
public final class PresenterConsumer implements Consumer<Object> {
    public final int kind;
    public final BrowserViewModel presenter;

    public PresenterConsumer(int kind, BrowserViewModel presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object added) {
        presenter.viewState = BrowserViewState.copy(presenter.viewState, null, null, false, 0, false, null,
                false, false, false, 0, null, Boolean.TRUE.equals(added), false, false, null, 30719);
    }
}
