/*
 * Maps a pager position to a tab in the presenter's model and selects it.
 */
package callback;

import app.browser.BrowserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The tab pager's callback: shows the tab at the given position. */
public final class PresenterTabFunction implements Function1<Object, Unit> {
    public final int kind;
    public final BrowserViewModel presenter;

    public PresenterTabFunction(int kind, BrowserViewModel presenter) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Object position) {
        // Accepts any Number, such as Integer or Long, and truncates it to int.
        int index = ((Number) position).intValue();
        // Positions outside the tab list are ignored: with three tabs, 3 or -1 selects nothing.
        if (index >= 0 && index < presenter.model.tabs.size()) {
            presenter.selectTab(presenter.model.tabs.get(index));
        }
        return Unit.INSTANCE;
    }
}
