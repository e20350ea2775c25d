package app.binding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a list screen: the video list, the view shown instead when the list is empty,
 * the toolbar and, on the finished tab (fragment_finished), the tutorial banner (null elsewhere).
 */
public final class FragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView videoList;
    public final ConstraintLayout emptyView;
    public final Toolbar toolbar;
    public final ConstraintLayout tutorialCl;

    public FragmentBinding(ConstraintLayout root, RecyclerView videoList, ConstraintLayout emptyView, Toolbar toolbar, ConstraintLayout tutorialCl) {
        this.root = root;
        this.videoList = videoList;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
        this.tutorialCl = tutorialCl;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
