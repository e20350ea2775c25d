/*
 * Hides the tutorial's hand image and pulse view once the animation it listens to ends, leaving
 * them INVISIBLE so they keep their layout space.
 */
package app.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.logging.model.DialogDownloadTutorialBinding;

/** When the tutorial's pulse ends, the hand and the pulse are hidden again. */
public final class DismissListener extends AnimatorListenerAdapter {
    public final BrowserFragment fragment;
    public final DialogDownloadTutorialBinding binding;

    public DismissListener(BrowserFragment fragment, DialogDownloadTutorialBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs after a cancel, since Animator calls onAnimationEnd following
        // onAnimationCancel.
        binding.handIv.setVisibility(View.INVISIBLE);
        binding.pulseView.setVisibility(View.INVISIBLE);
    }
}
