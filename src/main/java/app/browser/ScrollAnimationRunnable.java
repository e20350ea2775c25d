package app.browser;

import android.graphics.Matrix;

import app.logging.model.DownloadOptionsBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Moves the preview image 1 px per run and reposts itself every 40 ms, with state.p as the
 * direction. Starting at offset 0 with state.p true, it takes 20 steps up and 20 back: 40 runs,
 * about 1.6 s.
 */
public final class ScrollAnimationRunnable implements Runnable {
    public final BrowserFragment fragment;
    public final pg.r_2 state;
    public final DownloadOptionsBinding binding;
    public final Matrix matrix;
    public final pg.s_2 offset;

    public ScrollAnimationRunnable(
            pg.r_2 r2, Matrix matrix, pg.s_2 s2,
            DownloadOptionsBinding viewBinding, BrowserFragment fragment) {
        this.state = r2;
        this.matrix = matrix;
        this.offset = s2;
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        pg.r_2 state = this.state;
        boolean down = state.p;
        pg.s_2 offset = this.offset;
        Matrix matrix = this.matrix;
        float next;
        if (down) {
            matrix.postTranslate(0.0F, -1.0F);
            next = offset.p - 1.0F;
        } else {
            matrix.postTranslate(0.0F, 1.0F);
            next = offset.p + 1.0F;
        }
        offset.p = next;
        DownloadOptionsBinding binding = this.binding;
        ((ShapeableImageView) binding.previewImage).setImageMatrix(matrix);
        float yOffset = offset.p;
        // The direction flips at -20, so the image never goes more than 20 px up.
        if ((double) yOffset <= -20.0) {
            state.p ^= true;
        }
        boolean reversed = state.p;
        BrowserFragment fragment = this.fragment;
        // The loop ends once it is moving back and the offset is 0 or more, then hands over to the
        // button animation. Starting with state.p false ends it after one step.
        if (!reversed && !(yOffset < 0.0F)) {
            BrowserFragment.animateDialogButtons(matrix, binding, fragment);
        } else {
            fragment.mainHandler.postDelayed(this, 40L);
        }
    }
}
