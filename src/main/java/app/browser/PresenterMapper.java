package app.browser;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/** After a bookmark change: the items of the bookmark folder shown, read again. */
public final class PresenterMapper implements Function<Object, List> {
    public final int kind;
    public final BrowserViewModel presenter;

    public PresenterMapper(int kind, BrowserViewModel presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public List apply(Object changed) throws Throwable {
        return BrowserViewModel.observePage(presenter.pageKind, presenter.bookmarkStore).blockingGet();
    }
}
