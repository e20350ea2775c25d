package layout;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout layout;

    public HierarchyChangeListener(CoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // An addition is only forwarded to the optional listener.
        ViewGroup.OnHierarchyChangeListener listener = listenerOf(this.layout);
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View view2) {
        CoordinatorLayout coordinatorLayout = this.layout;
        // On removal the layout does its own handling before the optional listener hears of it.
        onChildViewsChanged(coordinatorLayout, 2);
        ViewGroup.OnHierarchyChangeListener listener = listenerOf(coordinatorLayout);
        if (listener != null) {
            listener.onChildViewRemoved(view, view2);
        }
    }

    // CoordinatorLayout keeps the listener field and onChildViewsChanged package-private, so both
    // are reached by reflection.
    private static ViewGroup.OnHierarchyChangeListener listenerOf(CoordinatorLayout coordinatorLayout) {
        try {
            Field field = CoordinatorLayout.class.getDeclaredField("mOnHierarchyChangeListener");
            field.setAccessible(true);
            return (ViewGroup.OnHierarchyChangeListener) field.get(coordinatorLayout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void onChildViewsChanged(CoordinatorLayout coordinatorLayout, int type) {
        try {
            Method method = CoordinatorLayout.class.getDeclaredMethod("onChildViewsChanged", int.class);
            method.setAccessible(true);
            method.invoke(coordinatorLayout, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
