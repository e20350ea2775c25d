/*
 * Forwards view-tree touch-mode changes to a Compose owner's InputModeManager, passing 1 on
 * entering touch mode and 2 otherwise.
 */
package app.ui;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final androidx.compose.ui.node.Owner host;

    public TouchModeListener(androidx.compose.ui.node.Owner host) {
        this.host = host;
    }

    @Override
    public final void onTouchModeChanged(boolean isInTouchMode) {
        int mode = isInTouchMode ? 1 : 2;
        androidx.compose.ui.input.InputModeManager stateHolder = this.host.getInputModeManager();
        // Throws NullPointerException if the owner returns no input mode manager, before the
        // reflective call runs.
        stateHolder.getClass();
        Integer touchModeState = new Integer(mode);
        // InputModeManagerImpl's setter has a mangled JVM name Java can't write.
        try {
        stateHolder.getClass().getMethod("setInputMode-iuPiT84", int.class).invoke(stateHolder, touchModeState);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
