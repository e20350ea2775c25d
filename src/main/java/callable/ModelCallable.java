package callable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.browser.TabsModel;
import app.browser.TabsPersister;
import app.tab.UrlInitializer;

/**
 * Kind 6 reads the saved tabs from the persister, each as a tab that loads its URL. Kind 7 gives the URL the screen was opened
 * with (the initial intent's data), or null when there is none.
 */
public final class ModelCallable implements Callable<Object> {
    public final int kind;
    public final Object target;

    public ModelCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        if (kind == 6) {
            List<UrlInitializer> tabs = new ArrayList<>();
            for (String url : ((TabsPersister) target).restoreTabs()) {
                tabs.add(new UrlInitializer(url));
            }
            return tabs;
        }
        TabsModel model = (TabsModel) target;
        return model.initialIntent != null ? model.initialIntent.getDataString() : null;
    }
}
