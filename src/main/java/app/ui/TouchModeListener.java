package app.ui;

import android.view.ViewTreeObserver;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final GlobalLayoutListener host;

    public TouchModeListener(GlobalLayoutListener globalLayoutListener) {
        this.host = globalLayoutListener;
    }

    @Override
    public final void onTouchModeChanged(boolean z) {
        // True maps to mode 1 and false to mode 2. Each change sets a fresh state object.
        int mode = z ? 1 : 2;
        touch.StateHolder stateHolder = this.host.stateHolder;
        stateHolder.getClass();
        touch.TouchModeState touchModeState = new touch.TouchModeState(mode);
        stateHolder.state.setValue(touchModeState);
    }
}
