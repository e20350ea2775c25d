package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The tutorial screen's root, its page pager and the button under it (Next, or Got it on the last
 * page).
 */
public final class TutorialBinding implements ViewBinding {
    public final View root;
    public final View viewPager;
    public final View nextButton;

    public TutorialBinding(View root, View viewPager, View nextButton) {
        this.root = root;
        this.viewPager = viewPager;
        this.nextButton = nextButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
