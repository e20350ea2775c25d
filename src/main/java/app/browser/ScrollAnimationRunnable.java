package app.browser;

import android.graphics.Matrix;

import app.logging.model.DialogDownloadTutorialBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Moves the preview image 1 px per run and reposts itself every 40 ms, with state.element as the
 * direction. Starting at offset 0 with state.element true, it takes 20 steps up and 20 back: 40 runs,
 * about 1.6 s.
 */
public final class ScrollAnimationRunnable implements Runnable {
    public final BrowserFragment fragment;
    public final kotlin.jvm.internal.Ref.BooleanRef state;
    public final DialogDownloadTutorialBinding binding;
    public final Matrix matrix;
    public final kotlin.jvm.internal.Ref.FloatRef offset;

    public ScrollAnimationRunnable(
            kotlin.jvm.internal.Ref.BooleanRef state, Matrix matrix, kotlin.jvm.internal.Ref.FloatRef offset,
            DialogDownloadTutorialBinding viewBinding, BrowserFragment fragment) {
        this.state = state;
        this.matrix = matrix;
        this.offset = offset;
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        kotlin.jvm.internal.Ref.BooleanRef state = this.state;
        boolean down = state.element;
        kotlin.jvm.internal.Ref.FloatRef offset = this.offset;
        Matrix matrix = this.matrix;
        float next;
        if (down) {
            matrix.postTranslate(0.0F, -1.0F);
            next = offset.element - 1.0F;
        } else {
            matrix.postTranslate(0.0F, 1.0F);
            next = offset.element + 1.0F;
        }
        offset.element = next;
        DialogDownloadTutorialBinding binding = this.binding;
        ((ShapeableImageView) binding.previewImage).setImageMatrix(matrix);
        float yOffset = offset.element;
        // The direction flips at -20, so the image never goes more than 20 px up.
        if ((double) yOffset <= -20.0) {
            state.element ^= true;
        }
        boolean reversed = state.element;
        BrowserFragment fragment = this.fragment;
        // The loop ends once it is moving back and the offset is 0 or more, then hands over to the
        // button animation. Starting with state.element false ends it after one step.
        if (!reversed && !(yOffset < 0.0F)) {
            fragment.animateDialogButtons(matrix, binding, fragment);
        } else {
            fragment.mainHandler.postDelayed(this, 40L);
        }
    }
}
