package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A layout's root and the two views its owner keeps: the home screen's container and bottom
 * navigation, a bookmark row's icon and title.
 */
public final class BookmarkBinding implements ViewBinding {
    public final View root;
    public final View container;
    public final View navView;

    public BookmarkBinding(View root, View container, View navView) {
        this.root = root;
        this.container = container;
        this.navView = navView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
