package app.browser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 11: the bookmark folder's list, reloaded after a change, goes into the view state. */
public final class PresenterHandler implements Function1<Object, Unit> {
    public final BrowserViewModel presenter;
    public final int kind;

    public PresenterHandler(BrowserViewModel presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object list) {
        new ListUpdateConsumer(presenter, 1).accept((List) list);
        return Unit.INSTANCE;
    }
}
