package app.browser;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewTreeObserver;

import app.logging.model.DialogDownloadTutorialBinding;

/**
 * Starts the tutorial dialog's animation once its views are laid out: the hand's start is kept in
 * the fragment, then the preview image starts to scroll.
 */
public final class TutorialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View root;
    public final BrowserFragment fragment;
    public final DialogDownloadTutorialBinding binding;
    public final Matrix matrix;

    public TutorialLayoutListener(View root, BrowserFragment fragment, DialogDownloadTutorialBinding binding, Matrix matrix) {
        this.root = root;
        this.fragment = fragment;
        this.binding = binding;
        this.matrix = matrix;
    }

    @Override
    public void onGlobalLayout() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.setStartX(binding.handIv.getX());
        fragment.setStartY(binding.handIv.getY());
        kotlin.jvm.internal.Ref.BooleanRef up = new kotlin.jvm.internal.Ref.BooleanRef();
        up.element = true;
        fragment.mainHandler.post(new ScrollAnimationRunnable(up, matrix, new kotlin.jvm.internal.Ref.FloatRef(), binding,
                fragment));
    }
}
