package layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public HierarchyChangeListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // An addition is only forwarded to the optional listener.
        ViewGroup.OnHierarchyChangeListener listener = this.layout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        CoordinatorLayout coordinatorLayout = this.layout;
        // On removal the layout does its own handling before the optional listener hears of it.
        coordinatorLayout.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewRemoved(view, view2);
        }
    }
}
