/*
 * Listens for children added to or removed from a CoordinatorLayout. Each event is forwarded to
 * the listener stored in that layout's mOnHierarchyChangeListener field, which is read by name
 * through HiddenMembers. On removal, the layout is first made to run onChildViewsChanged with
 * argument 2, and only then is the stored listener told.
 */
package layout;

import android.view.View;
import android.view.ViewGroup;


import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.util.HiddenMembers;

public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public HierarchyChangeListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // The stored listener is read again on every event, so replacing it on the layout takes
        // effect at once; null means no other listener is called.
        ViewGroup.OnHierarchyChangeListener listener = listenerOf(this.layout);
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout coordinatorLayout = this.layout;
        // This runs before the forward, so the layout has handled the removal by the time the
        // stored listener sees it.
        onChildViewsChanged(coordinatorLayout, 2);
        ViewGroup.OnHierarchyChangeListener listener = listenerOf(coordinatorLayout);
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }

    // CoordinatorLayout keeps the listener field and onChildViewsChanged package-private, so both
    // are reached by reflection.
    private static ViewGroup.OnHierarchyChangeListener listenerOf(CoordinatorLayout coordinatorLayout) {
        return HiddenMembers.get(coordinatorLayout, "mOnHierarchyChangeListener");
    }

    private static void onChildViewsChanged(CoordinatorLayout coordinatorLayout, int type) {
        HiddenMembers.call(coordinatorLayout, "onChildViewsChanged", type);
    }
}
