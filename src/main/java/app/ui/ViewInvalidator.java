package app.ui;

import android.view.ViewParent;

public final class ViewInvalidator {
    public static final ViewInvalidator INSTANCE = new ViewInvalidator();

    /**
     * A view with no parent is skipped. Otherwise the view is passed as both the child and the
     * invalidated target.
     */
    public final void invalidateParent(android.view.View globalLayoutListener) {
        ViewParent parent = globalLayoutListener.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(globalLayoutListener, globalLayoutListener);
        }
    }
}
