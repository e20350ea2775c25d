package tab;

import app.browser.TabsModel;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when the restore is done: the saved tabs are then part of the model, so the file is cleared. An incognito model
 * restores nothing and leaves the normal tabs' file alone.
 */
public final class TabsModelAction implements Action {
    public final TabsModel model;
    public final int kind;

    public TabsModelAction(TabsModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!model.tabsPersister.incognito) {
            model.tabsPersister.file.delete();
        }
    }
}
