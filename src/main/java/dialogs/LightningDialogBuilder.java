package dialogs;

import javax.inject.Inject;

/** Injected into the browser screen with the other parts of its graph; it holds no state. */
public final class LightningDialogBuilder {
    @Inject
    public LightningDialogBuilder() {
    }
}
