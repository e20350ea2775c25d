package app.browser;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import app.logging.model.DialogDownloadTutorialBinding;

/**
 * When the tutorial's button has bounced, the pulse shows and, a second later, the preview starts
 * to scroll again, so the tutorial plays in a loop until the dialog goes.
 */
public final class ScaleListener extends AnimatorListenerAdapter {
    public final Matrix matrix;
    public final DialogDownloadTutorialBinding binding;
    public final BrowserFragment fragment;

    public ScaleListener(Matrix matrix, DialogDownloadTutorialBinding binding, BrowserFragment fragment) {
        this.matrix = matrix;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        binding.pulseView.setVisibility(View.VISIBLE);
        kotlin.jvm.internal.Ref.BooleanRef up = new kotlin.jvm.internal.Ref.BooleanRef();
        up.element = true;
        fragment.mainHandler.postDelayed(new ScrollAnimationRunnable(up, matrix, new kotlin.jvm.internal.Ref.FloatRef(),
                binding, fragment), 1000L);
    }
}
