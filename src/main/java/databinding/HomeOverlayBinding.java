/*
 * Wraps an inflated home overlay so its root and tutorial container are reached through fields;
 * only bind builds one.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import videodownloader.downloadvideo.azdownloader.R;

/** View binding of layout/home_overlay.xml (written by hand: no build plugin generates it here). */
public final class HomeOverlayBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout tutorialCl;

    private HomeOverlayBinding(LinearLayout rootView, ConstraintLayout tutorialCl) {
        this.rootView = rootView;
        this.tutorialCl = tutorialCl;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeOverlayBinding bind(View view) {
        // A view that is not a LinearLayout throws ClassCastException; a missing tutorial_cl
        // leaves tutorialCl null.
        return new HomeOverlayBinding((LinearLayout) view, view.findViewById(R.id.tutorial_cl));
    }
}
