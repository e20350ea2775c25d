/*
 * Provides a singleton that reports a view's invalidation to its parent, passing the view as both
 * the child and the invalidated descendant.
 */
package app.ui;

import android.view.ViewParent;

public final class ViewInvalidator {
    public static final ViewInvalidator INSTANCE = new ViewInvalidator();

    public final void invalidateParent(android.view.View view) {
        ViewParent parent = view.getParent();
        // A view with no parent, such as a detached view, is skipped without error.
        if (parent != null) {
            parent.onDescendantInvalidated(view, view);
        }
    }
}
