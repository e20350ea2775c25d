package tab;

import app.browser.TabsModel;
import app.tab.UrlInitializer;

import io.reactivex.rxjava3.functions.Function;

/** Kind 0 turns a URL into the initializer of a tab that loads it; kind 1 opens that tab. */
public final class TabsModelFunction implements Function<Object, Object> {
    public final TabsModel model;
    public final int kind;

    public TabsModelFunction(TabsModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            return new UrlInitializer((String) value);
        }
        return model.createTab((UrlInitializer) value);
    }
}
